/*
 * Extends the cart header with a payment mode, totals for quantity, weight and money, and the
 * cart's goods lines.
 */
package cn.com.qj.bff.domain.oc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** 购物车及其商品与合计 */
public class OcShoppingReDomain extends OcShoppingDomain implements Serializable {
	private String contractPmode;	//付款方式
	/**
	 * The totals are stored, not computed. A list with lines of quantity 3 and 2 leaves goodsNum
	 * null until a caller sets it to 5.
	 */
	private BigDecimal goodsNum;	//合计数量
	private BigDecimal goodsWeight;	//合计重量
	private BigDecimal goodsMoney;	//合计金额
	/**
	 * The getter hands out the stored list itself, so changes made through it affect this object.
	 */
	private List<OcShoppingGoodsDomain> shoppingGoodsList;	//购物车商品

	public String getContractPmode() {
		return contractPmode;
	}
	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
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

	public BigDecimal getGoodsMoney() {
		return goodsMoney;
	}
	public void setGoodsMoney(BigDecimal goodsMoney) {
		this.goodsMoney = goodsMoney;
	}

	public List<OcShoppingGoodsDomain> getShoppingGoodsList() {
		return shoppingGoodsList;
	}
	public void setShoppingGoodsList(List<OcShoppingGoodsDomain> shoppingGoodsList) {
		this.shoppingGoodsList = shoppingGoodsList;
	}
}
