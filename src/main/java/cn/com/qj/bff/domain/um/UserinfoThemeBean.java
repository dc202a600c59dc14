/*
 * Holds one imported row describing a distributor's signing entity: brand and company, credit
 * code, contacts, minimum order amount, channel, second- and third-level sales areas, signing and
 * contract-validity status, and payment, settlement and credit terms. Every field is a String,
 * including the amounts, the day count and the status fields, so values stay exactly as imported.
 * This class does no parsing, range check or trimming, and its accessors only store and return
 * values.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 导入的经销商签约主体 */
public class UserinfoThemeBean extends BaseDomain implements Serializable {
	/**
	 * The distributor code is what ties an imported row to a distributor; rows with the same code
	 * are not merged or checked here.
	 */
	private String userinfoOCode;	//经销商编码
	private String signBrand;	//签约品牌
	private String companyTheme;	//公司主体
	private String companyCode;	//统一信用代码
	private String partnerType;	//经销商类型
	private String busContactPerson;	//商务人员
	private String busContactPhone;	//商务人员电话
	/**
	 * The amount is held as text, so a value such as "500.00" is kept as given. A caller that
	 * compares or sums it must first convert it, for instance with new BigDecimal, which throws
	 * NumberFormatException on non-numeric text.
	 */
	private String minAmount;	//起配金额
	private String customerChannelName;	//客户渠道
	private String secClass;	//二级战区
	private String thrClass;	//三级战区
	/**
	 * Signing status and the reason for not signing are separate free-text fields, and nothing
	 * here ties the reason to the status value.
	 */
	private String signWhether;	//签约状态
	private String signNotReson;	//未签约原因
	private String validityWhether;	//合同有效期状态
	private String paymentMethod;	//打款方式
	private String settleMethodName;	//结算方式
	/**
	 * The payment-term field counts days but is text, so a value such as "30" must be parsed
	 * before it can be added to a date.
	 */
	private String accountMethod;	//账期天数
	private String creditAmout;	//授信额
	private String bond;	//保证金
	private String memo;	//备注

	public String getUserinfoOCode() {
		return userinfoOCode;
	}

	public void setUserinfoOCode(String userinfoOCode) {
		this.userinfoOCode = userinfoOCode;
	}

	public String getSignBrand() {
		return signBrand;
	}

	public void setSignBrand(String signBrand) {
		this.signBrand = signBrand;
	}

	public String getCompanyTheme() {
		return companyTheme;
	}

	public void setCompanyTheme(String companyTheme) {
		this.companyTheme = companyTheme;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getPartnerType() {
		return partnerType;
	}

	public void setPartnerType(String partnerType) {
		this.partnerType = partnerType;
	}

	public String getBusContactPerson() {
		return busContactPerson;
	}

	public void setBusContactPerson(String busContactPerson) {
		this.busContactPerson = busContactPerson;
	}

	public String getBusContactPhone() {
		return busContactPhone;
	}

	public void setBusContactPhone(String busContactPhone) {
		this.busContactPhone = busContactPhone;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}

	public String getCustomerChannelName() {
		return customerChannelName;
	}

	public void setCustomerChannelName(String customerChannelName) {
		this.customerChannelName = customerChannelName;
	}

	public String getSecClass() {
		return secClass;
	}

	public void setSecClass(String secClass) {
		this.secClass = secClass;
	}

	public String getThrClass() {
		return thrClass;
	}

	public void setThrClass(String thrClass) {
		this.thrClass = thrClass;
	}

	public String getSignWhether() {
		return signWhether;
	}

	public void setSignWhether(String signWhether) {
		this.signWhether = signWhether;
	}

	public String getSignNotReson() {
		return signNotReson;
	}

	public void setSignNotReson(String signNotReson) {
		this.signNotReson = signNotReson;
	}

	public String getValidityWhether() {
		return validityWhether;
	}

	public void setValidityWhether(String validityWhether) {
		this.validityWhether = validityWhether;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getSettleMethodName() {
		return settleMethodName;
	}

	public void setSettleMethodName(String settleMethodName) {
		this.settleMethodName = settleMethodName;
	}

	public String getAccountMethod() {
		return accountMethod;
	}

	public void setAccountMethod(String accountMethod) {
		this.accountMethod = accountMethod;
	}

	public String getCreditAmout() {
		return creditAmout;
	}

	public void setCreditAmout(String creditAmout) {
		this.creditAmout = creditAmout;
	}

	public String getBond() {
		return bond;
	}

	public void setBond(String bond) {
		this.bond = bond;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
