/*
 * Carries the core identifiers of a delivery order: its code, the buyer code, an invoicing state
 * and the tenant code.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 发货单 */
public class SgSendgoodsDomain extends BaseDomain implements Serializable {
	private String sendgoodsCode;	//发货单编码
	private String memberBcode;	//买家编码
	/**
	 * Boxed Integer, so besides 0 and 1 it can be null until set; a test such as value == 1
	 * unboxes it and throws NullPointerException when it is null.
	 */
	private Integer contractInvstate;	//开票状态0未开票1已开票
	private String tenantCode;	//租户编码

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}
	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public Integer getContractInvstate() {
		return contractInvstate;
	}
	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
