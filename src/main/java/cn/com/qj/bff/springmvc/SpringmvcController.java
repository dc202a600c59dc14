/*
 * Base class for controllers that supplies per-request context: the logged-in session, the tenant,
 * app and channel codes, and request-parameter maps with those codes added. Deployment values are
 * injected from qj.* properties, and only the tenant can come from the session. Each assem method
 * starts from assemMapParam and adds keys.
 */
package cn.com.qj.bff.springmvc;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Value;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.log.BffLogger;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;

/**
 * 控制器基类：登录用户、本部署的租户/应用/渠道设置与请求参数
 */
public abstract class SpringmvcController {
	protected final BffLogger logger = new BffLogger(getClass());

	@Value("${qj.tenantCode}")
	private String tenantCode;

	@Value("${qj.proappCode}")
	private String proappCode;

	@Value("${qj.channelCode}")
	private String channelCode;

	@Value("${qj.oauthEnvCode}")
	private String oauthEnvCode;

	@Value("${qj.teananMemberCode}")
	private String teananMemberCode;

	protected abstract String getContext();

	protected UserSession getUserSession(HttpServletRequest request) {
		return BaseInterUtil.getUserSession(request);
	}

	protected String getTenantCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		// A session tenant wins; a missing session or a null session tenant falls back to the
		// configured value.
		return null == userSession || null == userSession.getTenantCode() ? tenantCode : userSession.getTenantCode();
	}

	protected String getProappCode(HttpServletRequest request) {
		return proappCode;
	}

	protected String getChannelCode(HttpServletRequest request) {
		return channelCode;
	}

	protected String getNowChannel(HttpServletRequest request) {
		return channelCode;
	}

	protected String getOauthEnvCode(HttpServletRequest request) {
		return oauthEnvCode;
	}

	protected String getTeananMemberCode(HttpServletRequest request) {
		return teananMemberCode;
	}

	/** 请求参数，加当前租户与渠道 */
	protected Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> param = new HashMap<String, Object>();
		// Each parameter's values are joined with commas, so ?a=1&a=2 becomes a = "1,2".
		request.getParameterMap().forEach((key, values) -> param.put(key, String.join(",", values)));
		// These are put after the copy, so a tenantCode or channelCode sent by the client is
		// replaced by the server's value.
		param.put("tenantCode", getTenantCode(request));
		param.put("channelCode", getChannelCode(request));
		return param;
	}

	/** 请求参数，加登录用户 */
	protected Map<String, Object> assemMapParamMHMpMprice(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		// Without a session the map carries only the request parameters, tenant and channel; with
		// one, userCode and userName overwrite any parameters of the same name.
		if (null != userSession) {
			param.put("userCode", userSession.getUserCode());
			param.put("userName", userSession.getUserName());
		}
		return param;
	}

	/** 请求参数，加买方（登录用户所属会员） */
	protected Map<String, Object> assemMapBuyParam(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// memberBcode is put unconditionally, unlike the session check in assemMapParamMHMpMprice.
		param.put("memberBcode", BaseInterUtil.getMemberCode(request));
		return param;
	}

	/** 登录会员的发货单查询参数 */
	protected Map<String, Object> getMemberBcodeQueryMapParams(HttpServletRequest request) {
		return assemMapBuyParam(request);
	}
}
