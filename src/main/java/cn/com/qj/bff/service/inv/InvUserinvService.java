/*
 * Reads and saves a user's invoice information through two remote routes. The lookup sends tenant
 * and code as plain parameters and maps the reply to InvUserinvDomain, while save sends the whole
 * domain object and returns a message bean.
 */
package cn.com.qj.bff.service.inv;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.inv.InvUserinvDomain;

import org.springframework.stereotype.Repository;

/**
 * 用户发票信息
 */
@Repository
public class InvUserinvService extends SupperFacade {
	/**
	 * 根据编码查询用户发票信息
	 * @param tenantCode -- 租户编码
	 * @param userinvCode -- 用户发票信息编码
	 * @return 用户发票信息
	 */
	public InvUserinvDomain getUserinvByCode(String tenantCode, String userinvCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.userinv.getUserinvByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("userinvCode", userinvCode);
		return htmlIBaseService.senReObject(pmap, InvUserinvDomain.class);
	}

	/**
	 * 保存用户发票信息
	 * @param invUserinvDomain -- 用户发票信息
	 * @return 是否成功
	 */
	public HtmlJsonReBean saveUserinv(InvUserinvDomain invUserinvDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(
				"inv.userinv.saveUserinv");
		// The domain object is added with putParamToJson rather than putParam, which is how every
		// object, list or map argument in these services is added; single ids and strings use
		// putParam.
		pmap.putParamToJson("invUserinvDomain", invUserinvDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
