/*
 * Data holder for one invoice list awaiting issue. It records the business document it covers, the
 * amount, the buyer's invoice details copied onto it, the member and user, and a state. It also
 * carries the related invoice info bean and the goods lines. The invoice export reads eight of
 * these properties by name, so renaming one of them breaks that export's column.
 */
package cn.com.qj.bff.domain.inv;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** 待开发票清单 */
public class InvInvlistDomain extends BaseDomain implements Serializable {
	private Integer invlistId;
	private String invlistCode;	//清单编码
	private String invlistName;	//发票名称
	/**
	 * Tells which kind of document invlistOpcode refers to, so the two fields are read together.
	 */
	private String invlistOptype;	//业务类型（OcContract订单、SgSendgoods发货单）
	private String invlistOpcode;	//业务单号
	/**
	 * Exact decimal amount of the list; this class does not derive it from the goods lines.
	 */
	private BigDecimal invlistOpamt;	//开票金额
	private String invlistOurl;	//发票文件地址
	private String invlistOcode1;	//纳税人识别号
	private String invlistBankno;	//银行账号
	private String invlistAddr;	//注册地址
	private String invlistMeno;	//备注
	/**
	 * The userinv fields hold invoice info copied onto the list; they are separate from
	 * invUserinvDomain and this class does not keep the two in step.
	 */
	private String userinvCode;	//发票信息编码
	private String userinvType;	//发票类型
	private String userinvSort;	//抬头类型
	private String userinvMember;	//发票抬头
	private String userinvUeamil;	//收票邮箱
	private String memberCode;	//会员编码
	private String memberName;	//会员名称
	private String userCode;	//用户编码
	private String userName;	//用户名称
	private String tenantCode;	//租户编码
	/**
	 * Numeric state whose meaning is not defined in this class; the invoice export shows it in its
	 * status column.
	 */
	private Integer dataState;	//状态
	/**
	 * Nested invoice info, set independently of the flat userinv fields above.
	 */
	private InvUserinvDomain invUserinvDomain;	//发票信息
	/**
	 * Goods lines of this list; InvInvlistReDomain adds a second list of a different element type
	 * beside it.
	 */
	private List<InvInvlistGoodsDomain> invInvlistGoodsDomainList;	//开票商品

	public Integer getInvlistId() {
		return invlistId;
	}
	public void setInvlistId(Integer invlistId) {
		this.invlistId = invlistId;
	}

	public String getInvlistCode() {
		return invlistCode;
	}
	public void setInvlistCode(String invlistCode) {
		this.invlistCode = invlistCode;
	}

	public String getInvlistName() {
		return invlistName;
	}
	public void setInvlistName(String invlistName) {
		this.invlistName = invlistName;
	}

	public String getInvlistOptype() {
		return invlistOptype;
	}
	public void setInvlistOptype(String invlistOptype) {
		this.invlistOptype = invlistOptype;
	}

	public String getInvlistOpcode() {
		return invlistOpcode;
	}
	public void setInvlistOpcode(String invlistOpcode) {
		this.invlistOpcode = invlistOpcode;
	}

	public BigDecimal getInvlistOpamt() {
		return invlistOpamt;
	}
	public void setInvlistOpamt(BigDecimal invlistOpamt) {
		this.invlistOpamt = invlistOpamt;
	}

	public String getInvlistOurl() {
		return invlistOurl;
	}
	public void setInvlistOurl(String invlistOurl) {
		this.invlistOurl = invlistOurl;
	}

	public String getInvlistOcode1() {
		return invlistOcode1;
	}
	public void setInvlistOcode1(String invlistOcode1) {
		this.invlistOcode1 = invlistOcode1;
	}

	public String getInvlistBankno() {
		return invlistBankno;
	}
	public void setInvlistBankno(String invlistBankno) {
		this.invlistBankno = invlistBankno;
	}

	public String getInvlistAddr() {
		return invlistAddr;
	}
	public void setInvlistAddr(String invlistAddr) {
		this.invlistAddr = invlistAddr;
	}

	public String getInvlistMeno() {
		return invlistMeno;
	}
	public void setInvlistMeno(String invlistMeno) {
		this.invlistMeno = invlistMeno;
	}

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

	public String getUserinvUeamil() {
		return userinvUeamil;
	}
	public void setUserinvUeamil(String userinvUeamil) {
		this.userinvUeamil = userinvUeamil;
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

	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public InvUserinvDomain getInvUserinvDomain() {
		return invUserinvDomain;
	}
	public void setInvUserinvDomain(InvUserinvDomain invUserinvDomain) {
		this.invUserinvDomain = invUserinvDomain;
	}

	public List<InvInvlistGoodsDomain> getInvInvlistGoodsDomainList() {
		return invInvlistGoodsDomainList;
	}
	public void setInvInvlistGoodsDomainList(List<InvInvlistGoodsDomain> invInvlistGoodsDomainList) {
		this.invInvlistGoodsDomainList = invInvlistGoodsDomainList;
	}
}
