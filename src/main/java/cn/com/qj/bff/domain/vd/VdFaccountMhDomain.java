/*
 * A plain bean for one account row: a qualification ID, account and company codes and names, brand
 * code and name, and four money amounts for prepayment, credit limit, credit used and rebate. Each
 * field has only a getter and setter, with no checks or derived values.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes it and breaks reading older serialized forms.
 */
public class VdFaccountMhDomain extends BaseDomain implements Serializable {
	
	/**
	 * An Integer, null until set. Its accessors sit at the end of the class rather than beside the
	 * other fields.
	 */
	private Integer userinfoQuaId;
	
	private String userinfoOcode;	//数据字典代码（经销商编码
	
	private String userinfoCode;	//账户编码（预存款账户）
	
	private String userinfoCompname;	//公司名称（预存款账户
	
	private String companyTheme;	//公司主体（预存款账户
	
	private String brandCode;	//品牌编码
	
	private String brandName;	//品牌名称
	
	/**
	 * The amounts are BigDecimal and null until set. The class does not relate crpLimitAmount to
	 * crpAmount or compute any balance, so a caller that needs one must derive it and handle null.
	 */
	private BigDecimal preAmount;	//预存款金额
	
	private BigDecimal crpLimitAmount;	//信用额度
	
	private BigDecimal crpAmount;	//信用额度使用金额
	
	private BigDecimal rebAmount;	//返利金额
	
	/**
	 * A plain String code with no format check.
	 */
	private String sapCode;	//SAP_code
	
	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}
	
	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
	
	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}
	
	public String getCompanyTheme() {
		return companyTheme;
	}

	public void setCompanyTheme(String companyTheme) {
		this.companyTheme = companyTheme;
	}
	
	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	
	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	
	public BigDecimal getPreAmount() {
		return preAmount;
	}

	public void setPreAmount(BigDecimal preAmount) {
		this.preAmount = preAmount;
	}
	
	public BigDecimal getCrpLimitAmount() {
		return crpLimitAmount;
	}

	public void setCrpLimitAmount(BigDecimal crpLimitAmount) {
		this.crpLimitAmount = crpLimitAmount;
	}
	
	public BigDecimal getCrpAmount() {
		return crpAmount;
	}

	public void setCrpAmount(BigDecimal crpAmount) {
		this.crpAmount = crpAmount;
	}
	
	public BigDecimal getRebAmount() {
		return rebAmount;
	}

	public void setRebAmount(BigDecimal rebAmount) {
		this.rebAmount = rebAmount;
	}
	
	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public Integer getUserinfoQuaId() {
		return userinfoQuaId;
	}

	public void setUserinfoQuaId(Integer userinfoQuaId) {
		this.userinfoQuaId = userinfoQuaId;
	}
}
