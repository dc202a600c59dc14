/*
 * Serves cart JSON endpoints under /web/oc/empshopping. The logged-in session supplies an employee
 * code, and the request names the member by memberBcode. Each handler checks its required request
 * parameters, logs a failure under the CODE prefix and returns either an error HtmlJsonReBean or
 * null; otherwise it hands the work to an inherited helper whose name ends in Com. The count
 * endpoints add employee, tenant and member codes to the request's parameter map before
 * delegating. Only the batch gift endpoint calls OcShoppingService directly, and it must query
 * existing lines, delete them, then add the new ones in that order.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;
import cn.com.qj.bff.service.oc.OcShoppingService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

//代客购物车
@Controller
@RequestMapping(value = "/web/oc/empshopping", name = "代客购物车服务")
public class EmpShoppingCon extends ShoppingComCon {

    /**
     * Prefix for every log tag in this class. The method name is appended with a leading dot, so a
     * failed getShopping call logs under "oc.empshopping.con.getShopping".
     */
    private static String CODE = "oc.empshopping.con";

    /**
     * Injected by Spring and used here only by addBatchShoppingGoodsByNo, which calls it to delete
     * cart lines in bulk by their ids.
     */
    @Autowired
    private OcShoppingService ocShoppingService;

    /**
     * Hook overridden from the base controller; the returned value equals the last segment of this
     * controller's request mapping.
     */
    @Override
    protected String getContext() {
        return "empshopping";
    }

    /**
     * 获取购物车服务信息
     * @param shoppingId 购物车服务ID
     */
    @RequestMapping(value = "getShopping.json", name = "获取购物车服务信息")
    public @ResponseBody
    OcShoppingReDomain getShopping(String shoppingId) {
        // A blank or null id stops here with a log entry and a null result. So the read endpoints
        // give no error bean, unlike the delete and update endpoints below.
        if (StringUtils.isBlank(shoppingId)) {
            logger.error(CODE + ".getShopping", "param is null");
            return null;
        }

        return getShoppingCom(shoppingId);
    }


    /**
     * 刪除购物车服务
     * @param shoppingId 购物车编号
     */
    @RequestMapping(value = "deleteShopping.json", name = "删除购物车服务")
    public @ResponseBody
    HtmlJsonReBean deleteShopping(String shoppingId) {
        // Same guard as getShopping, but the failure is reported as an HtmlJsonReBean carrying
        // ERRORCODE and the text "null".
        if (StringUtils.isBlank(shoppingId)) {
            logger.error(CODE + ".deleteShopping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return deleteShoppingCom(shoppingId);
    }


    /**
     * 渠道购物车数量
     */
    @RequestMapping(value = "wishLists.json", name = "渠道购物车数量")
    public @ResponseBody
    SupQueryResult<Integer> wishLists(HttpServletRequest request,String memberBcode) {
        // Starts from the request-derived parameter map. When it yields null, a fresh empty map is
        // used so the puts below cannot fail.
        Map<String, Object> param = assemMapParam(request);
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        // Without a session there is no employee code to add, so the endpoint returns null before
        // the map is filled.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        // The session's own employee code wins; getEmp is asked only when that code is blank.
        String employeeCode = userSession.getEmployeeCode();
        if(StringUtils.isBlank(employeeCode)){
            employeeCode=getEmp(userSession);
        }
        String tenantCode =getTenantCode(request);
        // memberBcode is not validated here and is stored as received, null included. Any
        // same-named key from the request map is overwritten by these three puts.
        param.put("memberBcode", memberBcode);
        param.put("employeeCode", employeeCode);
        param.put("tenantCode", tenantCode);
        if (null != param) {
            param.put("order", true);
        }
        return wishListsCom(request, param);
    }

    /**
     * 购物车数量
     */
    @RequestMapping(value = "shoppingList.json", name = "购物车数量")
    public @ResponseBody
    SupQueryResult<Integer> shoppingList(HttpServletRequest request, String memberBcode) {
        // Builds the same map as wishLists in the same order: request parameters, then
        // memberBcode, employeeCode and tenantCode, then the order flag. Only the final helper
        // differs.
        Map<String, Object> param = assemMapParam(request);
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        String employeeCode = userSession.getEmployeeCode();
        if(StringUtils.isBlank(employeeCode)){
            employeeCode=getEmp(userSession);
        }
        String tenantCode = getTenantCode(request);
        param.put("memberBcode", memberBcode);
        param.put("employeeCode", employeeCode);
        param.put("tenantCode", tenantCode);
        if (null != param) {
            param.put("order", true);
        }

        return shoppingListCom(request, param);
    }

    /**
     * 查询购物车服务分页列表
     * @param memberBcode 用户编码
     * @param goodsSpec5 活动类型
     */
    @RequestMapping(value = "queryShoppingPage.json", name = "查询购物车服务分页列表")
    public @ResponseBody
    SupQueryResult<OcShoppingReDomain> queryShoppingPage(HttpServletRequest request,String memberBcode,String goodsSpec5) {
        // The map comes from the request as in the count endpoints, but no session, employee or
        // tenant code is added here.
        Map<String, Object> param = assemMapParam(request);
        // The member code is mandatory here, because it is both put into the map and passed as its
        // own argument to the helper.
        if(StringUtils.isBlank(memberBcode)){
            return null;
        }
        param.put("memberBcode", memberBcode);
        param.put("goodsSpec5", goodsSpec5);
        return queryShoppingPageCom(request,param,memberBcode);
    }

    /**
     * 更新购物车商品的营销信息
     * @param shoppingGoodsId 购物车商品服务ID
     * @param promotionCode 营销标识
     */
    @RequestMapping(value = "updateShoppingGoodsPmInfo.json", name = "更新购物车商品的营销信息")
    public @ResponseBody
    HtmlJsonReBean updateShoppingGoodsPmInfo(HttpServletRequest request, String shoppingGoodsId,String promotionCode) {
        // Both the line id and the promotion code are required. If either is blank, the method
        // returns an error bean with the message 参数不能为空 and makes no update.
        if(StringUtils.isBlank(shoppingGoodsId) || StringUtils.isBlank(promotionCode)){
            logger.error(CODE + ".updateShoppingGoodsPmInfo"," param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数不能为空");
        }
        return updateShoppingGoodsPmInfoCom(request,shoppingGoodsId,promotionCode);
    }

    /**
     * 更新购物车商品的选中状态
     * @param shoppingGoodsIdStr 购物车商品服务ID
     */
    @RequestMapping(value = "updateShoppingGoodsCheckState.json", name = "更新购物车商品的选中状态")
    public @ResponseBody
    HtmlJsonReBean updateShoppingGoodsCheckState(HttpServletRequest request, String shoppingGoodsIdStr, String shoppingCode, Integer checkState) {
        // This controller checks no parameters here. All three values, including a null
        // checkState, go straight to the Crm variant of the check-state helper.
        return updateShoppingGoodsCheckStateComCrm(request, shoppingGoodsIdStr,shoppingCode, checkState);
    }

    /**
     * 修改购物车数量
     * @param shoppingGoodsId 购物车服务ID
     * @param amount 购买数量
     */
    @RequestMapping(value = "updateShoppingGoodsNum.json", name = "修改购物车数量")
    public @ResponseBody
    HtmlJsonReBean updateShoppingGoodsNum(HttpServletRequest request, Integer shoppingGoodsId,BigDecimal amount,BigDecimal goodWeight) {
        // The line id is required, and at least one of amount and goodWeight must be present. For
        // example, amount 2 with goodWeight null passes, while both null is rejected.
        if(StringUtils.isBlank(shoppingGoodsId) || (null == amount && null == goodWeight)){
            logger.error(CODE + ".updateShoppingGoodsNum","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return updateShoppingGoodsNumCom(request, shoppingGoodsId, amount,goodWeight);
    }

    /**
     * 更新购物车服务状态
     * @param shoppingId 购物车ID
     * @param dataState 数据更新后状态
     * @param oldDataState 数据更新前状态
     */
    @RequestMapping(value = "updateShoppingState.json", name = "更新购物车服务状态")
    public @ResponseBody
    HtmlJsonReBean updateShoppingState(String shoppingId, Integer dataState, Integer oldDataState) {
        // Only shoppingId is checked; dataState and oldDataState may be null and are forwarded
        // unchanged.
        if (StringUtils.isBlank(shoppingId)) {
            logger.error(CODE + ".updateShoppingState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return updateShoppingStateCom(shoppingId, dataState, oldDataState);
    }

    /**
     * 通过规格增加购物车SKU服务
     * @param goodsCode 商品编码
     * @param memberBcode 用户编码
     */
    @RequestMapping(value = "addShoppingGoodsBySpec.json", name = "通过规格增加购物车SKU服务")
    public @ResponseBody
    HtmlJsonReBean addShoppingGoodsBySpec(HttpServletRequest request, String goodsCode, String specStr, String memberBcode) {
        // goodsCode and specStr are checked first and their failure is logged. A blank memberBcode
        // is rejected next, without a log entry.
        if (StringUtils.isBlank(specStr) || StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".addShoppingGoodsBySpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        if (StringUtils.isBlank(memberBcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return addShoppingGoodsBySpecCom(request,  goodsCode, specStr, memberBcode);
    }

    /**
     * 增加购物车SKU服务
     */
    @RequestMapping(value = "addShoppingGoodss.json", name = "增加购物车SKU服务")
    public @ResponseBody
    HtmlJsonReBean addShoppingGoodss(HttpServletRequest request, Integer skuId,String shoppingGoodsPm,BigDecimal goodsNum,BigDecimal goodsWeght,String memberBcode) {
        // Shares its helper, addShoppingGoodsCustCom, with addShoppingGoodsForCh. The only check
        // is the member code, so skuId and the quantities reach the helper unvalidated.
        if(StringUtils.isBlank(memberBcode)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return addShoppingGoodsCustCom(request,skuId,shoppingGoodsPm,goodsNum,goodsWeght,memberBcode);
    }
    /**
     * 增加购物车SKU服务
     * @param skuId SKUid
     * @param shoppingGoodsPm 营销标识
     * @param goodsNum 数量
     * @param goodsWeght 重量
     */
    @RequestMapping(value = "addShoppingGoods.json", name = "增加购物车SKU服务")
    public @ResponseBody
    HtmlJsonReBean addShoppingGoods(HttpServletRequest request, Integer skuId,String shoppingGoodsPm,BigDecimal goodsNum,BigDecimal goodsWeght,String memberBcode,String shoppingType,String goodsSpec1,String goodsSpec5) {
        // Rejects a blank member code, then calls addShoppingGoodsCom, passing goodsSpec1 and
        // goodsSpec5 after the quantity arguments.
        if(StringUtils.isBlank(memberBcode)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return addShoppingGoodsCom(request,skuId,shoppingGoodsPm,goodsNum,goodsWeght,memberBcode,goodsSpec1,goodsSpec5);
    }

    /**
     * 增加购物车SKU服务
     * @param skuId SKUid
     * @param shoppingGoodsPm 营销标识
     * @param goodsNum 数量
     * @param goodsWeght 重量
     */
    @RequestMapping(value = "addShoppingGoodsForCh.json", name = "增加购物车SKU服务")
    public @ResponseBody
    HtmlJsonReBean addShoppingGoodsForCh(HttpServletRequest request, Integer skuId,String shoppingGoodsPm,BigDecimal goodsNum,BigDecimal goodsWeght,String memberBcode) {
        // Same parameters, check and helper as addShoppingGoodss.
        if(StringUtils.isBlank(memberBcode)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return addShoppingGoodsCustCom(request,skuId,shoppingGoodsPm,goodsNum,goodsWeght,memberBcode);
    }

    /**
     * 通过SKUcode增加购物车SKU服务
     */
    @RequestMapping(value = "addShoppingGoodsCode.json", name = "通过SKUcode增加购物车SKU服务,可传类型")
    public @ResponseBody
    HtmlJsonReBean addShoppingGoodsCode(HttpServletRequest request,String goodsBeanStr,String memberBcode) {
        // Only memberBcode is checked here; goodsBeanStr goes to the helper as the raw string
        // received.
        if(StringUtils.isBlank(memberBcode)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return addShoppingGoodsCodeCom(request,goodsBeanStr,memberBcode);
    }

    /**
     * 获取购物车商品服务信息
     * @param shoppingGoodsId 购物车商品服务ID
     */
    @RequestMapping(value = "getShoppingGoods.json", name = "获取购物车商品服务信息")
    public @ResponseBody
    OcShoppingGoodsReDomain getShoppingGoods(String shoppingGoodsId) {
        // A blank id returns null after logging, the same way getShopping does.
        if (StringUtils.isBlank(shoppingGoodsId)) {
            logger.error(CODE + ".getShoppingGoods", "param is null");
            return null;
        }
        return getShoppingGoodsCom(shoppingGoodsId);
    }

    /**
     * 删除购物车商品服务
     * @param shoppingGoodsId 购物车商品服务ID
     */
    @RequestMapping(value = "deleteShoppingGoods.json", name = "删除购物车商品服务")
    public @ResponseBody
    HtmlJsonReBean deleteShoppingGoods(HttpServletRequest request, String shoppingGoodsId) {
        // The request is forwarded together with the id, unlike in getShoppingGoods.
        if (StringUtils.isBlank(shoppingGoodsId)) {
            logger.error(CODE + ".deleteShoppingGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return deleteShoppingGoodsCom(request, shoppingGoodsId);
    }

    /**
     * 批量删除购物车商品服务
     */
    @RequestMapping(value = "deleteShoppingGoodsBatch.json", name = "批量删除购物车商品服务")
    public @ResponseBody
    HtmlJsonReBean deleteShoppingGoodsBatch(HttpServletRequest request, String shoppingGoodsIdStr) {
        if (StringUtils.isBlank(shoppingGoodsIdStr)) {
            logger.error(CODE + ".deleteShoppingGoodsBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        //删除多个用户的
        Map<String, Object> paramMap = assemMapBuyParam(request);
        // Removing these two keys leaves the deletion unscoped by member and channel. Every other
        // key that assemMapBuyParam produced still reaches the helper.
        paramMap.remove("memberBcode");
        paramMap.remove("channelCode");
        return deleteShoppingGoodsBatchCom(shoppingGoodsIdStr,paramMap);
    }

    /**
     * 批量修改购物车数量的方法
     */
    @RequestMapping(value = "updateShoppingGoodsNumBatch.json", name = "批量修改")
    public @ResponseBody
    HtmlJsonReBean updateShoppingGoodsNumBatch(String goodsListStr) {
        // The list string is only checked for blankness; this class does not inspect its contents.
        if (StringUtils.isBlank(goodsListStr)) {
            logger.error(CODE + ".updateShoppingGoodsNumBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return updateShoppingGoodsNumBatchCom(goodsListStr);
    }

    /**
     *查询购物车商品服务分页列表
     */
    @RequestMapping(value = "queryShoppingGoodsPage.json", name = "查询购物车商品服务分页列表")
    public @ResponseBody
    SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(HttpServletRequest request) {

        // order and fuzzy are added only when the request map is non-null; a null map is handed to
        // the helper as is.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryShoppingGoodsPageCom(request,param);
    }

    /**
     * 更新购物车商品服务状态
     * @param shoppingGoodsId 商品ID
     * @param dataState 数据更新后状态
     * @param oldDataState 数据更新前状态
     */
    @RequestMapping(value = "updateShoppingGoodsState.json", name = "更新购物车商品服务状态")
    public @ResponseBody
    HtmlJsonReBean updateShoppingGoodsState(String shoppingGoodsId, Integer dataState, Integer oldDataState) {
        // Same guard as updateShoppingState: only the id is required, and both state values pass
        // through even when null.
        if (StringUtils.isBlank(shoppingGoodsId)) {
            logger.error(CODE + ".updateShoppingGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return updateShoppingGoodsStateCom(shoppingGoodsId, dataState, oldDataState);
    }






    /**
     * 购物车结算
     * @param shoppingGoodsIdStr 多个购物车商品服务ID
     */

    @RequestMapping(value = "queryShoppingToContract.json", name = "购物车结算页面")
    public @ResponseBody
    List<OcShoppingReDomain> queryShoppingToContract(HttpServletRequest request,String shoppingGoodsIdStr,String memberBcode,String contractPmode,String goodsSpec5) {
        // Both the selected line ids and the member code are required; if either is missing, the
        // method returns null rather than an empty list.
        if(StringUtils.isBlank(shoppingGoodsIdStr)||StringUtils.isBlank(memberBcode)){
            logger.error(CODE + ".queryShoppingToContract", "param is null");
            return null;
        }
        return queryShoppingToContractCom(request ,shoppingGoodsIdStr,memberBcode,contractPmode,goodsSpec5);
    }


    /**
     * 直接结算页面
     */
    @RequestMapping(value = "queryToContractCode.json", name = "直接结算页面通过skuCode,传类型")
    public @ResponseBody
    List<OcShoppingReDomain> queryToContractCode(HttpServletRequest request, String skuCode, String shoppingGoodsPm, BigDecimal goodsNum,
                                                 BigDecimal goodsWeght,String shoppingType,String contractNbillcode,String pricesetType,String memberBcode,String contractPmode) throws Exception {

        // Only skuCode and memberBcode are required. The seven other values, such as goodsNum,
        // shoppingType and pricesetType, are passed through as received.
        if(StringUtils.isBlank(skuCode)||StringUtils.isBlank(memberBcode)){
            logger.error(CODE + ".queryToContractCode", "param is null");
            return null;
        }

        return queryToContractCodeCom(request,skuCode,shoppingGoodsPm,goodsNum,goodsWeght,shoppingType,contractNbillcode,pricesetType,memberBcode,contractPmode);
    }


    /**
     * 直接结算页面
     */
    @RequestMapping(value = "queryToContractCodeList.json", name = "直接结算页面通过skuCodeList,传类型")
    public @ResponseBody
    List<OcShoppingReDomain> queryToContractCodeList(HttpServletRequest request, String goodsBeanStr,String memberBcode,String contractPmode) throws Exception {

        // goodsBeanStr and memberBcode are required; contractPmode is optional and forwarded even
        // when null.
        if(StringUtils.isBlank(goodsBeanStr)||StringUtils.isBlank(memberBcode)){
            logger.error(CODE + ".queryToContractCodeList", "param is null");
            return null;
        }
        return queryToContractCodeListCom(request,goodsBeanStr,memberBcode,contractPmode);
    }


    /**
     * 直接结算页面
     */
    @RequestMapping(value = "queryToContract.json", name = "直接结算页面")
    public @ResponseBody
    List<OcShoppingReDomain> queryToContract(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght,String memberBcode,String contractPmode) throws Exception {

        // A null skuId or a blank memberBcode both end here with the same log text and a null
        // result.
        if(null==skuId||StringUtils.isBlank(memberBcode)){
            logger.error(CODE + ".queryToContract", "skuId is null");
            return null;
        }
        return queryToContractCom(request, skuId,shoppingGoodsPm,goodsNum,goodsWeght,memberBcode,contractPmode);

    }


    /**
     * Replaces matching cart lines instead of only appending. It decodes the JSON list of
     * GoodsBean, queries the member's lines using the list's promotion codes, the tenant code and
     * contractGoodsGtype, deletes what it finds, then adds the decoded list. The Java method name
     * differs from its mapping, addBatchGiftGoodsByNo.json.
     */
    @RequestMapping(value = "addBatchGiftGoodsByNo.json", name = "增加购物车SKU服务")
    public @ResponseBody
    HtmlJsonReBean addBatchShoppingGoodsByNo(HttpServletRequest request, String goodsBeanListJson, String memberBcode) {
        // Only the JSON string is checked. memberBcode is not, so a blank member code still
        // reaches the query and add steps.
        if (StringUtils.isBlank(goodsBeanListJson)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "goodsBeanListJson为空");
        }

        List<GoodsBean> goodsBeanList = JsonUtil.buildNormalBinder().getJsonToList(goodsBeanListJson, GoodsBean.class);
        Map<String, Object> map = new HashMap<>();
        // Every bean gets the request's current channel before any bean is used, overwriting
        // whatever channel the JSON carried.
        for (GoodsBean goodsBean : goodsBeanList) {
            goodsBean.setChannelCode(getNowChannel(request));
        }
        // The promotion codes are de-duplicated and comma-joined; beans with "A", a blank, "A" and
        // "B" give "A,B".
        map.put("shoppingGoodsPm", goodsBeanList.stream().map(GoodsBean::getShoppingGoodsPm).filter(StringUtils::isNotBlank).distinct().collect(Collectors.joining(",")));
        map.put("memberBcode", memberBcode);
        map.put("contractGoodsGtype", "1");
        map.put("tenantCode",getTenantCode(request));
        // Reuses the paged query helper of queryShoppingGoodsPage, but with this hand-built map
        // instead of request parameters.
        SupQueryResult<OcShoppingGoodsReDomain> ocShoppingGoodsReDomainSupQueryResult = queryShoppingGoodsPageCom(request, map);

        // 先清掉该会员已有的同类购物车商品，再重新加入
        if (ocShoppingGoodsReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(ocShoppingGoodsReDomainSupQueryResult.getList())) {
            // Only the ids are needed for the delete, and deletion happens only when the query
            // returned a non-empty list.
            List<Integer> shoppingGoodsIdList = ocShoppingGoodsReDomainSupQueryResult.getList().stream().map(OcShoppingGoodsDomain::getShoppingGoodsId).collect(Collectors.toList());
            // Runs before the add, so the lines about to be added are not among those removed.
            ocShoppingService.deleteShoppingGoodsBatch(shoppingGoodsIdList);
        }

        // Adds the channel-stamped beans for the member; the helper's result is the endpoint's
        // response.
        return addShoppingGoodsComBean(request, goodsBeanList, memberBcode);
    }


}
