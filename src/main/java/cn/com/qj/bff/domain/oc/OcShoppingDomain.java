/*
 * Identifies one shopping cart by id and code; the cart belongs to a buyer member in a channel
 * within a tenant and has a state. It is a mutable bean with no logic. OcShoppingGoodsDomain
 * repeats the shoppingCode, tenantCode, memberBcode and channelCode fields, and OcShoppingReDomain
 * extends this class with the cart's lines and totals.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 购物车：一个会员在一个渠道的购物车 */
public class OcShoppingDomain extends BaseDomain implements Serializable {
	/**
	 * An Integer id and a String code are both kept, and either may be null independently of the
	 * other.
	 */
	private Integer shoppingId;	//购物车ID
	private String shoppingCode;	//购物车代码
	private String tenantCode;	//租户代码
	private String memberBcode;	//买方会员代码
	private String channelCode;	//渠道代码
	private Integer dataState;	//状态

	public Integer getShoppingId() {
		return shoppingId;
	}
	public void setShoppingId(Integer shoppingId) {
		this.shoppingId = shoppingId;
	}

	public String getShoppingCode() {
		return shoppingCode;
	}
	public void setShoppingCode(String shoppingCode) {
		this.shoppingCode = shoppingCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
