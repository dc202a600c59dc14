/*
 * Carries one price-change record as plain properties on top of BaseDomain: a price code, the
 * price and market price, an effective and expiry date, the channel code and name, and the tenant
 * code. Setters store values as given, with no checks that the dates are in order or that the
 * prices are positive.
 */
package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** 价格变更流水 */
public class MpMpricelistReDomain extends BaseDomain implements Serializable {
	private String mpriceCode;	//价格编码
	/**
	 * BigDecimal keeps the exact decimal value, so a price such as 19.90 is held without binary
	 * rounding.
	 */
	private BigDecimal mpricePrice;	//价格
	private BigDecimal mpriceMprice;	//市场价
	/**
	 * java.util.Date is mutable, and the getter returns the stored instance itself, so changing
	 * the returned date changes this record.
	 */
	private Date mpriceSydate;	//生效日期
	private Date mpriceEydate;	//失效日期
	private String channelCode;	//渠道编码
	private String channelName;	//渠道名称
	private String tenantCode;	//租户编码

	public String getMpriceCode() {
		return mpriceCode;
	}
	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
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
}
