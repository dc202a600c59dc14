package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.service.bs.BsAreaService;
import cn.com.qj.bff.service.bs.BsProvinceService;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.fm.FileService;
import cn.com.qj.bff.service.inv.InvUserinvService;
import cn.com.qj.bff.service.mh.ExService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.um.UmAddressService;
import cn.com.qj.bff.service.um.UmQualityQtypeService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdMemberAccountService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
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
    @Autowired
    private OrgDepartService orgDepartService;
    @Autowired
    private OrgCompanyService orgCompanyService;
    @Autowired
    private OrgEmployeeService orgEmployeeService;
    @Autowired
    private UmAddressService umAddressService;
    @Autowired
    private UmQualityQtypeService umQualityQtypeService;
    @Autowired
    private CtCustrelService ctCustrelService;
    @Autowired
    private RsBrandService rsBrandService;
    @Autowired
    private FileService fileService;
    @Autowired
    private DisChannelService disChannelService;
    @Autowired
    private BsProvinceService bsProvinceService;
    @Autowired
    private BsAreaService bsAreaService;
    @Autowired
    private CrpUrechargeService crpUrechargeService;

    @Autowired
    private RebUpointsService rebUpointsService;

    @Autowired
    private VdMemberAccountService vdMemberAccountService;
    
    @Autowired
    ExService exUserService;

    @Autowired
    InvUserinvService invUserinvService;
    
    @Override
    protected String getContext() {
        return "userDealer";
    }

    


    /**
     * 1.平台增加经销商<br>
     * <br>
     *
     * @param request
     * @param userinfoJosn
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveUserDealerForPlat.json", name = "平台增加经销商")
    @ResponseBody
    public HtmlJsonReBean saveUserDealerForPlat(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".saveUserServiceByBus", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        return saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), true);
    }

    /**
     * 1.平台增加经销商<br>
     * <br>
     *
     * @param request
     * @param userinfoJosn
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveUserDealerForPlatStr.json", name = "平台增加经销商")
    @ResponseBody
    public HtmlJsonReBean saveUserDealerForPlatStr(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".saveUserServiceByBus", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        umUserDomainBean = copyUserQua(request,umUserDomainBean);
        return saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), true);
    }

    /**
     * 2.商家中心，增加经销商会员<br>
     *
     * @param request
     * @param umUserDomainBean
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveUserDealer.json", name = "增加经销商会员")
    @ResponseBody
    public HtmlJsonReBean saveUserDealer(HttpServletRequest request, UmUserDomainBean umUserDomainBean) {

        if (null == umUserDomainBean) {
            logger.error(CODE + ".saveUserDealer", "umUserDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".saveUserStore", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
        umUserDomainBean.setUserinfoParentName(userSession.getMerberCompname());
        umUserDomainBean.setTenantCode(tenantCode);
        umUserDomainBean.setUserType(0);
        umUserDomainBean.setUserinfoQuality(MemQua.DEALER.getCode());
        return userService.sendOpenUserinfo(umUserDomainBean);
    }

    /**
     * 3.注册（需要审核）<br>
     *
     * @param request
     * @param userinfoJosn
     * @param code
     */
    @RequestMapping(value = "saveUserDealerByQuality.json", name = "注册（需要审核）经销商会员")
    @ResponseBody
    public HtmlJsonReBean saveUserDealerByQuality(HttpServletRequest request, String userinfoJosn, String code) {

        if (StringUtils.isBlank(userinfoJosn) || StringUtils.isBlank(code)) {
            logger.error(CODE + ".saveUserGroupByQuality", "null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        if (null == umUserDomainBean) {
            logger.error(CODE + ".saveUserGroupByQuality", "umUserDomainBean is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
        umUserinfoapplyDomain.setUserinfoapplyType(0);
        umUserinfoapplyDomain.setQualityCode(MemQua.DEALER.getCode());
        umUserinfoapplyDomain.setQualityName(MemQua.DEALER.getName());
        List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<UmUserinfoapplyDomain>();
        umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
        umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
        return checkAndCodeVerification(request, umUserDomainBean, code, MemQua.DEALER.getCode());
    }
   
    
    /**
     * 3.使用部门Code添加申请<br>
     *
     * @param request
     * @param userinfoJosn
     * @param code
     */
   @RequestMapping(value = "saveUserDealerByQualityStr.json", name = "邮箱注册（需要审核）经销商会员")
   @ResponseBody
   public HtmlJsonReBean saveUserDealerByQualityStr(HttpServletRequest request, String userinfoJosn, String code) {

       if (StringUtils.isBlank(userinfoJosn) || StringUtils.isBlank(code)) {
           logger.error(CODE + ".saveUserGroupByQuality", "null");
           return new HtmlJsonReBean("error", "参数为空");
       }
       UmUserDomainBean umUserDomainBean = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
       if(null==umUserDomainBean) {
    	   logger.error(CODE + ".saveUserGroupByQuality", "umUserDomainBean is null");
           return new HtmlJsonReBean("error", "参数为空");
       }
       umUserDomainBean = copyUserQua(request,umUserDomainBean);
       if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())) {
   		return new HtmlJsonReBean("error", "公司名为空");			
       	}
       	Map<String, Object> par = assemMapParam(request);
       	par.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
       	 SupQueryResult<UmUserinfoReDomainBean> supResult=userService.queryUserinfoPage(par);					 
       	 logger.debug("supResult" + supResult);
   		if (null!=supResult&&ListUtil.isNotEmpty(supResult.getList())) {				
   			logger.error("已有公司为："+JsonUtil.buildNormalBinder().toJson(supResult.getList()));
   			return new HtmlJsonReBean("error", "公司名已存在");
   		}
       UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
       umUserinfoapplyDomain.setUserinfoapplyType(0);
       umUserinfoapplyDomain.setQualityCode(MemQua.DEALER.getCode());
       umUserinfoapplyDomain.setQualityName(MemQua.DEALER.getName());
       List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<UmUserinfoapplyDomain>();
       umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
       umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
       
       if(StringUtils.isNotBlank(umUserDomainBean.getDepartCode())){
    	   OrgDepartReDomain orgDepartReDomain=orgDepartService.getDepartByCode(getTenantCode(request), umUserDomainBean.getDepartCode());
    	   if(null==orgDepartReDomain){
    		   return new HtmlJsonReBean("error", "orgDepartReDomain");
    	   }
    	   OrgCompanyReDomain orgCompanyReDomain=orgCompanyService.getCompanyByCode(getTenantCode(request), orgDepartReDomain.getCompanyCode());
    	   if(null==orgCompanyReDomain){
    		   return new HtmlJsonReBean("error", "orgCompanyReDomain");
    	   }
    	   umUserDomainBean.setCompanyCode(orgCompanyReDomain.getCompanyCode());
    	   umUserDomainBean.setUserinfoParentCode(orgCompanyReDomain.getUserinfoCode());
    	   umUserDomainBean.setUserinfoParentName(orgCompanyReDomain.getCompanyName());
       }
       return checkAndCodeVerifications(request, umUserDomainBean, code, MemQua.DEALER.getCode());
   }
       

   
    /**
     * 4.修改经销商申请资质<br>
     */
    @RequestMapping(value = "saveDealerUserinfoapply.json", name = "修改经销商申请资质")
    @ResponseBody
    public HtmlJsonReBean saveDealerUserinfoapply(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = (UmUserinfoapplyDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            logger.error(CODE + ".saveDealerUserinfoapply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveUserinfoapplyCom(request, umUserinfoapplyDomain, MemQua.DEALER.getCode(), true);
    }

    /**
     * 4.添加经销商申请资质（不更改userInfo状态）<br>
     */
    @RequestMapping(value = "saveUserinfoapplyByDealer.json", name = "添加经销商申请资质（不更改userInfo状态）")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoapplyByDealer(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = (UmUserinfoapplyDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            logger.error(CODE + ".saveDealerUserinfoapply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveUserinfoapplyCom(request, umUserinfoapplyDomain, MemQua.DEALER.getCode(), false);
    }

    /**
     * 5.判断注册信息是否重复
     * 
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "dealerJudgeRegister.json", name = "判断注册信息是否重复")
    @ResponseBody
    public HtmlJsonReBean dealerJudgeRegister(HttpServletRequest request, String userinfoCompname,String userPhone) {
        return check(request, userinfoCompname, userPhone, null, null);
    }
    
    /**
     * 6.根据userinfoId获取经销商会员实体 <br>
     * 
     * @param userinfoId
     * @return UmUserinfoReDomainBean
     */
    @RequestMapping(value = "getUserDealer.json", name = "获取经销商会员信息")
    @ResponseBody
    public UmUserinfoReDomainBean getUserUserDealer(Integer userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".getUserDealer", "param is null");
            return null;
        }
        return userService.getUserinfo(userinfoId);
    }

    /**
     * 7.修改经销商会员<br>
     */
    @RequestMapping(value = "updateUserDealer.json", name = "更新经销商会员")
    @ResponseBody
    public HtmlJsonReBean updateUserDealer(HttpServletRequest request, UmUserinfoDomainBean umUserinfoDomainBean) {
        if (null == umUserinfoDomainBean) {
            logger.error(CODE + ".updateUserDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        umUserinfoDomainBean.setTenantCode(getTenantCode(request));
        return userService.updateUserinfo(umUserinfoDomainBean);
    }

    /**
     * 8.根据userinfoId经销商删除经销商<br>
     */
    @RequestMapping(value = "deleteUserDealer.json", name = "删除经销商会员")
    @ResponseBody
    public HtmlJsonReBean deleteUserDealer(Integer userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".deleteUserDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return userService.deleteUserinfo(userinfoId);
    }

    /**
     * 9.平台根据条件查询经销商分页列表 <br>
     * 
     * @param request
     * @return SupQueryResult<UmUserinfoReDomainBean>
     */
    @RequestMapping(value = "queryUserDealerPage.json", name = "查询经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
        }
        return userService.queryUserinfoPage(param);
    }

    /**
     * 9.平台根据条件查询待审核经销商分页列表 <br>
     * 
     * @param request
     * @return SupQueryResult<UmUserinfoReDomainBean>
     */
    @RequestMapping(value = "queryUserDealerPageByApple.json", name = "平台查询待审核经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByApple(HttpServletRequest request,
            String userinfoQuality) {
        return queryUserOtherPage(request, MemQua.DEALER.getCode(), null, 4);
    }
   
    /**
     * 9.平台根据条件查询经销商分页列表 <br>
     * 
     * @param request
     * @return SupQueryResult<UmUserinfoReDomainBean>
     */
    @RequestMapping(value = "queryUserDealerPageInOc.json", name = "查询经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageInOc(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
        }
        return userService.queryUserinfoPage(param);
    }
    /**
     * 9.4 根据用户请求查询用户分页列表 <br>
     * 
     * @param request 请求
     * @param userinfoQuality Quality类型
     * @param userinfoParentCode 父级公司Code
     * @param dataState 状态
     * @return SupQueryResult<UmUserinfoReDomainBean>
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserOtherPage(HttpServletRequest request,String userinfoQuality,
            String userinfoParentCode, Integer dataState) {
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUserDealerPageByApple", "userSession is null");
            return null;
        }

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality",userinfoQuality);
            param.put("userinfoParentCode",userinfoParentCode);
            param.put("tenantCode", getTenantCode(request));
            param.put("dataState", dataState);
        }
        return userService.queryUserinfoPage(param);
    }

    /**
     * 9.平台根据条件精确查询经销商分页列表 <br>
     * 
     * @param request
     * @return SupQueryResult<UmUserinfoReDomainBean>
     */
    @RequestMapping(value = "queryUserDealer.json", name = "精确查询经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealer(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("userinfoQuality", "dealer");
        }
        return userService.queryUserinfoPage(param);
    }

    /**
     * 11.平台将经销商会员变为正常用户<br>
     */
    @RequestMapping(value = "enableUserDealer.json", name = "启用经销商会员")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerState(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".updateUserDealerState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, -1, null);
    }

    /**
     * 12.平台将经销商会员变为停用<br>
     */
    @RequestMapping(value = "stoppedUserDealer.json", name = "停用经销商会员")
    @ResponseBody
    public HtmlJsonReBean stoppedUserDealer(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".stoppedUserDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return userService.updateUserinfoState(Integer.valueOf(userinfoId), -1, 0, null);
    }

    /**
     * 13.分配经销商给用户<br>
     */
    @RequestMapping(value = "updateUserinfoByDealerToUser.json", name = "分配经销商给用户")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoByDealerToUser(HttpServletRequest request, String userinfoapplyjson) {
        if (StringUtils.isBlank(userinfoapplyjson)) {
            logger.error(CODE + ".updateUserinfoByDealerToUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".updateUserinfoByDealerToUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }

        UmUserinfoapplyDomain umUserinfoapplyDomain = (UmUserinfoapplyDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(userinfoapplyjson, UmUserinfoapplyDomain.class);

        if (null == umUserinfoapplyDomain || (StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())
                && StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoParentCode()))) {
            logger.debug(CODE + ".updateUserinfoByDealerToUser", "umUserinfoDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        umUserinfoapplyDomain.setTenantCode(getTenantCode(request));
        return userService.updateUserinfoapplyParentCode(umUserinfoapplyDomain);
    }

   
    
}
