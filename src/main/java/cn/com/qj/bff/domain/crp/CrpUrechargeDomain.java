/*
 * Data holder for a user's quota account. It ties a user and a brand, within a tenant and a
 * channel, to a total quota and a remaining quota. Amounts are BigDecimal so they keep exact
 * decimal values. Nothing here relates the two amounts or checks them, so any rule between total
 * and remaining belongs to the code that fills the bean.
 */
package cn.com.qj.bff.domain.crp;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** 用户额度账户 */
public class CrpUrechargeDomain extends BaseDomain implements Serializable {
	private String tenantCode;	//租户
	private String userinfoCode;	//用户信息编码
	private String userinfoName;	//用户信息名称
	private String memberCode;	//品牌编码
	private String memberName;	//品牌名称
	private String channelCode;	//渠道编码
	/**
	 * Category and mode are free text codes; this class defines no set of allowed values.
	 */
	private String rechargeCategory;	//充值类别
	private String rechargeMode;	//充值方式
	/**
	 * Total and remaining are independent fields, and setting one never updates the other.
	 */
	private BigDecimal rechargeAllmoney;	//总额度
	private BigDecimal rechargeSmoney;	//剩余额度
	private String rechargeName1;	//公司主体

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}

	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getRechargeCategory() {
		return rechargeCategory;
	}

	public void setRechargeCategory(String rechargeCategory) {
		this.rechargeCategory = rechargeCategory;
	}

	public String getRechargeMode() {
		return rechargeMode;
	}

	public void setRechargeMode(String rechargeMode) {
		this.rechargeMode = rechargeMode;
	}

	public BigDecimal getRechargeAllmoney() {
		return rechargeAllmoney;
	}

	public void setRechargeAllmoney(BigDecimal rechargeAllmoney) {
		this.rechargeAllmoney = rechargeAllmoney;
	}

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}

	public String getRechargeName1() {
		return rechargeName1;
	}

	public void setRechargeName1(String rechargeName1) {
		this.rechargeName1 = rechargeName1;
	}
}
