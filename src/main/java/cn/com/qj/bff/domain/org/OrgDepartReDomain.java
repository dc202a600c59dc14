/*
 * Carries one department's code, name, parent department code and company code, as a mutable bean
 * with no logic.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 部门 */
public class OrgDepartReDomain extends BaseDomain implements Serializable {
	private String departCode;	//部门编码
	private String departName;	//部门名称
	/**
	 * The parent is held only as a code. Nothing here checks that it differs from departCode or
	 * that the parent exists, and null is allowed.
	 */
	private String departPcode;	//上级部门编码
	private String companyCode;	//公司编码

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getDepartPcode() {
		return departPcode;
	}

	public void setDepartPcode(String departPcode) {
		this.departPcode = departPcode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
}
