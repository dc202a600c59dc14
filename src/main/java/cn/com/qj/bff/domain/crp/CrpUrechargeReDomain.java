package cn.com.qj.bff.domain.crp;

import java.io.Serializable;

/** 用户额度账户 */
public class CrpUrechargeReDomain extends CrpUrechargeDomain implements Serializable {
}
