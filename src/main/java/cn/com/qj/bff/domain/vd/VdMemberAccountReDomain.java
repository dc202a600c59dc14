package cn.com.qj.bff.domain.vd;

import java.io.Serializable;

/** 虚拟账户余额 */
public class VdMemberAccountReDomain extends VdMemberAccountDomain implements Serializable {
}
