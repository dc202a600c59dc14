/*
 * Describes one SKU of a goods item: its id, three SKU identifiers, the code and name of the goods
 * it belongs to, and a unit price. Fields are set and read directly, with no checks.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** 商品SKU */
public class RsSkuDomain extends BaseDomain implements Serializable {
	/**
	 * Boxed Integer; null until set, so check it before unboxing.
	 */
	private Integer skuId;	//SKU ID
	private String skuCode;	//SKU代码
	private String skuNo;	//SKU编号
	private String skuName;	//SKU名称
	private String goodsCode;	//商品代码
	private String goodsName;	//商品名称
	/**
	 * Unit price as BigDecimal; compare it with compareTo rather than equals, since 5.0 and 5.00
	 * differ under equals.
	 */
	private BigDecimal pricesetNprice;	//单价

	public Integer getSkuId() {
		return skuId;
	}
	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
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

	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}
	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}
}
