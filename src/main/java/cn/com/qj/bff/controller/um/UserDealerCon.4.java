package cn.com.qj.bff.controller.um;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.RandomUtils;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/um/userDealer", name = "经销商会员")
public class UserDealerCon extends UserComCon {

    private static String CODE = "um.userDealer.con";

    @Autowired
    private UserService userService;

    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    /**
     * 经销商添加销售代表
     *  userinfoJosn：用户信息
     *  userinfoConPhone：手机号（用于拼接验证码缓存键）
     *  同时保存用户信息中带的资质
     */
    @RequestMapping(value = "updateUserDealerByEmployee.json", name = "经销商添加销售代表")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerByEmployee(HttpServletRequest request, String userinfoJosn, String userinfoConPhone) throws Exception {
        if (StringUtils.isBlank(userinfoJosn) || StringUtils.isBlank(userinfoConPhone)) {
            logger.error(CODE + ".updateUserDealerByEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserinfoDomainBean umUserDomainBean = (UmUserinfoDomainBean)JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        if (null != umUserDomainBean && !StringUtils.isBlank(umUserDomainBean.getUserinfoCode()) && !StringUtils.isBlank(umUserDomainBean.getEmployeeCode())) {
            String tenantCode = getTenantCode(request);
            String randomcode = RandomUtils.generateRandom(6, 2);
            //验证码
            SupDisUtil.set(userinfoConPhone + "-" + tenantCode, randomcode);
            //查该经销商信息
            UmUserinfoReDomainBean userinfo = this.userService.getUserinfoByCode(umUserDomainBean.getUserinfoCode(), tenantCode);
            if (null == userinfo) {
                logger.error(CODE + ".updateUserDealerByEmployee.userinfo", umUserDomainBean.getUserinfoCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
            }
            //判断状态
            if (4 != userinfo.getDataState().intValue()) {
                logger.error(CODE + ".updateUserDealerByEmployee.userinfo.datastate", JsonUtil.buildNormalBinder().toJson(userinfo));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "状态错误");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("employeeCode",umUserDomainBean.getEmployeeCode());
            map.put("employeeName",umUserDomainBean.getEmployeeName());
            map.put("userinfoEdate",new Date());
            HtmlJsonReBean htmlJsonReBean1 = userService.updateUserinfoState(userinfo.getUserinfoId(),0, 4,map);
            if(null == htmlJsonReBean1 || !htmlJsonReBean1.isSuccess()){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
            }
            //保存资质
            makeQuaDomian(umUserDomainBean,userinfo);
            return new HtmlJsonReBean(randomcode);
        } else {
            logger.error(CODE + ".updateUserDealerByEmployee.umUserDomainBean", JsonUtil.buildNormalBinder().toJson(userinfoJosn));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
    }

    private void makeQuaDomian(UmUserinfoDomainBean umUserDomainBean, UmUserinfoReDomainBean userinfo) {
        if(ListUtil.isEmpty(umUserDomainBean.getUmUserinfoQuaDomainList())){
            return;
        }
        List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = new ArrayList<>();
        for (UmUserinfoQuaReDomain umUserinfoQuaReDomain: umUserDomainBean.getUmUserinfoQuaDomainList()) {
            UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
            try {
                BeanUtils.copyAllPropertys(umUserinfoQuaDomain, umUserinfoQuaReDomain);
                umUserinfoQuaDomain.setUserinfoCode(userinfo.getUserinfoCode());
                umUserinfoQuaDomain.setTenantCode(userinfo.getTenantCode());
            } catch (Exception e) {
                logger.error(CODE + ".umUserinfoReDomainBean", "param is null");
                return;
            }
            umUserinfoQuaDomainList.add(umUserinfoQuaDomain);
        }
        umUserinfoQuaService.saveUserinfoQuaBatch(umUserinfoQuaDomainList);
    }

    /**
     * 标准获取资质认证列表
     */
    @RequestMapping(value = {"queryUserinfoapplyPageStr.json"}, name = "标准获取资质认证列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPageStr(HttpServletRequest request){
        Map<String, Object> map = assemMapParam(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
            String qualitys = "designer,producer";
            if (null == map.get("qualityCode")) {
                map.put("qualityCode", qualitys);
            }
        }
        return userService.queryUserinfoapplyPage(map);
    }


    /**
     * 注册信息验证
     * @param request
     * @param userinfoCode 用户编码
     * @param userinfoapplyCode 资质申请编码
     * @return 用户信息及资质申请信息
     */
    @RequestMapping(value = "queryUserInfoByCodeStr.json", name = "注册信息验证")
    @ResponseBody
    public UmUserinfoReDomainBean queryUserInfoByCodeStr(HttpServletRequest request, String userinfoCode, String userinfoapplyCode) {
        if (StringUtils.isEmpty(userinfoCode)) {
            return null;
        }
        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userinfoCode, getTenantCode(request));
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", getTenantCode(request));
        UmUserinfoapplyReDomain umUserinfoapplyDomain = userService.getUserinfoapplyByCode(getTenantCode(request), userinfoapplyCode);
        userinfoByCode.setUmUserinfoapplyDomain(umUserinfoapplyDomain);
        map.put("userinfoapplyCode", userinfoapplyCode);
        SupQueryResult<UmUserinfoapplyQuaDomain> qlist = userService.queryUserinfoapplyQuaPage(map);
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            umUserinfoapplyDomain.setUmUserinfoapplyQuaList(qlist.getList());
        }
        //查父级用户
        map.put("userinfoCode", userinfoCode);
        map.remove("userinfoapplyType");
        map.remove("userinfoCode");
        map.put("userPcode",userinfoCode);
        SupQueryResult<UmUserReDomainBean> umUserReDomainResult = userService.queryUserPage(map);
        if (ListUtil.isNotEmpty(umUserReDomainResult.getList())) {
            userinfoByCode.setUmUserReDomainBean(umUserReDomainResult.getList().get(0));
        }
        return userinfoByCode;
    }

    @RequestMapping(value = "updateUserinfoapplyStateFailStr.json", name = "用户资质信息审核失败状态更新")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoapplyStateFailStr(HttpServletRequest request, Integer userinfoapplyId, String memo) {
        return updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 2, 0);
    }

    @RequestMapping(value = "queryJudgmentToAddQualifications.json", name = "查询判断用户是否需要添加资质")
    @ResponseBody
    public HtmlJsonReBean queryJudgmentToAddQualifications(HttpServletRequest request, Integer userinfoapplyId, String memo) {
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryJudgmentToAddQualifications", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "serSession is null");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        htmlJsonReBean.setDataObj("false");
        String userinfoCode=userSession.getUserPcode();
        Map<String, Object> param = this.assemMapParam(request);
        param.put("userinfoCode", userinfoCode);
        logger.debug(CODE, "--------------查询判断用户是否需要添加资质-----------------" +param.toString());
        List<UmUserinfoapplyReDomain> umUserinfoapplyReDomains=this.userService.queryUserinfoapplyPage(param).getList();
        if(umUserinfoapplyReDomains==null || ListUtil.isEmpty(umUserinfoapplyReDomains) ){
            return htmlJsonReBean;
        }
        // 第一条申请状态为1时返回true
        if(umUserinfoapplyReDomains.get(0).getDataState().intValue()==1){
            htmlJsonReBean.setDataObj("true");
            return htmlJsonReBean;
        }

        return htmlJsonReBean;
    }

    @RequestMapping(value = "queryUserinfoapply.json", name = "查询用户资质审核信息")
    @ResponseBody
    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapply(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("order", true);
        return userService.queryUserinfoapplyPage(param);
    }

    @RequestMapping(value = "queryUserinfoapplyPc.json", name = "查询用户资质审核信息Pc端")
    @ResponseBody
    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPc(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryJudgmentToAddQualifications", "userSession is null");
            return null;
        }
        String userinfoCode=userSession.getUserPcode();
        param.put("userinfoCode", userinfoCode);
        return userService.queryUserinfoapplyPage(param);
    }

    @RequestMapping(value = "updateUserinfoapplyStateStr.json", name = "用户资质信息审核成功状态更新")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoapplyStateStr(HttpServletRequest request ,Integer userinfoapplyId, String memo) {
        return updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 1, 0);
    }

    @RequestMapping(value = "updateTUserinfoapplyStateFailStr.json", name = "用户资质信息审核失败状态更新T")
    @ResponseBody
    public HtmlJsonReBean updateTUserinfoapplyStateFailStr(HttpServletRequest request, Integer userinfoapplyId, String memo) {
        return updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 2, 0);
    }

    @RequestMapping(value = "updateTUserinfoapplyStateStr.json", name = "用户资质信息审核成功状态更新T")
    @ResponseBody
    public HtmlJsonReBean updateTUserinfoapplyStateStr(HttpServletRequest request, Integer userinfoapplyId, String memo,String qualityQtypeCodes,String qualityQtypeNames,String userinfoCode) {
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateUserinfoapplyState", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录信息错误");
        }
        UmUserinfoReDomainBean userinfo = this.userService.getUserinfoByCode(userinfoCode, getTenantCode(request));
        if (null == userinfo) {
            logger.error(CODE,"----------用户资质信息审核成功状态更新Mdk-----该用户无userinfo");
            return null;
        }
        if (StringUtils.isBlank(qualityQtypeCodes)){
            return null;
        }
        String []qualityQtypeCodeArray =qualityQtypeCodes.split(",");
        String qualityQtypeCodeStr=userinfo.getQualityQtypeCode();
        for (String qualityQtypeCode : qualityQtypeCodeArray) {
            if (StringUtils.isNotBlank(qualityQtypeCodeStr)) {
                if (!qualityQtypeCodeStr.contains(qualityQtypeCode)) {
                    qualityQtypeCodeStr = qualityQtypeCodeStr + ",";
                    qualityQtypeCodeStr = qualityQtypeCodeStr + qualityQtypeCode;
                }
            } else {
                qualityQtypeCodeStr = qualityQtypeCode;
            }
        }
        userinfo.setQualityQtypeCode(qualityQtypeCodeStr);
        userService.updateUserinfo(userinfo);

        //存审核信息
        UmUserinfoapplyReDomain umUserinfoapplyReDomain = this.userService.getUserinfoapply(userinfoapplyId);
        umUserinfoapplyReDomain.setQualityQtypeName(qualityQtypeNames);
        umUserinfoapplyReDomain.setQualityQtypeCode(qualityQtypeCodes);
        userService.updateDUserinfoapply(umUserinfoapplyReDomain);
        //更新审核状态及memo
        return updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 1, 0);
    }


    /**
     * 添加申请资质（经销商/设计师/制作人）
     * @param request
     * @param paramStr 资质申请信息JSON
     * @return 保存结果
     */
    @RequestMapping(value = "saveUserinfoapplyByDeaDesPro.json", name = "添加申请资质（经销商/设计师/制作人）")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoapplyByDeaDesPro(HttpServletRequest request,String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain =  (UmUserinfoapplyDomain)JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            logger.error(CODE + ".saveDealerUserinfoapply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String qualityCode = "dealer";
        if(StringUtils.isNotBlank(umUserinfoapplyDomain.getQualityCode()) && "dealer,designer,producer".contains(umUserinfoapplyDomain.getQualityCode())){
            qualityCode = umUserinfoapplyDomain.getQualityCode();
        }
        return saveUserinfoapplyCom(request, umUserinfoapplyDomain, qualityCode, false);
    }

    /**
     * 查询登录用户下经销商会员分页列表
     */
    @RequestMapping(value = "queryUserDealerPageByUserStr.json", name = "查询登录用户下经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByUserStr(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = this.getUserSession(request);
        String fileName = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            param.put("userinfoParentCode",userSession.getUserPcode());
            if(null == param.get("dataState")){
                param.put("dataStateStr","0,-1,4");
            }
        }
        return userService.queryUserinfoPage(param);
    }

}
