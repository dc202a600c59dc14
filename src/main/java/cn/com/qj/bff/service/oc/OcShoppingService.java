/*
 * Forwards shopping-cart calls to the remote "oc.shopping" routes for two levels of record: the
 * cart itself and the goods lines in it. Carts can be saved, fetched by id, paged, state-changed
 * and deleted. Goods lines can be saved and deleted in batches, fetched by id, paged, updated and
 * state-changed. Each method builds a PostParamMap with route "oc.shopping." plus its own name,
 * adds its arguments, and returns what the inherited htmlIBaseService sends back.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 购物车
 *
 */
@Repository
public class OcShoppingService extends SupperFacade {
	/** 保存购物车，返回购物车代码 */
	public HtmlJsonReBean saveShopping(OcShoppingDomain ocShoppingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.shopping.saveShopping");
		pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 根据购物车ID查询购物车 */
	public OcShoppingReDomain getShopping(Integer shoppingId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.shopping.getShopping");
		pmap.putParam("shoppingId", shoppingId);
		return htmlIBaseService.senReObject(pmap, OcShoppingReDomain.class);
	}

	/** 分页条件查询购物车 */
	public SupQueryResult<OcShoppingReDomain> queryShoppingPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.shopping.queryShoppingPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcShoppingReDomain.class);
	}

	/** 更新购物车状态 */
	public HtmlJsonReBean updateShoppingState(Integer shoppingId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.shopping.updateShoppingState");
		// Unlike the price-state updates in MpMpriceService, cart state changes send no
		// extra-attribute map, only the id with the new state and the expected old state.
		pmap.putParam("shoppingId", shoppingId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 删除购物车 */
	public HtmlJsonReBean deleteShopping(Integer shoppingId) {
		// Deleting a cart sends only its id; goods lines have their own batch delete call, and
		// this method does not invoke it.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.shopping.deleteShopping");
		pmap.putParam("shoppingId", shoppingId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 批量保存购物车商品 */
	public HtmlJsonReBean saveShoppingGoodsBatch(List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.shopping.saveShoppingGoodsBatch");
		// The whole list goes in one request, so a batch of any size is one remote call; this
		// method does not skip an empty list.
		pmap.putParamToJson("ocShoppingGoodsDomainList", ocShoppingGoodsDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 根据购物车商品ID查询购物车商品 */
	public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.shopping.getShoppingGoods");
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		return htmlIBaseService.senReObject(pmap, OcShoppingGoodsReDomain.class);
	}

	/** 分页条件查询购物车商品 */
	public SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.shopping.queryShoppingGoodsPage");
		// The condition map is passed as given, so the caller decides which cart or paging keys it
		// holds.
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcShoppingGoodsReDomain.class);
	}

	/** 更新购物车商品（只改所给的字段） */
	public HtmlJsonReBean updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.shopping.updateShoppingGoods");
		pmap.putParamToJson("ocShoppingGoodsDomain", ocShoppingGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 更新购物车商品状态 */
	public HtmlJsonReBean updateShoppingGoodsState(Integer shoppingGoodsId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.shopping.updateShoppingGoodsState");
		// Goods-line state changes carry the line id with the new and expected old state and no
		// extra map, the same as the cart state call above.
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 批量删除购物车商品 */
	public HtmlJsonReBean deleteShoppingGoodsBatch(List<Integer> shoppingGoodsIdList) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"oc.shopping.deleteShoppingGoodsBatch");
		// The ids are sent as one list in a single request, so deleting several lines costs one
		// remote call.
		pmap.putParamToJson("shoppingGoodsIdList", shoppingGoodsIdList);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
