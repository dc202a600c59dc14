/*
 * Spring MVC endpoints under /web/mpr/mpMprice that manage three kinds of price records, the price
 * rows, their member-scope rows and their detail rows, plus two read paths built on top of them.
 * Most handlers check one argument, set the tenant code taken from the request, and hand off to
 * MpMpriceService, returning its result unchanged. queryMpMpriceMemGroupCodePage reads the first
 * member-scope row, then lists the users of the group it names. queryMpMpriceSku is the longest
 * path: it resolves which member is asked about, checks that the caller may see that member, loads
 * the member's qualification and user records, runs two price queries and merges them into a
 * comma-separated list of SKU numbers. That merge depends on a single HashMap that is reused and
 * changed between the queries.
 */
package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceConfDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceConfReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.domain.mpr.MpMpricelistReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.service.mpr.MpMpricelistService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Maps every handler below under the /web/mpr/mpMprice prefix; each method adds its own *.json
 * suffix.
 */
@Controller
@RequestMapping(value = "/web/mpr/mpMprice", name = "用户价格设置")
public class MpMpriceCon extends SpringmvcController {

    /**
     * Prefix for the logger keys; each handler appends its own method name to it.
     */
    private static String CODE = "mpr.mpMprice.con";

    @Autowired
    private MpMpriceService mpMpriceService;
    @Autowired
    private UserService userService;

    @Autowired
    private UmGroupService umGroupService;

    @Autowired
    private MpMpricelistService mpMpricelistService;

    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private OrgEmployeeService orgEmployeeService;

    /**
     * Hook from the base controller, overridden here to return this controller's context name.
     */
    @Override
    protected String getContext() {
        return "mpMprice";
    }


    /**
     * 新增用户价格设置
     *
     * @param mpMpriceDomain 用户价格设置对象
     * @return 返回新增结果
     */
    @RequestMapping(value = "saveMpMprice.json", name = "增加用户价格设置")
    @ResponseBody
    public HtmlJsonReBean saveMpMprice(HttpServletRequest request, MpMpriceDomain mpMpriceDomain) {

        // Rejects a missing form object with an ERRORCODE bean before the tenant code is set on
        // it.
        if (null == mpMpriceDomain) {
            this.logger.error(CODE + ".saveMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The tenant code comes from the request and overwrites any tenantCode bound from the form
        // fields.
        mpMpriceDomain.setTenantCode(getTenantCode(request));

        return this.mpMpriceService.saveMpMprice(mpMpriceDomain);
    }

    /**
     * 获取用户价格设置明细信息
     *
     * @param mpMpriceId 用户价格设置id
     * @return 返回用户价格设置明细信息
     */
    @RequestMapping(value = "getMpMprice.json", name = "获取用户价格设置信息")
    @ResponseBody
    public MpMpriceReDomain getMpMprice(Integer mpMpriceId) {

        // Unlike the write handlers, a missing id here returns null instead of an error bean.
        if (StringUtils.isBlank(mpMpriceId)) {
            this.logger.error(CODE + ".getMpMprice", "param is null");
            return null;
        }

        return this.mpMpriceService.getMpMprice(mpMpriceId);
    }

    /**
     * 更新用户价格设置
     *
     * @param mpMpriceDomain 用户价格设置对象
     * @return 返回更新结果
     */
    @RequestMapping(value = "updateMpMprice.json", name = "更新用户价格设置")
    @ResponseBody
    public HtmlJsonReBean updateMpMprice(HttpServletRequest request, String mpMpriceDomain) {

        // The body arrives as a JSON string, not a bound form. The null check covers only an
        // absent parameter; the string is parsed on the next line.
        if (null == mpMpriceDomain) {
            this.logger.error(CODE + ".updateMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The JSON text is turned into a domain object, and the request's tenant code is then set
        // on it before the update.
        MpMpriceDomain mpMpriceDomainOrigin = JsonUtil.buildNormalBinder().getJsonToObject(mpMpriceDomain, MpMpriceDomain.class);
        mpMpriceDomainOrigin.setTenantCode(getTenantCode(request));

        return this.mpMpriceService.updateMpMprice(mpMpriceDomainOrigin);
    }


    /**
     * 更新用户价格设置
     *
     * @param mpMpriceDomain 用户价格设置对象
     * @return 返回更新结果
     */
    @RequestMapping(value = "updateMpMpriceNew.json", name = "更新用户价格设置(增加流水)")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceNew(HttpServletRequest request, String mpMpriceDomain) {

        // Same JSON-string input as updateMpMprice, but this handler also writes a price-list
        // record before updating.
        if (null == mpMpriceDomain) {
            this.logger.error(CODE + ".updateMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        MpMpriceDomain mpMpriceDomainOrigin = JsonUtil.buildNormalBinder().getJsonToObject(mpMpriceDomain, MpMpriceDomain.class);

        // All six fields are required because they are copied into the list record below; if any
        // one is blank or null the call is rejected with a message and nothing is saved.
        if(StringUtils.isBlank(mpMpriceDomainOrigin.getMpriceCode())||null==mpMpriceDomainOrigin.getMpriceSydate()
                ||null==mpMpriceDomainOrigin.getMpriceEydate()||StringUtils.isBlank(mpMpriceDomainOrigin.getChannelCode())
                ||StringUtils.isBlank(mpMpriceDomainOrigin.getChannelName())||null==mpMpriceDomainOrigin.getMpricePrice()){

            this.logger.error(CODE + ".updateMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数传送不全");
        }
        //增加流水
        MpMpricelistReDomain mpMpricelistReDomain=new MpMpricelistReDomain();
        // Copies code, start and end dates, channel and both price fields from the incoming
        // object. mpriceMprice is copied but is not among the required fields, so it may be null.
        mpMpricelistReDomain.setMpriceCode(mpMpriceDomainOrigin.getMpriceCode());
        mpMpricelistReDomain.setMpriceSydate(mpMpriceDomainOrigin.getMpriceSydate());
        mpMpricelistReDomain.setMpriceEydate(mpMpriceDomainOrigin.getMpriceEydate());
        mpMpricelistReDomain.setChannelCode(mpMpriceDomainOrigin.getChannelCode());
        mpMpricelistReDomain.setChannelName(mpMpriceDomainOrigin.getChannelName());
        mpMpricelistReDomain.setMpriceMprice(mpMpriceDomainOrigin.getMpriceMprice());
        mpMpricelistReDomain.setMpricePrice(mpMpriceDomainOrigin.getMpricePrice());
        mpMpricelistReDomain.setTenantCode(getTenantCode(request));
        // The list record is saved first, and its result is not checked; the response returned to
        // the caller is the result of the update on the next call.
        mpMpricelistService.saveMpMpricelist(mpMpricelistReDomain);

       return this.mpMpriceService.updateMpMprice(mpMpriceDomainOrigin);

    }

    /**
     * 根据用户价格设置id删除用户价格设置
     *
     * @param mpMpriceId 用户价格设置id
     * @return 返回删除结果
     */
    @RequestMapping(value = "deleteMpMprice.json", name = "删除用户价格设置")
    @ResponseBody
    public HtmlJsonReBean deleteMpMprice(Integer mpMpriceId) {

        // A missing id is rejected with an ERRORCODE bean and the service is not called.
        if (StringUtils.isBlank(mpMpriceId)) {
            this.logger.error(CODE + ".deleteMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.mpMpriceService.deleteMpMprice(mpMpriceId);
    }

    /**
     * 查询用户价格设置分页列表
     */
    @RequestMapping(value = "queryMpMpricePage.json", name = "查询用户价格设置分页列表")
    @ResponseBody
    public SupQueryResult<MpMpriceReDomain> queryMpMpricePage(HttpServletRequest request) {

        // Builds the query map from the request. The order and fuzzy flags are added only when a
        // map came back, so a null map is passed to the service as is.
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return mpMpriceService.queryMpMpricePage(param);
    }

    /**
     * 更新用户价格设置状态
     *
     * @param mpMpriceId   用户价格设置id
     * @param dataState    状态
     * @param oldDataState 老状态
     * @return 返回更新结果
     */
    @RequestMapping(value = "updateMpMpriceState.json", name = "更新用户价格设置状态")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceState(String mpMpriceId, Integer dataState, Integer oldDataState) {

        // The id comes in as a String and is checked for blank before Integer.valueOf; a
        // non-numeric value makes valueOf throw NumberFormatException.
        if (StringUtils.isBlank(mpMpriceId)) {
            this.logger.error(CODE + ".updateMpMpriceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The fourth argument to the service is always null from this endpoint.
        return mpMpriceService.updateMpMpriceState(Integer.valueOf(mpMpriceId), dataState, oldDataState, null);
    }

    /**
     * 新增用户价格设置商品设置用户范围
     *
     * @param mpMpriceMemDomain 用户价格设置商品设置用户范围对象
     * @return 返回新增结果
     */
    @RequestMapping(value = "saveMpMpriceMem.json", name = "增加用户价格设置商品设置用户范围")
    @ResponseBody
    public HtmlJsonReBean saveMpMpriceMem(HttpServletRequest request, MpMpriceMemDomain mpMpriceMemDomain) {

        // Same pattern as saveMpMprice: reject null, then set the tenant from the request, then
        // delegate.
        if (null == mpMpriceMemDomain) {
            this.logger.error(CODE + ".saveMpMpriceMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        mpMpriceMemDomain.setTenantCode(getTenantCode(request));

        return this.mpMpriceService.saveMpMpriceMem(mpMpriceMemDomain);
    }

    /**
     * 获取用户价格设置商品设置用户范围明细信息
     *
     * @param mpMpriceMemId 用户价格设置商品设置用户范围id
     * @return 返回用户价格设置商品设置用户范围明细信息
     */
    @RequestMapping(value = "getMpMpriceMem.json", name = "获取用户价格设置商品设置用户范围信息")
    @ResponseBody
    public MpMpriceMemReDomain getMpMpriceMem(Integer mpMpriceMemId) {

        // A missing id returns null rather than an error bean.
        if (StringUtils.isBlank(mpMpriceMemId)) {
            this.logger.error(CODE + ".getMpMpriceMem", "param is null");
            return null;
        }

        return this.mpMpriceService.getMpMpriceMem(mpMpriceMemId);
    }

    /**
     * 更新用户价格设置商品设置用户范围
     *
     * @param mpMpriceMemDomain 用户价格设置商品设置用户范围对象
     * @return 返回更新结果
     */
    @RequestMapping(value = "updateMpMpriceMem.json", name = "更新用户价格设置商品设置用户范围")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceMem(HttpServletRequest request, MpMpriceMemDomain mpMpriceMemDomain) {

        // The tenant code is overwritten from the request before the update, as in the other write
        // handlers.
        if (null == mpMpriceMemDomain) {
            this.logger.error(CODE + ".updateMpMpriceMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        mpMpriceMemDomain.setTenantCode(getTenantCode(request));

        return this.mpMpriceService.updateMpMpriceMem(mpMpriceMemDomain);
    }

    /**
     * 根据用户价格设置商品设置用户范围id删除用户价格设置商品设置用户范围
     *
     * @param mpMpriceMemId 用户价格设置商品设置用户范围id
     * @return 返回删除结果
     */
    @RequestMapping(value = "deleteMpMpriceMem.json", name = "删除用户价格设置商品设置用户范围")
    @ResponseBody
    public HtmlJsonReBean deleteMpMpriceMem(Integer mpMpriceMemId) {

        // A blank id is rejected with an ERRORCODE bean and the service is not called.
        if (StringUtils.isBlank(mpMpriceMemId)) {
            this.logger.error(CODE + ".deleteMpMpriceMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.mpMpriceService.deleteMpMpriceMem(mpMpriceMemId);
    }

    /**
     * 查询用户价格设置商品设置用户范围分页列表
     */
    @RequestMapping(value = "queryMpMpriceMemPage.json", name = "查询用户价格设置商品设置用户范围分页列表")
    @ResponseBody
    public SupQueryResult<MpMpriceMemReDomain> queryMpMpriceMemPage(HttpServletRequest request) {

        // Same order and fuzzy flags as the other page queries, added only when the parameter map
        // is non-null.
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return mpMpriceService.queryMpMpriceMemPage(param);
    }

    /**
     * 更新用户价格设置商品设置用户范围状态
     *
     * @param mpMpriceMemId 用户价格设置商品设置用户范围id
     * @param dataState     状态
     * @param oldDataState  老状态
     * @return 返回更新结果
     */
    @RequestMapping(value = "updateMpMpriceMemState.json", name = "更新用户价格设置商品设置用户范围状态")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceMemState(String mpMpriceMemId, Integer dataState, Integer oldDataState) {

        // String id, checked for blank, then parsed with Integer.valueOf; the fourth service
        // argument is passed as null.
        if (StringUtils.isBlank(mpMpriceMemId)) {
            this.logger.error(CODE + ".updateMpMpriceMemState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return mpMpriceService.updateMpMpriceMemState(Integer.valueOf(mpMpriceMemId), dataState, oldDataState, null);
    }

    /**
     * 新增用户价格设置商品设置明细
     *
     * @param mpMpriceConfDomain 用户价格设置商品设置明细对象
     * @return 返回新增结果
     */
    @RequestMapping(value = "saveMpMpriceConf.json", name = "增加用户价格设置商品设置明细")
    @ResponseBody
    public HtmlJsonReBean saveMpMpriceConf(HttpServletRequest request, MpMpriceConfDomain mpMpriceConfDomain) {

        // Rejects null, sets the tenant from the request, then saves through the service.
        if (null == mpMpriceConfDomain) {
            this.logger.error(CODE + ".saveMpMpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        mpMpriceConfDomain.setTenantCode(getTenantCode(request));

        return this.mpMpriceService.saveMpMpriceConf(mpMpriceConfDomain);
    }

    /**
     * 获取用户价格设置商品设置明细明细信息
     *
     * @param mpMpriceConfId 用户价格设置商品设置明细id
     * @return 返回用户价格设置商品设置明细明细信息
     */
    @RequestMapping(value = "getMpMpriceConf.json", name = "获取用户价格设置商品设置明细信息")
    @ResponseBody
    public MpMpriceConfReDomain getMpMpriceConf(Integer mpMpriceConfId) {

        // A missing id returns null rather than an error bean.
        if (StringUtils.isBlank(mpMpriceConfId)) {
            this.logger.error(CODE + ".getMpMpriceConf", "param is null");
            return null;
        }

        return this.mpMpriceService.getMpMpriceConf(mpMpriceConfId);
    }

    /**
     * 更新用户价格设置商品设置明细
     *
     * @param mpMpriceConfDomain 用户价格设置商品设置明细对象
     * @return 返回更新结果
     */
    @RequestMapping(value = "updateMpMpriceConf.json", name = "更新用户价格设置商品设置明细")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceConf(HttpServletRequest request, MpMpriceConfDomain mpMpriceConfDomain) {

        // Rejects null, sets the tenant from the request, then updates through the service.
        if (null == mpMpriceConfDomain) {
            this.logger.error(CODE + ".updateMpMpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        mpMpriceConfDomain.setTenantCode(getTenantCode(request));

        return this.mpMpriceService.updateMpMpriceConf(mpMpriceConfDomain);
    }

    /**
     * 根据用户价格设置商品设置明细id删除用户价格设置商品设置明细
     *
     * @param mpMpriceConfId 用户价格设置商品设置明细id
     * @return 返回删除结果
     */
    @RequestMapping(value = "deleteMpMpriceConf.json", name = "删除用户价格设置商品设置明细")
    @ResponseBody
    public HtmlJsonReBean deleteMpMpriceConf(Integer mpMpriceConfId) {

        // A blank id is rejected with an ERRORCODE bean and the service is not called.
        if (StringUtils.isBlank(mpMpriceConfId)) {
            this.logger.error(CODE + ".deleteMpMpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.mpMpriceService.deleteMpMpriceConf(mpMpriceConfId);
    }

    /**
     * 查询用户价格设置商品设置明细分页列表
     */
    @RequestMapping(value = "queryMpMpriceConfPage.json", name = "查询用户价格设置商品设置明细分页列表")
    @ResponseBody
    public SupQueryResult<MpMpriceConfReDomain> queryMpMpriceConfPage(HttpServletRequest request) {

        // Paged query of detail rows with the order and fuzzy flags added to the request map.
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return mpMpriceService.queryMpMpriceConfPage(param);
    }

    /**
     * 更新用户价格设置商品设置明细状态
     *
     * @param mpMpriceConfId 用户价格设置商品设置明细id
     * @param dataState      状态
     * @param oldDataState   老状态
     * @return 返回更新结果
     */
    @RequestMapping(value = "updateMpMpriceConfState.json", name = "更新用户价格设置商品设置明细状态")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceConfState(String mpMpriceConfId, Integer dataState, Integer oldDataState) {

        // Parses the String id only after the blank check; the fourth service argument is null.
        if (StringUtils.isBlank(mpMpriceConfId)) {
            this.logger.error(CODE + ".updateMpMpriceConfState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return mpMpriceService.updateMpMpriceConfState(Integer.valueOf(mpMpriceConfId), dataState, oldDataState, null);
    }

    /**
     * Takes no parameters and delegates straight to the service's cache-load call, returning its
     * bean.
     */
    @RequestMapping(value = "queryApiparamAllotLoadCache.json", name = "ApiparamAllot加载CACHE")
    @ResponseBody
    public HtmlJsonReBean queryApiparamAllotLoadCache() {
        return mpMpriceService.queryMpriceLoadCache();
    }

    /**
     * 查询用户分页列表
     */
    @RequestMapping(value = "queryMpMpriceMemGroupCodePage.json", name = "查询用户分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryMpMpriceMemGroupCodePage(HttpServletRequest request) {

        // The request map, with order and fuzzy added, selects the member-scope rows. Only the
        // first row returned is used.
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        String tenantCode=getTenantCode(request);


        // Stays null when no member-scope row matches, so the endpoint answers with null instead
        // of an empty page.
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult=null;
        SupQueryResult<MpMpriceMemReDomain> mpMpriceMemReDomainSupQueryResult=mpMpriceService.queryMpMpriceMemPage(param);
        if(ListUtil.isNotEmpty(mpMpriceMemReDomainSupQueryResult.getList())){
             // The first row's mpriceMemValue is treated as a group code and passed to the group
             // lookup below.
             umUserinfoReDomainBeanSupQueryResult = queryUserinfoPageByGroupCode(tenantCode, mpMpriceMemReDomainSupQueryResult.getList().get(0).getMpriceMemValue());
        }


        return umUserinfoReDomainBeanSupQueryResult;
    }




    /**
     * Lists the users of one group in one tenant. It reads the group's member rows and joins their
     * userinfoCode values into one comma-separated string. It then queries users with that string
     * in the same map, which still holds groupCode and tenantCode. It returns null when the group
     * has no rows.
     */
    public  SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByGroupCode(String tenantCode,String groupCode){
        Map<String, Object> param = new HashMap<>();
        param.put("groupCode",groupCode);
        param.put("tenantCode",tenantCode);

        SupQueryResult<UmGroupListReDomain> umGroupListReDomainSupQueryResult=umGroupService.queryGroupListPage(param);
        List<UmGroupListReDomain> umGroupList=umGroupListReDomainSupQueryResult.getList();

        // Returning null here also keeps the substring below from running on an empty buffer.
        if(ListUtil.isEmpty(umGroupList)){
            return null;
        }

        StringBuffer infoCodeStr=new StringBuffer();
        for(UmGroupListReDomain umGroup:umGroupList){
            infoCodeStr.append(umGroup.getUserinfoCode()+",");
        }

        // Drops the trailing comma left by the loop; for codes U1 and U2 the buffer "U1,U2,"
        // becomes "U1,U2".
        String infoCode=infoCodeStr.substring(0,infoCodeStr.length()-1);

        param.put("userinfoCode",infoCode);

         return userService.queryUserinfoPage(param);

    }

    /**
     * 查询当前用下的商品
     */
    @RequestMapping(value = "queryMpMpriceSku.json", name = "查询当前用下的商品")
    @ResponseBody
    public HtmlJsonReBean queryMpMpriceSku(HttpServletRequest request, String memberBcode,String goodsSpec5) {

        // This map gets order and fuzzy flags, but the price and SKU queries below each build
        // their own maps.
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        UserSession session = getUserSession(request);
        // A session with a userPcode is required; without one the caller gets an error bean with
        // the not-logged-in message.
        if (null == session || StringUtils.isBlank(session.getUserPcode())) {
            logger.error(CODE + ".queryMpMpriceSku", "session is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }

        String userPcode = session.getUserPcode();
        // By default the session's own userPcode is queried. A non-blank memberBcode replaces it,
        // but only after the access check below passes.
        if (StringUtils.isNotBlank(memberBcode)) {
            //其他会员的只给业务员（代客）查看
            Map<String, Object> empMap = new HashMap<>();
            empMap.put("tenantCode", getTenantCode(request));
            empMap.put("userCode", session.getUserCode());
            // The call is rejected only when all three conditions hold: the member differs from
            // the caller's own code, the session has no employee code, and no employee record
            // matches the session's user code. The && operators short-circuit, so the employee
            // query runs only when the first two hold.
            if (!memberBcode.equals(userPcode) && StringUtils.isBlank(session.getEmployeeCode())
                    && ListUtil.isEmpty(orgEmployeeService.queryEmployeePage(empMap).getList())) {
                logger.error(CODE + ".queryMpMpriceSku.memberBcode", memberBcode);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无权查看该会员");
            }

            userPcode = memberBcode;
        }

        String tenantCode = getTenantCode(request);
        // This map is reused and changed for the user lookup, the qualification lookup and both
        // price queries, so the order of the puts and removes below matters.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("userinfoCode", userPcode);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainSup = userService.queryUserinfoNotPage(map);

        // Added after the user lookup so that lookup is filtered only by tenant and userinfoCode;
        // the qualification query gets the extra value filter.
        map.put("userinfoQuaVaule1","1");
        SupQueryResult<UmUserinfoQuaReDomain> reDomainSupQueryResult = umUserinfoQuaService.queryUserinfoQuaPage(map);

        // The qualification check runs before the user check, so a member missing both gets the
        // first error message.
        if (null == reDomainSupQueryResult || ListUtil.isEmpty(reDomainSupQueryResult.getList())) {
            logger.error(CODE + ".queryMpMpriceSku.map", map);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误1");
        }

        if (null == umUserinfoReDomainSup || ListUtil.isEmpty(umUserinfoReDomainSup.getList())) {
            logger.error(CODE + ".queryMpMpriceSku", "session is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误2");
        }

        Map<String, Object> quaMap = new HashMap<>();
        quaMap.put("tenantCode", tenantCode);
        // The qualification rows for the price codes are stored under a prefixed user code and the
        // key mpMprice, in a separate map from the shared one.
        quaMap.put("userinfoCode", "MH" + userPcode);
        quaMap.put("userinfoQuaKey", "mpMprice");
        SupQueryResult<UmUserinfoQuaReDomain> reDomainSupQuery = umUserinfoQuaService.queryUserinfoQuaPage(quaMap);

        // When no price-code rows exist the method returns a bean built with no arguments, not an
        // ERRORCODE bean.
        if (null == reDomainSupQuery || ListUtil.isEmpty(reDomainSupQuery.getList())) {
            logger.error(CODE + ".queryMpMpriceSku.reDomainSupQuery", map);
            return new HtmlJsonReBean();
        }

       // Joins every qualification value into the mpriceCode filter, for example rows P1 and P2
       // give "P1,P2".
       String userinfoQuaVaules= reDomainSupQuery.getList().stream().map(UmUserinfoQuaDomain::getUserinfoQuaVaule).collect(Collectors.joining(","));



        // Only the first user row is used; its distribution channel code becomes the channelCode
        // filter.
        UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainSup.getList().get(0);

        // Removes the user filters so the price query sees only tenantCode plus the filters added
        // next. The two-argument remove drops userinfoQuaVaule1 only while its value is still "1".
        map.remove("userinfoCode");
        map.remove("userinfoQuaVaule1","1");

        map.put("channelCode", umUserinfoReDomainBean.getUserinfoDischannelcode());
        // The userinfoQuaVaule2 values of the qualification rows found above are joined with
        // commas and passed as mpriceOpcode3.
        String brands=  reDomainSupQueryResult.getList().stream().map(UmUserinfoQuaDomain::getUserinfoQuaVaule2).collect(Collectors.joining(","));
        map.put("dataState", 2);
        map.put("mpriceOpcode3", brands);
        map.put("mpriceCode",userinfoQuaVaules);


        logger.error(CODE + ".queryMpMpriceSku.map", JsonUtil.buildNormalBinder().toJson(map));


        // First price query: rows in dataState 2 for the member's channel, limited to the joined
        // opcode3 values and price codes.
        SupQueryResult<MpMpriceReDomain> mpriceReDomainSup=mpMpriceService.queryMpMpricePage(map);
        // A null result always fails. An empty result fails only when goodsSpec5 is "mhemp";
        // otherwise the method goes on and may return an empty SKU string.
        if(mpriceReDomainSup==null||(ListUtil.isEmpty(mpriceReDomainSup.getList())&&"mhemp".equals(goodsSpec5))){
            logger.error(CODE + ".queryMpMpriceSku", "session is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无生效的价格商品");
        }

        logger.error(CODE + ".queryMpMpriceSku.map", mpriceReDomainSup.getList().size());

        // Second price query: same map with the price-code filter removed and mpriceType 6 plus
        // mpriceOpcode7 set to the resolved member code.
        map.remove("mpriceCode");
        map.put("mpriceType","6");
        map.put("mpriceOpcode7",userPcode);
        SupQueryResult<MpMpriceReDomain> mpriceReDomains=mpMpriceService.queryMpMpricePage(map);
        List<MpMpriceReDomain>allMprice=new ArrayList<>();

        // With no rows from the second query, every row of the first query is kept.
        if(mpriceReDomains==null||ListUtil.isEmpty(mpriceReDomains.getList())) {
            allMprice.addAll(mpriceReDomainSup.getList());
        }else{

        // Maps each SKU (mpriceOpcode1) from the second query to its price type; if a SKU repeats,
        // the first row's type is kept.
        Map<String,String> mpriceMap=mpriceReDomains.getList().stream().collect(Collectors.toMap(MpMpriceDomain::getMpriceOpcode1, MpMpriceDomain::getMpriceType, (existing, replacement) -> existing));

            for(MpMpriceReDomain mp:mpriceReDomainSup.getList()){
                String type=mpriceMap.get(mp.getMpriceOpcode1());
                // A first-query row is kept when the second query has no type for its SKU, or when
                // the types match. Example: the map holds A→"6"; row A with type "2" is dropped,
                // row A with type "6" is kept, and row B is kept.
                if(StringUtils.isBlank(type) ||mp.getMpriceType().equals(type)){
                    allMprice.add(mp);
                }
            }
        }

        // Removes duplicate SKUs by collecting them into a map keyed by opcode1, then joins the
        // values. The result has each SKU once, in HashMap order rather than query order.
        String skuNos=allMprice.stream().collect(Collectors.toMap(MpMpriceDomain::getMpriceOpcode1, MpMpriceDomain::getMpriceOpcode1,(existing, replacement) -> existing)).values().stream().collect(Collectors.joining(","));
        logger.error(CODE + ".queryMpMpriceSku.skuNos", skuNos);


        // For goodsSpec5 "free" or "clearinven", SKUs from a fixed channel code, goods type and
        // bill state are appended. A comma is added only when skuNos is non-blank: "A,B" plus "C"
        // gives "A,B,C", and "" plus "C" gives "C".
        if("free".equals(goodsSpec5)||"clearinven".equals(goodsSpec5)){
            Map<String, Object> skuMap = new HashMap<>();
            skuMap.put("tenantCode", tenantCode);
            skuMap.put("channelCode", "796759704660738049");
            skuMap.put("goodsType", "09");
            skuMap.put("dataOpbillstate", 1);
            SupQueryResult<RsSkuReDomain> skuReDomainSup = rsSkuService.querySkuPage(skuMap);
            if(null!=skuReDomainSup&&ListUtil.isNotEmpty(skuReDomainSup.getList())){
                String skuNoString = skuReDomainSup.getList().stream().map(RsSkuDomain::getSkuNo).collect(Collectors.joining(","));
                skuNos+=(StringUtils.isBlank(skuNos) ? "" : ",")+skuNoString;
            }
        }



        // The answer is a bean that wraps the comma-separated SKU string.
        return new HtmlJsonReBean(skuNos);
    }
}
