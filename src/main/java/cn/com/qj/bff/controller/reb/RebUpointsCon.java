/*
 * Serves JSON endpoints under /web/reb/upoints for user rebate balances and their flow records,
 * handing storage and queries to RebUpointsService and user lookups to UserService. Single-record
 * handlers check their one input, bind JSON strings to domain objects and stamp the request's
 * tenant code before calling the service, while list handlers build a parameter map and set
 * "order" and "fuzzy" flags. Export requests go to base-controller helpers with a template name,
 * and makeExcelData turns a serialized query result into row maps for that template, adding phone
 * and channel data and translating numeric codes into Chinese labels. Saving a grant application
 * builds a bill number with NmNoService, saves it, then forwards a GrantDomain built from it to
 * ExService.
 */
package cn.com.qj.bff.controller.reb;

import cn.com.qj.bff.controller.crp.ExcelExportTemplate;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mh.GrantDomain;
import cn.com.qj.bff.domain.reb.RebUpointsDomain;
import cn.com.qj.bff.domain.reb.RebUpointsListDomain;
import cn.com.qj.bff.domain.reb.RebUpointsListReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.mh.ExService;
import cn.com.qj.bff.service.nm.NmNoService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/reb/upoints", name = "用户返利")
public class RebUpointsCon extends SpringmvnNewController {
    /**
     * Prefix for every log key written by this controller, joined with the method name, as in
     * "reb.upoints.con.saveUpoints".
     */
    private static String CODE = "reb.upoints.con";

    @Autowired
    private UserService userService;

    @Autowired
    private RebUpointsService rebUpointsService;

    @Autowired
    ExService exService;

    @Autowired
    NmNoService nmNoService;

    @Override
    protected String getContext() {
        // Context name handed to the SpringmvnNewController base class when it asks for this
        // controller's context.
        return "upoints";
    }

    /**
     * 增加用户返利
     *
     * @param rebUpointsDomainStr
     * @return
     */
    @RequestMapping(value = "saveUpoints.json", name = "增加用户返利")
    @ResponseBody
    public HtmlJsonReBean saveUpoints(HttpServletRequest request, String rebUpointsDomainStr) {
        // A blank or null JSON string is rejected before binding, so the binder never sees empty
        // input and the caller gets ERRORCODE with message "null".
        if (StringUtils.isBlank(rebUpointsDomainStr)) {
            logger.error(CODE + ".saveUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebUpointsDomain rebUpointsDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebUpointsDomainStr, RebUpointsDomain.class);
        // The tenant code comes from the request and overwrites any tenantCode sent inside the
        // JSON, so a client cannot save into another tenant by setting that field.
        rebUpointsDomain.setTenantCode(getTenantCode(request));
        return rebUpointsService.saveUpoints(rebUpointsDomain);
    }


    /**
     * 获取用户返利信息
     *
     * @param upointsId
     * @return
     */
    @RequestMapping(value = "getUpoints.json", name = "获取用户返利信息")
    @ResponseBody
    public RebUpointsReDomain getUpoints(Integer upointsId) {
        // The yqbsoft StringUtils overload is used here on an Integer; a missing id yields a null
        // body rather than an error bean.
        if (StringUtils.isBlank(upointsId)) {
            logger.error(CODE + ".getUpoints", "param is null");
            return null;
        }
        return rebUpointsService.getUpoints(upointsId);
    }


    /**
     * 更新用户返利
     *
     * @param rebUpointsDomainStr
     * @return
     */
    @RequestMapping(value = "updateUpoints.json", name = "更新用户返利")
    @ResponseBody
    public HtmlJsonReBean updateUpoints(HttpServletRequest request, String rebUpointsDomainStr) {
        if (StringUtils.isBlank(rebUpointsDomainStr)) {
            logger.error(CODE + ".updateUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebUpointsDomain rebUpointsDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebUpointsDomainStr, RebUpointsDomain.class);
        // As in saveUpoints, the request's tenant replaces whatever tenant the JSON carried before
        // the update is sent.
        rebUpointsDomain.setTenantCode(getTenantCode(request));
        return rebUpointsService.updateUpoints(rebUpointsDomain);
    }


    /**
     * 删除用户返利
     *
     * @param upointsId
     * @return
     */
    @RequestMapping(value = "deleteUpoints.json", name = "删除用户返利")
    @ResponseBody
    public HtmlJsonReBean deleteUpoints(Integer upointsId) {
        // A missing id returns an error bean and the service delete is not called.
        if (StringUtils.isBlank(upointsId)) {
            logger.error(CODE + ".deleteUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rebUpointsService.deleteUpoints(upointsId);
    }

    /**
     * 列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUpointsPage.json", name = "查询用户返利分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsReDomain> queryUpointsPage(HttpServletRequest request) {
        // The map comes from the base helper and already holds the request's paging and filter
        // values; the flags below are added only when it is not null.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);//按编号降序排序
            param.put("fuzzy", true);
        }
        return rebUpointsService.queryUpointsPage(param);
    }


    /**
     * 更新用户返利状态
     *
     * @param upointsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateUpointsState.json", name = "更新用户返利状态")
    @ResponseBody
    public HtmlJsonReBean updateUpointsState(String upointsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(upointsId)) {
            logger.error(CODE + ".updateUpointsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and is parsed here, so a non-numeric value throws
        // NumberFormatException instead of returning an error bean; the old state is passed along
        // for the service to compare, and the last argument is null.
        return rebUpointsService.updateUpointsState(Integer.valueOf(upointsId), dataState, oldDataState, null);
    }

    /**
     * 返利列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUpointsPageStr.json", name = "查询用户返利余额分页列表")
    @ResponseBody
    public RebUpointsReDomain queryUpointsPageStr(HttpServletRequest request) {
        // Returns the current user's own balance: the session's Pcode is used as memberCode, so
        // the result never depends on request parameters.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUpointsPageStr", "userSession is null");
            return null;
        }
        String userPcode = userSession.getUserPcode();
        Map<String, Object> param = new HashMap<>();
        param.put("memberCode", userPcode);
        param.put("tenantCode", this.getTenantCode(request));
        if (null != param) {
            param.put("order", true);//按编号降序排序
            param.put("fuzzy", true);
        }
        // The query runs through the same paged service as the admin list, and only the first row
        // is returned; no session, a blank Pcode, or an empty result all give null.
        SupQueryResult<RebUpointsReDomain> supQueryResult = rebUpointsService.queryUpointsPage(param);
        if (EmptyUtil.isEmpty(supQueryResult) || ListUtil.isEmpty(supQueryResult.getList())) {
            return null;
        }
        return supQueryResult.getList().get(0);
    }


    /**
     * 查询用户返利流水分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUpointsListPage.json", name = "查询用户返利流水分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsListReDomain> queryUpointsListPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // channelCode supplied by the request is dropped and the tenant is forced from the request
        // before the flow query runs.
        param.remove("channelCode");
        param.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);//按编号降序排序
            param.put("fuzzy", true);
        }
        return rebUpointsService.queryUpointsListPage(param);
    }

    /**
     * 查询用户返利流水分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUpointsListPageForD.json", name = "查询用户返利流水分页列表(经销商查看详情)")
    @ResponseBody
    public SupQueryResult<RebUpointsListReDomain> queryUpointsListPageForD(HttpServletRequest request) {
        // The map comes from assemMapParamMHMpMprice, not assemMapParam, and the session check
        // below returns an empty result instead of null when nobody is logged in.
        Map<String, Object> param = assemMapParamMHMpMprice(request);
        //未登录时直接返回空结果
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryUpointsListPageForD.userSession", "userSession is null");
            return new SupQueryResult<RebUpointsListReDomain>();
        }
        param.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);//按编号降序排序
            param.put("fuzzy", true);
        }

        //导出开始
        String fileName = "rebUpointslistPage";
        String userCode = null == userSession ? "" : userSession.getUserCode();
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("userCode", userCode);
        infoMap.put("fileName", fileName);
        //封装要导出的信息
        infoMap.put("headMap", ExcelExportTemplate.covertRebUpointsListHeadExcelParam());
        // exportFlag is read from the request map; Boolean.valueOf gives true only for "true" in
        // any letter case, so a missing flag or any other text runs the plain paged query.
        String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (!flag) {
            return rebUpointsService.queryUpointsListPage(param);
        }
        try {
            // The router name and template "crpUrechargelistPageTemplate" are handed to the export
            // helper; that template name matches the third branch of makeExcelData, which labels
            // each flow's upointsType.
            exportComExcel(request, param, infoMap, "reb.upoints.queryUpointsListPage", "crpUrechargelistPageTemplate");
        } catch (Exception e) {
            logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
            return null;
        }

        // After an export an empty result is returned, and if the export throws, the error is
        // logged and null is returned.
        return new SupQueryResult<>();

    }


    /**
     * 列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUpointsPageToStr.json", name = "查询用户返利分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsReDomain> queryUpointsPageToStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);//按编号降序排序
            param.put("fuzzy", true);
        }
        /**
         * 先查询手机号 拿到会员编码
         */
        if (param.containsKey("userinfoPhone")){
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(new HashMap<String, Object>(){
                {
                    put("tenantCode", getTenantCode(request));
                    put("userinfoPhone", param.get("userinfoPhone"));
                }
            });

            if (!EmptyUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult) && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                // Every matching user's code is joined with commas into one memberCode value; for
                // example, users with codes U1 and U2 give "U1,U2".
                param.put("memberCode", org.apache.commons.lang3.StringUtils.join(umUserinfoReDomainBeanSupQueryResult.getList().stream().map(item -> item.getUserinfoCode()).collect(Collectors.toList()), ","));
            } else if (StringUtils.isNotBlank((String) param.get("userinfoPhone"))) {
                // A phone was given but no user matched, so an empty result is returned right
                // away; without this the rebate query would run with no member filter. A blank
                // phone value falls through and does not filter.
                return new SupQueryResult<>();
            }
        }
        // When an excelTemplate is present the request starts an asynchronous export and returns
        // null instead of a page; the two names checked here match the first two branches of
        // makeExcelData.
        if (param.containsKey("excelTemplate")) {
            String fileName = "";
            if (StringUtils.equals((String) param.get("excelTemplate"), "UpointsExcel")) {
                // Any other template name leaves fileName empty, and the export is still started
                // with that empty name.
                fileName = "UpointsPageExport";
            } else if (StringUtils.equals((String) param.get("excelTemplate"), "UpointsAndListExcel")) {
                fileName = "UpointsListExport";
            }
            logger.error(".queryUpointsPageToStr.param",param.toString()+"===="+fileName);
            exportExcelAsy(param, request, fileName, "reb.upoints.queryUpointsPage");
            return null;
        }
        SupQueryResult<RebUpointsReDomain> rebUpointsReDomainSupQueryResult = rebUpointsService.queryUpointsPage(param);
        if (!EmptyUtil.isEmpty(rebUpointsReDomainSupQueryResult) && ListUtil.isNotEmpty(rebUpointsReDomainSupQueryResult.getList())){
            // Phone and channel are filled in only when the request sends a getUserPhone key; this
            // costs one UserService lookup per row, and rows whose user is not found keep their
            // original values.
            if (param.containsKey("getUserPhone")) {
                // 补充会员手机号及渠道信息
                for (RebUpointsReDomain rebUpointsReDomain : rebUpointsReDomainSupQueryResult.getList()){
                    UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(rebUpointsReDomain.getMemberCode(), getTenantCode(request));
                    if (null != userinfoByCode) {
                        rebUpointsReDomain.setUserinfoPhone(userinfoByCode.getUserinfoPhone());
                        rebUpointsReDomain.setChannelCode(userinfoByCode.getUserinfoChannelcode());
                        rebUpointsReDomain.setChannelName(userinfoByCode.getUserinfoChannelname());
                    }
                }
            }
        }
        return rebUpointsReDomainSupQueryResult;
    }


    /**
     * 查询用户返利流水分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUpointsListPageToStr.json", name = "查询用户返利流水分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsListReDomain> queryUpointsListPageToStr(HttpServletRequest request, String memberCode) {
        // Flow records are shown only for the logged-in user, so the request needs a session with
        // a non-blank Pcode; without one the method returns null.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUpointsListPageToStr", "userSession is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        // The session's Pcode overwrites any memberCode in the request map, so the request cannot
        // query another member's flow. Only "order" is set, without the "fuzzy" flag used
        // elsewhere.
        param.put("memberCode", userSession.getUserPcode());
        if (null != param) {
            param.put("order", true);//按编号降序排序
        }
        return rebUpointsService.queryUpointsListPage(param);
    }


    /**
     * Builds export rows from a JSON-serialized SupQueryResult. Its list is re-serialized and
     * bound to the domain type the template needs, and each object becomes a String-to-Object map
     * through the non-default binder. An unknown template yields an empty list, while an empty
     * rebate list in the first two branches yields null.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<Map<String, Object>> mapList = new ArrayList<>();
        if ("UpointsExcel".equals(excelTemplate)) {
            List<RebUpointsReDomain> rebUpointsReDomains = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RebUpointsReDomain.class);
            if (ListUtil.isEmpty(rebUpointsReDomains)) {
                return null;
            }
            for (RebUpointsReDomain rebUpointsReDomain : rebUpointsReDomains) {
                // The lookup uses the row's own tenant code, not a request tenant, because this
                // method gets no request.
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(rebUpointsReDomain.getMemberCode(), rebUpointsReDomain.getTenantCode());
                if (null != userinfoByCode) {
                    rebUpointsReDomain.setUserinfoPhone(userinfoByCode.getUserinfoPhone());
                    rebUpointsReDomain.setChannelCode(userinfoByCode.getUserinfoChannelcode());
                    rebUpointsReDomain.setChannelName(userinfoByCode.getUserinfoChannelname());
                }
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rebUpointsReDomain), String.class, Object.class);
                mapList.add(objectToMap);
            }
        } else if ("UpointsAndListExcel".equals(excelTemplate)) {
            // 每条流水与其返利数据合并为一行
            List<RebUpointsReDomain> rebUpointsReDomains = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RebUpointsReDomain.class);
            if (ListUtil.isEmpty(rebUpointsReDomains)) {
                return null;
            }
            for (RebUpointsReDomain rebUpointsReDomain : rebUpointsReDomains) {
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(rebUpointsReDomain.getMemberCode(), rebUpointsReDomain.getTenantCode());
                if (null != userinfoByCode) {
                    rebUpointsReDomain.setUserinfoPhone(userinfoByCode.getUserinfoPhone());
                    rebUpointsReDomain.setChannelCode(userinfoByCode.getUserinfoChannelcode());
                    rebUpointsReDomain.setChannelName(userinfoByCode.getUserinfoChannelname());
                }
                // 查询 子查询 (如果有流水按照流水数据 如果无流水则按照返利数据)
                SupQueryResult<RebUpointsListReDomain> rebUpointsListReDomainSupQueryResult = rebUpointsService.queryUpointsListPage(new HashMap<String, Object>() {{
                    put("memberCode", rebUpointsReDomain.getMemberCode());
                    put("tenantCode", rebUpointsReDomain.getTenantCode());
                }});
                if (!EmptyUtil.isEmpty(rebUpointsListReDomainSupQueryResult) && ListUtil.isNotEmpty(rebUpointsListReDomainSupQueryResult.getList())) {
                    // 循环遍历子查询结果 拼接数据
                    for (RebUpointsListReDomain rebUpointsListReDomain : rebUpointsListReDomainSupQueryResult.getList()) {
                        // A fresh map is built for each flow because coverUpointsAndListExcel
                        // writes flow values into the map it receives, and reusing one map would
                        // make every row show the last flow.
                        Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rebUpointsReDomain), String.class, Object.class);
                        Map<String, Object> stringObjectMap = coverUpointsAndListExcel(objectToMap, rebUpointsReDomain, rebUpointsListReDomain);
                        mapList.add(stringObjectMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rebUpointsReDomain), String.class, Object.class);
                    // Rows without flows get an empty date, and the phone takes the place of a
                    // blank memberMcode, so these rows fill the same columns as flow rows.
                    objectToMap.put("gmtCreate", "");
                    if (StringUtils.isBlank(rebUpointsReDomain.getMemberMcode())) {
                        objectToMap.put("memberMcode", rebUpointsReDomain.getUserinfoPhone());
                    }
                    mapList.add(objectToMap);
                }


            }
        } else if ("crpUrechargelistPageTemplate".equals(excelTemplate)) {
            // This branch has no empty-list check, so an empty list gives an empty row list rather
            // than null.
            List<RebUpointsListReDomain> rebUpointsListReDomains = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RebUpointsListReDomain.class);
            for (RebUpointsListReDomain rebUpointsListReDomain : rebUpointsListReDomains) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rebUpointsListReDomain), String.class, Object.class);
                coverUpointsListExcel(objectToMap, rebUpointsListReDomain);
                mapList.add(objectToMap);
            }
        }


        return mapList;
    }

    /**
     * Replaces the numeric upointsType in the row map with its label, in place. A missing key
     * reads as "", and codes other than 1, 4, 8 and 9 become "未知类型:" plus the code, so "5" gives
     * "未知类型:5". The cast assumes the value was bound as a String.
     */
    private void coverUpointsListExcel(Map<String, Object> objectToMap, RebUpointsListReDomain rebUpointsListReDomain) {
        String upointsType = (String) objectToMap.getOrDefault("upointsType", "");
        switch (upointsType) {
            case "1":
                objectToMap.put("upointsType", "余额调整");
                break;
            case "4":
                objectToMap.put("upointsType", "返利发放");
                break;
            case "8":
                objectToMap.put("upointsType", "订单支付");
                break;
            case "9":
                objectToMap.put("upointsType", "取消");
                break;
            default:
                objectToMap.put("upointsType", "未知类型:" + upointsType);
                break;
        }
    }

    /**
     * 拼接子查询
     * rebUpointsListReDomain
     *
     * @param objectToMap
     * @param rebUpointsListReDomain
     */
    private Map<String, Object> coverUpointsAndListExcel(Map<String, Object> objectToMap, RebUpointsReDomain rebUpointsReDomain, RebUpointsListReDomain rebUpointsListReDomain) {
        // Copies one flow record onto a row already holding its rebate record's fields, replacing
        // the direction code with a label and overwriting amount, balance, member name, operator
        // fields and date with the flow's values.
        String upointsListDirection = rebUpointsListReDomain.getUpointsListDirection();
        // Only directions 0, 8 and 10 get labels; any other direction keeps the value the map
        // already held from the rebate record.
        if (StringUtils.equals(upointsListDirection, "0")) {
            objectToMap.put("upointsListDirection", "充值返利");
        } else if (StringUtils.equals(upointsListDirection, "8")) {
            objectToMap.put("upointsListDirection", "订单抵扣");
        } else if (StringUtils.equals(upointsListDirection, "10")) {
            objectToMap.put("upointsListDirection", "发货单退款");
        }
        if (null == rebUpointsListReDomain.getUpointsListNum()) {
            // A missing amount is set to zero on the domain object itself so the negate below
            // cannot hit null.
            rebUpointsListReDomain.setUpointsListNum(BigDecimal.ZERO);
        }
        if (StringUtils.equals(upointsListDirection, "8")) {
            // Order deductions (direction 8) are shown as negative amounts: a stored 50.00 is
            // written as -50.00, while every other direction keeps its stored sign.
            objectToMap.put("upointsListNum", rebUpointsListReDomain.getUpointsListNum().negate());
        } else {
            objectToMap.put("upointsListNum", rebUpointsListReDomain.getUpointsListNum());
        }
        objectToMap.put("upointsAfnum", rebUpointsListReDomain.getUpointsAfnum());
        objectToMap.put("memberName", rebUpointsListReDomain.getMemberName());
        objectToMap.put("upointsListOpcode", rebUpointsListReDomain.getUpointsListOpcode());
        objectToMap.put("upointsListOpmark", rebUpointsListReDomain.getUpointsListOpmark());
        // The flow's creation time is written as a day-only string in yyyy-MM-dd form, replacing
        // the timestamp that came from the rebate record.
        objectToMap.put("gmtCreate", DateUtils.getDateString(rebUpointsListReDomain.getGmtCreate(), "yyyy-MM-dd"));
        if (StringUtils.isBlank(rebUpointsReDomain.getMemberMcode())) {
            // A blank member code is replaced by the phone set earlier in makeExcelData, which is
            // null if the user lookup found nobody.
            objectToMap.put("memberMcode", rebUpointsReDomain.getUserinfoPhone());
        }
        return objectToMap;
    }

    /**
     * 新增返利发放申请
     *
     * @param rebUpointsListDomainStr
     * @return
     */
    @RequestMapping(value = "saveUpointsList.json", name = "增加返利发放申请")
    @ResponseBody
    public HtmlJsonReBean saveUpointsList(HttpServletRequest request, String rebUpointsListDomainStr) {
        if (StringUtils.isBlank(rebUpointsListDomainStr)) {
            logger.error(CODE + ".saveUpointsList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A session is needed because the applicant name comes from it; the check runs after the
        // JSON check, so blank input reports "null" before "未登录".
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveUpointsList", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        RebUpointsListDomain rebUpointsListDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebUpointsListDomainStr, RebUpointsListDomain.class);
        //生成单号
        String upointsListCode = nmNoService.createMaxBillNumber(null,"RebUpointsList","rebUpointsList", getTenantCode(request));
        rebUpointsListDomain.setTenantCode(getTenantCode(request));
        // The final code is "FLFH", then today's date as yyyyMMdd, then the last four characters
        // of the generated number; a generated "RL00012345" ends in "2345", giving "FLFH" plus
        // eight date digits plus "2345".
        upointsListCode ="FLFH" +  DateUtils.getDateString(new Date(), "yyyyMMdd")+ upointsListCode.substring(upointsListCode.length()-4);
        rebUpointsListDomain.setUpointsListCode(upointsListCode);
        rebUpointsListDomain.setMemberName(userSession.getUserRelname());
        //保存成功后发送到oa流程
        HtmlJsonReBean htmlJsonReBean = rebUpointsService.saveUpointsList(rebUpointsListDomain);
        // A failed save returns at once, so nothing is sent to OA for a record that was not
        // stored.
        if (!htmlJsonReBean.isSuccess()){
            return htmlJsonReBean;
        }
         // The OA send result replaces the save result; if the send fails the caller sees that
         // failure, and this method does not undo the save.
         htmlJsonReBean = exService.sendGrantToOa(createGrant(rebUpointsListDomain));
        return htmlJsonReBean;
    }


    /**
     * 获取用户返利流水信息
     *
     * @param upointsListId
     * @return
     */
    @RequestMapping(value = "getUpointsList.json", name = "获取返利发放申请信息")
    @ResponseBody
    public RebUpointsListReDomain getUpointsList(Integer upointsListId) {
        // The log key reuses ".getUpoints"; a missing id returns null and the service is not
        // called.
        if (StringUtils.isBlank(upointsListId)) {
            logger.error(CODE + ".getUpoints", "param is null");
            return null;
        }
        return rebUpointsService.getUpointsList(upointsListId);
    }

    /**
     * Maps a saved grant application onto the GrantDomain sent to OA: the list code becomes the
     * grant number, the apply date is the current time, the grant type is fixed to "返利发放", and the
     * remaining fields are copied one to one from list fields.
     */
    private GrantDomain createGrant(RebUpointsListDomain rebUpointsListDomain){
        GrantDomain grantDomain = new GrantDomain();
        grantDomain.setGrantNo(rebUpointsListDomain.getUpointsListCode());
        grantDomain.setApplyDate(new Date());
        grantDomain.setApplyPerson(rebUpointsListDomain.getMemberName());
        grantDomain.setApplyDepart(rebUpointsListDomain.getPointsUserqua());
        grantDomain.setBrandName(rebUpointsListDomain.getUpointsListOpcode1());
        grantDomain.setGrantType("返利发放");
        grantDomain.setAmout(rebUpointsListDomain.getUpointsBfonum());
        grantDomain.setSettleAmout(rebUpointsListDomain.getUpointsBflnum());
        grantDomain.setCustomerName(rebUpointsListDomain.getUpointsListExname());
        grantDomain.setGrantSubNo(rebUpointsListDomain.getUpointsListOpmem());
        grantDomain.setRemark(rebUpointsListDomain.getUpointsListRemark());
        grantDomain.setSapCode(rebUpointsListDomain.getUpointsListExcode());
        grantDomain.setSignName(rebUpointsListDomain.getUpointsListOpcode2());
        grantDomain.setTenantCode(rebUpointsListDomain.getTenantCode());
        grantDomain.setAttachUrl(rebUpointsListDomain.getUpointsListOpmark());
        return grantDomain;
    }
}
