/*
 * A plain mutable bean holding the result of one promotion calculation: promotion codes and names,
 * money, quantity and weight figures, the discount amount and type, message strings, gift goods, a
 * linked PmCheckBean and a leftover discount amount. It has no logic. Each field is read and
 * written only through its accessor pair, except where package or public access allows direct use,
 * and no accessor validates or converts. It is serializable through Serializable and BaseDomain.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class PmCalcBean extends BaseDomain implements Serializable {

	/**
	 * A fixed serialVersionUID means Java serialization keeps accepting older serialized forms
	 * after fields are added or removed. Change it only if those old forms must be rejected.
	 */
	private static final long serialVersionUID = 787709025077180966L;
	
	/**
	 * A primitive boolean, so it defaults to false rather than null. It has no access modifier, so
	 * classes in this package can set it without going through setAve.
	 */
	boolean ave;
	
	/**
	 * The annotation labels this field as holding the code 0 or 1.
	 */
	@ColumnName("0活动1卷")
	private String promotionInType;//0活动1卷
	@ColumnName("营销基本编号")
	private String pbCode;
	@ColumnName("营销名称")
	private String pbName;
	@ColumnName("营销Code")
	private String promotionCode;
	private String promotionName;
	
	private BigDecimal sumAveMoney;//参与优惠分摊的算法（该项的大类算法占比的值）
	/**
	 * None of the BigDecimal fields are initialized, so each stays null until its setter runs.
	 * Arithmetic on an unset one throws NullPointerException, and callers must check first.
	 */
	private BigDecimal sumMoney;
	private BigDecimal sumRefMoney;
	private BigDecimal sumNum;
	private BigDecimal sumWeight;
	private BigDecimal disMoney;
	/**
	 * An Integer that may be null, so unboxing it to int before it is set throws
	 * NullPointerException.
	 */
	private Integer discType;
	/**
	 * Package-private with no modifier, so it can also be reached directly from this package.
	 */
	PmCheckBean pmCheckBean;
	private BigDecimal logisMoney;//物流费优惠时，优惠的物流费
	private String disMsg;
	private String disNextMsg;
	
	private List<PmGoodsBean> giftList;//赠品
	private String tenantCode;
	
	/**
	 * This field is public and also has accessors, so direct writes and setPpdId change the same
	 * value.
	 */
	public Integer ppdId;//满减限制id
	private BigDecimal disOptionMoney;//百万取余或剩余相减的优惠多余金额 
	
	public boolean isAve() {
		return ave;
	}

	public void setAve(boolean ave) {
		this.ave = ave;
	}

	public String getPromotionInType() {
		return promotionInType;
	}

	public void setPromotionInType(String promotionInType) {
		this.promotionInType = promotionInType;
	}

	public String getPbCode() {
		return pbCode;
	}

	public void setPbCode(String pbCode) {
		this.pbCode = pbCode;
	}

	public String getPbName() {
		return pbName;
	}

	public void setPbName(String pbName) {
		this.pbName = pbName;
	}
	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public BigDecimal getSumAveMoney() {
		return sumAveMoney;
	}

	public void setSumAveMoney(BigDecimal sumAveMoney) {
		this.sumAveMoney = sumAveMoney;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by this
	 * bean.
	 */
	public List<PmGoodsBean> getGiftList() {
		return giftList;
	}

	/**
	 * Stores the reference as given, and null is accepted. Later changes to the caller's list show
	 * through getGiftList.
	 */
	public void setGiftList(List<PmGoodsBean> giftList) {
		this.giftList = giftList;
	}
	public String getDisNextMsg() {
		return disNextMsg;
	}

	public void setDisNextMsg(String disNextMsg) {
		this.disNextMsg = disNextMsg;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getDisMsg() {
		return disMsg;
	}

	public void setDisMsg(String disMsg) {
		this.disMsg = disMsg;
	}
	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public BigDecimal getSumMoney() {
		return sumMoney;
	}

	public void setSumMoney(BigDecimal sumMoney) {
		this.sumMoney = sumMoney;
	}

	public BigDecimal getSumRefMoney() {
		return sumRefMoney;
	}

	public void setSumRefMoney(BigDecimal sumRefMoney) {
		this.sumRefMoney = sumRefMoney;
	}

	public BigDecimal getSumNum() {
		return sumNum;
	}

	public void setSumNum(BigDecimal sumNum) {
		this.sumNum = sumNum;
	}

	public BigDecimal getSumWeight() {
		return sumWeight;
	}

	public void setSumWeight(BigDecimal sumWeight) {
		this.sumWeight = sumWeight;
	}

	public BigDecimal getDisMoney() {
		return disMoney;
	}

	public void setDisMoney(BigDecimal disMoney) {
		this.disMoney = disMoney;
	}

	public Integer getDiscType() {
		return discType;
	}

	public void setDiscType(Integer discType) {
		this.discType = discType;
	}

	public PmCheckBean getPmCheckBean() {
		return pmCheckBean;
	}

	public void setPmCheckBean(PmCheckBean pmCheckBean) {
		this.pmCheckBean = pmCheckBean;
	}

	public BigDecimal getLogisMoney() {
		return logisMoney;
	}

	public void setLogisMoney(BigDecimal logisMoney) {
		this.logisMoney = logisMoney;
	}

	public Integer getPpdId() {
		return ppdId;
	}

	public void setPpdId(Integer ppdId) {
		this.ppdId = ppdId;
	}

	public BigDecimal getDisOptionMoney() {
		return disOptionMoney;
	}

	public void setDisOptionMoney(BigDecimal disOptionMoney) {
		this.disOptionMoney = disOptionMoney;
	}
}
