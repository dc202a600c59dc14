/*
 * Carries one qualification application: the user info it belongs to, its parent code, the
 * qualification and qualification type it asks for, who applied and when, and its state. It is a
 * plain bean whose accessors store and return values as given, without checks. Its subclass in
 * this package adds the supplementary key-value entries, and those entries point back to the
 * application through the application code.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/** 资质申请 */
public class UmUserinfoapplyDomain extends BaseDomain implements Serializable {
	private Integer userinfoapplyId;
	/**
	 * The application code is the link that the supplementary entries in UmUserinfoapplyQuaDomain
	 * use to refer back to this application.
	 */
	private String userinfoapplyCode;	//申请编码
	private String tenantCode;	//租户
	private String userinfoCode;	//用户信息编码
	private String userinfoParentCode;	//上级编码
	private Integer userinfoapplyType;	//申请类型
	/**
	 * Code and name are separate fields for both the qualification and its type, and nothing here
	 * keeps a name in step with its code when one of them changes.
	 */
	private String qualityCode;	//资质编码
	private String qualityName;	//资质名称
	private String qualityQtypeCode;	//资质类型编码
	private String qualityQtypeName;	//资质类型名称
	private String userinfoapplyUser;	//申请人
	private Date userinfoapplyDate;	//申请时间
	private Integer dataState;	//状态

	public Integer getUserinfoapplyId() {
		return userinfoapplyId;
	}

	public void setUserinfoapplyId(Integer userinfoapplyId) {
		this.userinfoapplyId = userinfoapplyId;
	}

	public String getUserinfoapplyCode() {
		return userinfoapplyCode;
	}

	public void setUserinfoapplyCode(String userinfoapplyCode) {
		this.userinfoapplyCode = userinfoapplyCode;
	}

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

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public Integer getUserinfoapplyType() {
		return userinfoapplyType;
	}

	public void setUserinfoapplyType(Integer userinfoapplyType) {
		this.userinfoapplyType = userinfoapplyType;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getQualityName() {
		return qualityName;
	}

	public void setQualityName(String qualityName) {
		this.qualityName = qualityName;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}

	public String getUserinfoapplyUser() {
		return userinfoapplyUser;
	}

	public void setUserinfoapplyUser(String userinfoapplyUser) {
		this.userinfoapplyUser = userinfoapplyUser;
	}

	public Date getUserinfoapplyDate() {
		return userinfoapplyDate;
	}

	/**
	 * The given Date object is stored itself, not copied, so later changes the caller makes to
	 * that object also show up through the getter.
	 */
	public void setUserinfoapplyDate(Date userinfoapplyDate) {
		this.userinfoapplyDate = userinfoapplyDate;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
