/*
 * Carries a brand's code together with the owning merchant code and a channel code and name, as a
 * plain Serializable bean whose setters store their arguments unchanged.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 品牌 */
public class RsBrandDomain extends BaseDomain implements Serializable {
	/**
	 * No id field is declared in this class, so brandCode is the only identifier it holds itself.
	 */
	private String brandCode;	//品牌编码
	private String memberCode;	//品牌所属商家编码
	private String channelCode;	//渠道编码
	private String channelName;	//渠道名称

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
}
