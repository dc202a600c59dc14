package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelDomain;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.inv.InvUserinvDomain;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.domain.um.UmQualityQtypeReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.inv.InvUserinvService;
import cn.com.qj.bff.service.mh.ExService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.um.UmAddressService;
import cn.com.qj.bff.service.um.UmQualityQtypeService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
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
	ExService exUserService;

	@Autowired
	InvUserinvService invUserinvService;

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
		String[] idStr = userinfoCodes.split(",");
		for (String userinfoCode : idStr) {
			if (StringUtils.isBlank(userinfoCode)) {
				logger.error(CODE + ".updateUserinfoByStoreToUser", "umUserinfoDomainBean is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
			}
			UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(userinfoCode, tenantCode);

			if (null == umUserinfoReDomainBean) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到选择用户");
			}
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
		
		String[] s = userinfoId.split(",");
		if(null!=s && s.length>0){		
			for(String userinfoCode :s){
				userService.updateUserinfoState(Integer.valueOf(userinfoCode), 0, 1, map);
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
		if (StringUtils.isBlank(userinfoId)|| StringUtils.isBlank(umAddress)|| StringUtils.isBlank(umUserinfoQuaStr)) {
			logger.error(CODE + ".updateDistributorForPlat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memo", memo);
		
		
	
		UmAddressDomain umAddressDomain = (UmAddressDomain) JsonUtil.buildNonNullBinder().getJsonToObject(umAddress, UmAddressDomain.class);
		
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
		
		OrgEmployeeReDomain employeeByCode = orgEmployeeService.getEmployeeByCode(tenantCode, memo);
		if (employeeByCode== null) {
			logger.error(CODE + ".updateDistributorForPlat", " employeeByCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String userinfoCode = userSession.getUserPcode();
		Map<String, Object> mapStr = new HashMap<String, Object>();
		mapStr.put("tenantCode", tenantCode);
		mapStr.put("userinfoCode", userinfoCode);		
		SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = orgCompanyService.queryCompanyPage(mapStr);
			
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
	    userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, 1, mapJson);
	    	    
	    umAddressDomain.setTenantCode(tenantCode);
	    umAddressDomain.setUserCode(userinfo.getUserinfoCode());
	    umAddressService.saveAddress(umAddressDomain);
	    umUserinfoQuaService.saveUserinfoQuaBatch(umUserinfoQuaDomainList);
    
	    
	    CtCustrelDomain ctCustrelDomain = new CtCustrelDomain();
		try {
			BeanUtils.copyAllPropertys(ctCustrelDomain, userinfo);
		} catch (Exception e) {
			return null;
		}
    
		ctCustrelDomain.setEmployeeCode(employeeByCode.getEmployeeCode());
		ctCustrelDomain.setEmployeeName(employeeByCode.getEmployeeName());
		ctCustrelDomain.setCustrelPhone(employeeByCode.getEmployeePhone());
		ctCustrelDomain.setCompanyShortname(userinfo.getUserinfoCompname());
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
			return new HtmlJsonReBean("error", "参数为空");
		}
		UmUserDomainBean umUserDomainBean = (UmUserDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
		if (null == umUserDomainBean || StringUtils.isBlank(umUserDomainBean.getUserinfoConPhone())) {
			logger.error(CODE + ".saveUserDealerToAllot", "userinfoJosn is null");
			return new HtmlJsonReBean("error", "参数错误");
		}
		umUserDomainBean.setUserPwsswd("123456");
		if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname())) {
			Map<String, Object> mapst = new HashMap<String, Object>();
			mapst.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
			mapst.put("tenantCode", getTenantCode(request));
			SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(mapst);
			if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
				return new HtmlJsonReBean("error", umUserDomainBean.getUserinfoCompname() + "已存在");
			}
		}
		if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoCorp()) && StringUtils.isBlank(umUserDomainBean.getUserNickname())) {
			umUserDomainBean.setUserNickname(umUserDomainBean.getUserinfoCorp());
		} 
		umUserDomainBean.setUserinfoDataState(1);
		umUserDomainBean.setUserName(umUserDomainBean.getUserinfoCompname());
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
		umUserDomainBean.setUserinfoDiscode(getUserSession(request).getUserPcode());
		umUserDomainBean.setUserinfoDisname(getUserSession(request).getUserRelname());
		HtmlJsonReBean htmlJsonReBean = saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), false);
		String userinfoCode = htmlJsonReBean.getDataObj().toString();

		// 判断是否选择发票信息
		InvUserinvDomain invUserinvDomain = umUserDomainBean.getInvUserinvDomain();
		if (invUserinvDomain == null) {
			return new HtmlJsonReBean("error", "请填写发票信息");
		}
		// 再用userPcode获取用户信息
		Map<String, Object> userMap = new HashMap<String, Object>();
		userMap.put("userPcode", userinfoCode);
		userMap.put("tenantCode", getTenantCode(request));
		SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = userService.queryUserPage(userMap);

		if (umUserReDomainBeanSupQueryResult == null || CollectionUtils.isEmpty(umUserReDomainBeanSupQueryResult.getList())) {
			return new HtmlJsonReBean("error", "注册经销商信息有误，请重新注册");
		}
		UmUserReDomainBean umUserReDomainBean = umUserReDomainBeanSupQueryResult.getList().get(0);
		// 存发票信息
		invUserinvDomain.setUserCode(umUserReDomainBean.getUserCode());
		invUserinvDomain.setTenantCode(getTenantCode(request));
		invUserinvService.saveUserinv(invUserinvDomain);
		// 存地址信息
		for (UmAddressReDomain umAddressReDomain : umUserDomainBean.getUmAddressList()) {
			umAddressReDomain.setTenantCode(getTenantCode(request));
			umAddressReDomain.setUserCode(userinfoCode);
			umAddressReDomain.setUserName(getUserSession(request) == null ? umUserDomainBean.getUserinfoCompname() : getUserSession(request).getUserRelname());
			umAddressService.saveAddress(umAddressReDomain);
		}
		umUserDomainBean.setUserinfoCode(userinfoCode);
		htmlJsonReBean = exUserService.sendUserinfoToOa(umUserDomainBean);
		return htmlJsonReBean;
	}

}
