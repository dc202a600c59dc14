/*
 * Carries a company's code and name together with a user info code, as a mutable bean with no
 * logic.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 公司 */
public class OrgCompanyReDomain extends BaseDomain implements Serializable {
	/**
	 * OrgDepartReDomain has a field with the same name, and it is the only field the two classes
	 * share.
	 */
	private String companyCode;	//公司编码
	private String companyName;	//公司名称
	private String userinfoCode;	//用户信息编码

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
