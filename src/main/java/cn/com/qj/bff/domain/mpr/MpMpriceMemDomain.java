/*
 * Links a price code to one member-scope entry, given as a type and a value, plus the tenant and
 * state. It is a mutable bean with no logic. Each getter returns what its setter last stored, or
 * null if the setter was never called.
 */
package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 用户价格设置用户范围 */
public class MpMpriceMemDomain extends BaseDomain implements Serializable {
	private Integer mpMpriceMemId;
	private String mpriceCode;	//价格编码
	private String mpriceMemType;	//范围类型
	/**
	 * One instance carries one value string, and the class neither splits nor validates it.
	 */
	private String mpriceMemValue;	//范围值（用户组编码）
	private String tenantCode;	//租户编码
	private Integer dataState;	//状态

	public Integer getMpMpriceMemId() {
		return mpMpriceMemId;
	}
	public void setMpMpriceMemId(Integer mpMpriceMemId) {
		this.mpMpriceMemId = mpMpriceMemId;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}
	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getMpriceMemType() {
		return mpriceMemType;
	}
	public void setMpriceMemType(String mpriceMemType) {
		this.mpriceMemType = mpriceMemType;
	}

	public String getMpriceMemValue() {
		return mpriceMemValue;
	}
	public void setMpriceMemValue(String mpriceMemValue) {
		this.mpriceMemValue = mpriceMemValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
