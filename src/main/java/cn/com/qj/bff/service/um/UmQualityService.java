/*
 * Looks up one qualification record for a tenant by its code. It posts a request named
 * um.quality.getQualityByCode through the inherited htmlIBaseService and binds the answer to
 * UmQualityReDomain.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.um.UmQualityReDomain;

import org.springframework.stereotype.Repository;

/**
 * 资质
 */
@Repository
public class UmQualityService extends SupperFacade {
	/** 根据编码查询资质 */
	public UmQualityReDomain getQualityByCode(String tenantCode, String qualityCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.quality.getQualityByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("qualityCode", qualityCode);
		return htmlIBaseService.senReObject(pmap, UmQualityReDomain.class);
	}
}
