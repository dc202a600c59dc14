/*
 * Data holder adding one area code to BaseDomain, with no logic beyond its getter and setter.
 */
package cn.com.qj.bff.domain.bs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 地区 */
public class BsAreaReDomain extends BaseDomain implements Serializable {
	private String areaCode;	//地区编码

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
}
