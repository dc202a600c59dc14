/*
 * Represents one order line: application code, goods and SKU identity, quantities, unit price,
 * amounts, sale price, and the seller and buyer codes and names. It is a mutable bean with no
 * computation. OcContractReDomain and PackageDomain each hold lists of it. Every value, the money
 * fields included, is whatever a caller set, or null.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** 订单商品 */
public class OcContractGoodsDomain extends BaseDomain implements Serializable {
	private String appmanageIcode;	//应用编码
	private String goodsCode;	//商品编码
	private String goodsNo;	//商品货号
	private String goodsName;	//商品名称
	private String skuCode;	//SKU编码
	private String skuNo;	//SKU货号
	private String skuName;	//SKU名称
	/**
	 * goodsNum and goodsCamount are separate fields, and the class never copies one into the
	 * other. A reader must know which one the producer filled.
	 */
	private BigDecimal goodsNum;	//数量
	private BigDecimal goodsCamount;	//购买数量
	private BigDecimal contractGoodsPrice;	//单价
	/**
	 * The amount is not derived here. With contractGoodsPrice 12.50 and goodsNum 4,
	 * contractGoodsMoney stays null until something sets it, rather than becoming 50.00. The same
	 * holds for the tax-inclusive amount.
	 */
	private BigDecimal contractGoodsMoney;	//金额
	private BigDecimal contractGoodsInmoney;	//含税金额
	/**
	 * pricesetNprice is kept apart from contractGoodsPrice, and no rule in this class links them.
	 */
	private BigDecimal pricesetNprice;	//销售价
	private String memberCode;	//卖家编码
	private String memberName;	//卖家名称
	/**
	 * The seller and buyer pairs differ only by the B in their names, so a one-letter slip when
	 * mapping swaps the parties.
	 */
	private String memberBcode;	//买家编码
	private String memberBname;	//买家名称

	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsNo() {
		return goodsNo;
	}
	public void setGoodsNo(String goodsNo) {
		this.goodsNo = goodsNo;
	}

	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}
	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}
	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}
	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}
	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}
	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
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

	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}
	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}
}
