/*
 * Holds one entry of a member's rebate ledger as a plain mutable bean: the entry's id and code,
 * the member it belongs to, a direction code, four BigDecimal amounts, several reference and note
 * strings, and the tenant code. Every field is null until set, and each setter stores its argument
 * as given, with no checks or conversions, so any rules on the values belong to the code that
 * fills it. It extends BaseDomain and is Serializable, and RebUpointsListReDomain extends it to
 * add a creation time.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** 用户返利流水 */
public class RebUpointsListDomain extends BaseDomain implements Serializable {
	/**
	 * Boxed Integer, so it stays null until set; unboxing it into an int while null throws
	 * NullPointerException.
	 */
	private Integer upointsListId;
	private String upointsListCode;	//流水编号
	private String upointsType;	//类型
	private String memberCode;	//会员编码
	private String memberName;	//会员名称
	private String memberMcode;	//会员手机号
	private String pointsUserqua;	//公司主体
	/**
	 * Held as a String, so the direction codes are compared as text, for example
	 * "8".equals(value), not as numbers; a null value matches none of them.
	 */
	private String upointsListDirection;	//方向0充值返利8订单抵扣10发货单退款
	/**
	 * BigDecimal keeps its scale, so equals treats 10.0 and 10.00 as different while compareTo
	 * returns 0 for them; compare amounts with compareTo.
	 */
	private BigDecimal upointsListNum;	//金额
	/**
	 * No relation to upointsListNum or any earlier balance is computed here; whatever value the
	 * caller sets is kept as it is.
	 */
	private BigDecimal upointsAfnum;	//变动后余额
	private BigDecimal upointsBfonum;	//发放金额
	private BigDecimal upointsBflnum;	//结算金额
	/**
	 * Plain text reference; nothing in this class looks it up or links it to another record.
	 */
	private String upointsListOpcode;	//业务单号
	private String upointsListOpcode1;	//品牌名称
	private String upointsListOpcode2;	//签约主体
	private String upointsListOpmem;	//子单号
	private String upointsListOpmark;	//备注（附件）
	private String upointsListExcode;	//SAP编码
	private String upointsListExname;	//客户名称
	private String upointsListRemark;	//说明
	private String tenantCode;	//租户编码

	public Integer getUpointsListId() {
		return upointsListId;
	}
	public void setUpointsListId(Integer upointsListId) {
		this.upointsListId = upointsListId;
	}

	public String getUpointsListCode() {
		return upointsListCode;
	}
	public void setUpointsListCode(String upointsListCode) {
		this.upointsListCode = upointsListCode;
	}

	public String getUpointsType() {
		return upointsType;
	}
	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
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

	public String getMemberMcode() {
		return memberMcode;
	}
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getPointsUserqua() {
		return pointsUserqua;
	}
	public void setPointsUserqua(String pointsUserqua) {
		this.pointsUserqua = pointsUserqua;
	}

	public String getUpointsListDirection() {
		return upointsListDirection;
	}
	public void setUpointsListDirection(String upointsListDirection) {
		this.upointsListDirection = upointsListDirection;
	}

	/**
	 * Returns the stored reference, or null if no amount was set, so callers doing arithmetic on
	 * it must handle the null case first.
	 */
	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}
	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}

	public BigDecimal getUpointsAfnum() {
		return upointsAfnum;
	}
	public void setUpointsAfnum(BigDecimal upointsAfnum) {
		this.upointsAfnum = upointsAfnum;
	}

	public BigDecimal getUpointsBfonum() {
		return upointsBfonum;
	}
	public void setUpointsBfonum(BigDecimal upointsBfonum) {
		this.upointsBfonum = upointsBfonum;
	}

	public BigDecimal getUpointsBflnum() {
		return upointsBflnum;
	}
	public void setUpointsBflnum(BigDecimal upointsBflnum) {
		this.upointsBflnum = upointsBflnum;
	}

	public String getUpointsListOpcode() {
		return upointsListOpcode;
	}
	public void setUpointsListOpcode(String upointsListOpcode) {
		this.upointsListOpcode = upointsListOpcode;
	}

	public String getUpointsListOpcode1() {
		return upointsListOpcode1;
	}
	public void setUpointsListOpcode1(String upointsListOpcode1) {
		this.upointsListOpcode1 = upointsListOpcode1;
	}

	public String getUpointsListOpcode2() {
		return upointsListOpcode2;
	}
	public void setUpointsListOpcode2(String upointsListOpcode2) {
		this.upointsListOpcode2 = upointsListOpcode2;
	}

	public String getUpointsListOpmem() {
		return upointsListOpmem;
	}
	public void setUpointsListOpmem(String upointsListOpmem) {
		this.upointsListOpmem = upointsListOpmem;
	}

	public String getUpointsListOpmark() {
		return upointsListOpmark;
	}
	public void setUpointsListOpmark(String upointsListOpmark) {
		this.upointsListOpmark = upointsListOpmark;
	}

	public String getUpointsListExcode() {
		return upointsListExcode;
	}
	public void setUpointsListExcode(String upointsListExcode) {
		this.upointsListExcode = upointsListExcode;
	}

	public String getUpointsListExname() {
		return upointsListExname;
	}
	public void setUpointsListExname(String upointsListExname) {
		this.upointsListExname = upointsListExname;
	}

	public String getUpointsListRemark() {
		return upointsListRemark;
	}
	public void setUpointsListRemark(String upointsListRemark) {
		this.upointsListRemark = upointsListRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
