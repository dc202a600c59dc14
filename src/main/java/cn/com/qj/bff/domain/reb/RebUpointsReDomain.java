/*
 * Adds a phone string and a channel name to RebUpointsDomain and carries them beside the inherited
 * fields; both start null and are stored exactly as set.
 */
package cn.com.qj.bff.domain.reb;

import java.io.Serializable;

/** 用户返利 */
public class RebUpointsReDomain extends RebUpointsDomain implements Serializable {
	private String userinfoPhone;	//会员手机号
	private String channelName;	//渠道名称

	public String getUserinfoPhone() {
		return userinfoPhone;
	}
	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
}
