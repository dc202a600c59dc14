/*
 * Queries brands from a remote service, either one by name within a tenant or a filtered page, by
 * handing a PostParamMap to the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 品牌
 */
@Repository
public class RsBrandService extends SupperFacade {
	/**
	 * 根据名称查询品牌
	 * @param brandName -- 品牌名称
	 * @param tenantCode -- 租户编码
	 * @return 品牌
	 */
	public RsBrandReDomain getBrandByName(String brandName, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"rs.brand.getBrandByName");
		// Here the name comes first and the tenant second, the reverse of the org lookups; both
		// are Strings, so a swapped call still compiles.
		pmap.putParam("brandName", brandName);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, RsBrandReDomain.class);
	}

	/**
	 * 分页条件查询品牌
	 * @param map -- 查询条件
	 * @return 品牌分页列表
	 */
	public SupQueryResult<RsBrandReDomain> queryBrandPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"rs.brand.queryBrandPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RsBrandReDomain.class);
	}
}
