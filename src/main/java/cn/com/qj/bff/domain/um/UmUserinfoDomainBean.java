/*
 * Holds one user-info record: id, tenant and code, company name and phones, parent code and name,
 * an allocation state, code and name pairs for channel, distribution channel and signed brand, a
 * qualification type code, the sales representative, a data state, and a list of qualification
 * supplements. It is a flat, mutable, Serializable bean in which every field is null until set and
 * each setter stores its argument as given. Unlike UmUserDomainBean, it carries the supplements as
 * UmUserinfoQuaReDomain elements rather than UmUserinfoQuaDomain.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/** 用户信息 */
public class UmUserinfoDomainBean extends BaseDomain implements Serializable {
	/**
	 * Boxed Integer id; null until set, so check it before unboxing.
	 */
	private Integer userinfoId;
	private String tenantCode;	//租户
	private String userinfoCode;	//用户信息编码
	private String userinfoCompname;	//公司名称
	private String userinfoPhone;	//电话
	private String userinfoConPhone;	//联系人电话
	private String userinfoParentCode;	//上级编码
	private String userinfoParentName;	//上级名称
	/**
	 * Boxed Integer, so null stays distinct from any numeric state; comparing it with == to an int
	 * literal throws NullPointerException when it is null.
	 */
	private Integer userinfoTestsync;	//分配状态
	/**
	 * Channel, distribution channel and signed brand each come as a separate code and name field;
	 * nothing here keeps a pair consistent.
	 */
	private String userinfoChannelcode;	//渠道编码
	private String userinfoChannelname;	//渠道名称
	private String userinfoDischannelcode;	//分销渠道编码
	private String userinfoDischannelname;	//分销渠道名称
	private String mschannelCode;	//签约品牌编码
	private String mschannelName;	//签约品牌名称
	/**
	 * Only the type code is stored; this class declares no field for the qualification type's
	 * name.
	 */
	private String qualityQtypeCode;	//资质类型编码
	private String employeeCode;	//销售代表编码
	private String employeeName;	//销售代表名称
	/**
	 * Separate from userinfoTestsync; the two states are set independently of each other.
	 */
	private Integer dataState;	//状态
	/**
	 * Shares the caller's list reference; because generic lists are invariant, a
	 * List<UmUserinfoQuaDomain> taken from UmUserDomainBean cannot be passed to this setter
	 * directly.
	 */
	private List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList;	//资质补充信息

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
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

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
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

	public Integer getUserinfoTestsync() {
		return userinfoTestsync;
	}

	public void setUserinfoTestsync(Integer userinfoTestsync) {
		this.userinfoTestsync = userinfoTestsync;
	}

	public String getUserinfoChannelcode() {
		return userinfoChannelcode;
	}

	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}

	public String getUserinfoChannelname() {
		return userinfoChannelname;
	}

	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}

	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}

	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}

	public String getUserinfoDischannelname() {
		return userinfoDischannelname;
	}

	public void setUserinfoDischannelname(String userinfoDischannelname) {
		this.userinfoDischannelname = userinfoDischannelname;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored list itself, or null if none was set.
	 */
	public List<UmUserinfoQuaReDomain> getUmUserinfoQuaDomainList() {
		return umUserinfoQuaDomainList;
	}

	public void setUmUserinfoQuaDomainList(List<UmUserinfoQuaReDomain> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
	}
}
