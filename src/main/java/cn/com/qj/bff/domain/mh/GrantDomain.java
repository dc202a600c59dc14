/*
 * Carries one rebate-grant application as a mutable bean. It holds the order and sub-order
 * numbers, the type, the applicant and department, the brand, customer and signing party, two
 * money amounts, a remark, an attachment location and the tenant. Fields start null and change
 * only through their setters. Nothing here checks a value or ties one field to another.
 */
package cn.com.qj.bff.domain.mh;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** 返利发放申请（OA） */
public class GrantDomain extends BaseDomain implements Serializable {
	private String grantNo;	//申请单号
	private String grantSubNo;	//子单号
	private String grantType;	//发放类型
	/**
	 * applyDate is a mutable java.util.Date, and the getter and setter pass the same instance
	 * along. Changing the returned object therefore changes this bean's date too.
	 */
	private Date applyDate;	//申请日期
	private String applyPerson;	//申请人
	private String applyDepart;	//申请部门
	private String brandName;	//品牌名称
	private String customerName;	//客户名称
	private String sapCode;	//SAP编码
	private String signName;	//签约主体
	/**
	 * The class sets no relation between amout and settleAmout; each keeps exactly what was set.
	 * Compare BigDecimal values with compareTo, because equals also compares scale and treats 100
	 * and 100.00 as different.
	 */
	private BigDecimal amout;	//发放金额
	private BigDecimal settleAmout;	//结算金额
	private String remark;	//说明
	private String attachUrl;	//附件地址
	private String tenantCode;	//租户编码

	public String getGrantNo() {
		return grantNo;
	}
	public void setGrantNo(String grantNo) {
		this.grantNo = grantNo;
	}

	public String getGrantSubNo() {
		return grantSubNo;
	}
	public void setGrantSubNo(String grantSubNo) {
		this.grantSubNo = grantSubNo;
	}

	public String getGrantType() {
		return grantType;
	}
	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public Date getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public String getApplyPerson() {
		return applyPerson;
	}
	public void setApplyPerson(String applyPerson) {
		this.applyPerson = applyPerson;
	}

	public String getApplyDepart() {
		return applyDepart;
	}
	public void setApplyDepart(String applyDepart) {
		this.applyDepart = applyDepart;
	}

	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getSapCode() {
		return sapCode;
	}
	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getSignName() {
		return signName;
	}
	public void setSignName(String signName) {
		this.signName = signName;
	}

	public BigDecimal getAmout() {
		return amout;
	}
	public void setAmout(BigDecimal amout) {
		this.amout = amout;
	}

	public BigDecimal getSettleAmout() {
		return settleAmout;
	}
	public void setSettleAmout(BigDecimal settleAmout) {
		this.settleAmout = settleAmout;
	}

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getAttachUrl() {
		return attachUrl;
	}
	public void setAttachUrl(String attachUrl) {
		this.attachUrl = attachUrl;
	}

	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
