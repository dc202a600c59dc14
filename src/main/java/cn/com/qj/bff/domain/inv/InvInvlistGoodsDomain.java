/*
 * Data holder for one goods line of an invoice list. It carries the list code and the business
 * document number, the goods and SKU identity, and the quantity, unit price and amount. Quantity,
 * price and amount are independent BigDecimal fields: the amount is stored, not computed from the
 * other two, so any rounding or checking happens wherever the bean is filled.
 */
package cn.com.qj.bff.domain.inv;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** 开票商品 */
public class InvInvlistGoodsDomain extends BaseDomain implements Serializable {
	private String invlistCode;	//清单编码
	private String invlistOpcode;	//业务单号
	private String goodsCode;	//商品编码
	private String goodsName;	//商品名称
	private String skuCode;	//SKU编码
	private String skuName;	//SKU名称
	private BigDecimal goodsNum;	//数量
	private BigDecimal contractGoodsPrice;	//单价
	private BigDecimal contractGoodsMoney;	//金额
	private String tenantCode;	//租户编码

	public String getInvlistCode() {
		return invlistCode;
	}
	public void setInvlistCode(String invlistCode) {
		this.invlistCode = invlistCode;
	}

	public String getInvlistOpcode() {
		return invlistOpcode;
	}
	public void setInvlistOpcode(String invlistOpcode) {
		this.invlistOpcode = invlistOpcode;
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

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}
	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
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

	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
