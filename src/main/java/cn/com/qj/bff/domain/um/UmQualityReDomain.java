/*
 * Carries a qualification's code and role as two plain strings on a Serializable bean; neither
 * value is checked or converted, and both are null until set.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 资质 */
public class UmQualityReDomain extends BaseDomain implements Serializable {
	private String qualityCode;	//资质编码
	private String qualityRole;	//资质角色

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getQualityRole() {
		return qualityRole;
	}

	public void setQualityRole(String qualityRole) {
		this.qualityRole = qualityRole;
	}
}
