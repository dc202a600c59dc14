/*
 * Carries an employee's code, name and phone as plain mutable bean state with no checks.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 员工 */
public class OrgEmployeeReDomain extends BaseDomain implements Serializable {
	/**
	 * OcShoppingGoodsDomain has an employeeCode field with the same name.
	 */
	private String employeeCode;	//员工编码
	private String employeeName;	//员工名称
	/**
	 * The phone is stored as free text, so leading zeros and plus signs are kept and no format is
	 * enforced.
	 */
	private String employeePhone;	//员工电话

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

	public String getEmployeePhone() {
		return employeePhone;
	}

	public void setEmployeePhone(String employeePhone) {
		this.employeePhone = employeePhone;
	}
}
