/* Stand-in for the platform's services: one HTTP server answering the program's API codes from records kept in memory. */
package standin.platform;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * POST /platform with the form fields apiCode and the parameters (objects and lists as JSON text); answers
 * {"success":..,"msg":..,"dataObj":..}. Generic rules by API code <system>.<resource>.<verb><Entity><qualifier>, and the
 * special codes in call(). A verification code is put in with the generic save rd.randomList.saveRandomList,
 * rdRandomListDomain = {"tenantCode":..,"businessType":"register","host":<phone or mail>,"random":<code>}; it is valid once, for
 * that tenant, business type, host and code only.
 * Start: main(port, default 18090); tests: start(0), getPort(), stop().
 */
public class PlatformStandIn {
	private static final ObjectMapper JSON = new ObjectMapper();
	private static final Pattern METHOD = Pattern.compile("(save|send|create|get|update|delete|query|count)([A-Z]\\w*)");
	/** entity + qualifier; List only for query/count */
	private static final String QUALIFIER = "(State)?(Batch)?(Only)?(Not)?(Page|%s)?(ReDomain)?(Str)?(By[A-Za-z]\\w*)?";
	/** <sys><Entity>[Re]Domain[Bean][List]: a domain parameter's (or a nested list's) name */
	private static final Pattern DOMAIN = Pattern.compile("([a-z]+)([A-Z]\\w*?)(Re)?Domain(Bean)?(List)?");
	private static final Set<String> PAGING = Set.of("page", "rows", "fuzzy", "order");

	private final HttpServer server;
	private final Map<String, List<Map<String, Object>>> records = new HashMap<>();
	private final Map<String, Integer> billNumbers = new HashMap<>();
	private int seq;

	private PlatformStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/platform", this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		PlatformStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
		System.out.println("platform stand-in on http://localhost:" + standIn.getPort() + "/platform");
	}

	/** port 0: a free port */
	public static PlatformStandIn start(int port) throws IOException {
		return new PlatformStandIn(port);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, Object> params = new LinkedHashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				params.put(decode(pair.substring(0, i)), parse(decode(pair.substring(i + 1))));
			}
		}
		Map<String, Object> answer = new LinkedHashMap<>();
		try {
			Object dataObj = call(String.valueOf(params.remove("apiCode")), params);
			answer.put("success", true);
			answer.put("msg", "success");
			answer.put("dataObj", dataObj);
		} catch (RuntimeException e) {
			answer.put("success", false);
			answer.put("msg", e.getMessage());
		}
		byte[] body = JSON.writeValueAsBytes(answer);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	@SuppressWarnings("unchecked")
	private Object call(String apiCode, Map<String, Object> p) {
		String[] parts = apiCode.split("\\.");
		String system = parts[0];
		String method = parts[parts.length - 1];
		switch (method) {
		case "createMaxBillNumber":
			String key = p.values().stream().map(String::valueOf).collect(Collectors.joining("-"));
			return new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", billNumbers.merge(key, 1, Integer::sum));
		case "executeRandomValidity":
			Optional<Map<String, Object>> valid = list(system, "RandomList").stream().filter(r -> "0".equals(String.valueOf(r.get("dataState")))
					&& Stream.of("tenantCode", "businessType", "host", "random")
							.allMatch(k -> null != p.get(k) && String.valueOf(p.get(k)).equals(String.valueOf(r.get(k))))).findFirst();
			valid.ifPresent(r -> r.put("dataState", 1));
			return Map.of("flag", valid.isPresent());
		case "sendOpenUserinfo":
		case "sendOpenUserinfoForSc":
			return openUserinfo(system, p, method.endsWith("ForSc"));
		case "createOcOrder":
			return createOcOrder(system, p);
		case "saveUserinfoapply":
			Object applyCode = call(system + ".user.saveUserinfoapplyNotUpdateUserinfo", p);
			Map<String, Object> apply = list(system, "Userinfoapply").get(list(system, "Userinfoapply").size() - 1);
			filter(list(system, "Userinfo"), Map.of("tenantCode", apply.getOrDefault("tenantCode", ""), "userinfoCode",
					apply.getOrDefault("userinfoCode", "")), false).forEach(r -> r.put("dataState", 1));
			return applyCode;
		case "updateUserinfoapplyParentCode":
			Map<String, Object> d = (Map<String, Object>) domains(p).get(0);
			Map<String, Object> userinfo = new HashMap<>();
			List.of("tenantCode", "userinfoCode", "userinfoParentCode").forEach(k -> userinfo.put(k, d.get(k)));
			return call(system + ".user.updateUserinfoByUserinfoCode", Map.of("umUserinfoDomainBean", userinfo));
		case "queryCustrelEmpPage":
			return call("ct.custrel.queryCustrelPage", p);
		case "queryAddressBymerberCode":
			p.put("userCode", p.remove("memberCode"));
			break;
		default:
		}
		Matcher m = METHOD.matcher(method);
		if (parts.length != 3 || !m.matches()) {
			throw new IllegalArgumentException("unknown api code " + apiCode);
		}
		String verb = m.group(1);
		String[] eq = entity(system, parts[1], verb, m.group(2), p);
		String entity = eq[0];
		List<Map<String, Object>> list = list(system, entity);
		switch (verb) {
		case "save":
		case "send":
		case "create":
			return save(system, entity, domains(p));
		case "get":
			List<Map<String, Object>> found = filter(list, criteria(p), false);
			return found.isEmpty() ? null : found.get(0);
		case "update":
			return update(list, eq[1], lower(entity) + "Id", lower(entity) + "Code", p);
		case "delete":
			List<Map<String, Object>> gone = filter(list, criteria(p), false);
			list.removeAll(gone);
			return gone.size();
		default:
			Map<String, Object> c = criteria(p);
			List<Map<String, Object>> rows = filter(list, c, true);
			if (verb.equals("count")) {
				return rows.size();
			}
			int total = rows.size();
			if (null != c.get("rows") && !"".equals(c.get("rows")) && !eq[1].contains("NotPage")) {
				int size = Integer.parseInt(String.valueOf(c.get("rows")));
				int page = null == c.get("page") || "".equals(c.get("page")) ? 1 : Integer.parseInt(String.valueOf(c.get("page")));
				rows = rows.subList(Math.min(total, (page - 1) * size), Math.min(total, page * size));
			}
			if (!eq[1].contains("Page")) {
				return rows;
			}
			Map<String, Object> result = new LinkedHashMap<>();
			result.put("list", rows);
			result.put("total", total);
			return result;
		}
	}

	/**
	 * The entity and the qualifier: the longest of the system's known entities (also after the system's name, case aside) that
	 * the rest starts with, followed by a qualifier, or of the domain parameters' entities (<sys><Entity>Domain…) that the rest
	 * holds; else the rest less its qualifier. A shortened name of the resource's entity (st.saleforecastlist.deleteSaleforecastBy…)
	 * means the resource's entity.
	 */
	private String[] entity(String system, String resource, String verb, String rest, Map<String, Object> p) {
		Pattern qualifier = Pattern.compile(String.format(QUALIFIER, verb.equals("query") || verb.equals("count") ? "List" : "Page"));
		String[] best = { "", rest };
		for (String key : records.keySet()) {
			String e = key.substring(key.indexOf('.') + 1);
			for (String name : List.of(e, upper(system) + e)) {
				if (key.startsWith(system + ".") && rest.regionMatches(true, 0, name, 0, name.length())
						&& qualifier.matcher(rest.substring(name.length())).matches() && e.length() > best[0].length()) {
					best = new String[] { e, rest.substring(name.length()) };
				}
			}
		}
		for (String k : p.keySet()) {
			Matcher m = DOMAIN.matcher(k);
			for (String e : m.matches() ? List.of(m.group(2), upper(m.group(1)) + m.group(2)) : List.<String>of()) {
				Matcher at = Pattern.compile(e + "([A-Z]|$)").matcher(rest);
				if (at.find() && e.length() > best[0].length()) {
					best = new String[] { e, rest.substring(at.start() + e.length()) };
				}
			}
		}
		if (best[0].isEmpty()) {
			Matcher m = Pattern.compile("([A-Z]\\w*?)" + qualifier.pattern()).matcher(rest);
			best = m.matches() ? new String[] { m.group(1), rest.substring(m.group(1).length()) } : best;
			best[0] = best[0].isEmpty() ? rest : best[0];
		}
		for (String key : records.keySet()) {
			String e = key.substring(key.indexOf('.') + 1);
			if (key.startsWith(system + ".") && e.equalsIgnoreCase(resource) && e.length() > best[0].length() && e.startsWith(best[0])) {
				best[0] = e;
			}
		}
		return best;
	}

	private List<Map<String, Object>> list(String system, String entity) {
		return records.getOrDefault(system + "." + entity, new ArrayList<>());
	}

	/** The domains passed: every parameter (but map) whose JSON is an object or a list of objects. */
	@SuppressWarnings("unchecked")
	private static List<Object> domains(Map<String, Object> p) {
		List<Object> domains = new ArrayList<>();
		p.forEach((k, v) -> {
			if (!k.equals("map") && (v instanceof Map || v instanceof List && !((List<?>) v).isEmpty()
					&& ((List<?>) v).stream().allMatch(Map.class::isInstance))) {
				domains.add(v);
			}
		});
		if (domains.isEmpty()) {
			throw new IllegalArgumentException("no domain given");
		}
		return domains;
	}

	/** Stores the domains; answers the code (a list of codes for a batch). */
	@SuppressWarnings("unchecked")
	private Object save(String system, String entity, List<Object> domains) {
		List<Object> codes = new ArrayList<>();
		for (Object d : domains) {
			for (Object one : d instanceof List ? (List<Object>) d : List.of(d)) {
				codes.add(store(system, entity, (Map<String, Object>) one));
			}
		}
		return domains.size() == 1 && domains.get(0) instanceof Map ? codes.get(0) : codes;
	}

	/** Stores one record (and its nested <sys><Entity>DomainList children, with the parent's code); answers its code. */
	@SuppressWarnings("unchecked")
	private String store(String system, String entity, Map<String, Object> domain) {
		Map<String, Object> r = new LinkedHashMap<>(domain);
		String codeKey = lower(entity) + "Code";
		r.put(lower(entity) + "Id", ++seq);
		if (null == r.get(codeKey) || "".equals(r.get(codeKey))) {
			r.put(codeKey, entity.toUpperCase() + String.format("%06d", seq));
		}
		r.putIfAbsent("dataState", 0);
		r.putIfAbsent("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		records.computeIfAbsent(system + "." + entity, k -> new ArrayList<>()).add(r);
		domain.forEach((k, v) -> {
			Matcher m = DOMAIN.matcher(k);
			if (m.matches() && null != m.group(5) && v instanceof List) {
				for (Object child : (List<Object>) v) {
					if (child instanceof Map) {
						Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) child);
						c.putIfAbsent(codeKey, r.get(codeKey));
						c.putIfAbsent("tenantCode", r.get("tenantCode"));
						store(system, m.group(2), c);
					}
				}
			}
		});
		return String.valueOf(r.get(codeKey));
	}

	/** update<E>[By<Field>]: merges the domain into the record with its id (or code, or that field); update<E>State[ByCode]: dataState, oldDataState, map. */
	@SuppressWarnings("unchecked")
	private Object update(List<Map<String, Object>> list, String qualifier, String idKey, String codeKey, Map<String, Object> p) {
		List<Map<String, Object>> targets;
		Map<String, Object> changes = new LinkedHashMap<>();
		if (qualifier.startsWith("State")) {
			Map<String, Object> c = new HashMap<>(p);
			c.keySet().removeAll(List.of("dataState", "oldDataState", "map"));
			targets = filter(list, criteria(c), false);
			Object old = p.get("oldDataState");
			if (null != old && !"".equals(old) && targets.stream().anyMatch(r -> !String.valueOf(r.get("dataState")).equals(String.valueOf(old)))) {
				throw new IllegalStateException("状态不符：" + old);
			}
			if (p.get("map") instanceof Map) {
				changes.putAll((Map<String, Object>) p.get("map"));
			}
			changes.put("dataState", Integer.valueOf(String.valueOf(p.get("dataState"))));
		} else {
			Map<String, Object> domain = (Map<String, Object>) domains(p).get(0);
			String key = qualifier.contains("By") ? lower(qualifier.substring(qualifier.indexOf("By") + 2)) : null != domain.get(idKey) ? idKey : codeKey;
			key = key.equals("code") ? codeKey : key;
			Map<String, Object> c = new HashMap<>();
			c.put(key, domain.get(key));
			c.put("tenantCode", domain.get("tenantCode"));
			targets = null == domain.get(key) ? List.of() : filter(list, c, false);
			changes.putAll(domain);
			changes.remove(idKey);
		}
		if (targets.isEmpty()) {
			throw new IllegalStateException("记录不存在");
		}
		changes.values().removeIf(v -> null == v);
		targets.forEach(r -> r.putAll(changes));
		return targets.size();
	}

	/** The filter: the plain parameters (lists of values too) and the map parameter's fields. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> criteria(Map<String, Object> p) {
		Map<String, Object> c = new LinkedHashMap<>();
		p.forEach((k, v) -> {
			if (!(v instanceof Map || v instanceof List && ((List<?>) v).stream().anyMatch(Map.class::isInstance))) {
				c.put(k, v);
			}
		});
		if (p.get("map") instanceof Map) {
			c.putAll((Map<String, Object>) p.get("map"));
		}
		return c;
	}

	/**
	 * Records (newest first) matching every key that is a field of the records (<field>Str, List, s or strs: any of the values;
	 * not<Field>: the field differs); with no such key all or none.
	 */
	private static List<Map<String, Object>> filter(List<Map<String, Object>> list, Map<String, Object> c, boolean all) {
		Set<String> fields = new TreeSet<>();
		list.forEach(r -> fields.addAll(r.keySet()));
		boolean fuzzy = "true".equals(String.valueOf(c.get("fuzzy")));
		List<Object[]> on = new ArrayList<>();
		c.forEach((k, v) -> {
			String field = fields.contains(k) ? k : k.replaceFirst("(Str|List|strs|s)$", "");
			boolean not = !fields.contains(field) && k.matches("not[A-Z]\\w*");
			field = not ? lower(k.substring(3)) : field;
			if (!PAGING.contains(k) && null != v && !"".equals(v) && fields.contains(field)) {
				on.add(new Object[] { field, v, not });
			}
		});
		List<Map<String, Object>> found = new ArrayList<>();
		if (all || !on.isEmpty()) {
			for (int i = list.size() - 1; i >= 0; i--) {
				Map<String, Object> r = list.get(i);
				if (on.stream().allMatch(e -> matches(r.get((String) e[0]), e[1], fuzzy) != (boolean) e[2])) {
					found.add(r);
				}
			}
		}
		return found;
	}

	private static boolean matches(Object value, Object wanted, boolean fuzzy) {
		if (null == value) {
			return false;
		}
		String v = String.valueOf(value);
		String w = String.valueOf(wanted);
		Collection<?> any = wanted instanceof Collection ? (Collection<?>) wanted : Arrays.asList(w.split(","));
		return v.equals(w) || any.stream().map(String::valueOf).anyMatch(v::equals) || fuzzy && value instanceof String && v.contains(w);
	}

	/**
	 * Opening a user: the bean becomes a Userinfo (answers its code; its umUserinfoapplyDomainList and umUserinfoQuaDomainList
	 * become Userinfoapply and UserinfoQua records) and a User with userPcode = that code; ForSc: both stopped (-1).
	 */
	@SuppressWarnings("unchecked")
	private Object openUserinfo(String system, Map<String, Object> p, boolean stopped) {
		Map<String, Object> bean = (Map<String, Object>) domains(p).get(0);
		List<Map<String, Object>> applies = (List<Map<String, Object>>) bean.getOrDefault("umUserinfoapplyDomainList", List.of());
		applies.forEach(a -> a.putIfAbsent("userinfoParentCode", bean.get("userinfoParentCode")));
		Map<String, Object> userinfo = new LinkedHashMap<>(bean);
		userinfo.put("dataState", stopped ? -1 : bean.getOrDefault("userinfoDataState", applies.isEmpty() ? 0 : 1));
		userinfo.putIfAbsent("userinfoTestsync", 0);
		String userinfoCode = store(system, "Userinfo", userinfo);
		Map<String, Object> user = new LinkedHashMap<>();
		bean.forEach((k, v) -> {
			if (!(v instanceof Map || v instanceof List)) {
				user.put(k, v);
			}
		});
		user.put("userPcode", userinfoCode);
		user.put("dataState", stopped ? -1 : 0);
		// the duplicate checks query by these: a User without them must not match
		List.of("userPhone", "userEmial").forEach(k -> user.putIfAbsent(k, null));
		store(system, "User", user);
		return userinfoCode;
	}

	/**
	 * Ordering: each of orderDomainList becomes a Contract record (goodsList = its packages' contractGoodsList, the member* fields
	 * of its first goods, the tenant of userSession); answers the new contractBillcode (a list for several).
	 */
	@SuppressWarnings("unchecked")
	private Object createOcOrder(String system, Map<String, Object> p) {
		List<Object> codes = new ArrayList<>();
		Map<String, Object> session = p.get("userSession") instanceof Map ? (Map<String, Object>) p.get("userSession") : Map.of();
		for (Map<String, Object> order : (List<Map<String, Object>>) p.getOrDefault("orderDomainList", List.of())) {
			Map<String, Object> contract = new LinkedHashMap<>(order);
			List<Map<String, Object>> goods = new ArrayList<>();
			for (Map<String, Object> pack : (List<Map<String, Object>>) order.getOrDefault("packageList", List.of())) {
				goods.addAll((List<Map<String, Object>>) pack.getOrDefault("contractGoodsList", List.of()));
			}
			goods.stream().limit(1).forEach(g -> g.forEach((k, v) -> {
				if (k.startsWith("member")) {
					contract.putIfAbsent(k, v);
				}
			}));
			contract.putIfAbsent("tenantCode", session.get("tenantCode"));
			contract.put("goodsList", goods);
			String code = store(system, "Contract", contract);
			list(system, "Contract").get(list(system, "Contract").size() - 1).put("contractBillcode", code);
			codes.add(code);
		}
		return codes.size() == 1 ? codes.get(0) : codes;
	}

	private static Object parse(String value) {
		if (value.startsWith("{") || value.startsWith("[")) {
			try {
				return JSON.readValue(value, Object.class);
			} catch (IOException e) {
				return value;
			}
		}
		return value;
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static String lower(String s) {
		return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}

	private static String upper(String s) {
		return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}
}
