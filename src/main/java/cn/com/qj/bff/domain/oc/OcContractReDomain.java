/*
 * Holds an order header: seller, buyer, amount, invoicing state, data state and the goods lines.
 * It is a mutable bean, and contractMoney is stored as given rather than summed from goodsList.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** 订单 */
public class OcContractReDomain extends BaseDomain implements Serializable {
	private String contractBillcode;	//订单号
	private String memberCode;	//卖家编码
	private String memberBcode;	//买家编码
	private BigDecimal contractMoney;	//订单金额
	/**
	 * Both states are boxed Integers, so null means not set. Comparing either one with == against
	 * an int unboxes it and throws NullPointerException on null.
	 */
	private Integer contractInvstate;	//开票状态0未开票1已开票
	private Integer dataState;	//状态4已完成
	/**
	 * The getter returns the stored list itself, so a caller that adds or removes lines changes
	 * this order's list. The list is null until one is set.
	 */
	private List<OcContractGoodsDomain> goodsList;	//订单商品

	public String getContractBillcode() {
		return contractBillcode;
	}
	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}
	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}
	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public Integer getContractInvstate() {
		return contractInvstate;
	}
	public void setContractInvstate(Integer contractInvstate) {
		this.contractInvstate = contractInvstate;
	}

	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public List<OcContractGoodsDomain> getGoodsList() {
		return goodsList;
	}
	public void setGoodsList(List<OcContractGoodsDomain> goodsList) {
		this.goodsList = goodsList;
	}
}
