/*
 * Shared cart logic for controllers that subclass it: cart goods are built from SKUs, stored under
 * a cart found by tenant, member and channel, and totalled for display or checkout. Adding goods
 * runs makeGoods and then saveGoods, which rejects missing SKUs through noSku, finds or creates
 * the cart, and stamps the cart code, employee and goods type on each goods before one batch save.
 * Checkout pages reuse makeGoods or the stored goods without saving them and group them per cart
 * code in toContract. All quantity, weight and money totals come from fillShopping.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 购物车公共处理：会员购物车（按会员与渠道）及其商品的加购、查询、修改、删除与结算页
 */
public abstract class ShoppingComCon extends SpringmvcController {

	/**
	 * Prefix for this class's log keys; noSku logs under CODE + ".noSku".
	 */
	private static final String CODE = "oc.shoppingCom.con";

	/**
	 * Service behind every cart and cart-goods read and write in this class.
	 */
	@Autowired
	private OcShoppingService ocShoppingService;

	/**
	 * SKU lookups by ID, by code or by a goods-code and spec query; their results seed makeGoods.
	 */
	@Autowired
	private RsSkuService rsSkuService;

	/**
	 * Used only by getEmp, to turn a user code into an employee code.
	 */
	@Autowired
	private OrgEmployeeService orgEmployeeService;

	/** 获取购物车及其商品 */
	protected OcShoppingReDomain getShoppingCom(String shoppingId) {
		// Integer.valueOf throws NumberFormatException for a non-numeric ID; a missing cart yields
		// null, and a found cart gets all its goods (no goodsSpec5 filter) and totals.
		OcShoppingReDomain shopping = ocShoppingService.getShopping(Integer.valueOf(shoppingId));
		return null == shopping ? null : fillShopping(shopping, queryGoods(shopping, null));
	}

	/** 删除购物车及其商品 */
	protected HtmlJsonReBean deleteShoppingCom(String shoppingId) {
		// Going through getShoppingCom loads the cart's goods, whose IDs the batch delete below
		// needs.
		OcShoppingReDomain shopping = getShoppingCom(shoppingId);
		if (null == shopping) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "购物车不存在");
		}
		HtmlJsonReBean htmlJsonReBean = ocShoppingService.deleteShoppingGoodsBatch(shopping.getShoppingGoodsList()
				.stream().map(OcShoppingGoodsDomain::getShoppingGoodsId).collect(Collectors.toList()));
		// Goods are deleted before the cart; if that delete fails, its result is returned and the
		// cart is left in place.
		return !htmlJsonReBean.isSuccess() ? htmlJsonReBean : ocShoppingService.deleteShopping(shopping.getShoppingId());
	}

	/** 当前渠道购物车商品数 */
	protected SupQueryResult<Integer> wishListsCom(HttpServletRequest request, Map<String, Object> param) {
		// The count keeps whatever channelCode the caller put in param, unlike shoppingListCom.
		return countGoods(param);
	}

	/** 各渠道购物车商品数 */
	protected SupQueryResult<Integer> shoppingListCom(HttpServletRequest request, Map<String, Object> param) {
		// Removing channelCode widens the count to goods in every channel; this also changes the
		// caller's map.
		param.remove("channelCode");
		return countGoods(param);
	}

	/** 购物车分页列表，各带其商品（goodsSpec5：只要该活动类型的商品） */
	protected SupQueryResult<OcShoppingReDomain> queryShoppingPageCom(HttpServletRequest request, Map<String, Object> param, String memberBcode) {
		// goodsSpec5 is taken out so the cart page query is not filtered by it; it is applied only
		// to each cart's goods below.
		String goodsSpec5 = (String) param.remove("goodsSpec5");
		// Tenant and member are written here and replace any values the caller sent.
		param.put("tenantCode", getTenantCode(request));
		param.put("memberBcode", memberBcode);
		SupQueryResult<OcShoppingReDomain> result = ocShoppingService.queryShoppingPage(param);
		// A null list is returned as is; each listed cart gets its goods and totals filled in
		// place.
		if (null != result.getList()) {
			result.getList().forEach(shopping -> fillShopping(shopping, queryGoods(shopping, goodsSpec5)));
		}
		return result;
	}

	/** 更新购物车商品的营销标识 */
	protected HtmlJsonReBean updateShoppingGoodsPmInfoCom(HttpServletRequest request, String shoppingGoodsId, String promotionCode) {
		OcShoppingGoodsDomain goods = new OcShoppingGoodsDomain();
		goods.setShoppingGoodsId(Integer.valueOf(shoppingGoodsId));
		goods.setShoppingGoodsPm(promotionCode);
		return ocShoppingService.updateShoppingGoods(goods);
	}

	/** 更新所给购物车商品（未给时整个购物车的商品）的选中状态 */
	protected HtmlJsonReBean updateShoppingGoodsCheckStateComCrm(HttpServletRequest request, String shoppingGoodsIdStr, String shoppingCode, Integer checkState) {
		// With both blank the goods query would carry only the tenant code, so the call is refused
		// before any query runs.
		if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(shoppingCode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不能为空");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", getTenantCode(request));
		map.put("shoppingGoodsIdStr", shoppingGoodsIdStr);
		map.put("shoppingCode", shoppingCode);
		// Goods are re-read from the service so each full stored record is sent back with only
		// checkState changed.
		List<OcShoppingGoodsDomain> goodsList = queryGoods(map);
		goodsList.forEach(goods -> goods.setCheckState(checkState));
		// updateGoods stops at the first failed update and returns that result.
		return updateGoods(goodsList);
	}

	/** 修改购物车商品的数量或重量 */
	protected HtmlJsonReBean updateShoppingGoodsNumCom(HttpServletRequest request, Integer shoppingGoodsId, BigDecimal amount, BigDecimal goodWeight) {
		OcShoppingGoodsDomain goods = new OcShoppingGoodsDomain();
		goods.setShoppingGoodsId(shoppingGoodsId);
		goods.setGoodsCamount(amount);
		goods.setGoodsWeight(goodWeight);
		return ocShoppingService.updateShoppingGoods(goods);
	}

	/** 批量修改购物车商品的数量（goodsListStr：[{shoppingGoodsId, goodsCamount, goodsWeight}]） */
	protected HtmlJsonReBean updateShoppingGoodsNumBatchCom(String goodsListStr) {
		// If parsing yields null a format error is returned; an empty array reaches updateGoods,
		// which returns a new bean without calling the service.
		List<OcShoppingGoodsDomain> goodsList = JsonUtil.buildNormalBinder().getJsonToList(goodsListStr, OcShoppingGoodsDomain.class);
		return null == goodsList ? new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数格式错误") : updateGoods(goodsList);
	}

	/** 更新购物车状态 */
	protected HtmlJsonReBean updateShoppingStateCom(String shoppingId, Integer dataState, Integer oldDataState) {
		return ocShoppingService.updateShoppingState(Integer.valueOf(shoppingId), dataState, oldDataState);
	}

	/** 按商品代码与规格（SKU的skuSpec）加购一件 */
	protected HtmlJsonReBean addShoppingGoodsBySpecCom(HttpServletRequest request, String goodsCode, String specStr, String memberBcode) {
		// The SKU is matched by tenant, goods code and skuSpec, and only the first row of the page
		// is used.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", getTenantCode(request));
		map.put("goodsCode", goodsCode);
		map.put("skuSpec", specStr);
		List<RsSkuReDomain> skuList = rsSkuService.querySkuPage(map).getList();
		// No match passes a null SKU, so saveGoods answers with the product-not-found error; a
		// match adds quantity 1 with no weight and no promotion code.
		return saveGoods(request, Collections.singletonList(makeGoods(request, ListUtil.isEmpty(skuList) ? null : skuList.get(0),
				memberBcode, null, BigDecimal.ONE, null)));
	}

	/** 按SKU ID加购 */
	protected HtmlJsonReBean addShoppingGoodsCustCom(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String memberBcode) {
		// Delegates with null goodsSpec1 and goodsSpec5, so both end up null after the SKU's
		// properties are copied.
		return addShoppingGoodsCom(request, skuId, shoppingGoodsPm, goodsNum, goodsWeght, memberBcode, null, null);
	}

	/** 按SKU ID加购，带规格1与活动类型 */
	protected HtmlJsonReBean addShoppingGoodsCom(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String memberBcode, String goodsSpec1, String goodsSpec5) {
		// A missing SKU is not checked here; saveGoods rejects it through noSku.
		OcShoppingGoodsDomain goods = makeGoods(request, rsSkuService.getSku(skuId), memberBcode, shoppingGoodsPm, goodsNum, goodsWeght);
		// The spec fields are set after makeGoods so they replace anything copied from the SKU.
		goods.setGoodsSpec1(goodsSpec1);
		goods.setGoodsSpec5(goodsSpec5);
		return saveGoods(request, Collections.singletonList(goods));
	}

	/** 按SKU代码列表（GoodsBean的JSON）加购 */
	protected HtmlJsonReBean addShoppingGoodsCodeCom(HttpServletRequest request, String goodsBeanStr, String memberBcode) {
		// A null parse result becomes an empty list in beanGoods, which saveGoods then rejects.
		return saveGoods(request, beanGoods(request, JsonUtil.buildNormalBinder().getJsonToList(goodsBeanStr, GoodsBean.class), memberBcode));
	}

	/** 加购赠品 */
	protected HtmlJsonReBean addShoppingGoodsComBean(HttpServletRequest request, List<GoodsBean> goodsBeanList, String memberBcode) {
		// Setting goods type 1 on each bean mutates the caller's items; saveGoods keeps the 1
		// because it only fills blank types with 0.
		goodsBeanList.forEach(goodsBean -> goodsBean.setContractGoodsGtype("1"));
		return saveGoods(request, beanGoods(request, goodsBeanList, memberBcode));
	}

	/** 获取购物车商品 */
	protected OcShoppingGoodsReDomain getShoppingGoodsCom(String shoppingGoodsId) {
		return ocShoppingService.getShoppingGoods(Integer.valueOf(shoppingGoodsId));
	}

	/** 删除购物车商品 */
	protected HtmlJsonReBean deleteShoppingGoodsCom(HttpServletRequest request, String shoppingGoodsId) {
		return ocShoppingService.deleteShoppingGoodsBatch(Collections.singletonList(Integer.valueOf(shoppingGoodsId)));
	}

	/** 批量删除购物车商品（ID以逗号分隔） */
	protected HtmlJsonReBean deleteShoppingGoodsBatchCom(String shoppingGoodsIdStr, Map<String, Object> paramStr) {
		// Every comma-separated piece must be an integer: "3,,5" makes Integer.valueOf throw on
		// the empty piece, while "3,5," works because split drops trailing empty strings.
		return ocShoppingService.deleteShoppingGoodsBatch(Arrays.stream(shoppingGoodsIdStr.split(","))
				.map(Integer::valueOf).collect(Collectors.toList()));
	}

	/** 购物车商品分页列表 */
	protected SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPageCom(HttpServletRequest request, Map<String, Object> param) {
		// Only the tenant code is forced; every other filter comes from the caller.
		param.put("tenantCode", getTenantCode(request));
		return ocShoppingService.queryShoppingGoodsPage(param);
	}

	/** 更新购物车商品状态 */
	protected HtmlJsonReBean updateShoppingGoodsStateCom(String shoppingGoodsId, Integer dataState, Integer oldDataState) {
		return ocShoppingService.updateShoppingGoodsState(Integer.valueOf(shoppingGoodsId), dataState, oldDataState);
	}

	/** 结算页：会员所选的购物车商品 */
	protected List<OcShoppingReDomain> queryShoppingToContractCom(HttpServletRequest request, String shoppingGoodsIdStr, String memberBcode, String contractPmode, String goodsSpec5) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", getTenantCode(request));
		map.put("memberBcode", memberBcode);
		map.put("shoppingGoodsIdStr", shoppingGoodsIdStr);
		map.put("goodsSpec5", goodsSpec5);
		// The selected goods keep their stored cart codes, so toContract returns one checkout cart
		// per cart they came from.
		return toContract(queryGoods(map), contractPmode);
	}

	/** 直接结算页：按SKU代码 */
	protected List<OcShoppingReDomain> queryToContractCodeCom(HttpServletRequest request, String skuCode, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght,
			String shoppingType, String contractNbillcode, String pricesetType, String memberBcode, String contractPmode) {
		// The goods are built but never saved; an unknown SKU code makes the whole result null
		// through noSku.
		return toContract(Collections.singletonList(makeGoods(request, rsSkuService.getSkuByCode(getTenantCode(request), skuCode),
				memberBcode, shoppingGoodsPm, goodsNum, goodsWeght)), contractPmode);
	}

	/** 直接结算页：按SKU代码列表（GoodsBean的JSON） */
	protected List<OcShoppingReDomain> queryToContractCodeListCom(HttpServletRequest request, String goodsBeanStr, String memberBcode, String contractPmode) {
		// Each bean's SKU code is looked up separately, and one unknown code makes toContract
		// return null for the whole list.
		return toContract(beanGoods(request, JsonUtil.buildNormalBinder().getJsonToList(goodsBeanStr, GoodsBean.class), memberBcode), contractPmode);
	}

	/** 直接结算页：按SKU ID */
	protected List<OcShoppingReDomain> queryToContractCom(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String memberBcode, String contractPmode) {
		return toContract(Collections.singletonList(makeGoods(request, rsSkuService.getSku(skuId), memberBcode, shoppingGoodsPm, goodsNum, goodsWeght)), contractPmode);
	}

	/** 登录用户的员工代码：会话中没有时按用户代码查员工 */
	protected String getEmp(UserSession userSession) {
		// The lookup runs only when a session exists, has no employee code and has a user code;
		// otherwise the session's own employee code, or null without a session, is returned.
		if (null == userSession || StringUtils.isNotBlank(userSession.getEmployeeCode()) || StringUtils.isBlank(userSession.getUserCode())) {
			return null == userSession ? null : userSession.getEmployeeCode();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", userSession.getTenantCode());
		map.put("userCode", userSession.getUserCode());
		// Only the first matching employee is used; no match gives null.
		List<OrgEmployeeReDomain> list = orgEmployeeService.queryEmployeePage(map).getList();
		return ListUtil.isEmpty(list) ? null : list.get(0).getEmployeeCode();
	}

	/** 符合条件的购物车商品数（list与total） */
	private SupQueryResult<Integer> countGoods(Map<String, Object> param) {
		// Only the total of the goods query is used, as both total and the single list element: 7
		// matching goods give total 7 and list [7].
		SupQueryResult<Integer> result = new SupQueryResult<Integer>();
		result.setTotal(ocShoppingService.queryShoppingGoodsPage(param).getTotal());
		result.setList(Collections.singletonList((int) result.getTotal()));
		return result;
	}

	/** 购物车的商品 */
	private List<OcShoppingGoodsDomain> queryGoods(OcShoppingDomain shopping, String goodsSpec5) {
		// Goods are matched to the cart by tenant and cart code, not by cart ID.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", shopping.getTenantCode());
		map.put("shoppingCode", shopping.getShoppingCode());
		map.put("goodsSpec5", goodsSpec5);
		return queryGoods(map);
	}

	private List<OcShoppingGoodsDomain> queryGoods(Map<String, Object> map) {
		List<OcShoppingGoodsReDomain> list = ocShoppingService.queryShoppingGoodsPage(map).getList();
		// Copying into a new ArrayList gives callers a modifiable list typed as the base domain,
		// and a null page list becomes empty, so this never returns null.
		return null == list ? new ArrayList<OcShoppingGoodsDomain>() : new ArrayList<OcShoppingGoodsDomain>(list);
	}

	/** 逐个更新购物车商品，遇错即返回 */
	private HtmlJsonReBean updateGoods(List<OcShoppingGoodsDomain> goodsList) {
		// Goods are updated one by one in list order; this method does not undo updates made
		// before a failure.
		for (OcShoppingGoodsDomain goods : goodsList) {
			HtmlJsonReBean htmlJsonReBean = ocShoppingService.updateShoppingGoods(goods);
			if (!htmlJsonReBean.isSuccess()) {
				return htmlJsonReBean;
			}
		}
		// Reached when every update succeeded or the list was empty.
		return new HtmlJsonReBean();
	}

	/** 由SKU生成会员在当前渠道的购物车商品；SKU不存在时无skuCode */
	private OcShoppingGoodsDomain makeGoods(HttpServletRequest request, RsSkuReDomain rsSkuReDomain, String memberBcode, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeight) {
		OcShoppingGoodsDomain goods = new OcShoppingGoodsDomain();
		// SKU properties are copied first so the tenant, member, channel, promotion code, quantity
		// and weight set below take precedence over same-named SKU values.
		BeanUtils.copyAllPropertys(goods, rsSkuReDomain);
		goods.setTenantCode(getTenantCode(request));
		goods.setMemberBcode(memberBcode);
		// The channel comes from the current request, so saveGoods looks up the cart for that
		// channel.
		goods.setChannelCode(getNowChannel(request));
		goods.setShoppingGoodsPm(shoppingGoodsPm);
		goods.setGoodsCamount(goodsNum);
		goods.setGoodsWeight(goodsWeight);
		return goods;
	}

	/** 按GoodsBean的SKU代码生成购物车商品 */
	private List<OcShoppingGoodsDomain> beanGoods(HttpServletRequest request, List<GoodsBean> goodsBeanList, String memberBcode) {
		List<OcShoppingGoodsDomain> goodsList = new ArrayList<OcShoppingGoodsDomain>();
		// A null bean list is treated as empty and yields an empty goods list.
		for (GoodsBean goodsBean : null == goodsBeanList ? new ArrayList<GoodsBean>() : goodsBeanList) {
			// One SKU lookup per bean by tenant and skuCode; an unknown code yields goods without
			// skuCode for noSku to catch.
			OcShoppingGoodsDomain goods = makeGoods(request, rsSkuService.getSkuByCode(getTenantCode(request), goodsBean.getSkuCode()),
					memberBcode, goodsBean.getShoppingGoodsPm(), goodsBean.getGoodsNum(), goodsBean.getGoodsWeight());
			// The bean's goods type is carried over; saveGoods later turns blank values into 0.
			goods.setContractGoodsGtype(goodsBean.getContractGoodsGtype());
			goodsList.add(goods);
		}
		return goodsList;
	}

	/** 没有商品或有的SKU不存在 */
	private boolean noSku(List<OcShoppingGoodsDomain> goodsList) {
		// An empty list fails too, so the get(0) calls in saveGoods and in toContract's groups
		// always find an element.
		if (goodsList.isEmpty() || goodsList.stream().anyMatch(goods -> null == goods.getSkuCode())) {
			logger.error(CODE + ".noSku", "goods or sku is null");
			return true;
		}
		return false;
	}

	/** 把商品存入会员在当前渠道的购物车（没有时先建），记下代客的员工；未标类型的为普通商品（0） */
	private HtmlJsonReBean saveGoods(HttpServletRequest request, List<OcShoppingGoodsDomain> goodsList) {
		// Rejecting first matters because the cart fields below are read from goodsList.get(0).
		if (noSku(goodsList)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不存在");
		}
		OcShoppingDomain ocShoppingDomain = new OcShoppingDomain();
		// The cart is keyed by the first goods; within one call makeGoods fills these fields from
		// the same request and member for every goods.
		ocShoppingDomain.setTenantCode(goodsList.get(0).getTenantCode());
		ocShoppingDomain.setMemberBcode(goodsList.get(0).getMemberBcode());
		ocShoppingDomain.setChannelCode(goodsList.get(0).getChannelCode());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", ocShoppingDomain.getTenantCode());
		map.put("memberBcode", ocShoppingDomain.getMemberBcode());
		map.put("channelCode", ocShoppingDomain.getChannelCode());
		List<OcShoppingReDomain> shoppingList = ocShoppingService.queryShoppingPage(map).getList();
		// An existing cart (the first match) is reused; otherwise a new one is saved and its code
		// is read from the result's dataObj.
		if (ListUtil.isNotEmpty(shoppingList)) {
			ocShoppingDomain.setShoppingCode(shoppingList.get(0).getShoppingCode());
		} else {
			HtmlJsonReBean htmlJsonReBean = ocShoppingService.saveShopping(ocShoppingDomain);
			// If creating the cart fails, no goods are saved and that failure is returned.
			if (!htmlJsonReBean.isSuccess()) {
				return htmlJsonReBean;
			}
			ocShoppingDomain.setShoppingCode(String.valueOf(htmlJsonReBean.getDataObj()));
		}
		// The employee code is resolved once per call and stamped on every goods; it is null when
		// none is found.
		String employeeCode = getEmp(getUserSession(request));
		for (OcShoppingGoodsDomain goods : goodsList) {
			goods.setShoppingCode(ocShoppingDomain.getShoppingCode());
			goods.setEmployeeCode(employeeCode);
			// Blank goods types become 0 (plain goods); a type already set, such as 1 for gifts,
			// is kept.
			goods.setContractGoodsGtype(StringUtils.isBlank(goods.getContractGoodsGtype()) ? "0" : goods.getContractGoodsGtype());
		}
		return ocShoppingService.saveShoppingGoodsBatch(goodsList);
	}

	/** 把商品按购物车组成结算用的购物车，带合计 */
	private List<OcShoppingReDomain> toContract(List<OcShoppingGoodsDomain> goodsList, String contractPmode) {
		// No goods or any missing SKU makes the whole checkout null rather than a partial list.
		if (noSku(goodsList)) {
			return null;
		}
		List<OcShoppingReDomain> shoppingList = new ArrayList<OcShoppingReDomain>();
		// The LinkedHashMap keeps carts in the order their first goods appear; String.valueOf
		// turns a null shoppingCode into the key "null", so all goods without a cart code share
		// one group.
		goodsList.stream().collect(Collectors.groupingBy(goods -> String.valueOf(goods.getShoppingCode()), LinkedHashMap::new, Collectors.toList()))
				.values().forEach(list -> {
					OcShoppingReDomain shopping = new OcShoppingReDomain();
					// Cart fields come from the group's first goods, and every group has at least
					// one element.
					shopping.setShoppingCode(list.get(0).getShoppingCode());
					shopping.setMemberBcode(list.get(0).getMemberBcode());
					shopping.setChannelCode(list.get(0).getChannelCode());
					// The same payment mode is set on every group.
					shopping.setContractPmode(contractPmode);
					shoppingList.add(fillShopping(shopping, list));
				});
		return shoppingList;
	}

	/** 放入购物车商品并合计数量、重量与金额（单价×数量，按重量卖的×重量） */
	private OcShoppingReDomain fillShopping(OcShoppingReDomain shopping, List<OcShoppingGoodsDomain> goodsList) {
		// Each sum starts at zero, and nvl turns a null amount, weight or price into zero, so an
		// empty list gives totals of 0.
		BigDecimal goodsNum = BigDecimal.ZERO, goodsWeight = BigDecimal.ZERO, goodsMoney = BigDecimal.ZERO;
		for (OcShoppingGoodsDomain goods : goodsList) {
			goodsNum = goodsNum.add(nvl(goods.getGoodsCamount()));
			goodsWeight = goodsWeight.add(nvl(goods.getGoodsWeight()));
			// Money uses quantity when it is set and falls back to weight only when quantity is
			// null: price 12.50 with quantity 3 adds 37.50; price 12.50 with null quantity and
			// weight 2 adds 25.00; quantity 0 adds 0 even if a weight is set.
			goodsMoney = goodsMoney.add(nvl(goods.getPricesetNprice())
					.multiply(nvl(null == goods.getGoodsCamount() ? goods.getGoodsWeight() : goods.getGoodsCamount())));
		}
		shopping.setShoppingGoodsList(goodsList);
		shopping.setGoodsNum(goodsNum);
		shopping.setGoodsWeight(goodsWeight);
		shopping.setGoodsMoney(goodsMoney);
		return shopping;
	}

	private static BigDecimal nvl(BigDecimal value) {
		return null == value ? BigDecimal.ZERO : value;
	}
}
