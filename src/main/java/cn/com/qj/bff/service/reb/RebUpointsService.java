/*
 * Wraps the remote reb.upoints API for user rebate records and their rebate flow entries. Every
 * method builds a PostParamMap named by an API code, fills it and hands it to the inherited
 * htmlIBaseService. Writes come back as HtmlJsonReBean, single reads as a typed domain and page
 * queries as SupQueryResult. Domain objects and condition maps go in through putParamToJson, while
 * ids and states go in through putParam. No state is kept between calls.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebUpointsDomain;
import cn.com.qj.bff.domain.reb.RebUpointsListDomain;
import cn.com.qj.bff.domain.reb.RebUpointsListReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户返利
 */
@Repository
public class RebUpointsService extends SupperFacade {
	/**
	 * 保存用户返利
	 * @param rebUpointsDomain -- 用户返利
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveUpoints(RebUpointsDomain rebUpointsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"reb.upoints.saveUpoints");
		// The whole RebUpointsDomain is sent under one key through putParamToJson rather than
		// field by field.
		pmap.putParamToJson("rebUpointsDomain", rebUpointsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据ID查询用户返利
	 * @param upointsId -- 用户返利ID
	 * @return 用户返利
	 */
	public RebUpointsReDomain getUpoints(Integer upointsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"reb.upoints.getUpoints");
		pmap.putParam("upointsId", upointsId);
		return htmlIBaseService.senReObject(pmap, RebUpointsReDomain.class);
	}

	/**
	 * 更新用户返利
	 * @param rebUpointsDomain -- 用户返利
	 * @return 是否成功
	 */
	public HtmlJsonReBean updateUpoints(RebUpointsDomain rebUpointsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"reb.upoints.updateUpoints");
		// Update sends the domain under the same key as save; the two requests differ only in
		// their API code.
		pmap.putParamToJson("rebUpointsDomain", rebUpointsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除用户返利
	 * @param upointsId -- 用户返利ID
	 * @return 是否成功
	 */
	public HtmlJsonReBean deleteUpoints(Integer upointsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"reb.upoints.deleteUpoints");
		// Delete needs only the id and returns an HtmlJsonReBean like the other writes.
		pmap.putParam("upointsId", upointsId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页条件查询用户返利
	 * @param map -- 查询条件
	 * @return 用户返利分页列表
	 */
	public SupQueryResult<RebUpointsReDomain> queryUpointsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"reb.upoints.queryUpointsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RebUpointsReDomain.class);
	}

	/**
	 * 更新用户返利状态
	 * @param upointsId -- 用户返利ID
	 * @param dataState -- 要更新的状态
	 * @param oldDataState -- 原状态
	 * @param map -- 扩展属性
	 * @return 是否成功
	 */
	public HtmlJsonReBean updateUpointsState(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"reb.upoints.updateUpointsState");
		pmap.putParam("upointsId", upointsId);
		// Both the target and the original state are sent. For example, updateUpointsState(5, 1,
		// 0, map) asks to move record 5 from state 0 to state 1.
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// Extra attributes go in through putParamToJson under "map", next to the scalar id and
		// states.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 保存返利流水
	 * @param rebUpointsListDomain -- 返利流水
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveUpointsList(RebUpointsListDomain rebUpointsListDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"reb.upoints.saveUpointsList");
		// Flow entries use their own domain type and key, rebUpointsListDomain, under the same
		// reb.upoints prefix as the rebate records.
		pmap.putParamToJson("rebUpointsListDomain", rebUpointsListDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据ID查询返利流水
	 * @param upointsListId -- 返利流水ID
	 * @return 返利流水
	 */
	public RebUpointsListReDomain getUpointsList(Integer upointsListId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"reb.upoints.getUpointsList");
		pmap.putParam("upointsListId", upointsListId);
		return htmlIBaseService.senReObject(pmap, RebUpointsListReDomain.class);
	}

	/**
	 * 分页条件查询返利流水
	 * @param map -- 查询条件
	 * @return 返利流水分页列表
	 */
	public SupQueryResult<RebUpointsListReDomain> queryUpointsListPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"reb.upoints.queryUpointsListPage");
		// The page query for flow entries mirrors queryUpointsPage but reads the page as
		// RebUpointsListReDomain.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, RebUpointsListReDomain.class);
	}
}
