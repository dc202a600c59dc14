/*
 * Data holder linking a user to a salesperson within a tenant, with the salesperson's name and
 * phone, a company short name and a department code. Fields are stored and read as they are;
 * nothing here checks that codes and names agree.
 */
package cn.com.qj.bff.domain.ct;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 客户关系 */
public class CtCustrelDomain extends BaseDomain implements Serializable {
	private String tenantCode;	//租户
	private String userinfoCode;	//用户信息编码
	/**
	 * Code and name are stored side by side rather than looked up, so a change to one must be made
	 * to the other by the caller.
	 */
	private String employeeCode;	//业务员编码
	private String employeeName;	//业务员名称
	private String custrelPhone;	//业务员电话
	private String companyShortname;	//公司简称
	private String departCode;	//部门编码

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getCustrelPhone() {
		return custrelPhone;
	}

	public void setCustrelPhone(String custrelPhone) {
		this.custrelPhone = custrelPhone;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}
}
