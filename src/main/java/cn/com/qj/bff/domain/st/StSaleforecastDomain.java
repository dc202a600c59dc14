/*
 * Holds one sales target: its id and code, a total amount, the channel and tenant codes, and the
 * list of per-channel target lines beneath it. The bean only stores values; it computes no total
 * from the lines and does not tie the lines' saleforecastCode to this target's code.
 */
package cn.com.qj.bff.domain.st;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** 销售指标 */
public class StSaleforecastDomain extends BaseDomain implements Serializable {
	private Integer saleforecastId;
	private String saleforecastCode;	//指标编码
	/**
	 * BigDecimal amount; use compareTo for comparisons because equals also compares scale, so 100
	 * and 100.00 are unequal under equals.
	 */
	private BigDecimal saleforecastMoney;	//指标金额
	private String channelCode;	//渠道编码
	private String tenantCode;	//租户编码
	/**
	 * Shares the list reference passed to the setter; it may be null or empty, and callers
	 * iterating it must allow for both.
	 */
	private List<StSaleforecastListReDomain> stSaleforecastListDomainList;	//渠道指标

	public Integer getSaleforecastId() {
		return saleforecastId;
	}
	public void setSaleforecastId(Integer saleforecastId) {
		this.saleforecastId = saleforecastId;
	}

	public String getSaleforecastCode() {
		return saleforecastCode;
	}
	public void setSaleforecastCode(String saleforecastCode) {
		this.saleforecastCode = saleforecastCode;
	}

	public BigDecimal getSaleforecastMoney() {
		return saleforecastMoney;
	}
	public void setSaleforecastMoney(BigDecimal saleforecastMoney) {
		this.saleforecastMoney = saleforecastMoney;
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

	public List<StSaleforecastListReDomain> getStSaleforecastListDomainList() {
		return stSaleforecastListDomainList;
	}
	public void setStSaleforecastListDomainList(List<StSaleforecastListReDomain> stSaleforecastListDomainList) {
		this.stSaleforecastListDomainList = stSaleforecastListDomainList;
	}
}
