/* Stand-in for the platform's sign-in: POST /standin/signin puts the given UserSession into the HTTP session. */
package standin.signin;

import javax.servlet.http.HttpSession;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;

/** Registered through META-INF/spring.factories: the program's scan covers only cn.com.qj.bff. */
@RestController
public class SignInStandIn {
	/** Parameters: the UserSession fields (userCode, userName, userRelname, userPcode, merberCompname, tenantCode, employeeCode). */
	@PostMapping("/standin/signin")
	public HtmlJsonReBean signin(UserSession userSession, HttpSession session) {
		session.setAttribute(BaseInterUtil.USER_SESSION, userSession);
		return new HtmlJsonReBean(userSession);
	}
}
