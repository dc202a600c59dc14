/*
 * Drives the dealer controller's handlers that create, register, change, stop and enable,
 * allocate, review and list dealers, through posts built by call. Dealers are created from JSON
 * sent as userinfoJosn; with a session they land under the session's member, and without one the
 * platform handlers add them. Registration checks a code saved beforehand through the platform for
 * the same phone or email, and a separate handler vets the name and phone. Pages are compared as
 * sorted "name:field" strings, so server order does not matter. Each test uses its own name prefix
 * so that name filters match only its rows.
 */
package cn.com.qj.bff.controller.um;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.JobTestBase;

class UserDealerConTest extends JobTestBase {
	private static final String URL = "/web/um/userDealer/";
	/**
	 * Static because JUnit builds a new instance per test, so the flag lets the one seed dealer be
	 * created once per class run.
	 */
	private static boolean seeded;

	/** the stand-in ignores a filter on a field no Userinfo has yet (other classes store bare ones): one full dealer first */
	@BeforeEach
	void seed() throws Exception {
		if (!seeded) {
			// A platform-added dealer with no extra fields, created before any test body runs.
			dealer(null, "UDC-0", "");
			seeded = true;
		}
	}

	private JsonNode call(MockHttpSession s, String handler, String... params) throws Exception {
		return post(s, URL + handler + ".json", params);
	}

	private JsonNode ok(JsonNode r) {
		// The full reply is the assertion message, so a failure shows the handler's msg.
		assertTrue(r.get("success").asBoolean(), r.toString());
		return r;
	}

	private String refused(JsonNode r) {
		// Returns msg so a caller can also check which refusal it got.
		assertFalse(r.get("success").asBoolean(), r.toString());
		return r.get("msg").asText();
	}

	/** a dealer added by the platform (signed in: under the member of s); its code */
	private String dealer(MockHttpSession s, String name, String more) throws Exception {
		// A null session picks saveUserDealerByPlat, any other picks saveUserDealerByUser. more is
		// spliced inside the braces, so it must begin with a comma, as in
		// ",\"userinfoDataState\":1"; dataObj is the new dealer's code.
		return ok(call(s, null == s ? "saveUserDealerByPlat" : "saveUserDealerByUser", "userinfoJosn",
				"{\"userinfoCompname\":\"" + name + "\"" + more + "}")).get("dataObj").asText();
	}

	private JsonNode info(String code) throws Exception {
		// Looks a dealer up by code; id then reads its numeric userinfoId for the handlers that
		// take ids.
		return call(null, "getDistributor", "userinfoCode", code);
	}

	private String id(String code) throws Exception {
		return info(code).get("userinfoId").asText();
	}

	/** "name:field,…" of a page, sorted by name */
	private String rows(JsonNode page, String field) {
		List<String> rows = new ArrayList<>();
		page.get("list").forEach(r -> rows.add(r.get("userinfoCompname").asText() + ":" + r.get(field).asText()));
		// A null comparator sorts by natural string order, so "D4-B:-1" comes after "D4-A:0".
		rows.sort(null);
		return String.join(",", rows);
	}

	private String states(JsonNode page) {
		return rows(page, "dataState");
	}

	private void code(String host, String random) {
		// Saves a register-type random for this phone or email; the registration handlers compare
		// the code parameter against it.
		platform("rd.randomList.saveRandomList", "rdRandomListDomain",
				"{\"tenantCode\":\"" + TENANT + "\",\"businessType\":\"register\",\"host\":\"" + host + "\",\"random\":\"" + random + "\"}");
	}

	private JsonNode register(String name, String phone, String code) throws Exception {
		return call(null, "saveUserDealerByQuality", "userinfoJosn",
				"{\"userinfoCompname\":\"" + name + "\",\"userPhone\":\"" + phone + "\"}", "code", code);
	}

	@Test
	void d1DealersAddedAreListed() throws Exception {
		MockHttpSession s = signIn("d1u", "D1-P");
		// Five creation routes are tried; D1-D is added by the platform and not under the
		// session's member.
		ok(call(s, "saveUserDealerForPlat", "userinfoJosn", "{\"userinfoCompname\":\"D1-A\",\"userPhone\":\"17701010001\"}"));
		ok(call(s, "saveUserDealer", "userinfoCompname", "D1-B", "userPhone", "17701010002"));
		dealer(s, "D1-C", "");
		dealer(null, "D1-D", "");
		ok(call(s, "saveUserDealerForPlatStr", "userinfoJosn", "{\"userinfoCompname\":\"D1-E\",\"departCode\":\"D1-NONE\","
				+ "\"umUserinfoQuaDomainList\":[{\"userinfoQuaKey\":\"brand\"}]}"));
		// The member's own list lacks D1-D; every new dealer starts in state 0, and D1-E is
		// accepted despite its unknown departCode.
		assertEquals("D1-A:0,D1-B:0,D1-C:0,D1-E:0", states(call(s, "queryUserDealerPageByUser")));
		assertEquals("D1-A:0,D1-B:0,D1-C:0,D1-D:0,D1-E:0", states(call(null, "queryUserDealerPage", "userinfoCompname", "D1-")));
	}

	@Test
	void d2DealersRegisterWithCode() throws Exception {
		code("17702020001", "202001");
		// Registering with the saved code for the same phone returns the new dealer's code.
		String a = ok(register("D2-A", "17702020001", "202001")).get("dataObj").asText();
		code("d2@qj.cn", "202002");
		ok(call(null, "saveUserDealerByQualityStr", "userinfoJosn", "{\"userinfoCompname\":\"D2-B\",\"userEmial\":\"d2@qj.cn\"}",
				"code", "202002"));
		// saveUserDealerToAllot needs the invoice data in invUserinvDomain, as
		// registrationRefusesWrongCodeAndRepeatedNameOrPhone shows.
		ok(call(signIn("d2u", "D2-S"), "saveUserDealerToAllot", "userinfoJosn", "{\"userinfoCompname\":\"D2-C\",\"userinfoConPhone\":"
				+ "\"17702020003\",\"invUserinvDomain\":{\"userinvMember\":\"D2-C\"},\"umAddressList\":[{\"addressMember\":\"Li\"}]}"));
		code("17702020009", "202003");
		// The code was saved for the new contact phone, so the rename to D2-A2 passes.
		ok(call(null, "updateUserDealerByPlatStr", "userinfoJosn", "{\"userinfoCode\":\"" + a
				+ "\",\"userinfoCompname\":\"D2-A2\",\"userinfoConPhone\":\"17702020009\"}", "code", "202003"));
		// Dealers registered or allotted this way are in state 1, which the allot list shows.
		assertEquals("D2-A2:1,D2-B:1,D2-C:1", states(call(null, "queryUserDealerPageByAllot", "userinfoCompname", "D2-")));
		assertEquals("用户已经注册", refused(call(null, "dealerJudgeRegister", "userinfoCompname", "D2-B")));
		assertEquals("手机号已存在", refused(call(null, "dealerJudgeRegister", "userinfoCompname", "D2-X", "userPhone", "17702020001")));
		// D2-A is free again after the rename, and a fresh phone passes the check.
		ok(call(null, "dealerJudgeRegister", "userinfoCompname", "D2-A", "userPhone", "17702020002"));
	}

	@Test
	void d3OneDealerIsReadChangedAndDeleted() throws Exception {
		MockHttpSession s = signIn("d3u", "D3-P");
		String code = dealer(s, "D3-A", "");
		String id = id(code);
		assertEquals("D3-A", call(null, "getUserDealer", "userinfoId", id).get("userinfoCompname").asText());
		ok(call(null, "updateUserDealer", "userinfoId", id, "userinfoCompname", "D3-B"));
		// The platform and user update routes each take the dealer's id inside the JSON and change
		// one field.
		ok(call(null, "updateUserDealerByPlat", "userinfoJosn", "{\"userinfoId\":" + id + ",\"userinfoConPhone\":\"17703030001\"}"));
		ok(call(s, "updateUserDealerByUser", "userinfoJosn", "{\"userinfoId\":" + id + ",\"userinfoPhone\":\"0571-3\"}"));
		JsonNode got = call(null, "getUserDealer", "userinfoId", id);
		// All three updates stick together, and the code is unchanged.
		assertEquals("D3-B 17703030001 0571-3 " + code, got.get("userinfoCompname").asText() + " "
				+ got.get("userinfoConPhone").asText() + " " + got.get("userinfoPhone").asText() + " " + got.get("userinfoCode").asText());
		assertEquals("D3-B", info(code).get("userinfoCompname").asText());
		ok(call(null, "deleteUserDealer", "userinfoId", id));
		// After deletion the get handler writes an empty body and the page is empty.
		assertNull(call(null, "getUserDealer", "userinfoId", id));
		assertEquals(0, call(null, "queryUserDealerPage", "userinfoCompname", "D3-").get("total").asInt());
	}

	@Test
	void d4DealersAreStoppedAndEnabled() throws Exception {
		MockHttpSession s = signIn("d4u", "D4-P");
		String a = id(dealer(s, "D4-A", "")), b = id(dealer(s, "D4-B", ""));
		ok(call(null, "stoppedUserDealer", "userinfoId", a));
		ok(call(null, "stoppedUserDealerByPlat", "userinfoId", b));
		// Both stop routes set state -1.
		assertEquals("D4-A:-1,D4-B:-1", states(call(s, "queryUserDealerPageByUser")));
		ok(call(null, "enableUserDealer", "userinfoId", a));
		ok(call(null, "enableUserDealerByPlat", "userinfoId", b));
		ok(call(s, "stoppedUserDealerByUser", "userinfoId", b));
		// enable returns a to 0; b is enabled and then stopped again through the user route.
		assertEquals("D4-A:0,D4-B:-1", states(call(s, "queryUserDealerPageByUser")));
		ok(call(s, "enableUserDealerByUser", "userinfoId", b));
		assertEquals("D4-A:0,D4-B:0", states(call(s, "queryUserDealerPageByUser")));
	}

	@Test
	void d5DealerListsFilterByParentAndState() throws Exception {
		MockHttpSession s = signIn("d5u", "D5-P");
		dealer(s, "D5-A", "");
		// Dealers are created straight into states -1, 4, 1 and 3 through the userinfoDataState
		// field.
		for (String[] d : new String[][] { { "D5-B", "-1" }, { "D5-C", "4" }, { "D5-D", "1" }, { "D5-E", "3" } }) {
			dealer(s, d[0], ",\"userinfoDataState\":" + d[1]);
		}
		String f = dealer(signIn("d5v", "D5-Q"), "D5-F", "");
		// The user list shows states 0 and -1 only, while the Str variant also shows 4.
		assertEquals("D5-A:0,D5-B:-1", states(call(s, "queryUserDealerPageByUser")));
		assertEquals("D5-C:4", states(call(s, "queryUserDealerPageByUser", "dataState", "4")));
		assertEquals("D5-A:0,D5-B:-1,D5-C:4", states(call(s, "queryUserDealerPageByUserStr")));
		// The apply list shows states 0, 1 and 3.
		assertEquals("D5-A:0,D5-D:1,D5-E:3", states(call(s, "queryUserDealerPageByApply")));
		JsonNode num = call(s, "queryUserDealerNumByApply");
		// The count covers all five dealers under D5-P; its list comes back as JSON null, which
		// path reports as isNull, unlike a missing field.
		assertEquals("5 true", num.get("total") + " " + num.path("list").isNull());
		assertEquals("D5-C:4", states(call(s, "queryUserDealerPageByApple", "userinfoCompname", "D5-")));
		// This list ignores the parent and keeps state 0 only, here A and F.
		assertEquals("D5-A:0,D5-F:0", states(call(null, "queryUserDealerPageStartUsing", "userinfoCompname", "D5-")));
		assertEquals("D5-A:0,D5-B:-1,D5-C:4,D5-F:0", states(call(null, "queryUserDealerPageByPlat", "userinfoCompname", "D5-")));
		// The allot list shows states 1 and 3.
		assertEquals("D5-D:1,D5-E:3", states(call(null, "queryUserDealerPageByAllot", "userinfoCompname", "D5-")));
		JsonNode page = call(null, "queryUserDealerPageInOc", "userinfoCompname", "D5-", "page", "1", "rows", "4");
		// With rows 4 the page holds four entries while total counts all six D5- dealers.
		assertEquals("6 4", page.get("total") + " " + page.get("list").size());
		// queryUserDealer matches the full name only, so the prefix finds nothing.
		assertEquals(0, call(null, "queryUserDealer", "userinfoCompname", "D5-").get("total").asInt());
		assertEquals("D5-F:0", states(call(null, "queryUserDealer", "userinfoCompname", "D5-F")));
		// The customer relation links d5u to F, which the salesperson lists then return.
		platform("ct.custrel.saveCustrel", "ctCustrelDomain", "{\"tenantCode\":\"" + TENANT + "\",\"userCode\":\"d5u\",\"userinfoCode\":\"" + f + "\"}");
		assertEquals("D5-F:0", states(call(s, "queryUserDealerPageBySalesperson")));
		assertEquals("D5-F:0", states(call(s, "queryDealerInfoByUser", "userCode", "d5u")));
	}

	@Test
	void listsShowOnlyTheSignedInTenantsRecords() throws Exception {
		dealer(null, "TN-A", "");
		// Opened in another tenant, so the signed-in list shows only TN-A.
		platform("um.user.sendOpenUserinfo", "umUserDomainBean", "{\"tenantCode\":\"TN-OTHER\",\"userinfoQuality\":\"dealer\",\"userinfoCompname\":\"TN-B\"}");
		assertEquals("TN-A:0", states(call(signIn("tn-u", "TN-P"), "queryUserDealerPageByPlat", "userinfoCompname", "TN-")));
	}

	@Test
	void d6DealersAreAllocated() throws Exception {
		MockHttpSession s = signIn("d6u", "D6-S");
		String p = dealer(null, "D6-P", ""), a = dealer(null, "D6-A", ""), b = dealer(null, "D6-B", ""), c = dealer(null, "D6-C", "");
		// Marking a and b as not to be allocated sets userinfoTestsync -1, and
		// updateUserinfoDealerWait puts a back to 0.
		ok(call(s, "updateUserinfoDealerNo", "userinfoCodes", a + "," + b));
		ok(call(s, "updateUserinfoDealerWait", "userinfoCodes", a));
		assertEquals("D6-A:0,D6-B:-1,D6-C:0,D6-P:0", rows(call(null, "queryUserDealerPage", "userinfoCompname", "D6-"), "userinfoTestsync"));
		// Assigning to parent p sets userinfoTestsync 1 for a and b here and for c below.
		ok(call(s, "updateUserinfoDealerToUserByPlat", "userinfojson", "[{\"userinfoCode\":\"" + a + "\",\"userinfoParentCode\":\"" + p
				+ "\"},{\"userinfoCode\":\"" + b + "\",\"userinfoParentCode\":\"" + p + "\"}]"));
		ok(call(s, "updateUserinfoDealerToUser", "userinfojson", "{\"userinfoCode\":\"" + c + "\",\"userinfoParentCode\":\"" + p + "\"}"));
		String d = dealer(null, "D6-D", "");
		// This route puts D6-D under p but leaves its userinfoTestsync at 0.
		ok(call(s, "updateUserinfoByDealerToUser", "userinfoapplyjson", "{\"userinfoCode\":\"" + d + "\",\"userinfoParentCode\":\"" + p + "\"}"));
		assertEquals("D6-A:1,D6-B:1,D6-C:1,D6-D:0", rows(call(null, "queryUserDealerPage", "userinfoParentCode", p), "userinfoTestsync"));
		// The parent's name is filled in from parent code p.
		assertEquals("D6-P", info(b).get("userinfoParentName").asText());
	}

	@Test
	void d7DealersAreReviewed() throws Exception {
		MockHttpSession s = signIn("d7u", "D7-P");
		String[] id = new String[4];
		for (int i = 0; i < 4; i++) {
			// Four dealers waiting for review in state 1.
			id[i] = id(dealer(s, "D7-" + (char) ('A' + i), ",\"userinfoDataState\":1"));
		}
		ok(call(s, "updateUserDealerApplyTrue", "userinfoId", id[0], "memo", "ok"));
		ok(call(s, "updateUserDealerApplyFalse", "userinfoId", id[1], "memo", "no"));
		ok(call(null, "updateUserDealerApplyTrueForPlat", "userinfoId", id[2] + "," + id[3]));
		// The user routes set state 2 for approval and 3 for refusal; the platform route takes
		// comma-joined ids and sets both to 0.
		assertEquals("D7-A:2,D7-B:3,D7-C:0,D7-D:0", states(call(null, "queryUserDealerPageInOc", "userinfoCompname", "D7-")));
	}

	@Test
	void d10SalesRepresentativeTakesDealer() throws Exception {
		String code = dealer(null, "D10-A", ",\"userinfoDataState\":4");
		// Taking a state-4 dealer stores the employee and qualification list and sets state 0;
		// dataObj is null.
		JsonNode taken = ok(call(null, "updateUserDealerByEmployee", "userinfoJosn", "{\"userinfoCode\":\"" + code + "\",\"employeeCode\":"
				+ "\"E10\",\"employeeName\":\"Wang\",\"umUserinfoQuaDomainList\":[{\"userinfoQuaKey\":\"brand\"}]}",
				"userinfoConPhone", "17710100001"));
		assertTrue(taken.get("dataObj").isNull(), taken.toString());
		JsonNode got = info(code);
		assertEquals("0 E10 Wang brand", got.get("dataState") + " " + got.get("employeeCode").asText() + " "
				+ got.get("employeeName").asText() + " " + got.get("umUserinfoQuaDomainList").get(0).get("userinfoQuaKey").asText());
	}

	@Test
	void registrationRefusesWrongCodeAndRepeatedNameOrPhone() throws Exception {
		code("17711110001", "111101");
		// No phone in the body means no match with the saved code.
		assertEquals("验证码输入错误", refused(call(null, "saveUserDealerByQuality", "userinfoJosn", "{\"userinfoCompname\":\"E1-A\"}", "code", "111101")));
		assertEquals("验证码输入错误", refused(register("E1-A", "17711110001", "999999")));
		String a = ok(register("E1-A", "17711110001", "111101")).get("dataObj").asText();
		code("17711110002", "111102");
		// The name is already taken even though phone and code match.
		assertEquals("用户已经注册", refused(register("E1-A", "17711110002", "111102")));
		code("17711110001", "111103");
		assertEquals("手机号已存在", refused(register("E1-B", "17711110001", "111103")));
		code("e1@qj.cn", "111104");
		// Without an email in the body the code check fails before the name check.
		assertEquals("验证码输入错误", refused(call(null, "saveUserDealerByQualityStr", "userinfoJosn", "{\"userinfoCompname\":\"E1-D\"}", "code", "111104")));
		assertEquals("公司名已存在", refused(call(null, "saveUserDealerByQualityStr", "userinfoJosn",
				"{\"userinfoCompname\":\"E1-A\",\"userEmial\":\"e1@qj.cn\"}", "code", "111104")));
		assertEquals("E1-A已存在", refused(call(signIn("e1u", "E1-S"), "saveUserDealerToAllot", "userinfoJosn",
				"{\"userinfoCompname\":\"E1-A\",\"userinfoConPhone\":\"17711110005\"}")));
		// A new name and phone pass the name check but lack invoice data.
		assertEquals("请填写发票信息", refused(call(signIn("e1u", "E1-S"), "saveUserDealerToAllot", "userinfoJosn",
				"{\"userinfoCompname\":\"E1-E\",\"userinfoConPhone\":\"17711110007\"}")));
		String b = dealer(null, "E1-C", "");
		String change = "{\"userinfoCode\":\"" + b + "\",\"userinfoCompname\":\"E1-A\",\"userinfoConPhone\":\"17711110006\"}";
		// The code is not yet saved for 17711110006.
		assertEquals("验证码输入错误", refused(call(null, "updateUserDealerByPlatStr", "userinfoJosn", change, "code", "111106")));
		code("17711110006", "111106");
		// Once the code is saved, the rename to a taken name is refused.
		assertEquals("用户已经注册", refused(call(null, "updateUserDealerByPlatStr", "userinfoJosn", change, "code", "111106")));
		code("17711110006", "111107");
		// A body without the contact phone fails the code check although a code exists for that
		// phone.
		assertEquals("验证码输入错误", refused(call(null, "updateUserDealerByPlatStr", "userinfoJosn", "{\"userinfoCode\":\"" + b + "\"}", "code", "111107")));
		// Keeping its own name, the same change passes.
		ok(call(null, "updateUserDealerByPlatStr", "userinfoJosn", change.replace("E1-A", "E1-C"), "code", "111107"));
		assertEquals("E1-A:1,E1-C:1", states(call(null, "queryUserDealerPage", "userinfoCompname", "E1-")));
		// The exact-name lookup still finds the first registration.
		assertEquals(a, call(null, "queryUserDealer", "userinfoCompname", "E1-A").get("list").get(0).get("userinfoCode").asText());
	}

	@Test
	void emptyParametersAreRefused() throws Exception {
		MockHttpSession s = signIn("e2u", "E2-P");
		for (String h : List.of("saveUserDealerForPlat", "saveUserDealerForPlatStr", "saveUserDealerByPlat", "saveUserDealerByUser",
				"saveUserDealerByQuality", "saveUserDealerByQualityStr", "saveUserDealerToAllot", "updateUserDealerByPlat",
				"updateUserDealerByUser", "updateUserDealerByPlatStr", "deleteUserDealer", "enableUserDealer", "stoppedUserDealer",
				"enableUserDealerByPlat", "stoppedUserDealerByPlat", "enableUserDealerByUser", "stoppedUserDealerByUser",
				"updateUserinfoByDealerToUser", "updateUserinfoDealerToUserByPlat", "updateUserinfoDealerToUser",
				"updateUserinfoDealerWait", "updateUserinfoDealerNo", "updateUserDealerApplyTrue", "updateUserDealerApplyTrueForPlat",
				"updateUserDealerApplyFalse", "updateDistributorForPlat", "updateUserDealerByEmployee")) {
			// Every listed handler refuses when posted with no parameters, even with a session.
			refused(call(s, h));
		}
		// The get handlers answer with an empty body.
		assertNull(call(s, "getUserDealer"));
		assertNull(call(s, "getDistributor"));
		// A registration without a code is refused.
		assertEquals("参数为空", refused(call(s, "saveUserDealerByQuality", "userinfoJosn", "{\"userinfoCompname\":\"E2-A\"}")));
		assertEquals("参数错误", refused(call(s, "saveUserDealerToAllot", "userinfoJosn", "{\"userinfoCompname\":\"E2-A\"}")));
		refused(call(s, "updateUserinfoDealerToUser", "userinfojson", "{}"));
		refused(call(s, "updateUserinfoByDealerToUser", "userinfoapplyjson", "{}"));
		assertEquals("参数为空", refused(call(s, "updateUserDealerByEmployee", "userinfoJosn", "{\"userinfoCode\":\"E2-X\"}",
				"userinfoConPhone", "17712120001")));
		// Waiting is refused for codes that match no dealer.
		assertEquals("未找到选择用户", refused(call(s, "updateUserinfoDealerWait", "userinfoCodes", "E2-NONE")));
		// None of these calls left an E2- dealer behind.
		assertEquals(0, call(null, "queryUserDealerPage", "userinfoCompname", "E2-").get("total").asInt());
	}

	@Test
	void handlersNeedingSessionRefuseWithoutOne() throws Exception {
		String json = "{\"userinfoCompname\":\"E3-A\"}";
		// Handlers that depend on a session refuse without one; the two query handlers write an
		// empty body.
		assertEquals("未登录", refused(call(null, "saveUserDealerForPlat", "userinfoJosn", json)));
		assertEquals("未登录", refused(call(null, "saveUserDealerByUser", "userinfoJosn", json)));
		refused(call(null, "saveUserDealer", "userinfoCompname", "E3-A"));
		refused(call(null, "updateUserinfoByDealerToUser", "userinfoapplyjson", json));
		refused(call(null, "updateUserinfoDealerToUserByPlat", "userinfojson", "[" + json + "]"));
		refused(call(null, "updateUserinfoDealerToUser", "userinfojson", json));
		refused(call(null, "updateDistributorForPlat", "userinfoId", "1", "umAddress", "{}", "umUserinfoQuaStr", "[{}]"));
		assertNull(call(null, "queryUserDealerPageByApple"));
		assertNull(call(null, "queryUserDealerPageBySalesperson"));
		assertEquals(0, call(null, "queryUserDealerPage", "userinfoCompname", "E3-").get("total").asInt());
	}

	@Test
	void stateChangesNeedTheStateTheyLeave() throws Exception {
		String code = dealer(null, "E4-A", "");
		String id = id(code);
		// A new dealer is in state 0, so enabling it and reviewing it, which needs state 1, are
		// both refused.
		refused(call(null, "enableUserDealer", "userinfoId", id));
		refused(call(null, "updateUserDealerApplyTrue", "userinfoId", id));
		refused(call(null, "updateUserDealerApplyFalse", "userinfoId", id));
		String take = "{\"userinfoCode\":\"" + code + "\",\"employeeCode\":\"E4\"}";
		// Taking needs state 4, so this is refused with the state message, while an unknown code
		// gets the parameter message.
		assertEquals("状态错误", refused(call(null, "updateUserDealerByEmployee", "userinfoJosn", take, "userinfoConPhone", "17714140001")));
		assertEquals("参数错误", refused(call(null, "updateUserDealerByEmployee", "userinfoJosn", take.replace(code, "E4-NONE"),
				"userinfoConPhone", "17714140001")));
		ok(call(null, "stoppedUserDealer", "userinfoId", id));
		// Stopping an already stopped dealer is refused and the state stays -1.
		refused(call(null, "stoppedUserDealer", "userinfoId", id));
		assertEquals("-1", info(code).get("dataState").asText());
	}
}
