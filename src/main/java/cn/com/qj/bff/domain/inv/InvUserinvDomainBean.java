/*
 * Extends the user invoice profile with one extra code field and inherits every invoice field and
 * accessor unchanged.
 */
package cn.com.qj.bff.domain.inv;

import java.io.Serializable;

/** 用户发票信息（导入） */
public class InvUserinvDomainBean extends InvUserinvDomain implements Serializable {
	private String userinfoOcode;	//经销商编码

	public String getUserinfoOcode() {
		return userinfoOcode;
	}
	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}
}
