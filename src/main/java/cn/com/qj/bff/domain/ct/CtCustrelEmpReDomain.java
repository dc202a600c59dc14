/*
 * Data holder carrying only a user code for a salesperson's customer, on top of BaseDomain.
 */
package cn.com.qj.bff.domain.ct;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 业务员的客户 */
public class CtCustrelEmpReDomain extends BaseDomain implements Serializable {
	private String userinfoCode;	//用户信息编码

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
