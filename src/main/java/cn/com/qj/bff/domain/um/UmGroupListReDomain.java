/*
 * Represents a user-group member by a single user-info code, with a getter and setter and no other
 * state.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 用户组成员 */
public class UmGroupListReDomain extends BaseDomain implements Serializable {
	private String userinfoCode;	//用户信息编码

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
