/*
 * Plain holder for the logged-in user's identity, the member the user belongs to, and the tenant;
 * no field is checked or derived.
 */
package cn.com.qj.bff.core.auth;

import java.io.Serializable;

/**
 * 登录用户
 */
public class UserSession implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String userCode;	// 用户代码
	private String userName;	// 用户名
	private String userRelname;	// 用户真实姓名
	/**
	 * UserComCon copies this into a new member's parent code when a member is opened on the
	 * logged-in member's behalf.
	 */
	private String userPcode;	// 所属会员代码
	/**
	 * Copied as the new member's parent name in that same case.
	 */
	private String merberCompname;	// 所属会员名称
	private String tenantCode;	// 租户代码
	private String employeeCode;	// 员工代码

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserRelname() {
		return userRelname;
	}

	public void setUserRelname(String userRelname) {
		this.userRelname = userRelname;
	}

	public String getUserPcode() {
		return userPcode;
	}

	public void setUserPcode(String userPcode) {
		this.userPcode = userPcode;
	}

	public String getMerberCompname() {
		return merberCompname;
	}

	public void setMerberCompname(String merberCompname) {
		this.merberCompname = merberCompname;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
}
