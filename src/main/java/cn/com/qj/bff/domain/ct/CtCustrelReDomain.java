package cn.com.qj.bff.domain.ct;

import java.io.Serializable;

/** 客户关系 */
public class CtCustrelReDomain extends CtCustrelDomain implements Serializable {
}
