/*
 * Holds one rebate account: its id, code and type, the member and user it belongs to, the company
 * entity and channel, three money figures, the tenant and the state. It is a mutable bean in which
 * each getter returns the value last passed to its setter. No field is computed from another.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/** 用户返利 */
public class RebUpointsDomain extends BaseDomain implements Serializable {
	/**
	 * The id is a boxed Integer, so it is null until set, and unboxing it while null throws
	 * NullPointerException.
	 */
	private Integer upointsId;
	private String upointsCode;	//返利账户编码
	private String upointsType;	//类型
	private String memberCode;	//会员（品牌）编码
	private String memberName;	//会员（品牌）名称
	/**
	 * The value is stored as text, so leading zeros and any prefix are kept exactly as given.
	 */
	private String memberMcode;	//会员手机号
	private String userinfoCode;	//用户编码
	private String userinfoName;	//用户名称
	private String pointsUserqua;	//公司主体
	private String channelCode;	//渠道编码
	/**
	 * The three amounts are independent fields with no rule binding them. On an account set to a
	 * total of 100 and a balance of 100, calling setUpointsOnum(30) leaves the balance at 100
	 * until setUpointsLnum is also called. Compare the amounts with compareTo rather than equals,
	 * because equals also weighs scale.
	 */
	private BigDecimal upointsNum;	//返利总额
	private BigDecimal upointsLnum;	//余额
	private BigDecimal upointsOnum;	//已用金额
	private String tenantCode;	//租户编码
	/**
	 * dataState is a boxed Integer, so null is a state distinct from every number.
	 */
	private Integer dataState;	//状态

	public Integer getUpointsId() {
		return upointsId;
	}
	public void setUpointsId(Integer upointsId) {
		this.upointsId = upointsId;
	}

	public String getUpointsCode() {
		return upointsCode;
	}
	public void setUpointsCode(String upointsCode) {
		this.upointsCode = upointsCode;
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

	public String getUserinfoCode() {
		return userinfoCode;
	}
	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoName() {
		return userinfoName;
	}
	public void setUserinfoName(String userinfoName) {
		this.userinfoName = userinfoName;
	}

	public String getPointsUserqua() {
		return pointsUserqua;
	}
	public void setPointsUserqua(String pointsUserqua) {
		this.pointsUserqua = pointsUserqua;
	}

	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public BigDecimal getUpointsNum() {
		return upointsNum;
	}
	public void setUpointsNum(BigDecimal upointsNum) {
		this.upointsNum = upointsNum;
	}

	public BigDecimal getUpointsLnum() {
		return upointsLnum;
	}
	public void setUpointsLnum(BigDecimal upointsLnum) {
		this.upointsLnum = upointsLnum;
	}

	public BigDecimal getUpointsOnum() {
		return upointsOnum;
	}
	public void setUpointsOnum(BigDecimal upointsOnum) {
		this.upointsOnum = upointsOnum;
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
}
