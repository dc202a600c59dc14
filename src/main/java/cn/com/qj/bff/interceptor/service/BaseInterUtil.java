/*
 * Reads the logged-in user from the HTTP session under a fixed attribute name and derives the
 * member code from it, returning null when there is no session or no user.
 */
package cn.com.qj.bff.interceptor.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import cn.com.qj.bff.core.auth.UserSession;

/**
 * 从HTTP会话读取登录用户
 */
public class BaseInterUtil {
	/** HTTP会话中登录用户的属性名 */
	public static final String USER_SESSION = "userSession";

	public static UserSession getUserSession(HttpServletRequest request) {
		// Passing false makes a request without a session get null here, rather than creating a
		// new, empty session.
		HttpSession session = request.getSession(false);
		return null == session ? null : (UserSession) session.getAttribute(USER_SESSION);
	}

	/** 登录用户所属会员代码 */
	public static String getMemberCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		return null == userSession ? null : userSession.getUserPcode();
	}
}
