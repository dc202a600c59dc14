/*
 * Data holder adding one province code to BaseDomain, with no logic beyond its getter and setter.
 */
package cn.com.qj.bff.domain.bs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 省 */
public class BsProvinceReDomain extends BaseDomain implements Serializable {
	private String provinceCode;	//省编码

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
}
