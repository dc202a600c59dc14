/*
 * Bundles the remote um.user operations for member info, users, qualification applications and
 * salesman customers. Public methods either build a PostParamMap themselves or pass an API code to
 * one of five private helpers that share a request shape. getUserinfoBy sends a code and a tenant,
 * sendUserinfo and sendUserinfoapply each send one domain object, and queryPage and queryList send
 * a condition map. Every request goes to the inherited htmlIBaseService, and the class keeps no
 * state, so calls can come in any order.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 用户（会员信息、用户、资质申请）
 */
@Repository
public class UserService extends SupperFacade {
	/** 开通用户：保存会员信息、用户及资质申请，返回会员信息编码 */
	public HtmlJsonReBean sendOpenUserinfo(UmUserDomainBean umUserDomainBean) {
		// The whole UmUserDomainBean travels under one key, and the returned HtmlJsonReBean
		// carries the outcome back to the caller.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.sendOpenUserinfo");
		pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 开通用户（停用状态开通） */
	public HtmlJsonReBean sendOpenUserinfoForSc(UmUserDomainBean umUserDomainBean) {
		// Same key and payload as sendOpenUserinfo; only the API code differs.
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.sendOpenUserinfoForSc");
		pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 根据ID查询会员信息 */
	public UmUserinfoReDomainBean getUserinfo(Integer userinfoId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserinfo");
		// Lookup is by numeric id only, without a tenant code.
		pmap.putParam("userinfoId", userinfoId);
		return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	/** 根据编码查询会员信息 */
	public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
		// Shares its request with getUserInfoByUserinfoCode through getUserinfoBy; the two differ
		// only in the API code sent.
		return getUserinfoBy("um.user.getUserinfoByCode", userinfoCode, tenantCode);
	}

	/** 根据编码查询会员信息 */
	public UmUserinfoReDomainBean getUserInfoByUserinfoCode(String userinfoCode, String tenantCode) {
		return getUserinfoBy("um.user.getUserInfoByUserinfoCode", userinfoCode, tenantCode);
	}

	/**
	 * Sends userinfoCode and tenantCode under fixed keys with the given API code. Callers pass the
	 * code first and the tenant second, the reverse of getUserinfoapplyByCode; since both are
	 * Strings, a swapped call still compiles.
	 */
	private UmUserinfoReDomainBean getUserinfoBy(String apiCode, String userinfoCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
		pmap.putParam("userinfoCode", userinfoCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, UmUserinfoReDomainBean.class);
	}

	/** 根据用户编码查询用户 */
	public UmUserReDomainBean getUserByUserCode(String userCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserByUserCode");
		// userCode names a user rather than member info, so the reply is read as
		// UmUserReDomainBean.
		pmap.putParam("userCode", userCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, UmUserReDomainBean.class);
	}

	/** 更新会员信息（按ID） */
	public HtmlJsonReBean updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
		return sendUserinfo("um.user.updateUserinfo", umUserinfoDomainBean);
	}

	/** 更新会员信息（按租户和会员信息编码） */
	public HtmlJsonReBean updateUserinfoByUserinfoCode(UmUserinfoDomainBean umUserinfoDomainBean) {
		return sendUserinfo("um.user.updateUserinfoByUserinfoCode", umUserinfoDomainBean);
	}

	/**
	 * Shared by both update methods, which differ only in the API code; the domain goes under the
	 * key umUserinfoDomainBean.
	 */
	private HtmlJsonReBean sendUserinfo(String apiCode, UmUserinfoDomainBean umUserinfoDomainBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
		pmap.putParamToJson("umUserinfoDomainBean", umUserinfoDomainBean);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 更新会员信息状态 */
	public HtmlJsonReBean updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateUserinfoState");
		// Sends the id, the target state and the old state plus an extra-attribute map. For
		// example, updateUserinfoState(3, 2, 1, map) asks to move member info 3 from state 1 to
		// state 2.
		pmap.putParam("userinfoId", userinfoId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 删除会员信息 */
	public HtmlJsonReBean deleteUserinfo(Integer userinfoId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.deleteUserinfo");
		pmap.putParam("userinfoId", userinfoId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 分页查询会员信息 */
	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
		return queryPage("um.user.queryUserinfoPage", map, UmUserinfoReDomainBean.class);
	}

	/** 查询会员信息（不分页） */
	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoNotPage(Map<String, Object> map) {
		// Uses the same queryPage helper as the paged query and still returns a SupQueryResult;
		// only the API code differs.
		return queryPage("um.user.queryUserinfoNotPage", map, UmUserinfoReDomainBean.class);
	}

	/** 查询会员信息列表 */
	public List<UmUserinfoReDomainBean> queryUserinfoList(Map<String, Object> map) {
		// Goes through queryList, so the reply is a plain List rather than a SupQueryResult.
		return queryList("um.user.queryUserinfoList", map, UmUserinfoReDomainBean.class);
	}

	/** 分页查询用户 */
	public SupQueryResult<UmUserReDomainBean> queryUserPage(Map<String, Object> map) {
		return queryPage("um.user.queryUserPage", map, UmUserReDomainBean.class);
	}

	/** 查询会员资质补充信息列表 */
	public List<UmUserinfoQuaReDomain> queryUserinfoQuaList(Map<String, Object> map) {
		return queryList("um.user.queryUserinfoQuaList", map, UmUserinfoQuaReDomain.class);
	}

	/** 分页查询业务员的客户 */
	public SupQueryResult<CtCustrelEmpReDomain> queryCustrelEmpPage(Map<String, Object> map) {
		// The page elements are CtCustrelEmpReDomain, a type from the ct domain package, although
		// the request goes to a um.user API code.
		return queryPage("um.user.queryCustrelEmpPage", map, CtCustrelEmpReDomain.class);
	}

	/** 保存资质申请，会员信息转为待审核 */
	public HtmlJsonReBean saveUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		// Four application writes go through sendUserinfoapply with different API codes; the
		// payload key stays umUserinfoapplyDomain.
		return sendUserinfoapply("um.user.saveUserinfoapply", umUserinfoapplyDomain);
	}

	/** 保存资质申请，不改会员信息 */
	public HtmlJsonReBean saveUserinfoapplyNotUpdateUserinfo(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		return sendUserinfoapply("um.user.saveUserinfoapplyNotUpdateUserinfo", umUserinfoapplyDomain);
	}

	/** 更新资质申请 */
	public HtmlJsonReBean updateDUserinfoapply(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		return sendUserinfoapply("um.user.updateDUserinfoapply", umUserinfoapplyDomain);
	}

	/** 按资质申请更新会员信息的上级 */
	public HtmlJsonReBean updateUserinfoapplyParentCode(UmUserinfoapplyDomain umUserinfoapplyDomain) {
		return sendUserinfoapply("um.user.updateUserinfoapplyParentCode", umUserinfoapplyDomain);
	}

	/**
	 * Sends the application domain under one key and returns the outcome bean; the API code alone
	 * tells the four operations apart.
	 */
	private HtmlJsonReBean sendUserinfoapply(String apiCode, UmUserinfoapplyDomain umUserinfoapplyDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
		pmap.putParamToJson("umUserinfoapplyDomain", umUserinfoapplyDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 更新资质申请状态 */
	public HtmlJsonReBean updateUserinfoapplyState(Integer userinfoapplyId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.updateUserinfoapplyState");
		// Same shape as updateUserinfoState (id, target state, old state and map), keyed by
		// userinfoapplyId.
		pmap.putParam("userinfoapplyId", userinfoapplyId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/** 根据ID查询资质申请 */
	public UmUserinfoapplyReDomain getUserinfoapply(Integer userinfoapplyId) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserinfoapply");
		pmap.putParam("userinfoapplyId", userinfoapplyId);
		return htmlIBaseService.senReObject(pmap, UmUserinfoapplyReDomain.class);
	}

	/** 根据编码查询资质申请 */
	public UmUserinfoapplyReDomain getUserinfoapplyByCode(String tenantCode, String userinfoapplyCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("um.user.getUserinfoapplyByCode");
		// Tenant code is sent first here, matching this method's argument order, which is the
		// opposite of getUserinfoByCode.
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("userinfoapplyCode", userinfoapplyCode);
		return htmlIBaseService.senReObject(pmap, UmUserinfoapplyReDomain.class);
	}

	/** 分页查询资质申请 */
	public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPage(Map<String, Object> map) {
		return queryPage("um.user.queryUserinfoapplyPage", map, UmUserinfoapplyReDomain.class);
	}

	/** 分页查询资质申请的补充信息 */
	public SupQueryResult<UmUserinfoapplyQuaDomain> queryUserinfoapplyQuaPage(Map<String, Object> map) {
		// Elements are read as UmUserinfoapplyQuaDomain, a plain domain type rather than a Re
		// type.
		return queryPage("um.user.queryUserinfoapplyQuaPage", map, UmUserinfoapplyQuaDomain.class);
	}

	/**
	 * Generic page helper: the condition map goes under "map", and clazz tells sendReSupObject how
	 * to read each page element, so one method serves six queries.
	 */
	private <T> SupQueryResult<T> queryPage(String apiCode, Map<String, Object> map, Class<T> clazz) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, clazz);
	}

	/**
	 * List counterpart of queryPage, used by queryUserinfoList and queryUserinfoQuaList;
	 * sendReList returns only the elements, with no page wrapper.
	 */
	private <T> List<T> queryList(String apiCode, Map<String, Object> map, Class<T> clazz) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReList(pmap, clazz);
	}
}
