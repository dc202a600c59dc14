/*
 * Base for integration tests that run the whole Spring Boot context with MockMvc. The static block
 * creates the platform server PLATFORM and a temp export folder once per JVM, and the dynamic
 * properties point the application at both. Subclasses build a session with signIn, call handlers
 * through post, and seed data straight on the platform through platform. This lets a test store
 * records the way another program would and then read them back through the controllers.
 */
package cn.com.qj.bff;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import standin.platform.PlatformStandIn;

/**
 * The program with its real controllers and facades, against the platform stand-in started in this JVM on a free port.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class JobTestBase {
	/**
	 * Tenant code put into every signed-in session; tests also write it into the records they seed
	 * so that those records match the session's tenant.
	 */
	protected static final String TENANT = "796758877233610836";
	protected static final PlatformStandIn PLATFORM;
	protected static final Path EXPORT;

	static {
		// Both values are shared by all subclasses. The IOException is wrapped because a static
		// initializer cannot throw checked exceptions, so a failure here fails class loading.
		try {
			PLATFORM = PlatformStandIn.start(0);
			EXPORT = Files.createTempDirectory("qj-export");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@DynamicPropertySource
	static void platform(DynamicPropertyRegistry registry) {
		// The suppliers are read when the context starts. They point qj.platform.url at the
		// server's local port and qj.export.path at the temp folder that export tests read back
		// from.
		registry.add("qj.platform.url", () -> "http://localhost:" + PLATFORM.getPort() + "/platform");
		registry.add("qj.export.path", EXPORT::toString);
	}

	@Autowired
	protected MockMvc mvc;

	@Autowired
	protected HtmlIBaseService htmlIBaseService;

	/**
	 * One plain ObjectMapper parses handler bodies and also turns platform dataObj values into
	 * trees.
	 */
	protected final ObjectMapper json = new ObjectMapper();

	/** A session signed in as userCode of member userPcode */
	protected MockHttpSession signIn(String userCode, String userPcode) {
		UserSession userSession = new UserSession();
		userSession.setUserCode(userCode);
		userSession.setUserName(userCode);
		userSession.setUserRelname(userCode);
		userSession.setUserPcode(userPcode);
		userSession.setTenantCode(TENANT);
		MockHttpSession session = new MockHttpSession();
		// The user code also serves as the user name and real name, and the tenant is always
		// TENANT. The session is stored under the key given by BaseInterUtil.USER_SESSION.
		session.setAttribute(BaseInterUtil.USER_SESSION, userSession);
		return session;
	}

	/** POSTs the parameters (name, value, name, value…) to a handler; its JSON answer, null when empty */
	protected JsonNode post(MockHttpSession session, String url, String... params) throws Exception {
		MockHttpServletRequestBuilder request = MockMvcRequestBuilders.post(url);
		// A null session sends the request with no session, for tests of signed-out handling.
		if (null != session) {
			request.session(session);
		}
		// params alternate name and value. An odd count throws ArrayIndexOutOfBoundsException when
		// the last name is read.
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		// Any status other than 200 fails the test here. The body is decoded as UTF-8 whatever
		// charset the response declares.
		String body = mvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		// An empty body maps to null, which tests assert for handlers that answer with nothing.
		return body.isEmpty() ? null : json.readTree(body);
	}

	/** Calls the platform directly (to put in what another program would have stored); the answer's dataObj */
	protected JsonNode platform(String apiCode, String... params) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
		for (int i = 0; i < params.length; i += 2) {
			pmap.putParam(params[i], params[i + 1]);
		}
		// Bypasses MockMvc and any session handling. valueToTree turns whatever dataObj holds into
		// a node, so a code returned by a save comes back as a text node.
		return json.valueToTree(htmlIBaseService.sendMesReBean(pmap).getDataObj());
	}
}
