/*
 * Each method forwards one invoice-list operation to a remote service, with no state of its own.
 * It builds a PostParamMap named by a fixed operation string of the form inv.invlist.*, adds its
 * arguments under fixed keys and sends it through htmlIBaseService, inherited from SupperFacade.
 * Scalars are added with putParam, while domains, lists and maps go through putParamToJson. Writes
 * return HtmlJsonReBean, single lookups return InvInvlistReDomain, and the paged query returns
 * SupQueryResult.
 */
package cn.com.qj.bff.service.inv;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.inv.InvInvlistDomain;
import cn.com.qj.bff.domain.inv.InvInvlistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 待开发票清单
 *
 */
@Repository
public class InvInvlistService extends SupperFacade {
	/**
	 * 删除待开发票清单
	 * @param invlistId -- 待开发票清单ID
	 * @return 是否成功
	 */
	public HtmlJsonReBean deleteInvlist(Integer invlistId) {
		// The constructor argument names the remote operation. Each putParam key is the name its
		// argument travels under, so renaming either string changes what the remote side receives.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlist.deleteInvlist");
		pmap.putParam("invlistId", invlistId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 更新待开发票清单
	 * @param invInvlistDomain -- 待开发票清单 
	 * @return 是否成功
	 */
	public HtmlJsonReBean updateInvlist(InvInvlistDomain invInvlistDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlist.updateInvlist");
		// The domain goes through putParamToJson rather than putParam, so it is sent in JSON form
		// under this key.
		pmap.putParamToJson("invInvlistDomain", invInvlistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 保存待开发票清单
	 * @param invInvlistDomain -- 待开发票清单 
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveInvlist(InvInvlistDomain invInvlistDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlist.saveInvlist");
		pmap.putParamToJson("invInvlistDomain", invInvlistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 保存待开发票清单
	 * @param invInvlistDomain -- 待开发票清单 
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveInvlistOnly(InvInvlistDomain invInvlistDomain) {
		// Identical to saveInvlist except for the operation name, so any difference in behaviour
		// comes only from the remote operation it selects.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlist.saveInvlistOnly");
		pmap.putParamToJson("invInvlistDomain", invInvlistDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}	
	/**
	 * 根据待开发票清单ID查询待开发票清单
	 * @param invlistId -- 待开发票清单ID
	 * @return 待开发票清单
	 */
	public InvInvlistReDomain getInvlist(Integer invlistId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlist.getInvlist");
		pmap.putParam("invlistId", invlistId);
		// The class argument tells senReObject to map the reply into InvInvlistReDomain. That is a
		// different type from the InvInvlistDomain used when saving.
		return htmlIBaseService.senReObject(pmap, InvInvlistReDomain.class);
	}

	/**
	 * 根据清单CODE更新待开发票清单状态
	 * @param tenantCode -- 租户编码
	 * @param invlistCode -- 清单CODE
	 * @param dataState -- 要更新的状态
	 * @param oldDataState -- 原状态
	 * @param map -- 扩展属性
	 * @return 是否成功
	 */
	public HtmlJsonReBean updateInvlistStateByCode(
			String tenantCode, String invlistCode,
			Integer dataState, Integer oldDataState,Map<String,Object> map) {
		// The list is identified by the tenant code plus the list code. The new state and the
		// expected current state travel as a pair, and the extra map is sent as JSON.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlist.updateInvlistStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("invlistCode", invlistCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页条件查询待开发票清单
	 * @param map -- 查询条件
	 * @return 待开发票清单分页列表
	 */
	public SupQueryResult<InvInvlistReDomain> queryInvlistPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlist.queryInvlistPage");
		pmap.putParamToJson("map", map);
		// Filters and any paging values travel only inside map, and nothing here adds defaults.
		// sendReSupObject maps the reply into a paged result of InvInvlistReDomain.
		return htmlIBaseService.sendReSupObject(pmap, InvInvlistReDomain.class);
	}

	/**
	 * 根据清单CODE删除清单
	 * @param tenantCode -- 租户编码
	 * @param invlistCode -- 清单CODE
	 * @return 是否成功
	 */
	public HtmlJsonReBean deleteInvlistByCode(
			String tenantCode, String invlistCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlist.deleteInvlistByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("invlistCode", invlistCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据清单CODE查询清单
	 * @param tenantCode -- 租户编码
	 * @param invlistCode -- 清单CODE
	 * @return 待开发票清单
	 */
	public InvInvlistReDomain getInvlistByCode(
			String tenantCode, String invlistCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlist.getInvlistByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("invlistCode", invlistCode);
		return htmlIBaseService.senReObject(pmap, InvInvlistReDomain.class);
	}

	/**
	 * 根据清单ID更新清单状态
	 * @param invlistId -- 清单ID
	 * @param dataState -- 要更新的状态
	 * @param oldDataState -- 原状态
	 * @param map -- 扩展属性
	 * @return 是否成功
	 */
	public HtmlJsonReBean updateInvlistState(
			Integer invlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// The ID-based form of updateInvlistStateByCode, with the same keys except that invlistId
		// replaces the tenant code and list code.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlist.updateInvlistState");
		pmap.putParam("invlistId", invlistId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
    
	public HtmlJsonReBean saveInvlistBatch(
			List<InvInvlistDomain> invInvlistDomainList){
		// The whole list goes out as one JSON parameter in a single remote call, not one call per
		// domain.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlist.saveInvlistBatch");
		pmap.putParamToJson("invInvlistDomainList", invInvlistDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Unlike the state methods, dataState here is a String, and gmtModified is passed through as a
	 * String without parsing.
	 */
	public HtmlJsonReBean updateInvlistRatecode(InvInvlistDomain invInvlistDomain, String dataState, String gmtModified) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.invlist.updateInvlistRatecode");
		pmap.putParamToJson("invInvlistDomain", invInvlistDomain);
		pmap.putParam("dataState", dataState);
		pmap.putParam("gmtModified", gmtModified);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
