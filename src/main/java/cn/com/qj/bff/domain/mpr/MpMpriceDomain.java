/*
 * Holds the header of a user price setting: its code and type, three operation codes, the price
 * and market price, a validity window, the channel, the tenant and the state. It is a mutable bean
 * whose getters return exactly what the setters stored. No field is derived, defaulted or checked.
 */
package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** 用户价格设置 */
public class MpMpriceDomain extends BaseDomain implements Serializable {
	private Integer mpMpriceId;
	private String mpriceCode;	//价格编码
	private String mpriceType;	//价格类型
	/**
	 * The numeric suffixes of the mpriceOpcode fields are part of their names as written, and this
	 * class has only the three shown.
	 */
	private String mpriceOpcode1;	//SKU货号
	private String mpriceOpcode3;	//品牌编码
	private String mpriceOpcode7;	//会员编码
	/**
	 * The price and the market price are independent. The class requires neither to be set and
	 * does not require one to be below the other.
	 */
	private BigDecimal mpricePrice;	//价格
	private BigDecimal mpriceMprice;	//市场价
	/**
	 * Nothing here checks that the effective date comes before the expiry date, and either date
	 * may be null. Both are mutable Date objects shared by reference with whoever set or read
	 * them.
	 */
	private Date mpriceSydate;	//生效日期
	private Date mpriceEydate;	//失效日期
	private String channelCode;	//渠道编码
	private String channelName;	//渠道名称
	private String tenantCode;	//租户编码
	/**
	 * dataState is a boxed Integer, so null is a state distinct from every number and must be
	 * handled before unboxing.
	 */
	private Integer dataState;	//状态

	public Integer getMpMpriceId() {
		return mpMpriceId;
	}
	public void setMpMpriceId(Integer mpMpriceId) {
		this.mpMpriceId = mpMpriceId;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}
	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getMpriceType() {
		return mpriceType;
	}
	public void setMpriceType(String mpriceType) {
		this.mpriceType = mpriceType;
	}

	public String getMpriceOpcode1() {
		return mpriceOpcode1;
	}
	public void setMpriceOpcode1(String mpriceOpcode1) {
		this.mpriceOpcode1 = mpriceOpcode1;
	}

	public String getMpriceOpcode3() {
		return mpriceOpcode3;
	}
	public void setMpriceOpcode3(String mpriceOpcode3) {
		this.mpriceOpcode3 = mpriceOpcode3;
	}

	public String getMpriceOpcode7() {
		return mpriceOpcode7;
	}
	public void setMpriceOpcode7(String mpriceOpcode7) {
		this.mpriceOpcode7 = mpriceOpcode7;
	}

	public BigDecimal getMpricePrice() {
		return mpricePrice;
	}
	public void setMpricePrice(BigDecimal mpricePrice) {
		this.mpricePrice = mpricePrice;
	}

	public BigDecimal getMpriceMprice() {
		return mpriceMprice;
	}
	public void setMpriceMprice(BigDecimal mpriceMprice) {
		this.mpriceMprice = mpriceMprice;
	}

	public Date getMpriceSydate() {
		return mpriceSydate;
	}
	public void setMpriceSydate(Date mpriceSydate) {
		this.mpriceSydate = mpriceSydate;
	}

	public Date getMpriceEydate() {
		return mpriceEydate;
	}
	public void setMpriceEydate(Date mpriceEydate) {
		this.mpriceEydate = mpriceEydate;
	}

	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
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
