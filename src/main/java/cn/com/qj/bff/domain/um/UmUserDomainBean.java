/*
 * Gathers what is needed to open a user account in one bean: user-info fields for the company or
 * dealer, the login user's own fields, region codes and names, and nested objects for invoice
 * data, addresses, qualification supplements and qualification applications. UmUserReDomainBean
 * and UmUserRegBean extend it, adding user and operator codes, or an autoCheck flag. Each setter
 * stores its argument as given, including list and object references, so the bean and the caller
 * share those objects. No field is validated or derived from another here.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import cn.com.qj.bff.domain.inv.InvUserinvDomain;

import java.io.Serializable;
import java.util.List;

/** 开通用户（用户及用户信息） */
public class UmUserDomainBean extends BaseDomain implements Serializable {
	private String tenantCode;	//租户
	private String userinfoCode;	//用户信息编码
	private String userinfoOcode;	//经销商编码
	private String userinfoQuality;	//资质
	/**
	 * Boxed Integer; the meaning of each type value is not defined in this class, and unboxing a
	 * null value throws NullPointerException.
	 */
	private Integer userinfoType;	//用户信息类型
	private String userinfoCompname;	//公司名称
	private String userinfoCorp;	//法人
	private String userinfoCon;	//联系人
	private String userinfoConPhone;	//联系人电话
	private String userinfoScope;	//经营范围
	/**
	 * State of the user-info part, kept as a boxed Integer that may be null and set independently
	 * of every other field.
	 */
	private Integer userinfoDataState;	//用户信息状态
	/**
	 * Parent code and name are two independent fields; setting one does not update the other.
	 */
	private String userinfoParentCode;	//上级编码
	private String userinfoParentName;	//上级名称
	private String userinfoDiscode;	//分销商编码
	private String userinfoDisname;	//分销商名称
	private String companyCode;	//公司编码
	private String departCode;	//部门编码
	private String departName;	//部门名称
	/**
	 * A separate field from userinfoType; setting one never changes the other.
	 */
	private Integer userType;	//用户类型
	private String userName;	//登录名
	private String userRelname;	//真实姓名
	private String userNickname;	//昵称
	/**
	 * Stored and returned exactly as set; this bean applies no encoding or checking to it.
	 */
	private String userPwsswd;	//密码
	private String userPhone;	//手机号
	private String userEmial;	//邮箱
	/**
	 * Region fields come as code and name pairs; nothing here keeps a code and its name
	 * consistent.
	 */
	private String provinceCode;	//省编码
	private String provinceName;	//省名称
	private String cityCode;	//市编码
	private String cityName;	//市名称
	private String areaCode;	//区县编码
	private String areaName;	//区县名称
	/**
	 * A single nested invoice object, shared by reference with whoever set it; null until set.
	 */
	private InvUserinvDomain invUserinvDomain;	//发票信息
	/**
	 * The setter keeps the caller's list, so adding to that list afterwards also changes what the
	 * getter returns.
	 */
	private List<UmAddressReDomain> umAddressList;	//地址
	/**
	 * Each element holds a key with up to three values and four URL strings, as declared in
	 * UmUserinfoQuaDomain; the list may be null or empty.
	 */
	private List<UmUserinfoQuaDomain> umUserinfoQuaDomainList;	//资质补充信息
	/**
	 * Like the other lists, null until set and shared by reference with the caller.
	 */
	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;	//资质申请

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

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoCon() {
		return userinfoCon;
	}

	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

	public String getUserinfoScope() {
		return userinfoScope;
	}

	public void setUserinfoScope(String userinfoScope) {
		this.userinfoScope = userinfoScope;
	}

	public Integer getUserinfoDataState() {
		return userinfoDataState;
	}

	public void setUserinfoDataState(Integer userinfoDataState) {
		this.userinfoDataState = userinfoDataState;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoDiscode() {
		return userinfoDiscode;
	}

	public void setUserinfoDiscode(String userinfoDiscode) {
		this.userinfoDiscode = userinfoDiscode;
	}

	public String getUserinfoDisname() {
		return userinfoDisname;
	}

	public void setUserinfoDisname(String userinfoDisname) {
		this.userinfoDisname = userinfoDisname;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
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

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	public String getUserPwsswd() {
		return userPwsswd;
	}

	public void setUserPwsswd(String userPwsswd) {
		this.userPwsswd = userPwsswd;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserEmial() {
		return userEmial;
	}

	public void setUserEmial(String userEmial) {
		this.userEmial = userEmial;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public InvUserinvDomain getInvUserinvDomain() {
		return invUserinvDomain;
	}

	public void setInvUserinvDomain(InvUserinvDomain invUserinvDomain) {
		this.invUserinvDomain = invUserinvDomain;
	}

	/**
	 * Returns the stored list itself, not a copy, so callers iterating it should allow for null.
	 */
	public List<UmAddressReDomain> getUmAddressList() {
		return umAddressList;
	}

	public void setUmAddressList(List<UmAddressReDomain> umAddressList) {
		this.umAddressList = umAddressList;
	}

	public List<UmUserinfoQuaDomain> getUmUserinfoQuaDomainList() {
		return umUserinfoQuaDomainList;
	}

	public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaDomain> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
	}

	public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return umUserinfoapplyDomainList;
	}

	public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}
}
