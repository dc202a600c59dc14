/*
 * Carries one item that a buyer adds to the cart or settles by SKU code: quantity, weight,
 * marketing flag, goods type and channel. It is a mutable bean with no logic.
 * OcShoppingGoodsDomain shares several of these field names but calls its quantity goodsCamount,
 * not goodsNum.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** 按SKU代码加购或结算的商品 */
public class GoodsBean extends BaseDomain implements Serializable {
	private String skuCode;	//SKU代码
	/**
	 * BigDecimal allows fractional quantities, and nothing here rejects zero, negative or null
	 * values.
	 */
	private BigDecimal goodsNum;	//数量
	private BigDecimal goodsWeight;	//重量
	private String shoppingGoodsPm;	//营销标识
	private String contractGoodsGtype;	//商品类型（1赠品）
	private String channelCode;	//渠道代码

	public String getSkuCode() {
		return skuCode;
	}
	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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

	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
