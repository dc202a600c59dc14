/*
 * Shared steps for member controllers, built on request helpers inherited from
 * SpringmvnNewController and on UserService and UserBaseService. Registration runs in a fixed
 * order: the verification code check, then duplicate checks of company name, phone and email, then
 * opening the member. It stops at the first failed HtmlJsonReBean. An update follows the same kind
 * of chain and ends with a qualification application. The cover methods rewrite state fields of an
 * export row into display words from the fixed state tables.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.service.um.UserBaseService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 会员公共控制：注册校验、开通、资质申请、列表与导出状态
 */
public abstract class UserComCon extends SpringmvnNewController {
	/**
	 * Log code prefix; saveUserStoreCommon appends its own method name to it.
	 */
	private static final String CODE = "um.userCom.con";
	/** 验证码业务类型 */
	private static final String RANDOM_TYPE = "register";
	/** 会员状态 */
	private static final Map<String, String> USER_STATE = Map.of("0", "启用", "-1", "停用", "1", "待审核", "2", "审核通过",
			"3", "审核不通过", "4", "待认领");
	/** 入驻申请状态 */
	private static final Map<String, String> APPLY_STATE = Map.of("0", "审核通过", "1", "待审核", "2", "审核通过", "3", "审核不通过");
	/** 分配状态 */
	private static final Map<String, String> ALLOT_STATE = Map.of("-1", "不分配", "0", "待分配", "1", "已分配");

	@Autowired
	private UserService userService;
	@Autowired
	private UserBaseService userBaseService;

	/**
	 * 公司名、手机号、邮箱在租户内已注册则拒绝，空值不校验
	 * @param userinfoCode -- 修改中的会员，其自身的公司名不算重复
	 */
	protected HtmlJsonReBean check(HttpServletRequest request, String userinfoCompname, String userPhone, String userEmial,
			String userinfoCode) {
		// The tenant comes from the request, so every duplicate check is scoped to the caller's
		// tenant.
		String tenantCode = getTenantCode(request);
		// When editing, the member's own unchanged company name is cleared so it is not reported
		// as a duplicate of itself. A changed name is still checked.
		if (StringUtils.isNotBlank(userinfoCode)) {
			UmUserinfoReDomainBean self = userService.getUserinfoByCode(userinfoCode, tenantCode);
			if (null != self && StringUtils.equals(self.getUserinfoCompname(), userinfoCompname)) {
				userinfoCompname = null;
			}
		}
		// A blank value skips its check, and the default bean is a success. So with all three
		// values blank the result is success without any duplicate-check call.
		HtmlJsonReBean htmlJsonReBean = StringUtils.isBlank(userinfoCompname) ? new HtmlJsonReBean()
				: userBaseService.checkUserinfoCompname(tenantCode, userinfoCompname);
		// Checks stop at the first failure: if the company name is taken, phone and email are
		// never queried, and the returned bean carries that first error.
		if (htmlJsonReBean.isSuccess() && StringUtils.isNotBlank(userPhone)) {
			htmlJsonReBean = userBaseService.checkUserPhone(tenantCode, userPhone);
		}
		if (htmlJsonReBean.isSuccess() && StringUtils.isNotBlank(userEmial)) {
			htmlJsonReBean = userBaseService.checkUserEmial(tenantCode, userEmial);
		}
		return htmlJsonReBean;
	}

	/** 手机验证码注册：校验验证码与重复，保存会员及资质申请 */
	protected HtmlJsonReBean checkAndCodeVerification(HttpServletRequest request, UmUserDomainBean umUserDomainBean, String code,
			String userinfoQuality) {
		// The code is validated against the login phone, the target it was sent to.
		return register(request, umUserDomainBean, umUserDomainBean.getUserPhone(), code, userinfoQuality);
	}

	/** 邮箱验证码注册：校验验证码与重复，保存会员及资质申请 */
	protected HtmlJsonReBean checkAndCodeVerifications(HttpServletRequest request, UmUserDomainBean umUserDomainBean, String code,
			String userinfoQuality) {
		// Same path as the phone variant, but the code is validated against the email address.
		return register(request, umUserDomainBean, umUserDomainBean.getUserEmial(), code, userinfoQuality);
	}

	/**
	 * host is the phone or email the code was sent to. The member is saved with flag false, so no
	 * parent member is attached.
	 */
	private HtmlJsonReBean register(HttpServletRequest request, UmUserDomainBean umUserDomainBean, String host, String code,
			String userinfoQuality) {
		HtmlJsonReBean htmlJsonReBean = checkCode(request, host, code);
		if (htmlJsonReBean.isSuccess()) {
			htmlJsonReBean = check(request, umUserDomainBean.getUserinfoCompname(), umUserDomainBean.getUserPhone(),
					umUserDomainBean.getUserEmial(), null);
		}
		// Saving happens only after both checks pass; otherwise the first failing bean is returned
		// unchanged.
		return htmlJsonReBean.isSuccess() ? saveUserStoreCommon(request, umUserDomainBean, userinfoQuality, false) : htmlJsonReBean;
	}

	/** 验证码（联系人电话）修改会员：校验公司名重复，按编码更新会员信息并提交资质申请 */
	protected HtmlJsonReBean updateCheckAndCodeVerification(HttpServletRequest request, UmUserinfoDomainBean umUserinfoDomainBean,
			String code, String userinfoQuality) {
		// On update the code is checked against the contact phone, not the login phone.
		HtmlJsonReBean htmlJsonReBean = checkCode(request, umUserinfoDomainBean.getUserinfoConPhone(), code);
		if (htmlJsonReBean.isSuccess()) {
			// Only the company name is checked, passing the member's own code so that an unchanged
			// name passes; phone and email are not checked again.
			htmlJsonReBean = check(request, umUserinfoDomainBean.getUserinfoCompname(), null, null, umUserinfoDomainBean.getUserinfoCode());
		}
		if (htmlJsonReBean.isSuccess()) {
			// Each step runs only if the one before it succeeded, so a rejected code leaves the
			// member data untouched.
			htmlJsonReBean = userService.updateUserinfoByUserinfoCode(umUserinfoDomainBean);
		}
		if (!htmlJsonReBean.isSuccess()) {
			return htmlJsonReBean;
		}
		// The application carries only the member code from the input; saveUserinfoapplyCom fills
		// in the tenant, the quality code and the date.
		UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
		umUserinfoapplyDomain.setUserinfoCode(umUserinfoDomainBean.getUserinfoCode());
		return saveUserinfoapplyCom(request, umUserinfoapplyDomain, userinfoQuality, true);
	}

	/**
	 * Registration and update both validate under the same register business type. The flag in the
	 * result map must be Boolean true; otherwise its message becomes the error text.
	 */
	private HtmlJsonReBean checkCode(HttpServletRequest request, String host, String code) {
		Map<String, Object> result = userBaseService.checkExecuteRandomValidity(RANDOM_TYPE, host, code, getProappCode(request),
				getTenantCode(request), false);
		return Boolean.TRUE.equals(result.get("flag")) ? new HtmlJsonReBean()
				: new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, String.valueOf(result.get("message")));
	}

	/** 补全会员（租户、资质；flag为true时上级为登录会员）并开通 */
	protected HtmlJsonReBean saveUserStoreCommon(HttpServletRequest request, UmUserDomainBean umUserDomainBean, String userinfoQuality,
			boolean flag) {
		if (null == umUserDomainBean) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// With flag true a logged-in user is required. The new member's parent code and name come
		// from the session, and a missing session ends with an error before any platform call.
		if (flag) {
			UserSession userSession = getUserSession(request);
			if (null == userSession) {
				logger.error(CODE + ".saveUserStoreCommon", "userSession is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
			}
			umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
			umUserDomainBean.setUserinfoParentName(userSession.getMerberCompname());
		}
		// Tenant and quality are always overwritten from the request and the argument, whatever
		// the caller put in the bean.
		umUserDomainBean.setTenantCode(getTenantCode(request));
		umUserDomainBean.setUserinfoQuality(userinfoQuality);
		// User type is set to 0 for every member opened here.
		umUserDomainBean.setUserType(0);
		// A blank company name is replaced by the phone; for example, no name and phone P gives
		// company name P.
		if (StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())) {
			umUserDomainBean.setUserinfoCompname(umUserDomainBean.getUserPhone());
		}
		return userService.sendOpenUserinfo(umUserDomainBean);
	}

	/** 保存资质申请；flag为true时会员随之转为待审核 */
	protected HtmlJsonReBean saveUserinfoapplyCom(HttpServletRequest request, UmUserinfoapplyDomain umUserinfoapplyDomain,
			String qualityCode, boolean flag) {
		umUserinfoapplyDomain.setTenantCode(getTenantCode(request));
		umUserinfoapplyDomain.setQualityCode(qualityCode);
		// The application date is the server time of this call.
		umUserinfoapplyDomain.setUserinfoapplyDate(new Date());
		return flag ? userService.saveUserinfoapply(umUserinfoapplyDomain)
				: userService.saveUserinfoapplyNotUpdateUserinfo(umUserinfoapplyDomain);
	}

	/** 审核资质申请：状态oldState改为state，记审核意见 */
	protected HtmlJsonReBean updateUserinfoapplyStateCommon(HttpServletRequest request, Integer userinfoapplyId, String memo, int state,
			int oldState) {
		// The review memo travels in the extra map under the key memo, and both the target state
		// and oldState are passed to the update.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memo", memo);
		return userService.updateUserinfoapplyState(userinfoapplyId, state, oldState, map);
	}

	/** 会员信息分页列表；exportFlag为true时按excelTemplate异步导出并返回空页 */
	protected SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageComes(HttpServletRequest request, String fileName,
			Map<String, Object> param) {
		// exportFlag is read through its text form. Boolean true, or the string true in any case,
		// exports; a missing flag becomes the text null and lists.
		if (!Boolean.parseBoolean(String.valueOf(param.get("exportFlag")))) {
			return buildUserinfo(param);
		}
		// The export uses the um.user.queryUserinfoPage API code and returns an empty page, so the
		// caller shows no rows for an export request.
		exportExcelAsy(param, request, fileName, "um.user.queryUserinfoPage");
		return new SupQueryResult<UmUserinfoReDomainBean>();
	}

	/** 会员信息分页列表 */
	protected SupQueryResult<UmUserinfoReDomainBean> buildUserinfo(Map<String, Object> param) {
		return userService.queryUserinfoPage(param);
	}

	/** 导出：会员状态 */
	protected Map<String, Object> coverUserState(Map<String, Object> map) {
		return cover(map, "dataState", map.get("dataState"), USER_STATE);
	}

	/** 导出：门店状态 */
	protected Map<String, Object> coverRetailerShopState(Map<String, Object> map) {
		// Shop state reuses the member state table.
		return coverUserState(map);
	}

	/** 导出：入驻申请的状态与分配状态 */
	protected Map<String, Object> coverinFoApplicationPgState(Map<String, Object> map) {
		// Both fields of the same row are rewritten in place, and each is left unchanged if its
		// value has no entry.
		cover(map, "dataState", map.get("dataState"), APPLY_STATE);
		return cover(map, "userinfoTestsync", map.get("userinfoTestsync"), ALLOT_STATE);
	}

	/** 导出：门店入驻申请状态 */
	protected Map<String, Object> coverRretailerApplicationState(Map<String, Object> map, Integer dataState) {
		// Here the state comes from the argument, not from the map, but the word is still written
		// to the map's dataState.
		return cover(map, "dataState", dataState, APPLY_STATE);
	}

	/** 导出：会员信息状态 */
	protected Map<String, Object> coverUserInfoExportApplicationState(Map<String, Object> map, Integer dataState) {
		return cover(map, "dataState", dataState, USER_STATE);
	}

	/**
	 * Looks up the text form of state in words and writes the word under key, changing and
	 * returning the same map. Integer 1 and string 1 both read as key 1. A null state becomes the
	 * text null, matches no key, and leaves the map unchanged.
	 */
	private Map<String, Object> cover(Map<String, Object> map, String key, Object state, Map<String, String> words) {
		String word = words.get(String.valueOf(state));
		if (null != word) {
			map.put(key, word);
		}
		return map;
	}
}
