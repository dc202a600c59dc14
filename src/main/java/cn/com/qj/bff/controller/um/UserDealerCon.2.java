package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.um.UserService;

import com.yqbsoft.laser.service.esb.core.transformer.QueryResult;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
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

/*
 * Controller endpoints for dealer (store) users: querying, enabling, stopping, saving,
 * updating and assigning dealer accounts.
 */
@Controller
@RequestMapping(value = "/web/um/userDealer", name = "经销商会员")
public class UserDealerCon extends UserComCon {
    private static String CODE = "um.userDealer.con";
    @Autowired
    private UserService userService;

    @RequestMapping(value = "queryUserDealerPageByPlat.json", name = "查询租户下经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String fileName="门店列表";
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            param.put("excelTemplate","inFoPg");
            if(null==param.get("dataState")){
                param.put("dataStateStr", "0,-1,4");
            }
        }
        return queryUserinfoPageComes(request,fileName,param);
    }
    @RequestMapping(value = "enableUserDealerByPlat.json", name = "启用经销商会员")
    @ResponseBody
    public HtmlJsonReBean enableUserDealerByPlat(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".enableUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return userService.updateUserinfoState(Integer.valueOf(userinfoId),0, -1,null);
    }
    @RequestMapping(value = "stoppedUserDealerByPlat.json", name = "停用经销商会员")
    @ResponseBody
    public HtmlJsonReBean stoppedUserDealerByPlat(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

        return userService.updateUserinfoState(Integer.valueOf(userinfoId),-1, 0,null);
    }
    @RequestMapping(value = "saveUserDealerByPlat.json", name = "平台增加经销商")
    @ResponseBody
    public HtmlJsonReBean saveUserDealerByPlat(HttpServletRequest request,String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".saveUserServiceByBus", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        return saveUserStoreCommon(request,umUserDomainBean, MemQua.DEALER.getCode(),false);
    }
    @RequestMapping(value = "updateUserDealerByPlat.json", name = "更新经销商会员")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerByPlat(HttpServletRequest request,String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".updateUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserinfoDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        umUserDomainBean.setTenantCode(getTenantCode(request));
        return userService.updateUserinfo(umUserDomainBean);
    }
    @RequestMapping(value = "queryUserDealerPageByUser.json", name = "查询登录用户下经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        param.put("userinfoParentCode", BaseInterUtil.getMemberCode(request));
        String fileName="userlist";
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            if(EmptyUtil.isEmpty(param.get("excelTemplate"))){
                param.put("excelTemplate","retailerShop");
            }
            if(null==param.get("dataState")){
                param.put("dataStateStr", "0,-1");
            }
            if(!EmptyUtil.isEmpty(param.get("fileName"))) {
            	fileName=param.get("fileName")+"";
            }
        }
        logger.debug(CODE + ".queryUserDealerPageByUser", "param is null");
        if (param.get("mini") != null && StringUtils.isNotBlank(String.valueOf(param.get("mini")))) {
            Map<String, Object> userinfoQuaMap = new HashMap<>();
            userinfoQuaMap.put("userinfoQuaVaule1", "1");
            userinfoQuaMap.put("userinfoQuaUrl1", userSession.getUserCode());
            List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(userinfoQuaMap);
            if (CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
                return new QueryResult();
            }
            param.put("userinfoCode", umUserinfoQuaReDomains.stream().map(u -> u.getUserinfoCode()).collect(Collectors.joining(",")));
            return queryUserinfoPageComes(request,fileName,param);
        }
        return queryUserinfoPageComes(request,fileName,param);
    }
    @RequestMapping(value = "queryUserDealerPageByBrandCode.json", name = "查询经销商会员分页列表根据品牌")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByBrandCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("fuzzy", true);
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(param);
        if (CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
            return null;
        }

        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            param.put("userinfoCode", umUserinfoQuaReDomains.stream().map(u -> u.getUserinfoCode()).collect(Collectors.joining(",")));
        }
        logger.info(CODE + ".queryUserDealerPageByBrandCode", param);
        return buildUserinfo(param);
    }

    @RequestMapping(value = "queryDealerInfoByUser.json", name = "查詢操作員下的门店信息")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryDealerInfoByUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.debug(CODE + ".queryDealerInfoByUser.param.", param.toString());
        SupQueryResult<CtCustrelEmpReDomain> ctSupQueryResult = userService.queryCustrelEmpPage(param);
        if (null != ctSupQueryResult && !ListUtil.isEmpty(ctSupQueryResult.getList())) {
            List<UmUserinfoReDomainBean> umList = new ArrayList<>();
            Map invokeMap = new HashMap();
            for (CtCustrelEmpReDomain ctCustrelEmpReDomain : ctSupQueryResult.getList()) {
                invokeMap.put("userinfoCode", ctCustrelEmpReDomain.getUserinfoCode());
                invokeMap.put("tenantCode", getTenantCode(request));
                SupQueryResult<UmUserinfoReDomainBean> umSupQueryResult = buildUserinfo(invokeMap);
                if (null != umSupQueryResult && !ListUtil.isEmpty(umSupQueryResult.getList())) {
                    umList.addAll(umSupQueryResult.getList());
                } else {
                    logger.error(CODE + ".queryDealerInfoByUser.umSupQueryResult.null", param.toString());
                }
            }
            SupQueryResult supQueryResult = new SupQueryResult();
            supQueryResult.setList(umList);
            supQueryResult.setTotal(umList.size());
            return supQueryResult;
        }
        logger.error(CODE + ".queryDealerInfoByUser.ctSupQueryResult", param.toString());
        return new SupQueryResult();
    }

    @RequestMapping(value = "enableUserDealerByUser.json", name = "启用经销商会员")
    @ResponseBody
    public HtmlJsonReBean enableUserDealerByUser(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".enableUserDealerByUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return userService.updateUserinfoState(Integer.valueOf(userinfoId),0, -1,null);
    }
    @RequestMapping(value = "stoppedUserDealerByUser.json", name = "停用经销商会员")
    @ResponseBody
    public HtmlJsonReBean stoppedUserDealerByUser(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

        return userService.updateUserinfoState(Integer.valueOf(userinfoId),-1, 0,null);
    }
    @RequestMapping(value = "saveUserDealerByUser.json", name = "增加经销商(用户)")
    @ResponseBody
    public HtmlJsonReBean saveUserDealerByUser(HttpServletRequest request,String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".saveUserServiceByUser", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        return saveUserStoreCommon(request,umUserDomainBean, MemQua.DEALER.getCode(),true);
    }
    @RequestMapping(value = "updateUserDealerByUser.json", name = "更新经销商会员（用户）")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerByUser(HttpServletRequest request,String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".updateUserDealerByUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserinfoDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        umUserDomainBean.setTenantCode(getTenantCode(request));
        return userService.updateUserinfo(umUserDomainBean);
    }
    @RequestMapping(value = "queryUserDealerPageByApply.json", name = "查询登录用户下经销商会员分页列表（审核）")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByApply(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        String fileName="storeEntryApplication";
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            param.put("excelTemplate","retailerApplication");
            if(null==param.get("dataState")){
                param.put("dataStateStr", "1,0,3");
            }
            param.put("userinfoParentCode",userSession.getUserPcode());
        }
        return queryUserinfoPageComes(request,fileName,param);
    }
    @RequestMapping(value = "queryUserDealerPageByAllot.json", name = "查询经销商会员分页列表（分配）")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByAllot(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String fileName="门店入驻申请列表";
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            param.put("excelTemplate","inFoApplicationPg");

            if(null==param.get("dataState")){
                param.put("dataStateStr", "1,2,3");
            }
        }
        return queryUserinfoPageComes(request,fileName,param);
    }
    @RequestMapping(value = "queryUserDealerPageStartUsing.json", name = "查询经销商会员分页列表（启用）")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageStartUsing(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            param.put("dataState", "0");
        }
        return userService.queryUserinfoPage(param);
    }
    @RequestMapping(value = "updateUserinfoDealerToUserByPlat.json", name = "分配店铺给用户")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoDealerToUserByPlat(HttpServletRequest request,String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            logger.error(CODE + ".updateUserinfoDealerToUserByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null==userSession||StringUtils.isBlank(userSession.getUserPcode())){
            logger.error(CODE + ".updateUserinfoDealerToUserByPlat", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        List<UmUserinfoDomainBean> umUserinfoDomainBeanList = JsonUtil.buildNormalBinder().getJsonToList(userinfojson, UmUserinfoDomainBean.class);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = getTenantCode(request);
        for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
        	htmlJsonReBean = updateUserinfoCom(umUserinfoDomainBean,tenantCode);
        }
        return htmlJsonReBean;
    }
    @RequestMapping(value = "updateUserinfoDealerToUser.json", name = "分配店铺给用户(单个)")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoDealerToUser(HttpServletRequest request,String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            logger.error(CODE + ".updateUserinfoDealerToUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null==userSession||StringUtils.isBlank(userSession.getUserPcode())){
            logger.error(CODE + ".updateUserinfoDealerToUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        UmUserinfoReDomainBean userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfojson, UmUserinfoReDomainBean.class);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = getTenantCode(request);
        return updateUserinfoCom(userinfoDomainBean,tenantCode);
    }
    private HtmlJsonReBean updateUserinfoCom(UmUserinfoDomainBean umUserinfoDomainBean,String tenantCode){
    	if(null==umUserinfoDomainBean||StringUtils.isBlank(umUserinfoDomainBean.getUserinfoCode())&&StringUtils.isBlank(umUserinfoDomainBean.getUserinfoParentCode())){
            logger.error(CODE + ".updateUserinfoByStoreToUser", "umUserinfoDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(umUserinfoDomainBean.getUserinfoParentCode(), tenantCode);
        if(null==umUserinfoReDomainBean){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到选择用户");

        }
        UmUserinfoReDomainBean umUserinfo = userService.getUserinfoByCode(umUserinfoDomainBean.getUserinfoCode(), tenantCode);
        if(null==umUserinfo){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到分配用户");
        }
        umUserinfo.setUserinfoParentName(umUserinfoReDomainBean.getUserinfoCompname());
        umUserinfo.setUserinfoParentCode(umUserinfoReDomainBean.getUserinfoCode());
        umUserinfo.setUserinfoTestsync(1);
        return userService.updateUserinfo(umUserinfo);
    }
    @RequestMapping(value = "updateUserinfoDealerWait.json", name = "经销商会员待分配")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoDealerWait(HttpServletRequest request,String userinfoCodes) {
        if (StringUtils.isBlank(userinfoCodes)) {
            logger.error(CODE + ".updateUserinfoDealerToUserByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = getTenantCode(request);
        String[] idStr = userinfoCodes.split(",");
        for (String userinfoCode : idStr) {
        	if(StringUtils.isBlank(userinfoCode)){
                logger.error(CODE + ".updateUserinfoByStoreToUser", "umUserinfoDomainBean is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
            }
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userinfoCode,tenantCode);
            if(null==umUserinfoReDomainBean){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到选择用户");
            }
            if (-1==umUserinfoReDomainBean.getUserinfoTestsync()){
                umUserinfoReDomainBean.setUserinfoTestsync(0);
                umUserinfoReDomainBean.setUserinfoParentName(null);
                umUserinfoReDomainBean.setUserinfoParentCode(null);
            }
            htmlJsonReBean = userService.updateUserinfo(umUserinfoReDomainBean);
        }
        return htmlJsonReBean;

    }
}
