/*
 * Extends the account-opening bean with the user's own code and an operator code, both plain
 * strings set and read directly.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/** 用户 */
public class UmUserReDomainBean extends UmUserDomainBean implements Serializable {
	private String userCode;	//用户编码
	private String userCacode;	//操作员编码

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserCacode() {
		return userCacode;
	}

	public void setUserCacode(String userCacode) {
		this.userCacode = userCacode;
	}
}
