/*
 * Reads departments from a remote service, either one by tenant and depart code or a page filtered
 * by a condition map; both calls build a PostParamMap and hand it to the inherited
 * htmlIBaseService.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 部门
 */
@Repository
public class OrgDepartService extends SupperFacade {
	/**
	 * 根据编码查询部门
	 * @param tenantCode -- 租户编码
	 * @param departCode -- 部门编码
	 * @return 部门
	 */
	public OrgDepartReDomain getDepartByCode(String tenantCode, String departCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.depart.getDepartByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("departCode", departCode);
		return htmlIBaseService.senReObject(pmap, OrgDepartReDomain.class);
	}

	/**
	 * 分页条件查询部门
	 * @param map -- 查询条件
	 * @return 部门分页列表
	 */
	public SupQueryResult<OrgDepartReDomain> queryDepartPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.depart.queryDepartPage");
		// Filters are not sent one by one: the whole map goes through putParamToJson under the key
		// "map", and sendReSupObject returns a page of OrgDepartReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OrgDepartReDomain.class);
	}
}
