/*
 * Holds one supplementary key-value entry of a qualification application, tied to that application
 * by the application code within a tenant. Both key and value are free text, so any typed value is
 * held as a string.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 资质申请的补充信息 */
public class UmUserinfoapplyQuaDomain extends BaseDomain implements Serializable {
	private String tenantCode;	//租户
	private String userinfoapplyCode;	//资质申请编码
	/**
	 * No uniqueness of keys per application is enforced here, so a list of entries may hold the
	 * same key twice.
	 */
	private String userinfoQuaKey;	//键
	private String userinfoQuaVaule;	//值

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoapplyCode() {
		return userinfoapplyCode;
	}

	public void setUserinfoapplyCode(String userinfoapplyCode) {
		this.userinfoapplyCode = userinfoapplyCode;
	}

	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}

	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
	}

	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}

	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}
}
