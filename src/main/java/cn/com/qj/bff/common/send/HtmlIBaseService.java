/*
 * Sends each platform call as one form POST to a configured URL and parses the JSON answer into a
 * map. sendMesReBean maps success and msg onto an HtmlJsonReBean. The typed methods go through
 * dataJson, which writes dataObj back to JSON so it can be bound to the caller's class. send
 * returns null on transport or parse failure, and both of its callers treat null as failure.
 */
package cn.com.qj.bff.common.send;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.log.BffLogger;

/**
 * 平台服务的客户端：以表单POST API编码与参数，读取应答 {"success":…, "msg":…, "dataObj":…}
 */
@Service
public class HtmlIBaseService {
	private static final String CODE = "common.send.HtmlIBaseService";
	private final BffLogger logger = new BffLogger(getClass());
	private final HttpClient httpClient = HttpClient.newHttpClient();

	/**
	 * One endpoint for every API code; the apiCode form field selects the platform service, not
	 * the URL path.
	 */
	@Value("${qj.platform.url}")
	private String platformUrl;

	public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
		Map<String, Object> answer = send(pmap);
		if (null == answer) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "平台服务不可用");
		}
		// Only Boolean true counts as success. For {"success":false,"msg":"busy"} the result is an
		// error with msg busy, and a missing msg gives the text null.
		if (!Boolean.TRUE.equals(answer.get("success"))) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, String.valueOf(answer.get("msg")));
		}
		return new HtmlJsonReBean(answer.get("dataObj"));
	}

	/**
	 * No executor is given, so the blocking call runs on the common ForkJoinPool.
	 */
	public CompletableFuture<HtmlJsonReBean> sendMesReBeanInAsync(PostParamMap<String, Object> pmap) {
		return CompletableFuture.supplyAsync(() -> sendMesReBean(pmap));
	}

	/**
	 * A failed call and a missing dataObj both reach the binder as null and cannot be told apart
	 * here.
	 */
	public <T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return JsonUtil.buildNormalBinder().getJsonToObject(dataJson(pmap), clazz);
	}

	public <T> List<T> sendReList(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return JsonUtil.buildNormalBinder().getJsonToList(dataJson(pmap), clazz);
	}

	@SuppressWarnings("unchecked")
	public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		// Returned even when the platform fails, so callers get an empty page rather than null.
		SupQueryResult<T> result = new SupQueryResult<T>();
		SupQueryResult<Object> page = JsonUtil.buildNormalBinder().getJsonToObject(dataJson(pmap), SupQueryResult.class);
		if (null != page) {
			result.setTotal(page.getTotal());
			// Binding to the raw SupQueryResult class leaves list elements untyped, so the list is
			// written back to JSON and read again as a list of clazz.
			result.setList(JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(page.getList()), clazz));
		}
		return result;
	}

	/** 应答成功时dataObj的JSON，否则null */
	private String dataJson(PostParamMap<String, Object> pmap) {
		Map<String, Object> answer = send(pmap);
		if (null == answer || !Boolean.TRUE.equals(answer.get("success")) || null == answer.get("dataObj")) {
			return null;
		}
		return JsonUtil.buildNormalBinder().toJson(answer.get("dataObj"));
	}

	private Map<String, Object> send(PostParamMap<String, Object> pmap) {
		// Null values are dropped and other values go through String.valueOf; keys and values are
		// URL-encoded in UTF-8. Example: apiCode um.x with entries a=1 and b=null gives
		// apiCode=um.x&a=1.
		String form = "apiCode=" + encode(pmap.getApiCode()) + pmap.entrySet().stream()
				.filter(e -> null != e.getValue())
				.map(e -> "&" + encode(e.getKey()) + "=" + encode(String.valueOf(e.getValue())))
				.collect(Collectors.joining());
		HttpRequest request = HttpRequest.newBuilder(URI.create(platformUrl))
				.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
				.POST(HttpRequest.BodyPublishers.ofString(form, StandardCharsets.UTF_8)).build();
		try {
			// The HTTP status is not checked; every body goes to the JSON parser.
			HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
			Map<String, Object> answer = JsonUtil.buildNormalBinder().getJsonToMap(response.body(), String.class, Object.class);
			if (null == answer) {
				logger.error(CODE + ".send." + pmap.getApiCode(), "bad answer: " + response.statusCode() + " " + response.body());
			}
			return answer;
		} catch (Exception e) {
			// Catching InterruptedException clears the thread's interrupt flag, so it is set again
			// for code further up the stack.
			if (e instanceof InterruptedException) {
				Thread.currentThread().interrupt();
			}
			logger.error(CODE + ".send." + pmap.getApiCode(), "platform not reached", e);
			return null;
		}
	}

	private static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}
}
