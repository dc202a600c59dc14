/*
 * Holds one user's invoice profile as mutable bean state. It covers the invoice title and tax
 * number, the bank and registered-address details, and where and to whom the invoice is delivered,
 * tagged with area, member, user and tenant codes. Each field starts null and is read and written
 * only through its matching getter and setter. Nothing here validates, defaults or derives a
 * value. InvUserinvDomainBean extends this class and adds one field.
 */
package cn.com.qj.bff.domain.inv;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 用户发票信息 */
public class InvUserinvDomain extends BaseDomain implements Serializable {
	private String userinvCode;	//发票信息编码
	/**
	 * The type is a String, so the codes in the note are compared as text, such as "1", not as
	 * numbers. Any other value, or null, is stored without complaint.
	 */
	private String userinvType;	//发票类型1电子普票2增值税普票3增值税专票
	private String userinvSort;	//抬头类型
	private String userinvMember;	//发票抬头
	/**
	 * The tax number and bank details are free text; no length or format check is made here.
	 */
	private String userinvNo;	//纳税人识别号
	private String userinvBankname;	//开户银行
	private String userinvBankno;	//银行账号
	private String userinvAdd;	//注册地址
	private String userinvPhone;	//注册电话
	/**
	 * The getter and setter below are spelled with exactly the same letters as this field. The
	 * bean property is therefore userinvUeamil, and a rename must change the field and both
	 * accessors together.
	 */
	private String userinvUeamil;	//收票邮箱
	private String userinvName;	//收票人
	private String userinvUadd;	//收票地址
	private String areaCode;	//区域代码
	private String memberCode;	//会员编码
	private String memberName;	//会员名称
	private String userCode;	//用户编码
	private String userName;	//用户名称
	/**
	 * Each setter in this class stores its argument as given, null included, and the matching
	 * getter returns that same reference.
	 */
	private String tenantCode;	//租户编码

	public String getUserinvCode() {
		return userinvCode;
	}
	public void setUserinvCode(String userinvCode) {
		this.userinvCode = userinvCode;
	}

	public String getUserinvType() {
		return userinvType;
	}
	public void setUserinvType(String userinvType) {
		this.userinvType = userinvType;
	}

	public String getUserinvSort() {
		return userinvSort;
	}
	public void setUserinvSort(String userinvSort) {
		this.userinvSort = userinvSort;
	}

	public String getUserinvMember() {
		return userinvMember;
	}
	public void setUserinvMember(String userinvMember) {
		this.userinvMember = userinvMember;
	}

	public String getUserinvNo() {
		return userinvNo;
	}
	public void setUserinvNo(String userinvNo) {
		this.userinvNo = userinvNo;
	}

	public String getUserinvBankname() {
		return userinvBankname;
	}
	public void setUserinvBankname(String userinvBankname) {
		this.userinvBankname = userinvBankname;
	}

	public String getUserinvBankno() {
		return userinvBankno;
	}
	public void setUserinvBankno(String userinvBankno) {
		this.userinvBankno = userinvBankno;
	}

	public String getUserinvAdd() {
		return userinvAdd;
	}
	public void setUserinvAdd(String userinvAdd) {
		this.userinvAdd = userinvAdd;
	}

	public String getUserinvPhone() {
		return userinvPhone;
	}
	public void setUserinvPhone(String userinvPhone) {
		this.userinvPhone = userinvPhone;
	}

	public String getUserinvUeamil() {
		return userinvUeamil;
	}
	public void setUserinvUeamil(String userinvUeamil) {
		this.userinvUeamil = userinvUeamil;
	}

	public String getUserinvName() {
		return userinvName;
	}
	public void setUserinvName(String userinvName) {
		this.userinvName = userinvName;
	}

	public String getUserinvUadd() {
		return userinvUadd;
	}
	public void setUserinvUadd(String userinvUadd) {
		this.userinvUadd = userinvUadd;
	}

	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
