/*
 * Describes one line of a sales target, tying a target code to a goods class, a customer, a
 * salesperson, an amount, a channel and a tenant, with a numeric state. Like the parent target
 * bean it only stores values and validates nothing.
 */
package cn.com.qj.bff.domain.st;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** 渠道指标 */
public class StSaleforecastListDomain extends BaseDomain implements Serializable {
	/**
	 * Boxed Integer id; null until set.
	 */
	private Integer saleforecastListId;
	/**
	 * Stored independently of any StSaleforecastDomain; matching it to a parent target's
	 * saleforecastCode is left to the caller.
	 */
	private String saleforecastCode;	//指标编码
	private String goodsClass;	//指标类别
	private String companyCode;	//客户编码
	private String employeeCode;	//销售员编码
	/**
	 * Compare with compareTo, not equals: 50.0 and 50.00 are unequal under equals, but compareTo
	 * returns 0 for them.
	 */
	private BigDecimal saleforecastListMoney;	//指标金额
	private String channelCode;	//渠道编码
	private String tenantCode;	//租户编码
	/**
	 * Boxed Integer, so it can be null; the values it takes are not defined in this class.
	 */
	private Integer dataState;	//状态

	public Integer getSaleforecastListId() {
		return saleforecastListId;
	}
	public void setSaleforecastListId(Integer saleforecastListId) {
		this.saleforecastListId = saleforecastListId;
	}

	public String getSaleforecastCode() {
		return saleforecastCode;
	}
	public void setSaleforecastCode(String saleforecastCode) {
		this.saleforecastCode = saleforecastCode;
	}

	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getCompanyCode() {
		return companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public BigDecimal getSaleforecastListMoney() {
		return saleforecastListMoney;
	}
	public void setSaleforecastListMoney(BigDecimal saleforecastListMoney) {
		this.saleforecastListMoney = saleforecastListMoney;
	}

	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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
