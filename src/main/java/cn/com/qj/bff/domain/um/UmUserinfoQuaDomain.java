/*
 * Holds one qualification supplement for a user-info record as a key with up to three value
 * strings and four URL strings, plus the tenant, the user-info code and the company name. The
 * numbered fields are independent slots; nothing here requires them to be filled in order or ties
 * a value slot to a URL slot. UmUserDomainBean carries a list of these.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 用户资质补充信息 */
public class UmUserinfoQuaDomain extends BaseDomain implements Serializable {
	private String tenantCode;	//租户
	private String userinfoCode;	//用户信息编码
	private String userinfoCompname;	//公司名称
	/**
	 * The value and URL slots are grouped under this key; the class does not restrict which keys
	 * are allowed or stop two records from using the same one.
	 */
	private String userinfoQuaKey;	//键
	private String userinfoQuaVaule;	//值
	private String userinfoQuaVaule1;	//值1
	private String userinfoQuaVaule2;	//值2
	/**
	 * Plain String; it is not parsed or checked as a URL here, and the same holds for the numbered
	 * URL slots.
	 */
	private String userinfoQuaUrl;	//地址
	private String userinfoQuaUrl1;	//地址1
	private String userinfoQuaUrl2;	//地址2
	private String userinfoQuaUrl3;	//地址3

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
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

	public String getUserinfoQuaVaule1() {
		return userinfoQuaVaule1;
	}

	public void setUserinfoQuaVaule1(String userinfoQuaVaule1) {
		this.userinfoQuaVaule1 = userinfoQuaVaule1;
	}

	public String getUserinfoQuaVaule2() {
		return userinfoQuaVaule2;
	}

	public void setUserinfoQuaVaule2(String userinfoQuaVaule2) {
		this.userinfoQuaVaule2 = userinfoQuaVaule2;
	}

	public String getUserinfoQuaUrl() {
		return userinfoQuaUrl;
	}

	public void setUserinfoQuaUrl(String userinfoQuaUrl) {
		this.userinfoQuaUrl = userinfoQuaUrl;
	}

	public String getUserinfoQuaUrl1() {
		return userinfoQuaUrl1;
	}

	public void setUserinfoQuaUrl1(String userinfoQuaUrl1) {
		this.userinfoQuaUrl1 = userinfoQuaUrl1;
	}

	public String getUserinfoQuaUrl2() {
		return userinfoQuaUrl2;
	}

	public void setUserinfoQuaUrl2(String userinfoQuaUrl2) {
		this.userinfoQuaUrl2 = userinfoQuaUrl2;
	}

	public String getUserinfoQuaUrl3() {
		return userinfoQuaUrl3;
	}

	public void setUserinfoQuaUrl3(String userinfoQuaUrl3) {
		this.userinfoQuaUrl3 = userinfoQuaUrl3;
	}
}
