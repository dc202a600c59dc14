/*
 * Serves the dealer-member HTTP endpoints under /web/um/userDealer and also bulk-loads dealers
 * from uploaded Excel workbooks. Most handlers follow the same pattern. They bind request JSON or
 * form fields into domain beans and stamp the tenant, session-derived parent codes and the dealer
 * quality code. They then delegate to UserService or to inherited helpers such as
 * saveUserStoreCommon, assemMapParam and queryUserinfoPageComes. List handlers differ mainly in
 * the filter keys they add, and the excelTemplate key they set picks a row-shaping branch in
 * makeExcelData when the list is exported. The import methods read sheet 0 into new users first,
 * then read sheets 1 to 3 into quality rows, addresses and invoice records matched by the
 * userinfoOcode column, so those later sheets rely on users that already exist; a separate import
 * opens recharge, points and fund accounts from sheet 1.
 */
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
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import com.yqbsoft.laser.service.esb.core.transformer.QueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import java.util.HashMap;
import java.util.stream.Collectors;
import org.apache.commons.collections.CollectionUtils;
import cn.com.qj.bff.domain.ct.CtCustrelDomain;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.inv.InvUserinvDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.domain.um.UmQualityQtypeReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.RandomUtils;
import java.util.Date;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;
import cn.com.qj.bff.domain.bs.BsAreaReDomain;
import cn.com.qj.bff.domain.bs.BsProvinceReDomain;
import cn.com.qj.bff.domain.inv.InvUserinvDomainBean;
import cn.com.qj.bff.domain.rs.RsBrandDomain;
import cn.com.qj.bff.domain.um.UmAddressDomainBean;
import cn.com.qj.bff.domain.um.UserinfoThemeBean;
import java.util.Objects;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import java.util.concurrent.CompletableFuture;
import cn.com.qj.bff.domain.crp.CrpUrechargeDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.mh.VdFaccountOuterCtrlDomainMH;
import cn.com.qj.bff.domain.reb.RebUpointsDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.util.SettleEnum;
import java.io.InputStream;
import java.math.BigDecimal;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.NumberToTextConverter;

/**
 * <p>Title: 经销商会员管理控制</p>
 *
 * 经销商会员相关接口
 *
 * Controller endpoints for dealer (store) users: querying, enabling, stopping, saving,
 * updating and assigning dealer accounts.
 *
 * Controller for dealer members. Among others it reads an uploaded Excel workbook
 * and imports dealer users, their quality attributes, themes, addresses and
 * invoice information sheet by sheet.
 */
@Controller
@RequestMapping(value = "/web/um/userDealer", name = "经销商会员")
public class UserDealerCon extends UserComCon {
    /**
     * Prefix for every log key written by this controller; each call appends a dotted method name,
     * for example CODE + ".saveUserDealer" gives "um.userDealer.con.saveUserDealer".
     */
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
    //查询品牌的信息
    @Autowired
    private RsBrandService rsBrandService;
    @Autowired
    private FileService fileService;
    //查询渠道信息
    @Autowired
    private DisChannelService disChannelService;

    /**
     * Password assigned to every dealer created by saveUserDistributorByQuality and by the sheet-0
     * import rows; it is injected from the qj.dealerPassword property, so a missing property fails
     * bean creation instead of producing users without a password.
     */
    @Value("${qj.dealerPassword}")
    private String dealerPassword;
    @Autowired
    private BsProvinceService bsProvinceService;
    @Autowired
    private BsAreaService bsAreaService;
    //crp账户管理
    @Autowired
    private CrpUrechargeService crpUrechargeService;

    //会员积分
    @Autowired
    private RebUpointsService rebUpointsService;

    //vd
    @Autowired
    private VdMemberAccountService vdMemberAccountService;
    
    /**
     * Used once, at the end of saveUserDistributorByQuality, to pass the newly registered dealer
     * on through sendUserinfoToOa after its invoice and addresses are stored.
     */
    @Autowired
    ExService exUserService;

    /**
     * Stores invoice records, both the one sent with a registration and the rows of the fourth
     * import sheet.
     */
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
        // Only blankness is checked before binding; the bound bean goes straight to
        // saveUserStoreCommon, which receives the dealer quality code.
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".saveUserServiceByBus", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // The final true is handed to the shared save; saveUserDealerByPlat and
        // saveUserDistributorByQuality call the same helper with false for the same quality.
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
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // This is the only step that differs from saveUserDealerForPlat: copyUserQua appends up to
        // three quality rows describing the department hierarchy (depName, depName1, depName2)
        // before the shared save.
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
        // The tenant comes from the request, while the parent company comes from the session, so a
        // caller without a session parent code is refused before anything is saved.
        String tenantCode = getTenantCode(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".saveUserStore", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
        umUserDomainBean.setUserinfoParentName(userSession.getMerberCompname());
        umUserDomainBean.setTenantCode(tenantCode);
        // User type 0 and the dealer quality are forced here, overwriting whatever the form bound
        // into these fields.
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

        // Both the user JSON and the verification code are required; the code itself is checked
        // later inside checkAndCodeVerification together with the dealer quality.
        if (StringUtils.isBlank(userinfoJosn) || StringUtils.isBlank(code)) {
            logger.error(CODE + ".saveUserGroupByQuality", "null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        if (null == umUserDomainBean) {
            logger.error(CODE + ".saveUserGroupByQuality", "umUserDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // Attaches exactly one application of type 0 for the dealer quality, so the registration
        // goes through the inherited verification path with a review application attached instead
        // of being opened directly.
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
           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
       }
       UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
       if(null==umUserDomainBean) {
    	   logger.error(CODE + ".saveUserGroupByQuality", "umUserDomainBean is null");
           return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
       }
       // Department-hierarchy rows are appended first, so they are present whatever validation
       // path follows.
       umUserDomainBean = copyUserQua(request,umUserDomainBean);
       if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())) {
   		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司名为空");			
       	}
       	// Duplicate guard: the request parameters collected by assemMapParam plus the company name
       	// are queried, and any hit rejects the registration with the existing rows written to the
       	// error log.
       	Map<String, Object> par = assemMapParam(request);
       	par.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
       	 SupQueryResult<UmUserinfoReDomainBean> supResult=userService.queryUserinfoPage(par);					 
       	 logger.debug("supResult" + supResult);
   		if (null!=supResult&&ListUtil.isNotEmpty(supResult.getList())) {				
   			logger.error("已有公司为："+JsonUtil.buildNormalBinder().toJson(supResult.getList()));
   			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司名已存在");
   		}
       UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
       umUserinfoapplyDomain.setUserinfoapplyType(0);
       umUserinfoapplyDomain.setQualityCode(MemQua.DEALER.getCode());
       umUserinfoapplyDomain.setQualityName(MemQua.DEALER.getName());
       List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<UmUserinfoapplyDomain>();
       umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
       umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
       
       // When a department code is sent, the parent is resolved department, then company, and the
       // company's own userinfo code and name become the parent; this also overwrites any
       // companyCode that copyUserQua set from its first department lookup.
       if(StringUtils.isNotBlank(umUserDomainBean.getDepartCode())){
    	   OrgDepartReDomain orgDepartReDomain=orgDepartService.getDepartByCode(getTenantCode(request), umUserDomainBean.getDepartCode());
    	   if(null==orgDepartReDomain){
    		   return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "orgDepartReDomain");
    	   }
    	   OrgCompanyReDomain orgCompanyReDomain=orgCompanyService.getCompanyByCode(getTenantCode(request), orgDepartReDomain.getCompanyCode());
    	   if(null==orgCompanyReDomain){
    		   return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "orgCompanyReDomain");
    	   }
    	   umUserDomainBean.setCompanyCode(orgCompanyReDomain.getCompanyCode());
    	   umUserDomainBean.setUserinfoParentCode(orgCompanyReDomain.getUserinfoCode());
    	   umUserDomainBean.setUserinfoParentName(orgCompanyReDomain.getCompanyName());
       }
       // Uses the plural helper checkAndCodeVerifications, not the checkAndCodeVerification called
       // by saveUserDealerByQuality.
       return checkAndCodeVerifications(request, umUserDomainBean, code, MemQua.DEALER.getCode());
   }
       

   
    /**
     * 4.修改经销商申请资质<br>
     */
    @RequestMapping(value = "saveDealerUserinfoapply.json", name = "修改经销商申请资质")
    @ResponseBody
    public HtmlJsonReBean saveDealerUserinfoapply(HttpServletRequest request, String paramStr) {
        // Only a null paramStr is refused here; an empty or malformed string reaches the binder,
        // and a null result or blank userinfo code is refused just below.
        if (null == paramStr) {
            logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            logger.error(CODE + ".saveDealerUserinfoapply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The trailing true is the only difference from saveUserinfoapplyByDealer, which passes
        // false; the mapping names describe false as leaving the userinfo state unchanged.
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
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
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
        // Duplicate check for company name and phone through the inherited check helper, passing
        // null for its two remaining arguments.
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
        // Rejects a null id; StringUtils.isBlank is applied to the Integer object, and null is
        // returned instead of an error bean.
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
        // A null id is refused; otherwise the userinfo is deleted by id with no tenant or session
        // check in this method.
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
        // Fuzzy, ordered search over all dealer-quality members; no session check or tenant key is
        // added in this method, unlike queryUserOtherPage.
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
        // The userinfoQuality argument is not passed on; the list is fixed to dealer members in
        // data state 4, and the parent filter is null.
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
        // A session with a parent code is required even though that code is not used as a filter;
        // without it the method returns null instead of an empty page.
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
            // A null parent code is still put into the map, replacing any userinfoParentCode value
            // that assemMapParam read from the request.
            param.put("userinfoParentCode",userinfoParentCode);
            param.put("tenantCode", getTenantCode(request));
            // The state argument always overrides a requested dataState, so callers of this helper
            // cannot widen the state filter.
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
            // Same filters as queryUserDealerPage but with fuzzy set to false, the flag the
            // service receives for exact matching.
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
        // Enable and stop pass the same two state numbers in opposite order: 0 then -1 here, -1
        // then 0 in stoppedUserDealer; the ByPlat and ByUser variants below repeat this pair
        // exactly. A non-numeric id throws NumberFormatException from Integer.valueOf.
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
        // The JSON must be present and the caller must have a session parent code, although that
        // code is not used in the update itself.
        if (StringUtils.isBlank(userinfoapplyjson)) {
            logger.error(CODE + ".updateUserinfoByDealerToUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".updateUserinfoByDealerToUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }

        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder()
                .getJsonToObject(userinfoapplyjson, UmUserinfoapplyDomain.class);

        // Rejected only when neither the userinfo code nor the parent code is present; either one
        // alone passes this check.
        if (null == umUserinfoapplyDomain || (StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())
                && StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoParentCode()))) {
            logger.debug(CODE + ".updateUserinfoByDealerToUser", "umUserinfoDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        umUserinfoapplyDomain.setTenantCode(getTenantCode(request));
        return userService.updateUserinfoapplyParentCode(umUserinfoapplyDomain);
    }

   
    

    @RequestMapping(value = "queryUserDealerPageByPlat.json", name = "查询租户下经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The file name and the inFoPg template are only used when the result is exported; inFoPg
        // rows are passed through coverUserState in makeExcelData.
        String fileName="门店列表";
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            param.put("excelTemplate","inFoPg");
            // Without an explicit dataState the list covers states 0, -1 and 4 through the
            // comma-separated dataStateStr key.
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
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // Same as saveUserDealerForPlat apart from the final flag, which is false here.
        return saveUserStoreCommon(request,umUserDomainBean, MemQua.DEALER.getCode(),false);
    }
    @RequestMapping(value = "updateUserDealerByPlat.json", name = "更新经销商会员")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerByPlat(HttpServletRequest request,String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".updateUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // The bound bean is used without a null check, and the request tenant overrides any
        // tenantCode in the JSON.
        UmUserinfoDomainBean umUserinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        umUserinfoDomainBean.setTenantCode(getTenantCode(request));
        return userService.updateUserinfo(umUserinfoDomainBean);
    }
    @RequestMapping(value = "queryUserDealerPageByUser.json", name = "查询登录用户下经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        // The parent filter is the member code resolved by BaseInterUtil, not the session's parent
        // code; it overrides any parent code in the request.
        param.put("userinfoParentCode", BaseInterUtil.getMemberCode(request));
        String fileName="userlist";
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            // A caller-supplied excelTemplate or fileName is kept; otherwise the retailerShop
            // template and the file name userlist are used.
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
        // Mini mode narrows the list to dealers linked to the logged-in user: quality rows with
        // userinfoQuaVaule1 "1" and userinfoQuaUrl1 equal to the user's code. The sheet-1 import
        // in getExcelData writes its brand rows in exactly this shape, so those imported links
        // drive this filter.
        if (param.get("mini") != null && StringUtils.isNotBlank(String.valueOf(param.get("mini")))) {
            Map<String, Object> userinfoQuaMap = new HashMap<>();
            userinfoQuaMap.put("userinfoQuaVaule1", "1");
            userinfoQuaMap.put("userinfoQuaUrl1", userSession.getUserCode());
            List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(userinfoQuaMap);
            // No linked dealer returns an empty QueryResult, so mini mode never falls through to
            // the wider parent-only query.
            if (CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
                return new QueryResult();
            }
            // Linked userinfo codes are joined with commas; rows for A1 and B2 give the filter
            // "A1,B2".
            param.put("userinfoCode", umUserinfoQuaReDomains.stream().map(u -> u.getUserinfoCode()).collect(Collectors.joining(",")));
            return queryUserinfoPageComes(request,fileName,param);
        }
        return queryUserinfoPageComes(request,fileName,param);
    }
    @RequestMapping(value = "queryUserDealerPageByBrandCode.json", name = "查询经销商会员分页列表根据品牌")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByBrandCode(HttpServletRequest request) {
        // The raw request parameters plus fuzzy first select quality rows; the userinfo codes of
        // those rows then restrict the dealer query.
        Map<String, Object> param = assemMapParam(request);
        param.put("fuzzy", true);
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(param);
        if (CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
            // No matching quality rows returns null rather than an empty page.
            return null;
        }

        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            param.put("userinfoCode", umUserinfoQuaReDomains.stream().map(u -> u.getUserinfoCode()).collect(Collectors.joining(",")));
        }
        logger.info(CODE + ".queryUserDealerPageByBrandCode", param);
        // The map goes to buildUserinfo directly instead of queryUserinfoPageComes, so no export
        // file name or template default is involved.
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
        // Customer-employee relations are paged first, and each relation's userinfo is then
        // fetched one at a time.
        SupQueryResult<CtCustrelEmpReDomain> ctSupQueryResult = userService.queryCustrelEmpPage(param);
        if (null != ctSupQueryResult && !ListUtil.isEmpty(ctSupQueryResult.getList())) {
            List<UmUserinfoReDomainBean> umList = new ArrayList<>();
            // One map is reused across iterations; both keys are overwritten on every pass, so
            // nothing leaks from the previous relation.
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
            // The returned total is the number of rows merged here, not the relation page total;
            // relations whose userinfo is not found are logged and skipped.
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
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // Same as saveUserDealerForPlat, with true as the final flag.
        return saveUserStoreCommon(request,umUserDomainBean, MemQua.DEALER.getCode(),true);
    }
    @RequestMapping(value = "updateUserDealerByUser.json", name = "更新经销商会员（用户）")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerByUser(HttpServletRequest request,String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".updateUserDealerByUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserinfoDomainBean umUserinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        umUserinfoDomainBean.setTenantCode(getTenantCode(request));
        return userService.updateUserinfo(umUserinfoDomainBean);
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
            // The applying-list view uses the retailerApplication template and the file name
            // storeEntryApplication.
            param.put("excelTemplate","retailerApplication");
            if(null==param.get("dataState")){
                // Defaults to states 1, 0 and 3; the parent filter is always the session's parent
                // code and overrides any request value.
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
            // The allot view exports with the inFoApplicationPg template, one row per application,
            // and has no parent filter.
            param.put("excelTemplate","inFoApplicationPg");

            // Defaults to states 1, 2 and 3 when no dataState is requested.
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
            // State is fixed to "0" as a string, overriding any requested state.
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
        // Each element is assigned in turn; the response carries only the last element's update
        // result, because earlier results are overwritten. An empty list returns the default bean.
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
        // Binds UmUserinfoReDomainBean, which updateUserinfoCom accepts through its
        // UmUserinfoDomainBean parameter.
        UmUserinfoReDomainBean userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfojson, UmUserinfoReDomainBean.class);
        String tenantCode = getTenantCode(request);
        return updateUserinfoCom(userinfoDomainBean,tenantCode);
    }
    /**
     * Moves one userinfo under a new parent. It looks up the parent and the child by code in the
     * tenant, copies the parent's company name and code onto the child, sets userinfoTestsync to 1
     * and saves the stored child record instead of the bean that was sent. It rejects only when
     * both codes are blank.
     */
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
        // Assignment sets userinfoTestsync to 1; updateUserinfoDealerWait and
        // updateUserinfoDealerNo below work with the values 0 and -1.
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
        // Codes are processed in order, and the loop returns on the first blank code or unknown
        // user after earlier codes are already saved. For example "A,,B" updates A and then fails
        // on the empty middle element, while "A,B," splits into just A and B.
        String[] userinfoCodeArr = userinfoCodes.split(",");
        for (String userinfoCode : userinfoCodeArr) {
        	if(StringUtils.isBlank(userinfoCode)){
                logger.error(CODE + ".updateUserinfoByStoreToUser", "umUserinfoDomainBean is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
            }
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userinfoCode,tenantCode);
            if(null==umUserinfoReDomainBean){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到选择用户");
            }
            // Only a record at -1 is reset to 0 with its parent cleared; a record with any other
            // value is still written back unchanged.
            if (-1==umUserinfoReDomainBean.getUserinfoTestsync()){
                umUserinfoReDomainBean.setUserinfoTestsync(0);
                umUserinfoReDomainBean.setUserinfoParentName(null);
                umUserinfoReDomainBean.setUserinfoParentCode(null);
            }
            htmlJsonReBean = userService.updateUserinfo(umUserinfoReDomainBean);
        }
        return htmlJsonReBean;

    }
	/**
	 * @param request
	 * @param userinfoCodes
	 * @return
	 */
	@RequestMapping(value = "updateUserinfoDealerNo.json", name = "经销商会员不分配")
	@ResponseBody
	public HtmlJsonReBean updateUserinfoDealerNo(HttpServletRequest request, String userinfoCodes) {
		if (StringUtils.isBlank(userinfoCodes)) {
			logger.error(CODE + ".updateUserinfoDealerToUserByPlat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		String tenantCode = getTenantCode(request);
		String[] userinfoCodeArr = userinfoCodes.split(",");
		for (String userinfoCode : userinfoCodeArr) {
			if (StringUtils.isBlank(userinfoCode)) {
				logger.error(CODE + ".updateUserinfoByStoreToUser", "umUserinfoDomainBean is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
			}
			UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userinfoCode, tenantCode);

			if (null == umUserinfoReDomainBean) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到选择用户");
			}
			// Null or 0 becomes -1 with the parent cleared; a record at 1 keeps its parent but is
			// still saved.
			if (null == umUserinfoReDomainBean.getUserinfoTestsync() || 0 == umUserinfoReDomainBean.getUserinfoTestsync().intValue()) {
				umUserinfoReDomainBean.setUserinfoTestsync(-1);
				umUserinfoReDomainBean.setUserinfoParentName(null);
				umUserinfoReDomainBean.setUserinfoParentCode(null);
			}
			htmlJsonReBean = userService.updateUserinfo(umUserinfoReDomainBean);
		}
		return htmlJsonReBean;
	}

	/**
	 * 经销商会员审核成功
	 * 
	 * @param userinfoId
	 * @param memo
	 * @return
	 */
	@RequestMapping(value = "updateUserDealerApplyTrue.json", name = "经销商会员审核成功")
	@ResponseBody
	public HtmlJsonReBean updateUserDealerApplyTrue(String userinfoId, String memo) {
		if (StringUtils.isBlank(userinfoId)) {
			logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memo", memo);
		// Approval passes states 2 and 1 with the memo; the platform approval below passes 0 and
		// 1, and the rejection endpoint passes 3 and 1.
		return userService.updateUserinfoState(Integer.valueOf(userinfoId), 2, 1, map);
	}
	
	/**
	 * 平台审核成功
	 * 
	 * @param userinfoId
	 * @param memo
	 * @return
	 */
	@RequestMapping(value = "updateUserDealerApplyTrueForPlat.json", name = "平台会员审核成功")
	@ResponseBody
	public HtmlJsonReBean updateUserDealerApplyTrueForPlat(String userinfoId, String memo) {
		if (StringUtils.isBlank(userinfoId)) {
			logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memo", memo);
		
		// Accepts a comma-separated id list. Each id is updated on its own, the results are not
		// checked, and success is returned. A non-numeric id throws from Integer.valueOf after the
		// ids before it were updated.
		String[] userinfoIds = userinfoId.split(",");
		if(null!=userinfoIds && userinfoIds.length>0){		
			for(String id :userinfoIds){
				userService.updateUserinfoState(Integer.valueOf(id), 0, 1, map);
			}
		}		
		return new HtmlJsonReBean();
	}

	/**
	 * 经销商会员审核失败
	 * 
	 * @param userinfoId
	 * @param memo
	 * @return
	 */

	@RequestMapping(value = "updateUserDealerApplyFalse.json", name = "经销商会员审核失败")
	@ResponseBody
	public HtmlJsonReBean stoppedUserDealerByUser(String userinfoId, String memo) {
		if (StringUtils.isBlank(userinfoId)) {
			logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memo", memo);
		return userService.updateUserinfoState(Integer.valueOf(userinfoId), 3, 1, map);
	}
	
	/**
	 * 平台关联跟干经销商
	 * 
	 * @param userinfoId
	 * @param memo
	 * @return
	 */
	
	@RequestMapping(value = "updateDistributorForPlat.json", name = "经销商平台审核成功")
	@ResponseBody
	public HtmlJsonReBean updateDistributorForPlat(HttpServletRequest request ,String userinfoId, String memo ,String umUserinfoQuaStr,String umAddress) {
		// All three inputs are required; memo serves both as the note passed in the map and as the
		// employee code looked up below.
		if (StringUtils.isBlank(userinfoId)|| StringUtils.isBlank(umAddress)|| StringUtils.isBlank(umUserinfoQuaStr)) {
			logger.error(CODE + ".updateDistributorForPlat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memo", memo);
		
		
	
		// The address binder skips nulls, while the quality list is bound with the normal binder
		// and must contain at least one row.
		UmAddressDomain umAddressDomain = JsonUtil.buildNonNullBinder().getJsonToObject(umAddress, UmAddressDomain.class);
		
		List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = JsonUtil.buildNormalBinder().getJsonToList(umUserinfoQuaStr, UmUserinfoQuaDomain.class);
		if(ListUtil.isEmpty(umUserinfoQuaDomainList)){
			logger.error(CODE + ".updateDistributorForPlat", "umUserinfoQuaDomainList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		String tenantCode = getTenantCode(request);
		UserSession userSession = getUserSession(request);
		if(userSession==null){
			logger.error(CODE + ".updateDistributorForPlat", " userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		// The employee found by the memo code supplies the code, name and phone of the customer
		// relation saved at the end.
		OrgEmployeeReDomain employeeByCode = orgEmployeeService.getEmployeeByCode(tenantCode, memo);
		if (employeeByCode== null) {
			logger.error(CODE + ".updateDistributorForPlat", " employeeByCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String userinfoCode = userSession.getUserPcode();
		Map<String, Object> companyMap = new HashMap<String, Object>();
		companyMap.put("tenantCode", tenantCode);
		companyMap.put("userinfoCode", userinfoCode);		
		// The session's parent code must own at least one company; the company found is only
		// checked for existence.
		SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = orgCompanyService.queryCompanyPage(companyMap);
			
		if(ListUtil.isEmpty(orgCompanyReDomainSupQueryResult.getList())){
			logger.error(CODE + ".updateDistributorForPlat.OrgCompanyReDomain", "OrgCompanyReDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		
		if(null==umAddressDomain){
			logger.error(CODE + ".updateDistributorForPlat", "umAddressDomain is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		UmUserinfoReDomainBean userinfo = userService.getUserinfo(Integer.valueOf(userinfoId));
		if(null==userinfo){
			logger.error(CODE + ".updateDistributorForPlat", "userinfo is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		// Looks up the quality type named by the first quality row's key. When one is found, the
		// map is cleared and refilled with qualityQtypeCode and qualityQtypeName; otherwise it
		// still holds qualityCode and tenantCode when passed to the state update.
		Map<String, Object> mapJson = new HashMap<String, Object>();
		mapJson.put("qualityCode", umUserinfoQuaDomainList.get(0).getUserinfoQuaKey());
		mapJson.put("tenantCode", umUserinfoQuaDomainList.get(0).getTenantCode());
		logger.error(CODE + ".updateDistributorForPlat.mapJson", JsonUtil.buildNonDefaultBinder().toJson(mapJson));
		
		SupQueryResult<UmQualityQtypeReDomain> qualityQtypeByCode = umQualityQtypeService.queryQualityQtypePage(mapJson);
		if(null != qualityQtypeByCode && ListUtil.isNotEmpty(qualityQtypeByCode.getList())){
			  mapJson.clear();
		      mapJson.put("qualityQtypeCode", umUserinfoQuaDomainList.get(0).getUserinfoQuaKey());	
		      mapJson.put("qualityQtypeName", qualityQtypeByCode.getList().get(0).getQualityName());
		}
	    // State change, address, quality rows and customer relation are saved in this order
	    // through separate calls whose results are not checked.
	    userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, 1, mapJson);
	    	    
	    umAddressDomain.setTenantCode(tenantCode);
	    umAddressDomain.setUserCode(userinfo.getUserinfoCode());
	    umAddressService.saveAddress(umAddressDomain);
	    umUserinfoQuaService.saveUserinfoQuaBatch(umUserinfoQuaDomainList);
    
	    
	    CtCustrelDomain ctCustrelDomain = new CtCustrelDomain();
		// If copying the userinfo fails, null is returned after the state, address and quality
		// rows were already saved.
		try {
			BeanUtils.copyAllPropertys(ctCustrelDomain, userinfo);
		} catch (Exception e) {
			return null;
		}
    
		ctCustrelDomain.setEmployeeCode(employeeByCode.getEmployeeCode());
		ctCustrelDomain.setEmployeeName(employeeByCode.getEmployeeName());
		ctCustrelDomain.setCustrelPhone(employeeByCode.getEmployeePhone());
		ctCustrelDomain.setCompanyShortname(userinfo.getUserinfoCompname());
		// The relation's department code is the first quality row's key, the same value used for
		// the quality-type lookup above.
		ctCustrelDomain.setDepartCode(umUserinfoQuaDomainList.get(0).getUserinfoQuaKey());
		ctCustrelService.saveCustrel(ctCustrelDomain);
		return new HtmlJsonReBean();
	}
	
	/**
	 * 查看请求详情
	 * 
	 * @param request
	 * @param userinfoCode
	 * @return
	 */
	
	@RequestMapping(value = "getDistributor.json", name = "经销商平台查看详情信息")
	@ResponseBody
	public UmUserinfoReDomainBean getDistributor(HttpServletRequest request ,String userinfoCode) {
		// Assembles a detail view: the userinfo plus all its quality rows, its addresses and the
		// first customer relation, each attached only when found.
		if (StringUtils.isBlank(userinfoCode)) {
			logger.error(CODE + ".getDistributor", "param is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		UmUserinfoReDomainBean userInfoByUserinfoCode = userService.getUserInfoByUserinfoCode(userinfoCode, tenantCode);
		if(null==userInfoByUserinfoCode){
			logger.error(CODE + ".getDistributor", "userInfoByUserinfoCode is null");
			return null;
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userinfoCode", userinfoCode);
		map.put("tenantCode", tenantCode);
		SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaReDomainSupQueryResult = umUserinfoQuaService.queryUserinfoQuaPage(map);
		// The same map, userinfo code plus tenant, is reused for the customer relation query
		// below.
		if (ListUtil.isNotEmpty(umUserinfoQuaReDomainSupQueryResult.getList())) {
			userInfoByUserinfoCode.setUmUserinfoQuaDomainList(umUserinfoQuaReDomainSupQueryResult.getList());
		}
		
		List<UmAddressReDomain> umAddressReDomains = umAddressService.queryAddressBymerberCode(userInfoByUserinfoCode.getUserinfoCode(), tenantCode);
		if (ListUtil.isNotEmpty(umAddressReDomains)) {
			userInfoByUserinfoCode.setUmAddressReDomainList(umAddressReDomains);
		}
		
		SupQueryResult<CtCustrelReDomain> ctCustrelReDomainSupQueryResult = ctCustrelService.queryCustrelPage(map);

		if (ListUtil.isNotEmpty(ctCustrelReDomainSupQueryResult.getList())) {
			userInfoByUserinfoCode.setCtCustrelReDomain(ctCustrelReDomainSupQueryResult.getList().get(0));
		}
		return userInfoByUserinfoCode;
	}

	@RequestMapping(value = "saveUserDealerToAllot.json", name = "注册（需要分配）经销商")
	@ResponseBody
	public HtmlJsonReBean saveUserDistributorByQuality(HttpServletRequest request, String userinfoJosn) {
		if (StringUtils.isBlank(userinfoJosn)) {
			logger.error(CODE + ".saveUserDealerToAllot", "userinfoJosn is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
		if (null == umUserDomainBean || StringUtils.isBlank(umUserDomainBean.getUserinfoConPhone())) {
			logger.error(CODE + ".saveUserDealerToAllot", "userinfoJosn is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
		}
		// Every dealer registered here gets the configured dealer password, whatever the JSON
		// held.
		umUserDomainBean.setUserPwsswd(dealerPassword);
		// A company name already present in the tenant is rejected before anything is saved; a
		// blank name skips the check.
		if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname())) {
			Map<String, Object> mapst = new HashMap<String, Object>();
			mapst.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
			mapst.put("tenantCode", getTenantCode(request));
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(mapst);
			if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, umUserDomainBean.getUserinfoCompname() + "已存在");
			}
		}
		// The corporate representative fills the nickname only when no nickname was sent.
		if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoCorp()) && StringUtils.isBlank(umUserDomainBean.getUserNickname())) {
			umUserDomainBean.setUserNickname(umUserDomainBean.getUserinfoCorp());
		} 
		// State 1 and the company name as login name; the real name is also set to the company
		// name further down.
		umUserDomainBean.setUserinfoDataState(1);
		umUserDomainBean.setUserName(umUserDomainBean.getUserinfoCompname());
		// The parent is the retailer-quality userinfo whose code is the caller's member code; when
		// none is found the parent fields stay as sent.
		Map<String, Object> queryQuaMap = new HashMap<String, Object>();
		queryQuaMap.put("userinfoQuality", "retailer");
		queryQuaMap.put("userinfoCode", BaseInterUtil.getMemberCode(request));
		queryQuaMap.put("tenantCode", getTenantCode(request));
		logger.error("queryQuaMap.param", JsonUtil.buildNormalBinder().toJson(queryQuaMap));
		List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(queryQuaMap);
		logger.error("umUserinfoReDomainBeans.result", JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeans));
		if (null != umUserinfoReDomainBeans && ListUtil.isNotEmpty(umUserinfoReDomainBeans)) {
			UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeans.get(0);
			if (StringUtils.isNotBlank(umUserinfoReDomainBean.getUserinfoCode())) {
				umUserDomainBean.setUserinfoParentCode(umUserinfoReDomainBean.getUserinfoCode());
				umUserDomainBean.setUserinfoParentName(umUserinfoReDomainBean.getUserinfoCompname());
			}
		}
		umUserDomainBean.setUserRelname(umUserDomainBean.getUserinfoCompname());
		// Records the logged-in user's parent code and real name as userinfoDiscode and
		// userinfoDisname.
		umUserDomainBean.setUserinfoDiscode(getUserSession(request).getUserPcode());
		umUserDomainBean.setUserinfoDisname(getUserSession(request).getUserRelname());
		// 判断是否选择发票信息
		InvUserinvDomain invUserinvDomain = umUserDomainBean.getInvUserinvDomain();
		// Invoice data is required before the save, so a missing invoice leaves nothing persisted.
		if (invUserinvDomain == null) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请填写发票信息");
		}
		HtmlJsonReBean htmlJsonReBean = saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), false);
		if (!htmlJsonReBean.isSuccess()) {
			return htmlJsonReBean;
		}
		// The shared save returns the new userinfo code in dataObj; it keys the user lookup, the
		// addresses and the final send.
		String userinfoCode = htmlJsonReBean.getDataObj().toString();
		// 再用userPcode获取用户信息
		Map<String, Object> userMap = new HashMap<String, Object>();
		userMap.put("userPcode", userinfoCode);
		userMap.put("tenantCode", getTenantCode(request));
		// Finds the login user created under that userinfo; the invoice belongs to that user's
		// code, not to the userinfo code.
		SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(userMap);

		if (umUserReDomainBeanSupQueryResult == null || CollectionUtils.isEmpty(umUserReDomainBeanSupQueryResult.getList())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "注册经销商信息有误，请重新注册");
		}
		UmUserReDomainBean umUserReDomainBean = umUserReDomainBeanSupQueryResult.getList().get(0);
		// 存发票信息
		invUserinvDomain.setUserCode(umUserReDomainBean.getUserCode());
		invUserinvDomain.setTenantCode(getTenantCode(request));
		invUserinvService.saveUserinv(invUserinvDomain);
		// 存地址信息
		for (UmAddressReDomain umAddressReDomain : umUserDomainBean.getUmAddressList()) {
			// Each address is attached to the userinfo code; its user name is the session's real
			// name, or the company name when there is no session.
			umAddressReDomain.setTenantCode(getTenantCode(request));
			umAddressReDomain.setUserCode(userinfoCode);
			umAddressReDomain.setUserName(getUserSession(request) == null ? umUserDomainBean.getUserinfoCompname() : getUserSession(request).getUserRelname());
			umAddressService.saveAddress(umAddressReDomain);
		}
		umUserDomainBean.setUserinfoCode(userinfoCode);
		// The bean carries the new userinfo code before it is sent on, so the receiver sees the
		// stored record's code.
		return exUserService.sendUserinfoToOa(umUserDomainBean);
	}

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
        UmUserinfoDomainBean umUserinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        if (null != umUserinfoDomainBean && !StringUtils.isBlank(umUserinfoDomainBean.getUserinfoCode()) && !StringUtils.isBlank(umUserinfoDomainBean.getEmployeeCode())) {
            // The tenant and the random code are prepared only after userinfoCode and employeeCode
            // are both present.
            String tenantCode = getTenantCode(request);
            // A six-character code from RandomUtils; it is cached only after the state update
            // succeeds and the quality rows are saved.
            String randomcode = RandomUtils.generateRandom(6, 2);
            //查该经销商信息
            UmUserinfoReDomainBean userinfo = this.userService.getUserinfoByCode(umUserinfoDomainBean.getUserinfoCode(), tenantCode);
            if (null == userinfo) {
                logger.error(CODE + ".updateUserDealerByEmployee.userinfo", umUserinfoDomainBean.getUserinfoCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
            }
            //判断状态
            if (4 != userinfo.getDataState().intValue()) {
                logger.error(CODE + ".updateUserDealerByEmployee.userinfo.datastate", JsonUtil.buildNormalBinder().toJson(userinfo));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "状态错误");
            }
            // Only a dealer in data state 4 passes the check above; the employee code and name
            // plus the current time as userinfoEdate go with the change, and 4 is passed as the
            // last state argument.
            Map<String, Object> map = new HashMap<>();
            map.put("employeeCode",umUserinfoDomainBean.getEmployeeCode());
            map.put("employeeName",umUserinfoDomainBean.getEmployeeName());
            map.put("userinfoEdate",new Date());
            HtmlJsonReBean htmlJsonReBean = userService.updateUserinfoState(userinfo.getUserinfoId(),0, 4,map);
            // A failed state update stops before any quality row or cache write. On success the
            // code is cached under phone, hyphen, tenant, for example "13800000000-T1".
            if(null == htmlJsonReBean || !htmlJsonReBean.isSuccess()){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
            }
            //保存资质
            makeQuaDomain(umUserinfoDomainBean,userinfo);
            //验证码
            SupDisUtil.set(userinfoConPhone + "-" + tenantCode, randomcode);
            return new HtmlJsonReBean();
        } else {
            logger.error(CODE + ".updateUserDealerByEmployee.umUserDomainBean", JsonUtil.buildNormalBinder().toJson(userinfoJosn));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
    }

    /**
     * Copies each incoming quality row into a save domain bound to the stored dealer's userinfo
     * code and tenant, then saves them in one batch. An empty list saves nothing. A copy failure
     * on any row logs and returns without saving any row, including rows copied before it.
     */
    private void makeQuaDomain(UmUserinfoDomainBean umUserinfoDomainBean, UmUserinfoReDomainBean userinfo) {
        if(ListUtil.isEmpty(umUserinfoDomainBean.getUmUserinfoQuaDomainList())){
            return;
        }
        List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = new ArrayList<>();
        for (UmUserinfoQuaReDomain umUserinfoQuaReDomain: umUserinfoDomainBean.getUmUserinfoQuaDomainList()) {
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
            // Without an explicit qualityCode the list covers both the designer and producer
            // qualities, passed as one comma-separated value.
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
        // Returns null for a missing code or unknown userinfo; the application lookup result is
        // attached even when it is null.
        if (StringUtils.isEmpty(userinfoCode)) {
            return null;
        }
        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userinfoCode, getTenantCode(request));
        if (null == userinfoByCode) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", getTenantCode(request));
        UmUserinfoapplyReDomain umUserinfoapplyDomain = userService.getUserinfoapplyByCode(getTenantCode(request), userinfoapplyCode);
        userinfoByCode.setUmUserinfoapplyDomain(umUserinfoapplyDomain);
        map.put("userinfoapplyCode", userinfoapplyCode);
        SupQueryResult<UmUserinfoapplyQuaDomain> qlist = userService.queryUserinfoapplyQuaPage(map);
        // Application quality rows are attached only when both the application and its rows exist.
        if (null != umUserinfoapplyDomain && null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            umUserinfoapplyDomain.setUmUserinfoapplyQuaList(qlist.getList());
        }
        //查父级用户
        map.remove("userinfoapplyType");
        map.remove("userinfoCode");
        // The user query map now holds tenantCode, userinfoapplyCode and userPcode, and the first
        // user found under this userinfo is attached as its login user.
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
        // Rejection passes 2 and approval passes 1 to updateUserinfoapplyStateCommon; every
        // variant passes 0 as the last argument.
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
        // Answers with a string flag that stays "false" unless the check below succeeds.
        htmlJsonReBean.setDataObj("false");
        String userinfoCode=userSession.getUserPcode();
        Map<String, Object> param = this.assemMapParam(request);
        param.put("userinfoCode", userinfoCode);
        logger.debug(CODE, "--------------查询判断用户是否需要添加资质-----------------" +param.toString());
        // Request filters plus the caller's own userinfo code; only the first application returned
        // decides, and "true" means its data state is 1.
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
        // Ordered page of applications with no session check or extra filter.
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
        // Approval with quality types merges the approved codes into the userinfo, saves it,
        // records codes and names on the application, then approves the application.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateUserinfoapplyState", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录信息错误");
        }
        UmUserinfoReDomainBean userinfo = this.userService.getUserinfoByCode(userinfoCode, getTenantCode(request));
        if (null == userinfo) {
            logger.error(CODE,"----------用户资质信息审核成功状态更新Mdk-----该用户无userinfo");
            // A missing userinfo or blank code list returns null instead of an error bean, and
            // nothing is changed.
            return null;
        }
        if (StringUtils.isBlank(qualityQtypeCodes)){
            return null;
        }
        // The merge keeps existing codes and appends each new one once. Stored "a,b" and request
        // "b,c" give "a,b,c"; an empty stored value starts from the first request code.
        String []qualityQtypeCodeArray =qualityQtypeCodes.split(",");
        String qualityQtypeCodeStr=userinfo.getQualityQtypeCode();
        for (String qualityQtypeCode : qualityQtypeCodeArray) {
            if (StringUtils.isNotBlank(qualityQtypeCodeStr)) {
                if (!Arrays.asList(qualityQtypeCodeStr.split(",")).contains(qualityQtypeCode)) {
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
        // The application records the request's codes and names as sent, not the merged list.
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
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            logger.error(CODE + ".saveDealerUserinfoapply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Defaults to dealer. A supplied quality code is kept when it is a substring of
        // "dealer,designer,producer", which each whole quality name is.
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
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            // The session's parent code is the filter; without a dataState the list covers states
            // 0, -1 and 4.
            param.put("userinfoParentCode",userSession.getUserPcode());
            if(null == param.get("dataState")){
                param.put("dataStateStr","0,-1,4");
            }
        }
        return userService.queryUserinfoPage(param);
    }


	/**
	 * 生成Excel的数据
	 * @param json
	 * @param apiRouter
	 * @param excelTemplate
	 * @return
	 */
	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		// Turns the JSON of a query result into export rows for the named template. The list is
		// re-serialised and bound to UmUserinfoReDomainBean, and each bean is flattened with the
		// non-default binder and passed to a state-covering helper. An empty result returns null,
		// and an unknown template returns an empty list.
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
			return null;
		}

		List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoReDomainBean.class);
		if (ListUtil.isEmpty(umUserinfoReDomainBeanList)) {
			logger.error(CODE + ".makeExcelData.umUserinfoReDomainBeanList", " is null" + json);
			return null;
		}

		List<Map<String, Object>> mapList = new ArrayList<>();


		// inFoPg gives one row per userinfo, with its state fields rewritten by coverUserState.
		if ("inFoPg".equals(excelTemplate)) {
			//信息查看的信息
			for (UmUserinfoReDomainBean ur : umUserinfoReDomainBeanList) {
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
				//覆盖状态信息
				Map<String, Object> stringObjectMap = coverUserState(objectToMap);
				mapList.add(stringObjectMap);
			}

		} else if ("inFoApplicationPg".equals(excelTemplate)) {
			//入驻申请：每条申请一行，用户信息只并入第一行
			for (UmUserinfoReDomainBean info : umUserinfoReDomainBeanList) {
				// One row per application carries its userinfoapplyDate, and only the first row of
				// each userinfo gets the userinfo fields merged in; putAll runs last, so the
				// userinfo value wins on a shared key. Three applications give three rows, the
				// first one full; no applications give a single userinfo row.
				List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = info.getUmUserinfoapplyDomainList();
				boolean flag = false;
				if (ListUtil.isNotEmpty(umUserinfoapplyDomainList)) {
					for (UmUserinfoapplyDomain umUserinfoapplyDomain : umUserinfoapplyDomainList) {
						Map<String, Object> objectDetailToMap = covertMapWtite(umUserinfoapplyDomain);

						if (!flag) {
							Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(info), String.class, Object.class);
							Map<String, Object> stringObjectMap = coverinFoApplicationPgState(objectToMap);
							objectDetailToMap.putAll(stringObjectMap);
							flag = true;

						}
						mapList.add(objectDetailToMap);
					}
				} else {
					Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(info), String.class, Object.class);
					Map<String, Object> stringObjectMap = coverinFoApplicationPgState(objectToMap);
					mapList.add(stringObjectMap);
				}
			}
		} else if ("retailerShop".equals(excelTemplate)) {
			//覆盖 门店状态的汇总的State
			for (UmUserinfoReDomainBean rs : umUserinfoReDomainBeanList) {
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rs), String.class, Object.class);
				Map<String, Object> stringObjectMap = coverRetailerShopState(objectToMap);
				mapList.add(stringObjectMap);
			}
		} else if ("retailerApplication".equals(excelTemplate)) {
			//覆盖 门店入驻申请 汇总的State
			for (UmUserinfoReDomainBean ra : umUserinfoReDomainBeanList) {

				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ra), String.class, Object.class);
				// The retailerApplication and StoreExport branches both use
				// coverRretailerApplicationState with the bean's own data state.
				Map<String, Object> stringObjectMap = coverRretailerApplicationState(objectToMap, ra.getDataState());

				mapList.add(stringObjectMap);
			}
		} else if ("StoreExport".equals(excelTemplate)) {
			//覆盖 门店导出 汇总的State
			for (UmUserinfoReDomainBean ra : umUserinfoReDomainBeanList) {
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ra), String.class, Object.class);
				Map<String, Object> stringObjectMap = coverRretailerApplicationState(objectToMap, ra.getDataState());

				mapList.add(stringObjectMap);
			}
		} else if ("userInfoExport".equals(excelTemplate)) {
			//导出会员信息 汇总的State
			for (UmUserinfoReDomainBean rs : umUserinfoReDomainBeanList) {
				Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rs), String.class, Object.class);
				Map<String, Object> stringObjectMap = coverUserInfoExportApplicationState(objectToMap, rs.getDataState());
				mapList.add(stringObjectMap);
			}
		}
		return mapList;
	}

	/**
	 * Only the application date is exported per application row.
	 */
	protected Map<String, Object> covertMapWtite(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		Map<String, Object> orderMaps = new HashMap<>();
		orderMaps.put("userinfoapplyDate", umUserinfoapplyDomain.getUserinfoapplyDate());
		return orderMaps;
	}

	/**
	 * 地址信息转成Map
	 *
	 * @param umAddressDomain
	 * @return
	 */
	protected Map<String, Object> covertMapWtites(UmAddressDomain umAddressDomain) {
		Map<String, Object> orderMaps = new HashMap<>();
		orderMaps.put("addressMember", umAddressDomain.getAddressMember());
		orderMaps.put("addressPhone", umAddressDomain.getAddressPhone());
		orderMaps.put("addressDefault", umAddressDomain.getAddressDefault());
		return orderMaps;
	}

	/**
	 * Appends department-hierarchy quality rows to the bean and may set its companyCode. It
	 * changes the passed bean in place and returns the same bean.
	 */
	public UmUserDomainBean copyUserQua(HttpServletRequest request, UmUserDomainBean userDomainBean) {
		Map<String, Object> param = new HashMap<String, Object>();
		UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
		SupQueryResult<OrgDepartReDomain> supQueryResult = new SupQueryResult<>();
		// Nothing happens unless the bean has at least one quality row; the first row is copied as
		// a template for the depName entry, so that entry keeps the first row's other properties.
		if (null != userDomainBean && ListUtil.isNotEmpty(userDomainBean.getUmUserinfoQuaDomainList())) {
			try {
				BeanUtils.copyAllPropertys(umUserinfoQuaDomain, userDomainBean.getUmUserinfoQuaDomainList().get(0));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Walks up the department tree one level per query, each time replacing departCode
			// with the found department's parent. With D3 under D2, D2 under D1 and D1 under D0,
			// the first query sets companyCode from D3, then D2, D1 and D0 become depName,
			// depName1 and depName2.
			param.put("departCode", userDomainBean.getDepartCode());
			param.put("tenantCode", getTenantCode(request));

			supQueryResult = orgDepartService.queryDepartPage(param);
			// When a level is not found, departCode is left unchanged, so the next query repeats
			// the same code.
			if (ListUtil.isNotEmpty(supQueryResult.getList())) {
				userDomainBean.setCompanyCode(supQueryResult.getList().get(0).getCompanyCode());
				param.put("departCode", supQueryResult.getList().get(0).getDepartPcode());
			}

			supQueryResult = orgDepartService.queryDepartPage(param);
			if (ListUtil.isNotEmpty(supQueryResult.getList())) {
				umUserinfoQuaDomain.setUserinfoQuaKey("depName");
				umUserinfoQuaDomain.setUserinfoQuaVaule(supQueryResult.getList().get(0).getDepartName());
				umUserinfoQuaDomain.setUserinfoQuaVaule1(supQueryResult.getList().get(0).getDepartCode());
				userDomainBean.getUmUserinfoQuaDomainList().add(umUserinfoQuaDomain);
				param.put("departCode", supQueryResult.getList().get(0).getDepartPcode());
			}

			supQueryResult = orgDepartService.queryDepartPage(param);

			UmUserinfoQuaDomain umUserinfoQuaDo = new UmUserinfoQuaDomain();
			if (ListUtil.isNotEmpty(supQueryResult.getList())) {
				umUserinfoQuaDo.setUserinfoQuaKey("depName1");
				umUserinfoQuaDo.setUserinfoQuaVaule(supQueryResult.getList().get(0).getDepartName());
				umUserinfoQuaDo.setUserinfoQuaVaule1(supQueryResult.getList().get(0).getDepartCode());
				userDomainBean.getUmUserinfoQuaDomainList().add(umUserinfoQuaDo);
				param.put("departCode", supQueryResult.getList().get(0).getDepartPcode());
			}

			supQueryResult = orgDepartService.queryDepartPage(param);

			UmUserinfoQuaDomain umUserinfoQua = new UmUserinfoQuaDomain();
			if (ListUtil.isNotEmpty(supQueryResult.getList())) {
				umUserinfoQua.setUserinfoQuaKey("depName2");
				umUserinfoQua.setUserinfoQuaVaule(supQueryResult.getList().get(0).getDepartName());
				umUserinfoQua.setUserinfoQuaVaule1(supQueryResult.getList().get(0).getDepartCode());
				userDomainBean.getUmUserinfoQuaDomainList().add(umUserinfoQua);
			}

		}
		return userDomainBean;
	}

	/*
	 * 商城 编辑用户 经销商会员
	 * @return
	 */
	@RequestMapping(value = "updateUserDealerByPlatStr.json" ,name = "更新经销商会员")
	@ResponseBody
	public HtmlJsonReBean updateUserDealerByPlatStr(HttpServletRequest request, String userinfoJosn, String code) {
		if (StringUtils.isBlank(userinfoJosn)) {
			logger.error(CODE + ".updateUserDealerByPlatStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		UmUserinfoDomainBean umUserinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
		umUserinfoDomainBean.setTenantCode(getTenantCode(request));
		// The bound bean gets the request tenant and is updated through
		// updateCheckAndCodeVerification with the code and the dealer quality.
		return updateCheckAndCodeVerification(request, umUserinfoDomainBean, code, MemQua.DEALER.getCode());
	}


	/**
	 * 审核登录用户下经销商会员分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserDealerNumByApply.json" ,name = "查询登录用户下经销商会员分页列表（审核）")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerNumByApply(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("userinfoQuality", "dealer");
			param.put("userinfoParentCode", userSession.getUserPcode());
		}
		logger.error(CODE + ".queryqueryReportFormData.jsonUserDealerNumByApply.param", param.toString());
		SupQueryResult<UmUserinfoReDomainBean> supQueryResult = userService.queryUserinfoPage(param);
		// Only paging totals are returned: the list is set to null, so the caller receives a
		// count.
		if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
			supQueryResult.setList(null);
			return supQueryResult;
		}
		return supQueryResult;
	}

	@RequestMapping(value = "storeExcel.json", name = "门店导出")
	@ResponseBody
	public HtmlJsonReBean storeExcel(HttpServletRequest request) {
		logger.debug("=====debug===storeExcel", "进来了qaq");
		Map<String,Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		logger.debug("=====debug===storeExcel","进来了qaq11");
		// A session is required because its parent code becomes the export filter.
		if(null == userSession) {
			return new HtmlJsonReBean("未登录");
		}
		String fileName = "门店列表";
		if(null != param) {
			param.put("order", true);
			param.put("fuzzy", true);

			param.put("userinfoQuality", "dealer");
			param.put("userinfoParentCode", userSession.getUserPcode());
			param.put("excelTemplate", "retailerShop");
			if(null ==param.get("dataState")){
				param.put("dataStateStr","0,-1,4");
			}
		}
		logger.debug("=====debug===storeExcel", JsonUtil.buildNormalBinder().toJson(param));
		// Starts the export of route um.user.queryUserinfoPage with the retailerShop template and
		// returns success at once, without waiting for the file.
		exportExcelAsy(param, request, fileName, "um.user.queryUserinfoPage");
		logger.debug(CODE + ".queryUserDealerPageByUser", "param is null");
		return new HtmlJsonReBean();
	}

	/**
	 * 查询销售员下经销商会员分页列表
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryUserDealerPageBySalesperson.json" ,name = "查询销售员下经销商会员分页列表")
	@ResponseBody
	public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageBySalesperson(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.debug(CODE + ".queryUserDealerPageBySalesperson", "param is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userCode", userSession.getUserCode());

		map.put("tenantCode", tenantCode);
		// The dealers are those linked to the logged-in user's code through customer relations in
		// the tenant.
		SupQueryResult<CtCustrelReDomain> ctCustrelReDomainSupQueryResult = ctCustrelService.queryCustrelPage(map);
		if (ListUtil.isEmpty(ctCustrelReDomainSupQueryResult.getList())) {
			logger.debug(CODE + ".queryUserDealerPageBySalesperson.map", map);
			return null;
		}

		StringBuffer infoCodeStr = new StringBuffer();

		for (CtCustrelReDomain ctCustrelReDomain : ctCustrelReDomainSupQueryResult.getList()) {
			infoCodeStr.append(ctCustrelReDomain.getUserinfoCode() + ",");
		}

		// Drops the trailing comma, so codes A and B give "A,B," and then "A,B".
		String infoCode = infoCodeStr.substring(0, infoCodeStr.length() - 1);

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userinfoCode", infoCode);
		param.put("tenantCode", tenantCode);
		// The template key is only for export shaping; the query uses the collected codes and the
		// tenant, not request filters.
		param.put("excelTemplate", "retailerApplication");

		return userService.queryUserinfoPage(param);
	}


	/**
	 * 添加经销商 不修改user
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "saveUserinfoapplyBySupplier.json" ,name = "添加经销商申请资质（不更改userInfo状态）")
	@ResponseBody
	public HtmlJsonReBean saveUserinfoapplyBySupplier(HttpServletRequest request, String paramStr) {
		if (null == paramStr) {
			logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
		if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
			logger.error(CODE + ".saveUserinfoapplyBySupplier", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
		}
		UserSession userSession = getUserSession(request);
		// When the session belongs to a different userinfo than the application, the session's
		// user name is recorded as userinfoapplyUser.
		if (!userSession.getUserPcode().equals(umUserinfoapplyDomain.getUserinfoCode())) {
			umUserinfoapplyDomain.setUserinfoapplyUser(userSession.getUserName());
		}
		umUserinfoapplyDomain.setTenantCode(getTenantCode(request));
		logger.error("saveUserinfoapplyBySupplier.umUserinfoapplyDomain=========",JsonUtil.buildNonDefaultBinder().toJson(umUserinfoapplyDomain));
		return userService.saveUserinfoapplyNotUpdateUserinfo(umUserinfoapplyDomain);
	}


	@RequestMapping(value = "queryUserinfoValue.json" ,name = "查询用户资质补充信息")
	@ResponseBody
	public String queryUserinfoValue(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// Returns, as a plain string, the value of the first quality row matching the request
		// parameters, or null when none matches.
		List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(param);
		if (CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
			return null;
		}
		return umUserinfoQuaReDomains.get(0).getUserinfoQuaVaule();
	}

	@RequestMapping(value = "queryUserinfoValueNew.json" ,name = "查询用户资质补充信息")
	@ResponseBody
	public HtmlJsonReBean queryUserinfoValueNew(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".queryUserinfoValue.userSession", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请先登录");
		}
		List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(param);
		if (CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
			return new HtmlJsonReBean();
		}
		// Returns all matching rows in the bean, or an empty bean when none match; a session is
		// required.
		return new HtmlJsonReBean(umUserinfoQuaReDomains);
	}

	/**
	 * 初始化用户信息（excel导入）
	 * @param path 可不传
	 * @param file
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "initialUserInformations.json", name = "初始化用户信息")
	public HtmlJsonReBean initialUserInformations(@RequestParam(required = false) String path, @RequestParam(required = false) MultipartFile file) {
		// Runs getExcelDataForSaveUserOpenAccout, which reads only sheet index 1 and opens
		// accounts; the path parameter is not passed on.
		return getExcelDataForSaveUserOpenAccout(file);
	}
	


    /**
     * Imports an xlsx workbook synchronously, one sheet index per kind of data, in the order 0 to
     * 3. Sheet 0 creates users, and sheets 1 to 3 find users by userinfoOcode, so their codes must
     * match users from sheet 0 or users already stored. The first failure returns an error bean,
     * and rows already saved stay saved.
     */
    public HtmlJsonReBean getExcelData(MultipartFile myFile) {
        //校验文件是否是excel，以及是否错误
        XSSFWorkbook wb = null;
        try {
            // checkFile throws on a null file or a name not ending in xls or xlsx, and its message
            // becomes the error text.
            checkFile(myFile);
        }catch (Exception e){
            logger.error(CODE + ".initialUserInformations.getExcelData.fileName", e.getMessage());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
        }
        // The cast allows only an xlsx workbook; an xls file opens as HSSFWorkbook, fails the cast
        // and is reported through the catch below.
        try{
        //获取workbook对象
        wb  = (XSSFWorkbook)getWorkBook(myFile);
            //判断workbook是否为空
            if (wb != null) {
                // Sheets beyond index 3 are visited by the loop but match no branch.
                for (int numSheet = 0; numSheet < wb.getNumberOfSheets(); numSheet++) {
                    XSSFSheet sheet = wb.getSheetAt(numSheet);
                    //获取当前Sheet的开始行，结束行的下标
                    int firstRowIndex = sheet.getFirstRowNum();
                    int lastRowIndex = sheet.getLastRowNum();
                    if (sheet != null) {
                        if(numSheet == 0 ){
                            /**
                             * 循环获取用户信息
                             */
                            for (int rowIndex = firstRowIndex + 3; rowIndex <= lastRowIndex; rowIndex++) {
                                // Sheet 0 data starts three rows below the first row, leaving room
                                // for three header rows; the other sheets skip only one row.
                                Row row = sheet.getRow(rowIndex);
                                if (null == row) {
                                    continue;
                                }
                                UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
                                // Every imported record goes to this single fixed tenant code
                                // rather than a tenant from the request.
                                umUserDomainBean.setTenantCode("796758877233610836");
                                umUserDomainBean.setUserPwsswd(dealerPassword);
                                // Sheet 0 columns: 0 external code, 2 company name, 3 contact, 4
                                // contact phone, 5 scope, 6 department name; column 1 is not read.
                                umUserDomainBean.setUserinfoOcode(getCellValueByCell(row.getCell(0)));
                                umUserDomainBean.setUserinfoCompname(getCellValueByCell(row.getCell(2)));
                                umUserDomainBean.setUserinfoCon(getCellValueByCell(row.getCell(3)));
                                umUserDomainBean.setUserinfoConPhone(getCellValueByCell(row.getCell(4)));
                                umUserDomainBean.setUserinfoScope(getCellValueByCell(row.getCell(5)));
                                umUserDomainBean.setDepartName(getCellValueByCell(row.getCell(6)));
                                // An existing company name stops the whole import at this row,
                                // after earlier rows were already created.
                                if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname())) {
                                    Map<String, Object> mapst = new HashMap<String, Object>();
                                    mapst.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
                                    mapst.put("tenantCode", "796758877233610836");
                                    SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(mapst);
                                    if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,umUserDomainBean.getUserinfoCompname()+"已存在");
                                    }
                                }
                                umUserDomainBean.setUserinfoDataState(1);
                                umUserDomainBean.setUserName(umUserDomainBean.getUserinfoCompname());
                                Map<String, Object> queryQuaMap = new HashMap<String, Object>();
                                queryQuaMap.put("userinfoQuality", "retailer");
                                // The parent lookup uses a fixed retailer userinfo code instead of
                                // the caller's member code used by saveUserDistributorByQuality.
                                queryQuaMap.put("userinfoCode", "20000210486436");
                                queryQuaMap.put("tenantCode", "796758877233610836");
                                logger.info("queryQuaMap.param", JsonUtil.buildNormalBinder().toJson(queryQuaMap));
                                List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(queryQuaMap);
                                logger.info("umUserinfoReDomainBeans.result", JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeans));
                                if (null != umUserinfoReDomainBeans && ListUtil.isNotEmpty(umUserinfoReDomainBeans)) {
                                    UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeans.get(0);
                                    if (StringUtils.isNotBlank(umUserinfoReDomainBean.getUserinfoCode())) {
                                        umUserDomainBean.setUserinfoParentCode(umUserinfoReDomainBean.getUserinfoCode());
                                        umUserDomainBean.setUserinfoParentName(umUserinfoReDomainBean.getUserinfoCompname());
                                    }
                                }
                                umUserDomainBean.setUserRelname(umUserDomainBean.getUserinfoCompname());
                                // Columns 13 to 18 become six quality rows with fixed keys
                                // registerCapital, followWhether, teamNum, salesVolume, onlineNum
                                // and offlineNum; columns 7 to 12 are not read.
                                List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = new ArrayList<>();
                                UmUserinfoQuaDomain umUserinfoQuaDomain1 = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain1.setTenantCode("796758877233610836");
                                umUserinfoQuaDomain1.setUserinfoCode(umUserDomainBean.getUserinfoCode());
                                umUserinfoQuaDomain1.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                                umUserinfoQuaDomain1.setUserinfoQuaKey("registerCapital");
                                umUserinfoQuaDomain1.setUserinfoQuaVaule(getCellValueByCell(row.getCell(13)));

                                UmUserinfoQuaDomain umUserinfoQuaDomain2 = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain2.setTenantCode("796758877233610836");
                                umUserinfoQuaDomain2.setUserinfoCode(umUserDomainBean.getUserinfoCode());
                                umUserinfoQuaDomain2.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                                umUserinfoQuaDomain2.setUserinfoQuaKey("followWhether");
                                umUserinfoQuaDomain2.setUserinfoQuaVaule(getCellValueByCell(row.getCell(14)));

                                UmUserinfoQuaDomain umUserinfoQuaDomain3 = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain3.setTenantCode("796758877233610836");
                                umUserinfoQuaDomain3.setUserinfoCode(umUserDomainBean.getUserinfoCode());
                                umUserinfoQuaDomain3.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                                umUserinfoQuaDomain3.setUserinfoQuaKey("teamNum");
                                umUserinfoQuaDomain3.setUserinfoQuaVaule(getCellValueByCell(row.getCell(15)));

                                UmUserinfoQuaDomain umUserinfoQuaDomain4 = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain4.setTenantCode("796758877233610836");
                                umUserinfoQuaDomain4.setUserinfoCode(umUserDomainBean.getUserinfoCode());
                                umUserinfoQuaDomain4.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                                umUserinfoQuaDomain4.setUserinfoQuaKey("salesVolume");
                                umUserinfoQuaDomain4.setUserinfoQuaVaule(getCellValueByCell(row.getCell(16)));

                                UmUserinfoQuaDomain umUserinfoQuaDomain5 = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain5.setTenantCode("796758877233610836");
                                umUserinfoQuaDomain5.setUserinfoCode(umUserDomainBean.getUserinfoCode());
                                umUserinfoQuaDomain5.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                                umUserinfoQuaDomain5.setUserinfoQuaKey("onlineNum");
                                umUserinfoQuaDomain5.setUserinfoQuaVaule(getCellValueByCell(row.getCell(17)));

                                UmUserinfoQuaDomain umUserinfoQuaDomain6 = new UmUserinfoQuaDomain();
                                umUserinfoQuaDomain6.setTenantCode("796758877233610836");
                                umUserinfoQuaDomain6.setUserinfoCode(umUserDomainBean.getUserinfoCode());
                                umUserinfoQuaDomain6.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
                                umUserinfoQuaDomain6.setUserinfoQuaKey("offlineNum");
                                umUserinfoQuaDomain6.setUserinfoQuaVaule(getCellValueByCell(row.getCell(18)));

                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain1);
                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain2);
                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain3);
                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain4);
                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain5);
                                umUserinfoQuaDomainList.add(umUserinfoQuaDomain6);
                                umUserDomainBean.setUmUserinfoQuaDomainList(umUserinfoQuaDomainList);
                                logger.info(CODE + ".initialUserInformations.getExcelData.umUserinfoQuaDomainList", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));
                                // Each row is saved immediately, and a failed save stops the
                                // import with the company name in the error.
                                HtmlJsonReBean htmlJsonReBean = saveUserStoreCommonForInitialUser(umUserDomainBean, MemQua.DEALER.getCode(), false);
                                if (null != htmlJsonReBean && Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
                                    logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "保存用户信息失败，公司名称为：" + umUserDomainBean.getUserinfoCompname());
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存用户信息失败，公司名称为：" + umUserDomainBean.getUserinfoCompname() );
                                }
                            }
                        }

                        if(numSheet == 1 ){
                            /**
                             * 循环获取合同信息
                             */
                            List<UserinfoThemeBean> userinfoThemeBeanListAll = new ArrayList<UserinfoThemeBean>();
                            // Sheet 1 rows fill a theme bean from columns 0 and 2 to 20, with
                            // column 1 skipped.
                            for (int rowIndex = firstRowIndex+1; rowIndex <= lastRowIndex; rowIndex++) {
                                Row row = sheet.getRow(rowIndex);
                                if (null == row) {
                                    continue;
                                }
                                UserinfoThemeBean userinfoThemeBean = new UserinfoThemeBean();
                                userinfoThemeBean.setUserinfoOCode(getCellValueByCell(row.getCell(0)));
                                userinfoThemeBean.setSignBrand(getCellValueByCell(row.getCell(2)));    //签约品牌名称
                                userinfoThemeBean.setCompanyTheme(getCellValueByCell(row.getCell(3)));   //公司抬头
                                userinfoThemeBean.setCompanyCode(getCellValueByCell(row.getCell(4)));   //统一信息代码
                                userinfoThemeBean.setPartnerType(getCellValueByCell(row.getCell(5)));    //经销商类型
                                userinfoThemeBean.setBusContactPerson(getCellValueByCell(row.getCell(6)));//商务人员
                                userinfoThemeBean.setBusContactPhone(getCellValueByCell(row.getCell(7)));//业务人员电话
                                userinfoThemeBean.setMinAmount(getCellValueByCell(row.getCell(8)));//起配金额
                                userinfoThemeBean.setCustomerChannelName(getCellValueByCell(row.getCell(9)));//所属客户渠道
                                userinfoThemeBean.setSecClass(getCellValueByCell(row.getCell(10)));
                                userinfoThemeBean.setThrClass(getCellValueByCell(row.getCell(11)));
                                userinfoThemeBean.setSignWhether(getCellValueByCell(row.getCell(12)));//经销商签约状态
                                userinfoThemeBean.setSignNotReson(getCellValueByCell(row.getCell(13)));//未签约原因
                                userinfoThemeBean.setValidityWhether(getCellValueByCell(row.getCell(14)));//合同有效期状态
                                userinfoThemeBean.setPaymentMethod(getCellValueByCell(row.getCell(15)));//打款方式
                                userinfoThemeBean.setSettleMethodName(getCellValueByCell(row.getCell(16)));//结算方式
                                userinfoThemeBean.setAccountMethod(getCellValueByCell(row.getCell(17)));//账期天数
                                userinfoThemeBean.setCreditAmout(getCellValueByCell(row.getCell(18)));//经销商授信额
                                userinfoThemeBean.setBond(getCellValueByCell(row.getCell(19)));//保证金
                                userinfoThemeBean.setMemo(getCellValueByCell(row.getCell(20)));//备注


                                userinfoThemeBeanListAll.add(userinfoThemeBean);
                            }

                            // Rows are grouped by userinfoOcode so each user is updated once with
                            // all its brands; getCellValueByCell never returns null, so every row
                            // gets a key, possibly "".
                            Map<String, List<UserinfoThemeBean>> userinfoOCodeMap = userinfoThemeBeanListAll.stream().collect(
                                    Collectors.groupingBy(UserinfoThemeBean::getUserinfoOCode));
                            logger.info(CODE + ".initialUserInformations.userinfoThemeBeanListAll", JsonUtil.buildNormalBinder().toJson(userinfoThemeBeanListAll));
                            logger.info(CODE + ".initialUserInformations.userinfoOCodeMap", JsonUtil.buildNormalBinder().toJson(userinfoOCodeMap));
                            for (Map.Entry<String, List<UserinfoThemeBean>> stringListEntry : userinfoOCodeMap.entrySet()) {

                                String userinfoOcode = stringListEntry.getKey();
                                HashMap<String, Object> userMap = new HashMap<String, Object>();
                                userMap.put("tenantCode", "796758877233610836");
                                userMap.put("userinfoOcode", userinfoOcode);
                                SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userMap);
                                if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                                    logger.error(CODE + ".initialUserInformations.umUserinfoReDomainBeanSupQueryResult.getList()", "第二个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第二个SHEET的userinfoOcode" + userinfoOcode + "不正确");
                                }
                                UmUserinfoReDomainBean umUserinfoDomain = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                                logger.info(CODE + ".initialUserInformations.umUserinfoDomain1", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
                                List<UserinfoThemeBean> userinfoThemeBeanList = stringListEntry.getValue();
                                List<UmUserinfoQuaDomain> list = new ArrayList<>();
                                // Brand codes and names build up with trailing commas, while the
                                // channel name and code keep only the last row's values.
                                String brandName = "", brandCode = "", dischannelName = "", dischannelCode = "";
                                for (UserinfoThemeBean userinfoThemeDomain : userinfoThemeBeanList) {
                                    UmUserinfoQuaReDomain umUserinfoQuaDomain = new UmUserinfoQuaReDomain();
                                    umUserinfoQuaDomain.setTenantCode("796758877233610836");
                                    umUserinfoQuaDomain.setUserinfoCompname(umUserinfoDomain.getUserinfoCompname());
                                    umUserinfoQuaDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                                    // The theme row stores the whole theme bean as non-null JSON
                                    // under the company-title key, with "company" in vaule1.
                                    umUserinfoQuaDomain.setUserinfoQuaKey(userinfoThemeDomain.getCompanyTheme());
                                    umUserinfoQuaDomain.setUserinfoQuaVaule(JsonUtil.buildNonNullBinder().toJson(userinfoThemeDomain));
                                    umUserinfoQuaDomain.setUserinfoQuaVaule1("company");
                                    list.add(umUserinfoQuaDomain);
                                    // queryBrandByName throws for an unknown brand, and the outer
                                    // catch turns that into the import's error message.
                                    RsBrandDomain oldRsBrandDomain = queryBrandByName(userinfoThemeDomain.getSignBrand(), "796758877233610836");
                                    brandCode += oldRsBrandDomain.getBrandCode() + ",";
                                    brandName += userinfoThemeDomain.getSignBrand() + ",";
                                    dischannelName = userinfoThemeDomain.getCustomerChannelName();
                                    dischannelCode = queryDisChannelCode(userinfoThemeDomain.getCustomerChannelName(), "796758877233610836");
                                    // A second row links the brand. Its key is the brand code, its
                                    // value is the company title, vaule1 is "1", vaule2 is the
                                    // brand name and url is the brand's member code; url1 to url3
                                    // are filled below. queryUserDealerPageByUser and
                                    // queryUserDealerPageByUserByBrand read rows of this shape.
                                    UmUserinfoQuaReDomain umUserinfoQuaDomain10 = new UmUserinfoQuaReDomain();
                                    umUserinfoQuaDomain10.setUserinfoCompname(umUserinfoDomain.getUserinfoCompname());
                                    umUserinfoQuaDomain10.setTenantCode("796758877233610836");
                                    umUserinfoQuaDomain10.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                                    umUserinfoQuaDomain10.setUserinfoQuaKey(oldRsBrandDomain.getBrandCode());
                                    umUserinfoQuaDomain10.setUserinfoQuaVaule(userinfoThemeDomain.getCompanyTheme());
                                    umUserinfoQuaDomain10.setUserinfoQuaVaule1("1");
                                    umUserinfoQuaDomain10.setUserinfoQuaVaule2(userinfoThemeDomain.getSignBrand());
                                    umUserinfoQuaDomain10.setUserinfoQuaUrl(oldRsBrandDomain.getMemberCode());

                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("userRelname", userinfoThemeDomain.getBusContactPerson());
                                    map.put("tenantCode", umUserinfoDomain.getTenantCode());
                                    // The business contact must exist as a user with that real
                                    // name; the first match supplies url1, and no match stops the
                                    // import.
                                    SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(map);

                                    if(umUserReDomainBeanSupQueryResult != null && !CollectionUtils.isEmpty(umUserReDomainBeanSupQueryResult.getList())){
                                        umUserinfoQuaDomain10.setUserinfoQuaUrl1(umUserReDomainBeanSupQueryResult.getList().get(0).getUserCode());
                                        umUserinfoQuaDomain10.setUserinfoQuaUrl2(userinfoThemeDomain.getBusContactPerson());
                                        umUserinfoQuaDomain10.setUserinfoQuaUrl3(userinfoThemeDomain.getMinAmount());
                                        list.add(umUserinfoQuaDomain10);

                                    }else {
                                        logger.error("dms不存在操作员名称" + userinfoThemeDomain.getBusContactPerson());
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "dms不存在操作员名称" + userinfoThemeDomain.getBusContactPerson());
                                    }
                                }

                                // The trailing comma is removed, so brands B1 and B2 give "B1,B2,"
                                // and then mschannelCode "B1,B2".
                                if ((!StringUtils.isEmpty(brandCode))) {
                                    umUserinfoDomain.setMschannelCode(brandCode.substring(0, brandCode.lastIndexOf(",")));
                                    umUserinfoDomain.setMschannelName(brandName.substring(0, brandName.lastIndexOf(",")));
                                }
                                umUserinfoDomain.setUserinfoDischannelcode(dischannelCode);
                                umUserinfoDomain.setUserinfoDischannelname(dischannelName);
                                logger.info(CODE + ".initialUserInformations.umUserinfoDomain2", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
                                //更新umUserinfo

                                HtmlJsonReBean htmlJsonReBean = userService.updateUserinfoByUserinfoCode(umUserinfoDomain);
                                // The userinfo is updated before its quality rows are batch-saved,
                                // and a failure in either step stops the import.
                                if (null != htmlJsonReBean && Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
                                    logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "修改用户信息失败userinfoOcode为：" + userinfoOcode);
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改用户信息失败userinfoOcode为：" + userinfoOcode);
                                }
                                //保存umUserinfoQua
                                HtmlJsonReBean htmlJsonReBeanUserinfoQuaList = umUserinfoQuaService.saveUserinfoQuaBatch(list);
                                if (null != htmlJsonReBeanUserinfoQuaList && Objects.equals(htmlJsonReBeanUserinfoQuaList.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
                                    logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBeanUserinfoQuaList", "保存用户资质信息失败userinfoOcode为：" + userinfoOcode);
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存用户资质信息失败userinfoOcode为：" + userinfoOcode);
                                }
                            }
                        }
                        if(numSheet == 2){
                            /**
                             * 循环获取用户地址
                             */
                            List<UmAddressDomainBean> umAddressDomainListAll = new ArrayList<UmAddressDomainBean>();
                            // Sheet 2 columns: 0 external code, 2 road code, 3 road name, 4 map, 5
                            // province, 6 city, 7 detail, 8 contact, 9 phone; column 1 is skipped.
                            for (int rowIndex = firstRowIndex+1; rowIndex <= lastRowIndex; rowIndex++) {
                                Row row = sheet.getRow(rowIndex);
                                if (null == row) {
                                    continue;
                                }
                                UmAddressDomainBean umAddressDomainBean = new UmAddressDomainBean();
                                umAddressDomainBean.setTenantCode("796758877233610836");
                                umAddressDomainBean.setUserinfoOcode(getCellValueByCell(row.getCell(0)));
                                umAddressDomainBean.setRoadCode(getCellValueByCell(row.getCell(2)));
                                umAddressDomainBean.setRoadName(getCellValueByCell(row.getCell(3)));
                                umAddressDomainBean.setAddressMap(getCellValueByCell(row.getCell(4)));
                                umAddressDomainBean.setProvinceName(getCellValueByCell(row.getCell(5)));
                                umAddressDomainBean.setCityName(getCellValueByCell(row.getCell(6)));
                                umAddressDomainBean.setAddressDetail(getCellValueByCell(row.getCell(7)));
                                umAddressDomainBean.setAddressMember(getCellValueByCell(row.getCell(8)));
                                umAddressDomainBean.setAddressPhone(getCellValueByCell(row.getCell(9)));
                                umAddressDomainListAll.add(umAddressDomainBean);
                            }
                            logger.info(CODE + ".initialUserInformations.umAddressDomainList", JsonUtil.buildNormalBinder().toJson(umAddressDomainListAll));
                            Map<String, List<UmAddressDomainBean>> userinfoOcodeKeyAddListMap = umAddressDomainListAll.stream()
                                    .collect(Collectors.groupingBy(UmAddressDomainBean::getUserinfoOcode));
                            logger.info(CODE + ".initialUserInformations.userinfoOcodeKeyAddListMap", JsonUtil.buildNormalBinder().toJson(userinfoOcodeKeyAddListMap));

                            for (Map.Entry<String, List<UmAddressDomainBean>> stringListEntry : userinfoOcodeKeyAddListMap.entrySet()) {
                                String userinfoOcode = stringListEntry.getKey();
                                HashMap<String, Object> userMap = new HashMap<String, Object>();
                                userMap.put("tenantCode", "796758877233610836");
                                userMap.put("userinfoOcode", userinfoOcode);
                                SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userMap);
                                if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                                    logger.error(CODE + ".initialUserInformations.umUserinfoReDomainBeanSupQueryResult.getList()", "第三个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第三个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
                                }
                                UmUserinfoReDomainBean umUserinfoDomain = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                                List<UmAddressDomainBean> umAddressDomainList = stringListEntry.getValue();
                                List<String> addressCodeList =new ArrayList<>();
                                for (UmAddressDomainBean umAddressDomainBean : umAddressDomainList) {
                                    umAddressDomainBean.setUserCode(umUserinfoDomain.getUserinfoCode());
                                    umAddressDomainBean.setUserName(umUserinfoDomain.getUserinfoCompname());
                                    HashMap<String, Object> provinceMap = new HashMap<String, Object>();
                                    provinceMap.put("tenantCode", "796758877233610836");
                                    // The province is matched by name under the key provincName
                                    // within the fixed tenant, and the first match's code is kept.
                                    provinceMap.put("provincName", umAddressDomainBean.getProvinceName());
                                    SupQueryResult<BsProvinceReDomain> bsProvinceReDomainSupQueryResult = bsProvinceService.queryProvincePage(provinceMap);
                                    if (ListUtil.isEmpty(bsProvinceReDomainSupQueryResult.getList())) {
                                        logger.error(CODE + ".initialUserInformations.bsProvinceReDomainSupQueryResult.getList()", "查询不到对应的省Code,省名称：" + umAddressDomainBean.getProvinceName());
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询不到对应的省Code,省名称：" + umAddressDomainBean.getProvinceName());
                                    }
                                    String provinceCode = bsProvinceReDomainSupQueryResult.getList().get(0).getProvinceCode();
                                    umAddressDomainBean.setProvinceCode(provinceCode);
                                    HashMap<String, Object> cityMap = new HashMap<String, Object>();
                                    cityMap.put("tenantCode", "796758877233610836");
                                    cityMap.put("areaParentCode", "-1");
                                    cityMap.put("provinceCode",provinceCode);
                                    // For these four province codes the city name is used as
                                    // written; for any other province "市" is appended, so city X
                                    // is looked up as X市. The search is limited to top-level
                                    // areas, areaParentCode -1, of that province.
                                    if("010".equals(provinceCode) || "020".equals(provinceCode) || "030".equals(provinceCode) || "320".equals(provinceCode)){
                                        cityMap.put("areaName", umAddressDomainBean.getCityName() );
                                    }else {
                                        cityMap.put("areaName", umAddressDomainBean.getCityName() + "市");
                                    }
                                    SupQueryResult<BsAreaReDomain> bsAreaReDomainSupQueryResult = bsAreaService.queryAreaPage(cityMap);
                                    if (ListUtil.isEmpty(bsAreaReDomainSupQueryResult.getList())) {
                                        logger.error(CODE + ".initialUserInformations.bsAreaReDomainSupQueryResult.getList()", "查询不到对应的市Code,市名称：" + umAddressDomainBean.getCityName());
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "查询不到对应的市Code,市名称：" + umAddressDomainBean.getCityName());
                                    }
                                    String cityCode = bsAreaReDomainSupQueryResult.getList().get(0).getAreaCode();
                                    logger.info(CODE + ".initialUserInformations.bsAreaReDomainSupQueryResult.getList().get(0).getAreaCode()", JsonUtil.buildNormalBinder().toJson(bsAreaReDomainSupQueryResult.getList().get(0)));
                                    umAddressDomainBean.setCityCode(cityCode);
                                    // The city code fills both cityCode and areaCode.
                                    umAddressDomainBean.setAreaCode(cityCode);
                                    logger.info(CODE + ".initialUserInformations.bsAreaReDomainSupQueryResult.umAddressDomainBean", JsonUtil.buildNormalBinder().toJson(umAddressDomainBean));
                                    UmAddressDomain umAddressDomain = new UmAddressDomain();
                                    //保存地址信息
                                    BeanUtils.copyAllPropertysNotNull(umAddressDomain, umAddressDomainBean);
                                    logger.info(CODE + ".initialUserInformations.bsAreaReDomainSupQueryResult.umAddressDomain", JsonUtil.buildNormalBinder().toJson(umAddressDomain));
                                    // Each saved address returns its new address code in dataObj;
                                    // the codes are kept so states can be updated after all of the
                                    // user's addresses are saved.
                                    HtmlJsonReBean htmlJsonReBean = umAddressService.saveAddress(umAddressDomain);
                                    if (null != htmlJsonReBean && Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
                                        logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "保存用户地址失败 userinfoOcode为"+userinfoOcode);
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存用户地址失败 userinfoOcode为"+userinfoOcode);
                                    }
                                    addressCodeList.add(htmlJsonReBean.getDataObj().toString());
                                }
                                // In the second pass each new address is re-read by code and its
                                // state set to 1, with its current state passed as the last
                                // argument.
                                for (String addressCode : addressCodeList) {
                                    Map<String, Object> addressMap =new HashMap<>();
                                    addressMap.put("tenantCode", "796758877233610836");
                                    addressMap.put("addressCode", addressCode);
                                    SupQueryResult<UmAddressReDomain> umAddressReDomainSupQueryResult = umAddressService.queryAddressPage(addressMap);
                                    if (ListUtil.isEmpty(umAddressReDomainSupQueryResult.getList())) {
                                        logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.umAddressReDomainSupQueryResult", "保存用户地址失败 userinfoOcode为"+userinfoOcode);
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存用户地址失败 userinfoOcode为"+userinfoOcode);
                                    }
                                    UmAddressReDomain umAddressReDomain = umAddressReDomainSupQueryResult.getList().get(0);
                                    HtmlJsonReBean htmlJsonReBean = umAddressService.updateAddressState(umAddressReDomain.getAddressId(), 1, umAddressReDomain.getDataState());
                                    if (null != htmlJsonReBean && Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
                                        logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "修改用户地址状态失败 userinfoOcode为"+userinfoOcode+"\taddressCocde为： "+addressCode);
                                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "修改用户地址状态失败 userinfoOcode为"+userinfoOcode+"\taddressCocde为： "+addressCode);
                                    }
                                }
                            }
                        }
                        if (numSheet == 3) {
                            /**
                             * 循环获取用户发票信息
                             */
                            List<InvUserinvDomainBean> invUserinvDomainListAll = new ArrayList<InvUserinvDomainBean>();
                            // Sheet 3 columns: 0 external code, 1 member, 2 number, 3 bank name, 4
                            // bank number, 5 sort, 9 address, 11 phone; columns 6 to 8 and 10 are
                            // not read. Rows are handled one by one, without grouping.
                            for (int rowIndex = firstRowIndex + 1; rowIndex <= lastRowIndex; rowIndex++) {
                                Row row = sheet.getRow(rowIndex);
                                if (null == row) {
                                    continue;
                                }
                                InvUserinvDomainBean invUserinvDomainBean = new InvUserinvDomainBean();
                                invUserinvDomainBean.setTenantCode("796758877233610836");
                                invUserinvDomainBean.setUserinfoOcode(getCellValueByCell(row.getCell(0)));
                                invUserinvDomainBean.setUserinvMember(getCellValueByCell(row.getCell(1)));
                                invUserinvDomainBean.setUserinvNo(getCellValueByCell(row.getCell(2)));
                                invUserinvDomainBean.setUserinvBankname(getCellValueByCell(row.getCell(3)));
                                invUserinvDomainBean.setUserinvBankno(getCellValueByCell(row.getCell(4)));
                                invUserinvDomainBean.setUserinvSort(getCellValueByCell(row.getCell(5)));
                                invUserinvDomainBean.setUserinvUadd(getCellValueByCell(row.getCell(9)));
                                invUserinvDomainBean.setUserinvPhone(getCellValueByCell(row.getCell(11)));
                                invUserinvDomainListAll.add(invUserinvDomainBean);
                            }
                            logger.info(CODE + ".initialUserInformations.invUserinvDomainListAll", JsonUtil.buildNormalBinder().toJson(invUserinvDomainListAll));

                            for (InvUserinvDomainBean invUserinvDomainBean : invUserinvDomainListAll) {
                                String userinfoOcode = invUserinvDomainBean.getUserinfoOcode();
                                HashMap<String, Object> userMap = new HashMap<String, Object>();
                                userMap.put("tenantCode", "796758877233610836");
                                userMap.put("userinfoOcode", userinfoOcode);
                                SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userMap);
                                if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                                    logger.error(CODE + ".initialUserInformations.umUserinfoReDomainBeanSupQueryResult.getList()", "第四个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第四个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
                                }
                                UmUserinfoReDomainBean umUserinfoDomain = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                                // The same map is reused: userinfoOcode is swapped for userPcode
                                // to find the login user under the userinfo, and that user's code
                                // owns the invoice.
                                userMap.remove("userinfoOcode");
                                userMap.put("userPcode", umUserinfoDomain.getUserinfoCode());
                                SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(userMap);
                                if (ListUtil.isEmpty(umUserReDomainBeanSupQueryResult.getList())) {
                                    logger.error(CODE + ".initialUserInformations.umUserReDomainBeanSupQueryResult.getList()", "没有对应的user数据，userPcode为： " + umUserinfoDomain.getUserinfoCode());
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有对应的user数据，userPocde为： " + umUserinfoDomain.getUserinfoCode());
                                }
                                UmUserReDomainBean umUserReDomainBean = umUserReDomainBeanSupQueryResult.getList().get(0);
                                invUserinvDomainBean.setUserCode(umUserReDomainBean.getUserCode());
                                InvUserinvDomain invUserinvDomain = new InvUserinvDomain();
                                //保存发票信息
                                BeanUtils.copyAllPropertysNotNull(invUserinvDomain, invUserinvDomainBean);
                                HtmlJsonReBean htmlJsonReBean = invUserinvService.saveUserinv(invUserinvDomain);
                                if (null != htmlJsonReBean && Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
                                    logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "保存用户发票信息失败 userinfoOcode为"+userinfoOcode);
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "保存用户发票信息失败 userinfoOcode为"+userinfoOcode);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in any sheet, including a brand or channel lookup failure, ends the
            // import here with its message.
            logger.error(CODE + ".initialUserInformations.getExcelData.e",  e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
        }

        return new HtmlJsonReBean("初始化用户信息成功");
    }

	/**
	 * 异步调用导入Excel
	 */
	public  HtmlJsonReBean getExcelDataAsync(MultipartFile file){
		// A variant of getExcelData that runs each sheet in a CompletableFuture on the common pool
		// and signals failures by throwing instead of returning. Sheet 0 must finish first,
		// because cf.join() blocks. Sheets 1, 2 and 3 then start together and may run at the same
		// time, and their results are awaited in order.
		XSSFWorkbook workbook = null;
		try {
			checkFile(file);
		} catch (Exception e) {
			logger.error(CODE + ".initialUserInformations.getExcelData.fileName", e.getMessage());
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
		}
		try {
			// The same xlsx-only cast as getExcelData; other workbook types end in the outer
			// catch.
			workbook = (XSSFWorkbook) getWorkBook(file);
			//如果工作簿不为空,读取excel
			if (workbook != null) {
				//第一个SHEET为用户信息
				XSSFWorkbook finalWorkbook = workbook;
				// The lambdas read the workbook through the effectively final copy made just
				// above.
				CompletableFuture<String> cf = CompletableFuture.supplyAsync(()->{

					XSSFSheet sheet = finalWorkbook.getSheetAt(0);
					//数据从第四行开始
					int firstRowNum = sheet.getFirstRowNum();
					int lastRowNum = sheet.getLastRowNum();
					for (int rowNum = firstRowNum + 3; rowNum <= lastRowNum; rowNum++) {
						Row row = sheet.getRow(rowNum);
						if (null == row) {
							continue;
						}
						//构造用户信息
						UmUserDomainBean umUserDomainBean = new UmUserDomainBean();
						umUserDomainBean.setTenantCode("796758877233610836");
						umUserDomainBean.setUserPwsswd(dealerPassword);
						umUserDomainBean.setUserinfoOcode(getCellValueByCell(row.getCell(0)));
						umUserDomainBean.setUserinfoCompname(getCellValueByCell(row.getCell(2)));
						umUserDomainBean.setUserinfoCon(getCellValueByCell(row.getCell(3)));
						umUserDomainBean.setUserinfoConPhone(getCellValueByCell(row.getCell(4)));
						umUserDomainBean.setUserinfoScope(getCellValueByCell(row.getCell(5)));
						umUserDomainBean.setDepartName(getCellValueByCell(row.getCell(6)));
						if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname())){
							Map<String,Object> mapst = new HashMap();
							mapst.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
							mapst.put("tenantCode", umUserDomainBean.getTenantCode());
							SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(mapst);
							if(ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
								// A duplicate name throws inside the supplier, and join() below
								// rethrows it wrapped in a CompletionException, which the outer
								// catch reports.
								throw new RuntimeException(umUserDomainBean.getUserinfoCompname()+"已存在");
							}
						}
						umUserDomainBean.setUserinfoDataState(1);
						// 登录名称即公司名称
						umUserDomainBean.setUserName(umUserDomainBean.getUserinfoCompname());
						Map<String, Object> queryQuaMap = new HashMap<String, Object>();
						queryQuaMap.put("userinfoQuality", "retailer");
						queryQuaMap.put("userinfoCode","20000210486436");
						queryQuaMap.put("tenantCode", "796758877233610836");
						logger.info("queryQuaMap.param", JsonUtil.buildNormalBinder().toJson(queryQuaMap));
						List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(queryQuaMap);
						logger.info("umUserinfoReDomainBeans.result", JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeans));
						if(null != umUserinfoReDomainBeans && ListUtil.isNotEmpty(umUserinfoReDomainBeans)){
							UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeans.get(0);
							if(StringUtils.isNotBlank(umUserinfoReDomainBean.getUserinfoCode())) {
								umUserDomainBean.setUserinfoParentCode(umUserinfoReDomainBean.getUserinfoCode());
								umUserDomainBean.setUserinfoParentName(umUserinfoReDomainBean.getUserinfoCompname());
							}
						}

						umUserDomainBean.setUserRelname(umUserDomainBean.getUserinfoCompname());
						List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = new ArrayList<>();

						//注册资金
						UmUserinfoQuaDomain umUserinfoQuaDomain1 = new UmUserinfoQuaDomain();
						umUserinfoQuaDomain1.setTenantCode("796758877233610836");
						umUserinfoQuaDomain1.setUserinfoCode(umUserDomainBean.getUserinfoCode());
						umUserinfoQuaDomain1.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
						umUserinfoQuaDomain1.setUserinfoQuaKey("registerCapital");
						umUserinfoQuaDomain1.setUserinfoQuaVaule(getCellValueByCell(row.getCell(13)));
						//经销商代理品牌 所依赖的 门店是否跟随对

						UmUserinfoQuaDomain umUserinfoQuaDomain2 = new UmUserinfoQuaDomain();
						umUserinfoQuaDomain2.setTenantCode("796758877233610836");
						umUserinfoQuaDomain2.setUserinfoCode(umUserDomainBean.getUserinfoCode());
						umUserinfoQuaDomain2.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
						umUserinfoQuaDomain2.setUserinfoQuaKey("followWhether");
						umUserinfoQuaDomain2.setUserinfoQuaVaule(getCellValueByCell(row.getCell(14)));
						//团队人数:
						UmUserinfoQuaDomain umUserinfoQuaDomain3 = new UmUserinfoQuaDomain();
						umUserinfoQuaDomain3.setTenantCode("796758877233610836");
						umUserinfoQuaDomain3.setUserinfoCode(umUserDomainBean.getUserinfoCode());
						umUserinfoQuaDomain3.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
						umUserinfoQuaDomain3.setUserinfoQuaKey("teamNum");
						umUserinfoQuaDomain3.setUserinfoQuaVaule(getCellValueByCell(row.getCell(15)));
						//销售额度
						UmUserinfoQuaDomain umUserinfoQuaDomain4 = new UmUserinfoQuaDomain();
						umUserinfoQuaDomain4.setTenantCode("796758877233610836");
						umUserinfoQuaDomain4.setUserinfoCode(umUserDomainBean.getUserinfoCode());
						umUserinfoQuaDomain4.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
						umUserinfoQuaDomain4.setUserinfoQuaKey("salesVolume");
						umUserinfoQuaDomain4.setUserinfoQuaVaule(getCellValueByCell(row.getCell(16)));
						//线上团队人数
						UmUserinfoQuaDomain umUserinfoQuaDomain5 = new UmUserinfoQuaDomain();
						umUserinfoQuaDomain5.setTenantCode("796758877233610836");
						umUserinfoQuaDomain5.setUserinfoCode(umUserDomainBean.getUserinfoCode());
						umUserinfoQuaDomain5.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
						umUserinfoQuaDomain5.setUserinfoQuaKey("onlineNum");
						umUserinfoQuaDomain5.setUserinfoQuaVaule(getCellValueByCell(row.getCell(17)));
						//线下团队人数
						UmUserinfoQuaDomain umUserinfoQuaDomain6 = new UmUserinfoQuaDomain();
						umUserinfoQuaDomain6.setTenantCode("796758877233610836");
						umUserinfoQuaDomain6.setUserinfoCode(umUserDomainBean.getUserinfoCode());
						umUserinfoQuaDomain6.setUserinfoCompname(umUserDomainBean.getUserinfoCompname());
						umUserinfoQuaDomain6.setUserinfoQuaKey("offlineNum");
						umUserinfoQuaDomain6.setUserinfoQuaVaule(getCellValueByCell(row.getCell(18)));




						umUserinfoQuaDomainList.add(umUserinfoQuaDomain1);
						umUserinfoQuaDomainList.add(umUserinfoQuaDomain2);
						umUserinfoQuaDomainList.add(umUserinfoQuaDomain3);
						umUserinfoQuaDomainList.add(umUserinfoQuaDomain4);
						umUserinfoQuaDomainList.add(umUserinfoQuaDomain5);
						umUserinfoQuaDomainList.add(umUserinfoQuaDomain6);

						umUserDomainBean.setUmUserinfoQuaDomainList(umUserinfoQuaDomainList);
						logger.info(CODE + ".initialUserInformations.getExcelData.umUserinfoQuaDomainList", JsonUtil.buildNormalBinder().toJson(umUserDomainBean));

						HtmlJsonReBean htmlJsonReBean = saveUserStoreCommonForInitialUser(umUserDomainBean, MemQua.DEALER.getCode(),false);
						if(null!=htmlJsonReBean && (Objects.equals(htmlJsonReBean.getErrorCode(),HtmlJsonReBean.ERRORCODE))){
							logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "保存用户信息失败，公司名称为："+umUserDomainBean.getUserinfoCompname());
							throw new RuntimeException("保存用户信息失败，公司名称为："+umUserDomainBean.getUserinfoCompname());
						}
					}
					return "theFirstProcessSuccess";
				});
				// join() waits for sheet 0, and a failure there throws before the string
				// comparison, so the comparison only matters for a normal return; the second
				// join() returns the value already computed.
				System.out.println("结果->" + cf.join());

				if(!"theFirstProcessSuccess".equals(cf.join())){
					throw new RuntimeException("保存用户信息失败");
				}
				//第2个SHEET数据，主题表
				CompletableFuture<String> cf1 = CompletableFuture.supplyAsync(() -> {
					// Works as the synchronous sheet-1 branch, but every failure is thrown, and
					// the RuntimeException is wrapped once more before leaving the supplier.
					try {
						XSSFSheet sheet = finalWorkbook.getSheetAt(1);
						int firstRowNum = sheet.getFirstRowNum();
						int lastRowNum = sheet.getLastRowNum();
						List<UserinfoThemeBean> userinfoThemeBeanListAll = new ArrayList<>();
						for (int rowNum = firstRowNum + 1; rowNum <= lastRowNum; rowNum++) {
							Row row = sheet.getRow(rowNum);
							if (null == row) {
								continue;
							}
							UserinfoThemeBean userinfoThemeBean = new UserinfoThemeBean();
							userinfoThemeBean.setUserinfoOCode(getCellValueByCell(row.getCell(0)));
							userinfoThemeBean.setSignBrand(getCellValueByCell(row.getCell(2)));
							userinfoThemeBean.setCompanyTheme(getCellValueByCell(row.getCell(3)));
							userinfoThemeBean.setCompanyCode(getCellValueByCell(row.getCell(4)));
							userinfoThemeBean.setPartnerType(getCellValueByCell(row.getCell(5)));
							userinfoThemeBean.setBusContactPerson(getCellValueByCell(row.getCell(6)));
							userinfoThemeBean.setBusContactPhone(getCellValueByCell(row.getCell(7)));
							userinfoThemeBean.setMinAmount(getCellValueByCell(row.getCell(8)));
							userinfoThemeBean.setCustomerChannelName(getCellValueByCell(row.getCell(9)));
							userinfoThemeBean.setSecClass(getCellValueByCell(row.getCell(10)));
							userinfoThemeBean.setThrClass(getCellValueByCell(row.getCell(11)));

							userinfoThemeBean.setSignWhether(getCellValueByCell(row.getCell(12)));

							userinfoThemeBean.setSignNotReson(getCellValueByCell(row.getCell(13)));

							userinfoThemeBean.setValidityWhether(getCellValueByCell(row.getCell(14)));
							userinfoThemeBean.setPaymentMethod(getCellValueByCell(row.getCell(15)));
							userinfoThemeBean.setSettleMethodName(getCellValueByCell(row.getCell(16)));

							userinfoThemeBean.setAccountMethod(getCellValueByCell(row.getCell(17)));
							userinfoThemeBean.setCreditAmout(getCellValueByCell(row.getCell(18)));
							userinfoThemeBean.setBond(getCellValueByCell(row.getCell(19)));
							userinfoThemeBean.setMemo(getCellValueByCell(row.getCell(20)));
							userinfoThemeBeanListAll.add(userinfoThemeBean);
						}
						Map<String, List<UserinfoThemeBean>> userinfoOCodeMap = userinfoThemeBeanListAll.stream()
								.collect(Collectors.groupingBy(UserinfoThemeBean::getUserinfoOCode));
						logger.info(CODE + ".initialUserInformations.userinfoThemeBeanListAll", JsonUtil.buildNormalBinder().toJson(userinfoThemeBeanListAll));
						logger.info(CODE + ".initialUserInformations.userinfoOCodeMap", JsonUtil.buildNormalBinder().toJson(userinfoOCodeMap));
						for (Map.Entry<String, List<UserinfoThemeBean>> stringListEntry : userinfoOCodeMap.entrySet()) {
							String userinfoOcode = stringListEntry.getKey();

							HashMap<String, Object> userMap = new HashMap();
							userMap.put("tenantCode", "796758877233610836");
							userMap.put("userinfoOcode", userinfoOcode);

							SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userMap);
							if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
								logger.error(CODE + ".initialUserInformations.umUserinfoReDomainBeanSupQueryResult.getList()", "第二个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
								throw new RuntimeException("第二个SHEET的userinfoOcode" + userinfoOcode + "不正确");
							}
							UmUserinfoReDomainBean umUserinfoDomain = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
							logger.info(CODE + ".initialUserInformations.umUserinfoDomain1", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
							List<UserinfoThemeBean> userinfoThemeBeanList = stringListEntry.getValue();

							//公司的用户资质
							List<UmUserinfoQuaDomain> list = new ArrayList<>();
							//品牌名称
							String brandName = "";
							//品牌编码
							String brandCode = "";
							//分销渠道名称
							String dischannelName = "";
							//分销渠道编码
							String dischannelCode = "";

							for (UserinfoThemeBean userinfoThemeDomain : userinfoThemeBeanList) {
								//当前sheet的 主题公司
								UmUserinfoQuaReDomain umUserinfoQuaDomain = new UmUserinfoQuaReDomain();
								umUserinfoQuaDomain.setTenantCode("796758877233610836");
								umUserinfoQuaDomain.setUserinfoCompname(umUserinfoDomain.getUserinfoCompname());
								umUserinfoQuaDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
								umUserinfoQuaDomain.setUserinfoQuaKey(userinfoThemeDomain.getCompanyTheme());
								umUserinfoQuaDomain.setUserinfoQuaVaule(JsonUtil.buildNonNullBinder().toJson(userinfoThemeDomain));
								umUserinfoQuaDomain.setUserinfoQuaVaule1("company");
								list.add(umUserinfoQuaDomain);

								RsBrandDomain oldRsBrandDomain = queryBrandByName(userinfoThemeDomain.getSignBrand(), "796758877233610836");
								//主题对应的品牌
								brandCode = brandCode + oldRsBrandDomain.getBrandCode() + ",";
								brandName = brandName + userinfoThemeDomain.getSignBrand() + ",";


								dischannelName = userinfoThemeDomain.getCustomerChannelName();
								dischannelCode = queryDisChannelCode(userinfoThemeDomain.getCustomerChannelName(), "796758877233610836");

								//当前sheet的 品牌
								UmUserinfoQuaReDomain umUserinfoQuaDomain10 = new UmUserinfoQuaReDomain();
								umUserinfoQuaDomain10.setUserinfoCompname(umUserinfoDomain.getUserinfoCompname());
								umUserinfoQuaDomain10.setTenantCode("796758877233610836");
								umUserinfoQuaDomain10.setUserinfoCode(umUserinfoDomain.getUserinfoCode());

								umUserinfoQuaDomain10.setUserinfoQuaKey(oldRsBrandDomain.getBrandCode());
								umUserinfoQuaDomain10.setUserinfoQuaVaule(userinfoThemeDomain.getCompanyTheme());
								umUserinfoQuaDomain10.setUserinfoQuaVaule1("1");

								umUserinfoQuaDomain10.setUserinfoQuaVaule2(userinfoThemeDomain.getSignBrand());
								umUserinfoQuaDomain10.setUserinfoQuaUrl(oldRsBrandDomain.getMemberCode());


								Map<String, Object> map = new HashMap<>();
								map.put("userRelname", userinfoThemeDomain.getBusContactPerson());
								map.put("tenantCode", umUserinfoDomain.getTenantCode());
								SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(map);

								if(null != umUserReDomainBeanSupQueryResult && !CollectionUtils.isEmpty(umUserReDomainBeanSupQueryResult.getList())){
									umUserinfoQuaDomain10.setUserinfoQuaUrl1(umUserReDomainBeanSupQueryResult.getList().get(0).getUserCode());
									umUserinfoQuaDomain10.setUserinfoQuaUrl2(userinfoThemeDomain.getBusContactPerson());
									umUserinfoQuaDomain10.setUserinfoQuaUrl3(userinfoThemeDomain.getMinAmount());
									list.add(umUserinfoQuaDomain10);
								}else {
									logger.error("dms不存在操作员名称" + userinfoThemeDomain.getBusContactPerson());
									throw  new RuntimeException("dms不存在操作员名称" + userinfoThemeDomain.getBusContactPerson());
								}
							}

							if (!StringUtils.isEmpty(brandCode)) {
								umUserinfoDomain.setMschannelCode(brandCode.substring(0, brandCode.lastIndexOf(",")));
								umUserinfoDomain.setMschannelName(brandName.substring(0, brandName.lastIndexOf(",")));

							}

							umUserinfoDomain.setUserinfoDischannelcode(dischannelCode);
							umUserinfoDomain.setUserinfoDischannelname(dischannelName);
							logger.info(CODE+".initialUserInformations.umUserinfoDomain2",JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));
							HtmlJsonReBean htmlJsonReBean = userService.updateUserinfoByUserinfoCode(umUserinfoDomain);
							if (null != htmlJsonReBean && (Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE))) {
								logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "修改用户信息失败userinfoOcode为：" + userinfoOcode);
								throw new RuntimeException("保存用户信息失败(包含userinfoQua) userinfoOcode为" + userinfoOcode);
							}

							HtmlJsonReBean htmlJsonReBeanUserinfoQuaList = umUserinfoQuaService.saveUserinfoQuaBatch(list);
							if (null != htmlJsonReBeanUserinfoQuaList && Objects.equals(htmlJsonReBeanUserinfoQuaList.getErrorCode(), HtmlJsonReBean.ERRORCODE)) {
								logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBeanUserinfoQuaList", "保存用户资质信息失败userinfoOcode为：" + userinfoOcode);
								throw new RuntimeException("保存用户信息失败(包含userinfoQua) userinfoOcode为" + userinfoOcode);
							}
						}
						return "sheet1Complete";
					} catch (RuntimeException e) {
						throw  new RuntimeException(e);
					}
				});
				//第3个SHEET数据，地址保存
				CompletableFuture<String> cf2 = CompletableFuture.supplyAsync(() -> {
					try {
						XSSFSheet sheet = finalWorkbook.getSheetAt(2);
						int firstRowNum = sheet.getFirstRowNum();
						int lastRowNum = sheet.getLastRowNum();
						List<UmAddressDomainBean> umAddressDomainListAll = new ArrayList<>();
						for (int rowNum = firstRowNum + 1; rowNum <= lastRowNum; rowNum++) {
							Row row = sheet.getRow(rowNum);
							if (null == row) {
								continue;
							}
							UmAddressDomainBean umAddressDomainBean = new UmAddressDomainBean();
							umAddressDomainBean.setTenantCode("796758877233610836");
							umAddressDomainBean.setUserinfoOcode(getCellValueByCell(row.getCell(0)));
							umAddressDomainBean.setRoadCode(getCellValueByCell(row.getCell(2)));
							umAddressDomainBean.setRoadName(getCellValueByCell(row.getCell(3)));
							umAddressDomainBean.setAddressMap(getCellValueByCell(row.getCell(4)));
							umAddressDomainBean.setProvinceName(getCellValueByCell(row.getCell(5)));
							umAddressDomainBean.setCityName(getCellValueByCell(row.getCell(6)));
							umAddressDomainBean.setAddressDetail(getCellValueByCell(row.getCell(7)));
							umAddressDomainBean.setAddressMember(getCellValueByCell(row.getCell(8)));
							umAddressDomainBean.setAddressPhone(getCellValueByCell(row.getCell(9)));
							umAddressDomainListAll.add(umAddressDomainBean);
						}
						logger.info(CODE + ".initialUserInformations.umAddressDomainList", JsonUtil.buildNormalBinder().toJson(umAddressDomainListAll));

						Map<String, List<UmAddressDomainBean>> userinfoOcodeKeyAddListMap = umAddressDomainListAll.stream()
								.collect(Collectors.groupingBy(UmAddressDomainBean::getUserinfoOcode));
						logger.info(CODE + ".initialUserInformations.userinfoOcodeKeyAddListMap", JsonUtil.buildNormalBinder().toJson(userinfoOcodeKeyAddListMap));

						for (Map.Entry<String, List<UmAddressDomainBean>> stringListEntry : userinfoOcodeKeyAddListMap.entrySet()) {
							String userinfoOcode = stringListEntry.getKey();
							HashMap<String, Object> userMap = new HashMap();
							userMap.put("tenantCode", "796758877233610836");
							userMap.put("userinfoOcode", userinfoOcode);
							//查询是否存在这个公司
							SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userMap);
							if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
								logger.error(CODE + ".initialUserInformations.umUserinfoReDomainBeanSupQueryResult.getList()", "第三个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
								throw new RuntimeException("第三个SHEET的userinfoOcode" + userinfoOcode + "不正确");
							}
							UmUserinfoReDomainBean umUserinfoDomain = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
							List<UmAddressDomainBean> umAddressDomainList = stringListEntry.getValue();
							List<String> addressCodeList = new ArrayList<>();
							for (UmAddressDomainBean umAddressDomainBean : umAddressDomainList) {
								umAddressDomainBean.setUserCode(umUserinfoDomain.getUserinfoCode());
								umAddressDomainBean.setUserName(umUserinfoDomain.getUserinfoCompname());
								//省
								HashMap<String, Object> provinceMap = new HashMap();
								provinceMap.put("tenantCode", "796758877233610836");
								provinceMap.put("provincName", umAddressDomainBean.getProvinceName());
								SupQueryResult<BsProvinceReDomain> bsProvinceReDomainSupQueryResult = bsProvinceService.queryProvincePage(provinceMap);
								if (ListUtil.isEmpty(bsProvinceReDomainSupQueryResult.getList())) {
									logger.error(CODE + ".initialUserInformations.bsProvinceReDomainSupQueryResult.getList()", "查询不到对应的省Code,省名称：" + umAddressDomainBean.getProvinceName());
									throw new RuntimeException("查询不到对应的省Code,省名称：" + umAddressDomainBean.getProvinceName());
								}
								String provinceCode = bsProvinceReDomainSupQueryResult.getList().get(0).getProvinceCode();
								//市
								umAddressDomainBean.setProvinceCode(provinceCode);
								HashMap<String, Object> cityMap = new HashMap();
								cityMap.put("tenantCode", "796758877233610836");
								cityMap.put("areaParentCode", "-1");
								cityMap.put("provinceCode", provinceCode);
								// Unlike the synchronous import, "市" is appended for every
								// province.
								cityMap.put("areaName", umAddressDomainBean.getCityName() + "市");
								SupQueryResult<BsAreaReDomain> bsAreaReDomainSupQueryResult = bsAreaService.queryAreaPage(cityMap);
								if (ListUtil.isEmpty(bsAreaReDomainSupQueryResult.getList())) {
									logger.error(CODE + ".initialUserInformations.bsAreaReDomainSupQueryResult.getList()", "查询不到对应的市Code,市名称：" + umAddressDomainBean.getCityName());
									throw new RuntimeException("查询不到对应的市Code,市名称：" + umAddressDomainBean.getCityName());
								}
								//从市中获取的市CODE
								String cityCode = bsAreaReDomainSupQueryResult.getList().get(0).getAreaCode();
								logger.info(CODE + ".initialUserInformations.bsAreaReDomainSupQueryResult.getList().get(0).getAreaCode()",
										JsonUtil.buildNormalBinder().toJson(bsAreaReDomainSupQueryResult.getList().get(0)));
								//区县编码同市编码
								umAddressDomainBean.setCityCode(cityCode);
								umAddressDomainBean.setAreaCode(cityCode);
								logger.info(CODE + ".initialUserInformations.bsAreaReDomainSupQueryResult.umAddressDomainBean", JsonUtil.buildNormalBinder().toJson(umAddressDomainBean));
								UmAddressDomain umAddressDomain = new UmAddressDomain();
								BeanUtils.copyAllPropertysNotNull(umAddressDomain, umAddressDomainBean);
								logger.info(CODE + ".initialUserInformations.bsAreaReDomainSupQueryResult.umAddressDomain", JsonUtil.buildNormalBinder().toJson(umAddressDomain));
								HtmlJsonReBean htmlJsonReBean = umAddressService.saveAddress(umAddressDomain);

								if (null != htmlJsonReBean && (Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE))) {
									logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "保存用户地址失败 userinfoOcode为" + userinfoOcode);
									throw new RuntimeException("保存用户地址失败 userinfoOcode为" + userinfoOcode);
								}
								String addressCode = htmlJsonReBean.getDataObj().toString();
								addressCodeList.add(addressCode);
							}
							for (String addressCode : addressCodeList) {
								Map<String, Object> addressMap = new HashMap<>();
								addressMap.put("tenantCode", "796758877233610836");
								addressMap.put("addressCode", addressCode);
								SupQueryResult<UmAddressReDomain> umAddressReDomainSupQueryResult = umAddressService.queryAddressPage(addressMap);
								if (ListUtil.isEmpty(umAddressReDomainSupQueryResult.getList())) {
									logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.umAddressReDomainSupQueryResult", "保存用户地址失败 userinfoOcode为" + userinfoOcode);
									throw new RuntimeException("保存用户地址失败 userinfoOcode为" + userinfoOcode);
								}
								UmAddressReDomain umAddressReDomain = umAddressReDomainSupQueryResult.getList().get(0);
								HtmlJsonReBean htmlJsonReBean = umAddressService.updateAddressState(umAddressReDomain.getAddressId(), 1, umAddressReDomain.getDataState());
								if (null != htmlJsonReBean && (Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE))) {
									logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "修改用户地址状态失败 userinfoOcode为" + userinfoOcode + "\taddressCocde为： " + addressCode);
									throw new RuntimeException("修改用户地址状态失败 userinfoOcode为" + userinfoOcode + "\taddressCocde为： " + addressCode);
								}
							}
						}
						return "sheet2Complete";
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				});
				//第四个SHEET数据，用户发票信息
				CompletableFuture<String> cf3 = CompletableFuture.supplyAsync(() -> {
					try {
						XSSFSheet sheet = finalWorkbook.getSheetAt(3);
						int firstRowNum = sheet.getFirstRowNum();
						int lastRowNum = sheet.getLastRowNum();
						List<InvUserinvDomainBean> invUserinvDomainListAll = new ArrayList<>();
						for (int rowNum = firstRowNum + 1; rowNum <= lastRowNum; rowNum++) {
							Row row = sheet.getRow(rowNum);
							if (null == row) {
								continue;
							}
							InvUserinvDomainBean invUserinvDomainBean = new InvUserinvDomainBean();
							invUserinvDomainBean.setTenantCode("796758877233610836");
							invUserinvDomainBean.setUserinfoOcode(getCellValueByCell(row.getCell(0)));
							invUserinvDomainBean.setUserinvMember(getCellValueByCell(row.getCell(1)));
							invUserinvDomainBean.setUserinvNo(getCellValueByCell(row.getCell(2)));
							invUserinvDomainBean.setUserinvBankname(getCellValueByCell(row.getCell(3)));
							invUserinvDomainBean.setUserinvBankno(getCellValueByCell(row.getCell(4)));
							invUserinvDomainBean.setUserinvSort(getCellValueByCell(row.getCell(5)));
							invUserinvDomainBean.setUserinvUadd(getCellValueByCell(row.getCell(9)));
							invUserinvDomainBean.setUserinvPhone(getCellValueByCell(row.getCell(11)));
							invUserinvDomainListAll.add(invUserinvDomainBean);
						}

						logger.info(CODE + ".initialUserInformations.invUserinvDomainListAll", JsonUtil.buildNormalBinder().toJson(invUserinvDomainListAll));
						for (InvUserinvDomainBean invUserinvDomainBean : invUserinvDomainListAll) {
							//查询是否存在这个公司
							String userinfoOcode = invUserinvDomainBean.getUserinfoOcode();
							HashMap<String, Object> userMap = new HashMap();
							userMap.put("tenantCode", "796758877233610836");
							userMap.put("userinfoOcode", userinfoOcode);
							SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userMap);
							if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
								logger.error(CODE + ".initialUserInformations.umUserinfoReDomainBeanSupQueryResult.getList()", "第四个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
								throw new RuntimeException("第四个SHEET的的userinfoOcode" + userinfoOcode + "不正确");
							}
							UmUserinfoReDomainBean umUserinfoDomain = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
							userMap.remove("userinfoOcode");
							userMap.put("userPcode", umUserinfoDomain.getUserinfoCode());
							List<UmUserReDomainBean> umUserReDomainBeans = userService.queryUserPage(userMap).getList();
							if (ListUtil.isEmpty(umUserReDomainBeans)) {
								logger.error(CODE + ".initialUserInformations.umUserReDomainBeans", "没有对应的user数据，userPcode为： " + umUserinfoDomain.getUserinfoCode());
								throw new RuntimeException("没有对应的user数据，userPcode为： " + umUserinfoDomain.getUserinfoCode());
							}
							invUserinvDomainBean.setUserCode(umUserReDomainBeans.get(0).getUserCode());
							InvUserinvDomain invUserinvDomain = new InvUserinvDomain();
							BeanUtils.copyAllPropertysNotNull(invUserinvDomain, invUserinvDomainBean);
							HtmlJsonReBean htmlJsonReBean = invUserinvService.saveUserinv(invUserinvDomain);
							if (null != htmlJsonReBean && (Objects.equals(htmlJsonReBean.getErrorCode(), HtmlJsonReBean.ERRORCODE))) {
								logger.error(CODE + ".initialUserInformations.getExcelData.saveUserStoreCommonForInitialUser.htmlJsonReBean", "保存用户发票信息失败 userinfoOcode为" + userinfoOcode);
								throw new RuntimeException("保存用户银行卡信息失败 userinfoOcode为" + userinfoOcode);
							}
						}
						return "sheet3Complete";
					} catch (Exception e) {
						throw  new RuntimeException(e);
					}
				});
				// get() is called on each future in turn; the first failed one throws an
				// ExecutionException whose message becomes the error, while the remaining futures
				// may still be running.
				System.out.println("cf1结果->" + cf1.get());
				System.out.println("cf2结果->" + cf2.get());
				System.out.println("cf3结果->" + cf3.get());
			}
		} catch (Exception e) {
			logger.error(CODE + ".initialUserInformations.getExcelData.e", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
		}
		return new HtmlJsonReBean("初始化用户信息成功");
	}



    /**
     * Checks an upload by name only and returns the name. It is a suffix test, so "a.xls" and
     * "a.xlsx" pass, and any other name throws a RuntimeException whose message is shown to the
     * caller.
     */
    public static String checkFile(MultipartFile file) throws Exception {
        //判断文件是否存在
        if (null == file) {
            throw new RuntimeException("文件不存在！");
        }
        //获得文件名
        String fileName = file.getOriginalFilename();
        //判断文件是否是excel文件
        if (!fileName.endsWith("xls") && !fileName.endsWith("xlsx")) {
            throw new RuntimeException("不是excel文件");
        }
        return fileName;
    }

    /**
     * Opens the upload as HSSFWorkbook for an xls name or XSSFWorkbook for an xlsx name, and
     * returns null for any other suffix. Both constructors read the stream before
     * try-with-resources closes it, and any read error is rethrown as a RuntimeException.
     */
    public static Workbook getWorkBook(MultipartFile file) {
        //获得文件名
        String fileName = file.getOriginalFilename();
        //创建Workbook工作薄对象，表示整个excel
        Workbook workbook = null;
        //获取excel文件的io流
        try (InputStream is = file.getInputStream()) {
            //根据文件后缀名不同(xls和xlsx)获得不同的Workbook实现类对象
            if (fileName.endsWith("xls")) {
                //2003
                workbook = new HSSFWorkbook(is);
            } else if (fileName.endsWith("xlsx")) {
                //2007 及2007以上
                workbook = new XSSFWorkbook(is);
            }
        } catch (Exception e) {
            throw new RuntimeException("文件读取失败", e);
        }
        return workbook;
    }

    /**
     * Fills in the defaults every imported dealer gets and sends the bean to
     * userService.sendOpenUserinfo: the fixed tenant, user type 0, the given quality, and the user
     * phone as company name when the name is blank.
     */
    public HtmlJsonReBean saveUserStoreCommonForInitialUser(UmUserDomainBean umUserDomainBean, String userinfoQuality, Boolean boo) {
        //设置默认信息
        umUserDomainBean.setTenantCode("796758877233610836");
        umUserDomainBean.setUserType(0);
        umUserDomainBean.setUserinfoQuality(userinfoQuality);
        if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())) {
            umUserDomainBean.setUserinfoCompname(umUserDomainBean.getUserPhone());
        }
        //调用DMS保存用户
        return userService.sendOpenUserinfo(umUserDomainBean);
    }

    /**
     * 获取品牌的名称（这里代表分公司名称）的品牌编码
     * @param mschannelName
     * @param tenantCode
     * @return
     * */
    public RsBrandDomain queryBrandByName(String mschannelName, String tenantCode) {
        // Returns the first brand whose name matches in the tenant; when none is found it throws a
        // RuntimeException, which ends an import run.
        Map<String, Object> map = new HashMap<>();
        map.put("brandName", mschannelName);
        map.put("tenantCode", tenantCode);
        SupQueryResult<RsBrandReDomain> rsBrandReDomainSupQueryResult = rsBrandService.queryBrandPage(map);
        if (rsBrandReDomainSupQueryResult != null && !ListUtil.isEmpty(rsBrandReDomainSupQueryResult.getList())) {
            return rsBrandReDomainSupQueryResult.getList().get(0);
        } else {
            throw new RuntimeException("品牌名称在DMS尚未维护");
        }
    }

    /**
     * Maps a channel name to the first matching channel code in the tenant and throws when none
     * exists.
     */
    public String queryDisChannelCode(String userinfoDischannelname, String tenantCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("channelName", userinfoDischannelname);
        map.put("tenantCode", tenantCode);
        SupQueryResult<DisChannelReDomain> qlist = disChannelService.queryChannelPage(map);
        if (null != qlist && !ListUtil.isEmpty(qlist.getList())) {
            return qlist.getList().get(0).getChannelCode();
        } else {
            throw new RuntimeException("渠道名称在DMS尚未维护");
        }
    }

    /**
     * Reads any cell as trimmed text with every space removed, and never returns null; a null or
     * blank-looking cell gives "". The cases follow POI's CellType codes: 1 string, 4 boolean, 0
     * numeric, 3 blank, 2 formula, 5 error. A string cell " A 12 " gives "A12".
     */
    private static String getCellValueByCell(Cell cell) {
        if (cell != null) {
            if (cell.toString().trim().equals("")) {
                return "";
            }
        } else {
            return "";
        }
        String cellValue = "";
        //获取单元格类型
        int cellType = cell.getCellType().getCode();
        //根据单元格类型获取值
        switch (cellType) {
            case 1: //文本
                cellValue = cell.getStringCellValue();
                break;
            case 4: //布尔类型
                cellValue = cell.getBooleanCellValue() + "";
                break;
            case 0: //数字，按文本读取
                // Switching to STRING makes POI return the number as text instead of a double, and
                // it also changes that cell in the in-memory workbook.
                cell.setCellType(CellType.STRING);
                cellValue = cell.getStringCellValue();
                break;
            case 3: //空白
                cellValue = "";
                break;
            case 2: //公式
                // A cached numeric formula result is formatted by NumberToTextConverter, so 2.50
                // gives "2.5"; any other cached result is read as a string.
                cellValue = CellType.NUMERIC == cell.getCachedFormulaResultType() ? NumberToTextConverter.toText(cell.getNumericCellValue()) : cell.getStringCellValue();
                break;
            case 5: //错误
                cellValue = "";
                break;
            default:
                cellValue = "";
                break;
        }
        return cellValue.trim().replace(" ", "");
    }

    @RequestMapping(value = "queryUserDealerPageByUserByBrand.json", name = "查询当前操作员下的用户")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByUserByBrand(HttpServletRequest request) {
        //查询参数转换
        Map<String, Object> param = assemMapParam(request);
        // The parent filter uses the member code from BaseInterUtil; dealers are then narrowed to
        // those linked to the operator through quality rows with vaule1 "1".
        UserSession userSession = getUserSession(request);
        param.put("userinfoParentCode", BaseInterUtil.getMemberCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            //查询状态默认是0、-1
            if (null == param.get("dataState")) {
                param.put("dataStateStr", "0,-1");
            }
        }
        // An operator without a cacode is matched by user code in userinfoQuaUrl1; one with a
        // cacode is matched by userinfoQuaKey, a key the sheet-1 import fills with brand codes.
        UmUserReDomainBean userByUserCode = userService.getUserByUserCode(userSession.getUserCode(), getTenantCode(request));
        //cacode为空时按操作员的用户编码查询下级
        if (StringUtils.isBlank(userByUserCode.getUserCacode())) {
            logger.debug(CODE + ".queryUserDealerPageByUser", "param is null");
            Map<String, Object> userinfoQuaMap = new HashMap<>();
            userinfoQuaMap.put("userinfoQuaVaule1", "1");
            //操作员用户编码
            userinfoQuaMap.put("userinfoQuaUrl1", userSession.getUserCode());
            userinfoQuaMap.put("tenantCode", getTenantCode(request));
            List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(userinfoQuaMap);
            if (CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
                // No linked dealer returns an empty QueryResult instead of an unfiltered page.
                return new QueryResult();
            }
            //把下级信息都过滤出来
            param.put("userinfoCode", umUserinfoQuaReDomains.stream().map(userinfoQua -> userinfoQua.getUserinfoCode()).collect(Collectors.joining(",")));
        } else {
            //按cacode查询下级
            Map<String, Object> userinfoQuaMap = new HashMap<>();
            userinfoQuaMap.put("userinfoQuaVaule1", "1");
            userinfoQuaMap.put("tenantCode", getTenantCode(request));
            userinfoQuaMap.put("userinfoQuaKey", userByUserCode.getUserCacode());
            List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = userService.queryUserinfoQuaList(userinfoQuaMap);
            if (!CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
                param.put("userinfoCode", umUserinfoQuaReDomains.stream().map(userinfoQua -> userinfoQua.getUserinfoCode()).collect(Collectors.joining(",")));
            } else {
                //没有下级经销商 返回空
                return new QueryResult();
            }
        }
        // A null file name is passed, so only the filters assembled above shape the query.
        return queryUserinfoPageComes(request, null, param);
    }


    /*
     * 功能描述: excel数据导入，读取第二个SHEET并初始化账户
     * @param file
     * @return:
     */

    private HtmlJsonReBean getExcelDataForSaveUserOpenAccout(MultipartFile file) {
        //1.获取文件名并进行检验
        Workbook workbook = null;
        // Opens a recharge, a points and a fund account for the dealer and signed brand of each
        // sheet-1 row, in row order. Rows are not grouped, any workbook type is accepted, and
        // failures return error beans with no surrounding catch, so rows already handled stay
        // opened. An existing recharge account for the brand stops the run.
        try {
            UserDealerCon.checkFile(file);
            //2.获得Workbook工作薄对象
            workbook = UserDealerCon.getWorkBook(file);
        } catch (Exception e) {
            logger.error(CODE + ".initialUserInformations.getExcelData.fileName", e.getMessage());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
        }
        if (workbook != null) {
            // Every sheet is visited, but only index 1 is processed.
            for (int sheetNum = 0; sheetNum < workbook.getNumberOfSheets(); sheetNum++) {
                //获得当前sheet工作表
                Sheet sheet = workbook.getSheetAt(sheetNum);
                //获得当前sheet的开始行
                int firstRowNum = sheet.getFirstRowNum();
                //获得当前sheet的结束行
                int lastRowNum = sheet.getLastRowNum();
                //循环除了第一行的所有行
                /*
                 * 是否签约，不签约的原因，是否失效等字段数据在sheet2中
                 * */
                if (sheet != null && sheetNum == 1) {
                    //新建一个userinfoThemeBeanListAll 全局的主题信息
                    List<UserinfoThemeBean> userinfoThemeBeanListAll = new ArrayList<>();
                    // Uses the same sheet-1 column layout as getExcelData: columns 0 and 2 to 20,
                    // header row skipped.
                    for (int rowNum = firstRowNum + 1; rowNum <= lastRowNum; rowNum++) {
                        Row row = sheet.getRow(rowNum);
                        if (null == row) {
                            continue;
                        }
                        //主题编码
                        UserinfoThemeBean userinfoThemeBean = new UserinfoThemeBean();
                        //经销商编码
                        userinfoThemeBean.setUserinfoOCode(getCellValueByCell(row.getCell(0)));
                        //签约品牌
                        userinfoThemeBean.setSignBrand(getCellValueByCell(row.getCell(2)));
                        //公司的主体
                        userinfoThemeBean.setCompanyTheme(getCellValueByCell(row.getCell(3)));
                        //系统主体公司编码
                        userinfoThemeBean.setCompanyCode(getCellValueByCell(row.getCell(4)));
                        //合作伙伴类型
                        userinfoThemeBean.setPartnerType(getCellValueByCell(row.getCell(5)));
                        //公司的联系人
                        userinfoThemeBean.setBusContactPerson(getCellValueByCell(row.getCell(6)));
                        //设置公司联系电话
                        userinfoThemeBean.setBusContactPhone(getCellValueByCell(row.getCell(7)));
                        //最低提货额
                        userinfoThemeBean.setMinAmount(getCellValueByCell(row.getCell(8)));
                        //签约渠道名称
                        userinfoThemeBean.setCustomerChannelName(getCellValueByCell(row.getCell(9)));
                        //二级战区
                        userinfoThemeBean.setSecClass(getCellValueByCell(row.getCell(10)));
                        //三级战区
                        userinfoThemeBean.setThrClass(getCellValueByCell(row.getCell(11)));
                        //是否签约
                        userinfoThemeBean.setSignWhether(getCellValueByCell(row.getCell(12)));
                        //不签约的原因
                        userinfoThemeBean.setSignNotReson(getCellValueByCell(row.getCell(13)));
                        //是否失效
                        userinfoThemeBean.setValidityWhether(getCellValueByCell(row.getCell(14)));
                        /**
                         * 新定义的结算方式
                         * */
                        //支付方式
                        userinfoThemeBean.setPaymentMethod(getCellValueByCell(row.getCell(15)));
                        //结算方式
                        userinfoThemeBean.setSettleMethodName(getCellValueByCell(row.getCell(16)));
                        //对账方式
                        userinfoThemeBean.setAccountMethod(getCellValueByCell(row.getCell(17)));
                        //授信额度
                        userinfoThemeBean.setCreditAmout(getCellValueByCell(row.getCell(18)));
                        //达标保证金
                        userinfoThemeBean.setBond(getCellValueByCell(row.getCell(19)));
                        //备注
                        userinfoThemeBean.setMemo(getCellValueByCell(row.getCell(20)));
                        userinfoThemeBeanListAll.add(userinfoThemeBean);
                    }
                    for (UserinfoThemeBean userinfoThemeDomain : userinfoThemeBeanListAll) {
                        String userinfoOCode = userinfoThemeDomain.getUserinfoOCode();
                        HashMap<String, Object> userMap = new HashMap<>();
                        userMap.put("tenantCode", "796758877233610836");
                        userMap.put("userinfoOcode", userinfoOCode);
                        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userMap);
                        if (ListUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                            logger.error(CODE + ".initialUserInformations.umUserinfoReDomainBeanSupQueryResult.getList()", "第二个SHEET的的userinfoOcode" + userinfoOCode + "不正确");
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第二个SHEET的userinfoOcode" + userinfoOCode + "不正确");
                        }
                        UmUserinfoReDomainBean umUserinfoDomain = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
                        logger.info(CODE + ".initialUserInformations.umUserinfoDomain1", JsonUtil.buildNormalBinder().toJson(umUserinfoDomain));

                        // 获取输入的品牌名称
                        String signBrand = userinfoThemeDomain.getSignBrand();
                        //校验品牌名称自身是否为空
                        if (StringUtils.isEmpty(signBrand)) {
                            logger.error(CODE + ".sendUpdateExUserUserinfo.saveOpenAccout品牌名称" + userinfoThemeDomain.getSignBrand() + "不能为空");
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "品牌名称" + userinfoThemeDomain.getSignBrand() + "不能为空");
                        } else {
                            // A blank brand name was refused just above; otherwise
                            // rsBrandService.getBrandByName must find the brand in the fixed
                            // tenant, and its member and channel codes drive all three accounts.
                            RsBrandReDomain brandByName = rsBrandService.getBrandByName(signBrand, "796758877233610836");
                            //校验不存在
                            if (brandByName == null) {
                                logger.error(CODE + ".sendUpdateExUserUserinfo.saveOpenAccout品牌名称" + userinfoThemeDomain.getSignBrand() + "DMS暂未维护");
                                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "品牌名称" + userinfoThemeDomain.getSignBrand() + "DMS暂未维护");
                            } else {
                                //判断crp账户已经存在
                                Map<String, Object> crpMap = new HashMap<String, Object>();
                                // The duplicate guard is keyed by userinfo, tenant and the brand's
                                // member code, and an existing account stops the whole run instead
                                // of skipping the row.
                                crpMap.put("userinfoCode", umUserinfoDomain.getUserinfoCode());
                                crpMap.put("tenantCode", umUserinfoDomain.getTenantCode());
                                //使用品牌定位DMS
                                crpMap.put("memberCode", brandByName.getMemberCode());

                                SupQueryResult<CrpUrechargeReDomain> queryResult = crpUrechargeService.queryCrpUrechargePage(crpMap);
                                if (queryResult != null && CollectionUtils.isNotEmpty(queryResult.getList())) {
                                    logger.error(CODE + ".sendUpdateExUserUserinfo.账户已经存在" + umUserinfoDomain.getUserinfoCode());
                                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, CODE + ".sendUpdateExUserUserinfo.账户已经存在" + umUserinfoDomain.getUserinfoCode());
                                }

                                CrpUrechargeDomain crpUrechargeDomain = new CrpUrechargeDomain();
                                crpUrechargeDomain.setTenantCode(umUserinfoDomain.getTenantCode());
                                crpUrechargeDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                                crpUrechargeDomain.setUserinfoName(umUserinfoDomain.getUserinfoCompname());
                                //品牌编码
                                crpUrechargeDomain.setMemberCode(brandByName.getMemberCode());
                                //品牌名称
                                crpUrechargeDomain.setMemberName(signBrand);
                                // Category "2" and mode "1" are set the same way for every
                                // imported account.
                                crpUrechargeDomain.setRechargeCategory("2");
                                crpUrechargeDomain.setRechargeMode("1");
                                //先款后货/其他 不做充值操作
                                if (userinfoThemeDomain.getSettleMethodName().equals(SettleEnum.xiankuanhouhuo.getDesc())
                                        || userinfoThemeDomain.getSettleMethodName().equals(SettleEnum.qita.getDesc())) {
                                    // For the two settlement methods matched above both amounts
                                    // are zero; otherwise both equal the credit amount, so "50000"
                                    // gives 50000 and a blank cell gives 0. A non-numeric credit
                                    // cell throws NumberFormatException from BigDecimal.
                                    crpUrechargeDomain.setRechargeAllmoney(new BigDecimal("0"));
                                    crpUrechargeDomain.setRechargeSmoney(new BigDecimal("0"));
                                } else {
                                    //其他结算方式按授信额度设置crp模块的金额
                                    BigDecimal creditAmout = BigDecimal.ZERO;
                                    if (!StringUtils.isEmpty(userinfoThemeDomain.getCreditAmout())) {
                                        creditAmout = new BigDecimal(userinfoThemeDomain.getCreditAmout());
                                    }
                                    crpUrechargeDomain.setRechargeAllmoney(creditAmout);
                                    crpUrechargeDomain.setRechargeSmoney(creditAmout);
                                }
                                crpUrechargeDomain.setRechargeName1(userinfoThemeDomain.getCompanyTheme());
                                // The channel comes from the brand, and the company title is
                                // stored as rechargeName1.
                                crpUrechargeDomain.setChannelCode(brandByName.getChannelCode());
                                //初始化CRP 信息
                                HtmlJsonReBean htmlJsonReBeanCrp = crpUrechargeService.saveCrpUrechargeNew(crpUrechargeDomain);
                                // Failure is detected by errorCode "-1", compared as a literal
                                // here rather than through HtmlJsonReBean.ERRORCODE.
                                if (null != htmlJsonReBeanCrp && "-1".equals(htmlJsonReBeanCrp.getErrorCode())) {
                                    logger.error(CODE + ".initialUserInformations.htmlJsonReBeanCrp 初始化失败");
                                    return htmlJsonReBeanCrp;
                                }
                                //初始化积分账户
                                RebUpointsDomain rebUpointsDomain = new RebUpointsDomain();
                                rebUpointsDomain.setTenantCode(umUserinfoDomain.getTenantCode());
                                //渠道编码
                                rebUpointsDomain.setChannelCode(brandByName.getChannelCode());
                                //userinfo
                                rebUpointsDomain.setUserinfoCode(umUserinfoDomain.getUserinfoCode());
                                rebUpointsDomain.setUserinfoName(umUserinfoDomain.getUserinfoCompname());
                                //根据品牌走维度
                                rebUpointsDomain.setMemberCode(brandByName.getMemberCode());
                                //品牌名称
                                rebUpointsDomain.setMemberName(signBrand);
                                // The points account is type "1" with the company title as
                                // pointsUserqua, and all three balances start at zero.
                                rebUpointsDomain.setUpointsType("1");
                                rebUpointsDomain.setPointsUserqua(userinfoThemeDomain.getCompanyTheme());
                                rebUpointsDomain.setUpointsNum(BigDecimal.ZERO);
                                rebUpointsDomain.setUpointsLnum(BigDecimal.ZERO);
                                rebUpointsDomain.setUpointsOnum(BigDecimal.ZERO);
                                HtmlJsonReBean htmlJsonReBeanUpoints = rebUpointsService.saveUpoints(rebUpointsDomain);
                                if (null != htmlJsonReBeanUpoints && "-1".equals(htmlJsonReBeanUpoints.getErrorCode())) {
                                    logger.error(CODE + ".initialUserInformations.htmlJsonReBeanUpoints 初始化失败");
                                    return htmlJsonReBeanUpoints;
                                }
                                //开通vd 批次统一都是0201
                                VdFaccountOuterCtrlDomainMH vdFaccountOuterCtrlDomain = new VdFaccountOuterCtrlDomainMH();
                                String batchcode = "0201";
                                vdFaccountOuterCtrlDomain.setFaccountDefBatchcode(batchcode);
                                // The dealer's userinfo code is both the merchant code and the
                                // external number; the merchant name falls back to the contact
                                // phone when the company name is null.
                                vdFaccountOuterCtrlDomain.setMerchantCode(umUserinfoDomain.getUserinfoCode());
                                vdFaccountOuterCtrlDomain.setMerchantName(null == umUserinfoDomain.getUserinfoCompname() ? umUserinfoDomain.getUserinfoConPhone() : umUserinfoDomain.getUserinfoCompname());
                                vdFaccountOuterCtrlDomain.setTenantCode(umUserinfoDomain.getTenantCode());
                                vdFaccountOuterCtrlDomain.setFaccountOuterCtrlExno(umUserinfoDomain.getUserinfoCode());
                                //开通vd的回调地址
                                vdFaccountOuterCtrlDomain.setFaccountOuterCtrlCallurl("um.user.udateCallFaccount");
                                vdFaccountOuterCtrlDomain.setChannelCode(brandByName.getChannelCode());
                                vdFaccountOuterCtrlDomain.setChannelName(brandByName.getChannelName());
                                // Goods class b2b and the fixed member code and name below are the
                                // same for every fund account opened here.
                                vdFaccountOuterCtrlDomain.setGoodsClass("b2b");
                                //付款中心的品牌编码
                                vdFaccountOuterCtrlDomain.setMemberMcode("20000210486436");
                                //往付款中心开户固定的 品牌
                                vdFaccountOuterCtrlDomain.setMemberMname("14000000001B2C");
                                //代表账户明细记录dms的品牌
                                vdFaccountOuterCtrlDomain.setMemberCode(brandByName.getMemberCode());
                                vdFaccountOuterCtrlDomain.setMemberName(signBrand);
                                // The company title is passed as faccountReqno.
                                vdFaccountOuterCtrlDomain.setFaccountReqno(userinfoThemeDomain.getCompanyTheme());
                                HtmlJsonReBean htmlJsonReBeanVd = vdMemberAccountService.saveOpenFaccoun(vdFaccountOuterCtrlDomain);
                                if (null != htmlJsonReBeanVd && "-1".equals(htmlJsonReBeanVd.getErrorCode())) {
                                    logger.error(CODE + ".initialUserInformations.htmlJsonReBeanVd 初始化失败");
                                    return htmlJsonReBeanVd;
                                }
                                // Groups all theme rows by userinfoOcode on every iteration; the
                                // result is only written to the log.
                                Map<String, List<UserinfoThemeBean>> userinfoOCodeMap = userinfoThemeBeanListAll.stream().collect(Collectors.groupingBy(UserinfoThemeBean::getUserinfoOCode));
                                logger.info(CODE + ".initialUserInformations.userinfoThemeBeanListAll", JsonUtil.buildNormalBinder().toJson(userinfoThemeBeanListAll));
                                logger.info(CODE + ".initialUserInformations.userinfoOCodeMap", JsonUtil.buildNormalBinder().toJson(userinfoOCodeMap));
                            }
                        }
                    }
                }
            }
        }
        // Reaching this point means every sheet-1 row opened its three accounts, or the workbook
        // had no sheet at index 1.
        return new HtmlJsonReBean("初始化用户账户成功");
    }

}
