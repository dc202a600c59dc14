package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * <p>Title: 经销商会员管理控制</p>
 *
 */
@Controller
@RequestMapping(value = "/web/um/userDealer" ,name = "经销商会员")
public class UserDealerCon extends UserComCon {

	private static String CODE = "um.userDealer.con";

	@Autowired
	private UserService userService;

	@Autowired
	private OrgDepartService orgDepartService;

	@Autowired
	private CtCustrelService ctCustrelService;

	/**
	 * 生成Excel的数据
	 * @param json
	 * @param apiRouter
	 * @param excelTemplate
	 * @return
	 */
	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		SupQueryResult supQueryResult = (SupQueryResult) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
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

	protected Map<String, Object> covertMapWtite(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		Map<String, Object> orderMaps = new HashMap<>();
		orderMaps.put("userinfoapplyDate", umUserinfoapplyDomain.getUserinfoapplyDate());
		return orderMaps;
	}

	/**
	 * 地址信息转成Map
	 *
	 * @param umUserinfoapplyDomain
	 * @return
	 */
	protected Map<String, Object> covertMapWtites(UmAddressDomain umUserinfoapplyDomain) {
		Map<String, Object> orderMaps = new HashMap<>();
		orderMaps.put("addressMember", umUserinfoapplyDomain.getAddressMember());
		orderMaps.put("addressPhone", umUserinfoapplyDomain.getAddressPhone());
		orderMaps.put("addressDefault", umUserinfoapplyDomain.getAddressDefault());
		return orderMaps;
	}

	public UmUserDomainBean copyUserQua(HttpServletRequest request, UmUserDomainBean userDomainBean) {
		Map<String, Object> param = new HashMap<String, Object>();
		UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
		SupQueryResult<OrgDepartReDomain> supQueryResult = new SupQueryResult<>();
		if (null != userDomainBean && ListUtil.isNotEmpty(userDomainBean.getUmUserinfoQuaDomainList())) {
			try {
				BeanUtils.copyAllPropertys(umUserinfoQuaDomain, userDomainBean.getUmUserinfoQuaDomainList().get(0));
			} catch (Exception e) {
				e.printStackTrace();
			}

			param.put("departCode", userDomainBean.getDepartCode());
			param.put("tenantCode", getTenantCode(request));

			supQueryResult = orgDepartService.queryDepartPage(param);
			userDomainBean.setCompanyCode(supQueryResult.getList().get(0).getCompanyCode());

			param.put("departCode", supQueryResult.getList().get(0).getDepartPcode());

			supQueryResult = orgDepartService.queryDepartPage(param);
			if (ListUtil.isNotEmpty(supQueryResult.getList())) {
				umUserinfoQuaDomain.setUserinfoQuaKey("depName");
				umUserinfoQuaDomain.setUserinfoQuaVaule(supQueryResult.getList().get(0).getDepartName());
				umUserinfoQuaDomain.setUserinfoQuaVaule1(supQueryResult.getList().get(0).getDepartCode());
				userDomainBean.getUmUserinfoQuaDomainList().add(umUserinfoQuaDomain);
			}

			param.put("departCode", supQueryResult.getList().get(0).getDepartPcode());

			supQueryResult = orgDepartService.queryDepartPage(param);

			UmUserinfoQuaDomain umUserinfoQuaDo = new UmUserinfoQuaDomain();
			if (ListUtil.isNotEmpty(supQueryResult.getList())) {
				umUserinfoQuaDo.setUserinfoQuaKey("depName1");
				umUserinfoQuaDo.setUserinfoQuaVaule(supQueryResult.getList().get(0).getDepartName());
				umUserinfoQuaDo.setUserinfoQuaVaule1(supQueryResult.getList().get(0).getDepartCode());
				userDomainBean.getUmUserinfoQuaDomainList().add(umUserinfoQuaDo);
			}

			param.put("departCode", supQueryResult.getList().get(0).getDepartPcode());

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
		UmUserinfoDomainBean umUserDomainBean = (UmUserinfoDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
		umUserDomainBean.setTenantCode(getTenantCode(request));
		return updateCheckAndCodeVerification(request, umUserDomainBean, code, MemQua.DEALER.getCode());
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
		SupQueryResult<CtCustrelReDomain> ctCustrelReDomainSupQueryResult = ctCustrelService.queryCustrelPage(map);
		if (ListUtil.isEmpty(ctCustrelReDomainSupQueryResult.getList())) {
			logger.debug(CODE + ".queryUserDealerPageBySalesperson.map", map);
			return null;
		}

		StringBuffer infoCodeStr = new StringBuffer();

		for (CtCustrelReDomain ctCustrelReDomain : ctCustrelReDomainSupQueryResult.getList()) {
			infoCodeStr.append(ctCustrelReDomain.getUserinfoCode() + ",");
		}

		String infoCode = infoCodeStr.substring(0, infoCodeStr.length() - 1);

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("userinfoCode", infoCode);
		param.put("tenantCode", tenantCode);
		String fileName = "门店入驻申请";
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
		UmUserinfoapplyDomain umUserinfoapplyDomain = (UmUserinfoapplyDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
		if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
			logger.error(CODE + ".saveUserinfoapplyBySupplier", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
		}
		UserSession userSession = getUserSession(request);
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
		return getExcelDataForSaveUserOpenAccout(file);
	}
	

}
