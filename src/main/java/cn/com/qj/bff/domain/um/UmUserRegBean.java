/*
 * Adds an autoCheck flag to the account-opening bean; as a primitive boolean it defaults to false
 * and can never be null, unlike the boxed inherited fields.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/** 注册用户 */
public class UmUserRegBean extends UmUserDomainBean implements Serializable {
	private boolean autoCheck;	//免审核

	public boolean isAutoCheck() {
		return autoCheck;
	}

	public void setAutoCheck(boolean autoCheck) {
		this.autoCheck = autoCheck;
	}
}
