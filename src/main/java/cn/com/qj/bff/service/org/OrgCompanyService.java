/*
 * Looks up companies through a remote service. Each method builds a PostParamMap named by an API
 * code, adds its arguments and passes it to the inherited htmlIBaseService, which reads the reply
 * as OrgCompanyReDomain; the two methods share no state.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 公司
 */
@Repository
public class OrgCompanyService extends SupperFacade {
	/**
	 * 根据编码查询公司
	 * @param tenantCode -- 租户编码
	 * @param companyCode -- 公司编码
	 * @return 公司
	 */
	public OrgCompanyReDomain getCompanyByCode(String tenantCode, String companyCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.company.getCompanyByCode");
		// Tenant and company code are sent as separate scalar parameters; both are Strings, so
		// swapping them at a call site still compiles.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("companyCode", companyCode);
		return htmlIBaseService.senReObject(pmap, OrgCompanyReDomain.class);
	}

	/**
	 * 分页条件查询公司
	 * @param map -- 查询条件
	 * @return 公司分页列表
	 */
	public SupQueryResult<OrgCompanyReDomain> queryCompanyPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"org.company.queryCompanyPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OrgCompanyReDomain.class);
	}
}
