/*
 * Describes one SKU line of a price setting: the price code it belongs to, the SKU number and
 * name, the configured price, the tenant and the state. It is a mutable bean with no logic. Its
 * mpriceCode field has the same name and note as the ones on MpMpriceDomain and MpMpriceMemDomain.
 */
package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** 用户价格设置明细 */
public class MpMpriceConfDomain extends BaseDomain implements Serializable {
	/**
	 * The id is a boxed Integer, so it stays null until set, and unboxing it to an int while null
	 * throws NullPointerException.
	 */
	private Integer mpMpriceConfId;
	private String mpriceCode;	//价格编码
	private String skuNo;	//SKU货号
	private String skuName;	//SKU名称
	/**
	 * The price is kept as given, with any scale, sign or null; this class does no rounding or
	 * range check.
	 */
	private BigDecimal mpriceConfPrice;	//价格
	private String tenantCode;	//租户编码
	private Integer dataState;	//状态

	public Integer getMpMpriceConfId() {
		return mpMpriceConfId;
	}
	public void setMpMpriceConfId(Integer mpMpriceConfId) {
		this.mpMpriceConfId = mpMpriceConfId;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}
	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getSkuNo() {
		return skuNo;
	}
	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	public String getSkuName() {
		return skuName;
	}
	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public BigDecimal getMpriceConfPrice() {
		return mpriceConfPrice;
	}
	public void setMpriceConfPrice(BigDecimal mpriceConfPrice) {
		this.mpriceConfPrice = mpriceConfPrice;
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
