/*
 * Adds a single dealer code to the user address bean, for address rows that come from an import.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/** 导入的用户地址 */
public class UmAddressDomainBean extends UmAddressDomain implements Serializable {
	private String userinfoOcode;	//经销商编码

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}
}
