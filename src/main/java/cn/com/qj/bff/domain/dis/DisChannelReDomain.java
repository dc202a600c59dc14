/*
 * Data holder adding one channel code to BaseDomain, with no logic beyond its getter and setter.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 分销渠道 */
public class DisChannelReDomain extends BaseDomain implements Serializable {
	private String channelCode;	//渠道编码

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
