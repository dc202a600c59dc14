/*
 * Carries one member's virtual account balance within a tenant, identified by member code and row
 * id. The accessors store and return values without checks.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** 虚拟账户余额 */
public class VdMemberAccountDomain extends BaseDomain implements Serializable {
	private Integer id;
	private String memberCode;	//会员编码
	private String memberName;	//会员名称
	/**
	 * The balance is a BigDecimal kept at whatever scale the caller gives. BigDecimal.equals
	 * treats 10.0 and 10.00 as different, so use compareTo to test two balances for equal value.
	 */
	private BigDecimal accountAmount;	//余额
	private String tenantCode;	//租户编码

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}

	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public BigDecimal getAccountAmount() {
		return accountAmount;
	}
	public void setAccountAmount(BigDecimal accountAmount) {
		this.accountAmount = accountAmount;
	}

	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
