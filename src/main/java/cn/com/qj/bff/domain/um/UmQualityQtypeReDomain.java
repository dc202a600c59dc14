/*
 * Carries only the name of a qualification type as a Serializable bean; the name is stored exactly
 * as set.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/** 资质类型 */
public class UmQualityQtypeReDomain extends BaseDomain implements Serializable {
	private String qualityName;	//资质名称

	public String getQualityName() {
		return qualityName;
	}

	public void setQualityName(String qualityName) {
		this.qualityName = qualityName;
	}
}
