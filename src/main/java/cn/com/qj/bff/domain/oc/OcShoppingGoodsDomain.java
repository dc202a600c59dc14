/*
 * Represents one line in a shopping cart: the cart code and owner, the SKU and goods it refers to,
 * unit price, quantity, weight, marketing and goods-type flags, two spec values, a selection state
 * and a data state. It is a mutable bean with no computation, and OcShoppingReDomain holds a list
 * of these. Several fields match GoodsBean by name, but the quantity here is goodsCamount where
 * GoodsBean uses goodsNum.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** 购物车商品 */
public class OcShoppingGoodsDomain extends BaseDomain implements Serializable {
	private Integer shoppingGoodsId;	//购物车商品ID
	/**
	 * These four fields repeat the owning cart's values from OcShoppingDomain. The class does not
	 * keep them in step with any cart object, so a change to the cart must be copied here by the
	 * caller.
	 */
	private String shoppingCode;	//购物车代码
	private String tenantCode;	//租户代码
	private String memberBcode;	//买方会员代码
	private String channelCode;	//渠道代码
	private String employeeCode;	//代客下单员工代码
	/**
	 * A line can carry both a numeric SKU id and a SKU code, and nothing checks that they refer to
	 * the same SKU.
	 */
	private Integer skuId;	//SKU ID
	private String skuCode;	//SKU代码
	private String skuName;	//SKU名称
	private String goodsCode;	//商品代码
	private String goodsName;	//商品名称
	/**
	 * There is no line-total field. With pricesetNprice 8.00 and goodsCamount 3, the caller must
	 * compute the 24.00 subtotal, and a null operand would throw NullPointerException on
	 * BigDecimal multiply.
	 */
	private BigDecimal pricesetNprice;	//单价
	private BigDecimal goodsCamount;	//数量
	private BigDecimal goodsWeight;	//重量
	private String shoppingGoodsPm;	//营销标识
	private String contractGoodsGtype;	//商品类型（1赠品）
	private String goodsSpec1;	//规格1
	private String goodsSpec5;	//活动类型
	/**
	 * checkState is a boxed Integer, like dataState, so it may be null and must be handled before
	 * unboxing.
	 */
	private Integer checkState;	//选中状态
	private Integer dataState;	//状态

	public Integer getShoppingGoodsId() {
		return shoppingGoodsId;
	}
	public void setShoppingGoodsId(Integer shoppingGoodsId) {
		this.shoppingGoodsId = shoppingGoodsId;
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

	public String getEmployeeCode() {
		return employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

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

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}
	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}
	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public String getShoppingGoodsPm() {
		return shoppingGoodsPm;
	}
	public void setShoppingGoodsPm(String shoppingGoodsPm) {
		this.shoppingGoodsPm = shoppingGoodsPm;
	}

	public String getContractGoodsGtype() {
		return contractGoodsGtype;
	}
	public void setContractGoodsGtype(String contractGoodsGtype) {
		this.contractGoodsGtype = contractGoodsGtype;
	}

	public String getGoodsSpec1() {
		return goodsSpec1;
	}
	public void setGoodsSpec1(String goodsSpec1) {
		this.goodsSpec1 = goodsSpec1;
	}

	public String getGoodsSpec5() {
		return goodsSpec5;
	}
	public void setGoodsSpec5(String goodsSpec5) {
		this.goodsSpec5 = goodsSpec5;
	}

	public Integer getCheckState() {
		return checkState;
	}
	public void setCheckState(Integer checkState) {
		this.checkState = checkState;
	}

	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
