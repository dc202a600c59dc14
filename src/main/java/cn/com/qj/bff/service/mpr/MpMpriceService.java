/*
 * Wraps the remote member-price routes for three related records: the price setting, the member
 * range it applies to, and its price details. Each group has the same calls (save, get by id,
 * update, delete, page query and state change), plus one call that asks the remote side to load
 * its price cache. Every method builds a PostParamMap named "mpr.mprice." plus the method name,
 * adds its arguments and sends it through the inherited htmlIBaseService. Writes return a message
 * bean, a get returns one ReDomain object, and a query returns a typed page.
 */
package cn.com.qj.bff.service.mpr;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceConfDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceConfReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户价格设置
 */
@Repository
public class MpMpriceService extends SupperFacade {
	/**
	 * 保存用户价格设置
	 * @param mpMpriceDomain -- 用户价格设置
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveMpMprice(MpMpriceDomain mpMpriceDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.saveMpMprice");
		pmap.putParamToJson("mpMpriceDomain", mpMpriceDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据ID查询用户价格设置
	 * @param mpMpriceId -- 用户价格设置ID
	 * @return 用户价格设置
	 */
	public MpMpriceReDomain getMpMprice(Integer mpMpriceId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.getMpMprice");
		// Only the id is sent, and this method does no null or range check on it before sending.
		pmap.putParam("mpMpriceId", mpMpriceId);
		return htmlIBaseService.senReObject(pmap, MpMpriceReDomain.class);
	}

	/**
	 * 更新用户价格设置
	 * @param mpMpriceDomain -- 用户价格设置
	 * @return 是否成功
	 */
	public HtmlJsonReBean updateMpMprice(MpMpriceDomain mpMpriceDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.updateMpMprice");
		// Update sends the full domain object, the same shape as save; this method fills in or
		// strips no fields first.
		pmap.putParamToJson("mpMpriceDomain", mpMpriceDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除用户价格设置
	 * @param mpMpriceId -- 用户价格设置ID
	 * @return 是否成功
	 */
	public HtmlJsonReBean deleteMpMprice(Integer mpMpriceId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.deleteMpMprice");
		// Delete identifies the record by id alone, and this method checks nothing about the
		// record's state first.
		pmap.putParam("mpMpriceId", mpMpriceId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页条件查询用户价格设置
	 * @param map -- 查询条件
	 * @return 用户价格设置分页列表
	 */
	public SupQueryResult<MpMpriceReDomain> queryMpMpricePage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.queryMpMpricePage");
		// The condition map is passed whole, so the paging and filter keys are whatever the caller
		// put in it; this method adds none.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MpMpriceReDomain.class);
	}

	/**
	 * 更新用户价格设置状态
	 * @param mpMpriceId -- 用户价格设置ID
	 * @param dataState -- 要更新的状态
	 * @param oldDataState -- 原状态
	 * @param map -- 扩展属性
	 * @return 是否成功
	 */
	public HtmlJsonReBean updateMpMpriceState(Integer mpMpriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.updateMpMpriceState");
		pmap.putParam("mpMpriceId", mpMpriceId);
		// Both the new state and the state the caller expects the record to be in now are sent,
		// and this method does not read the record to fill in oldDataState itself.
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		// The id and the two states are added as plain parameters, but the extra-attribute map
		// goes through putParamToJson, as maps do in every method here.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 保存价格用户范围
	 * @param mpMpriceMemDomain -- 价格用户范围
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) {
		// The member-range methods mirror the price-setting methods exactly and differ only in
		// route name, id name and domain type.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.saveMpMpriceMem");
		pmap.putParamToJson("mpMpriceMemDomain", mpMpriceMemDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据ID查询价格用户范围
	 * @param mpMpriceMemId -- 价格用户范围ID
	 * @return 价格用户范围
	 */
	public MpMpriceMemReDomain getMpMpriceMem(Integer mpMpriceMemId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.getMpMpriceMem");
		// As in getMpMprice, the id goes in as a plain parameter and the reply is mapped to the
		// matching ReDomain type, here MpMpriceMemReDomain.
		pmap.putParam("mpMpriceMemId", mpMpriceMemId);
		return htmlIBaseService.senReObject(pmap, MpMpriceMemReDomain.class);
	}

	/**
	 * 更新价格用户范围
	 * @param mpMpriceMemDomain -- 价格用户范围
	 * @return 是否成功
	 */
	public HtmlJsonReBean updateMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.updateMpMpriceMem");
		pmap.putParamToJson("mpMpriceMemDomain", mpMpriceMemDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除价格用户范围
	 * @param mpMpriceMemId -- 价格用户范围ID
	 * @return 是否成功
	 */
	public HtmlJsonReBean deleteMpMpriceMem(Integer mpMpriceMemId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.deleteMpMpriceMem");
		pmap.putParam("mpMpriceMemId", mpMpriceMemId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页条件查询价格用户范围
	 * @param map -- 查询条件
	 * @return 价格用户范围分页列表
	 */
	public SupQueryResult<MpMpriceMemReDomain> queryMpMpriceMemPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.queryMpMpriceMemPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MpMpriceMemReDomain.class);
	}

	/**
	 * 更新价格用户范围状态
	 * @param mpMpriceMemId -- 价格用户范围ID
	 * @param dataState -- 要更新的状态
	 * @param oldDataState -- 原状态
	 * @param map -- 扩展属性
	 * @return 是否成功
	 */
	public HtmlJsonReBean updateMpMpriceMemState(Integer mpMpriceMemId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.updateMpMpriceMemState");
		// State changes for member ranges carry the same four arguments as those for price
		// settings, with the member-range id as key.
		pmap.putParam("mpMpriceMemId", mpMpriceMemId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 保存价格明细
	 * @param mpMpriceConfDomain -- 价格明细
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) {
		// The price-detail methods repeat the same six-call pattern, with mpMpriceConfId as the
		// key.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.saveMpMpriceConf");
		pmap.putParamToJson("mpMpriceConfDomain", mpMpriceConfDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 根据ID查询价格明细
	 * @param mpMpriceConfId -- 价格明细ID
	 * @return 价格明细
	 */
	public MpMpriceConfReDomain getMpMpriceConf(Integer mpMpriceConfId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.getMpMpriceConf");
		pmap.putParam("mpMpriceConfId", mpMpriceConfId);
		return htmlIBaseService.senReObject(pmap, MpMpriceConfReDomain.class);
	}

	/**
	 * 更新价格明细
	 * @param mpMpriceConfDomain -- 价格明细
	 * @return 是否成功
	 */
	public HtmlJsonReBean updateMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.updateMpMpriceConf");
		pmap.putParamToJson("mpMpriceConfDomain", mpMpriceConfDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 删除价格明细
	 * @param mpMpriceConfId -- 价格明细ID
	 * @return 是否成功
	 */
	public HtmlJsonReBean deleteMpMpriceConf(Integer mpMpriceConfId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.deleteMpMpriceConf");
		// Deleting a price detail sends only mpMpriceConfId; it touches neither the setting nor
		// its member ranges, and requests no cascade from here.
		pmap.putParam("mpMpriceConfId", mpMpriceConfId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 分页条件查询价格明细
	 * @param map -- 查询条件
	 * @return 价格明细分页列表
	 */
	public SupQueryResult<MpMpriceConfReDomain> queryMpMpriceConfPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.queryMpMpriceConfPage");
		// Each row of the returned page is built as MpMpriceConfReDomain, the type passed as the
		// second argument.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, MpMpriceConfReDomain.class);
	}

	/**
	 * 更新价格明细状态
	 * @param mpMpriceConfId -- 价格明细ID
	 * @param dataState -- 要更新的状态
	 * @param oldDataState -- 原状态
	 * @param map -- 扩展属性
	 * @return 是否成功
	 */
	public HtmlJsonReBean updateMpMpriceConfState(Integer mpMpriceConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.updateMpMpriceConfState");
		pmap.putParam("mpMpriceConfId", mpMpriceConfId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * 加载价格缓存
	 * @return 是否成功
	 */
	public HtmlJsonReBean queryMpriceLoadCache() {
		// No parameters are added, so the route name alone carries the request to reload the price
		// cache, and the reply comes back as a message bean.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"mpr.mprice.queryMpriceLoadCache");
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
