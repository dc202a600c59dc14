/*
 * Exercises the price-setting handlers under /web/mpr/mpMprice/, mostly without a session. It
 * covers the price record itself and its Mem and Conf child records. Tests save records through
 * the handlers or straight on the platform, read them back through getMpMprice* using the get
 * helper, and check the change log in mpr.mpricelist and the sku list a signed-in member may buy.
 * crud runs the same save, find, update, state change and delete sequence for Mem and Conf,
 * building handler and id field names from the kind.
 */
package cn.com.qj.bff.controller.mpr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import cn.com.qj.bff.JobTestBase;

class MpMpriceConTest extends JobTestBase {
	private static final String URL = "/web/mpr/mpMprice/";
	/**
	 * Channel code written into the prices saved below.
	 */
	private static final String CH = "796759704660738049";

	@Test
	void p1PriceSettingIsSavedChangedLoggedAndRemoved() throws Exception {
		ok(post(null, URL + "saveMpMprice.json", "mpriceCode", "P1-MP", "mpriceType", "1", "mpriceOpcode1", "P1-SKU", "mpricePrice", "8", "channelCode", CH,
				"mpriceSydate", "2026-01-01 00:00:00", "mpriceEydate", "2026-12-31 00:00:00"));
		// A second price with another code shows that the page query filters by mpriceCode.
		ok(post(null, URL + "saveMpMprice.json", "mpriceCode", "P1-OTHER", "mpricePrice", "3", "channelCode", CH));
		JsonNode page = post(null, URL + "queryMpMpricePage.json", "mpriceCode", "P1-MP");
		assertEquals(1, page.get("total").asInt());
		JsonNode saved = page.get("list").get(0);
		// The date fields are expected back in the same text form in which they were sent.
		assertEquals("2026-01-01 00:00:00 2026-12-31 00:00:00", saved.get("mpriceSydate").asText() + " " + saved.get("mpriceEydate").asText());
		String id = saved.get("mpMpriceId").asText();
		assertEquals("8 P1-SKU", get("", id, "mpricePrice") + " " + get("", id, "mpriceOpcode1"));
		ObjectNode answer = (ObjectNode) post(null, URL + "getMpMprice.json", "mpMpriceId", id);
		// Posts the full record as read with only the price changed, and expects the dates to stay
		// the same.
		ok(post(null, URL + "updateMpMprice.json", "mpMpriceDomain", answer.put("mpricePrice", 9).toString()));
		assertEquals("9 2026-01-01 00:00:00 2026-12-31 00:00:00", get("", id, "mpricePrice") + " " + get("", id, "mpriceSydate") + " "
				+ get("", id, "mpriceEydate"));
		// updateMpMpriceNew is expected to change the price and add one log entry. That entry
		// carries the mprice, dates and channel name sent here, plus TENANT as its tenant.
		ok(post(null, URL + "updateMpMpriceNew.json", "mpMpriceDomain", "{\"mpMpriceId\":" + id + ",\"mpriceCode\":\"P1-MP\",\"mpricePrice\":7,"
				+ "\"mpriceMprice\":12,\"mpriceSydate\":\"2024-01-01 00:00:00\",\"mpriceEydate\":\"2024-12-31 00:00:00\",\"channelCode\":\"" + CH
				+ "\",\"channelName\":\"B2B\"}"));
		assertEquals("7", get("", id, "mpricePrice"));
		JsonNode log = platform("mpr.mpricelist.queryMpMpricelistPage", "map", "{\"mpriceCode\":\"P1-MP\"}");
		assertEquals(1, log.get("total").asInt());
		JsonNode r = log.get("list").get(0);
		assertEquals("12 2024-01-01 00:00:00 2024-12-31 00:00:00 B2B " + TENANT, r.get("mpriceMprice").asText() + " " + r.get("mpriceSydate").asText()
				+ " " + r.get("mpriceEydate").asText() + " " + r.get("channelName").asText() + " " + r.get("tenantCode").asText());
		// The state moves from 0 to 2 because oldDataState matches the stored 0.
		ok(post(null, URL + "updateMpMpriceState.json", "mpMpriceId", id, "dataState", "2", "oldDataState", "0"));
		assertEquals("2", get("", id, "dataState"));
		ok(post(null, URL + "deleteMpMprice.json", "mpMpriceId", id));
		// Once the record is deleted, getMpMprice answers with an empty body.
		assertNull(post(null, URL + "getMpMprice.json", "mpMpriceId", id));
	}

	@Test
	void p2MembersOfAPrice() throws Exception {
		crud("Mem", "P2", "mpriceMemValue", "P2-G1", "P2-G2");
	}

	@Test
	void p3DetailsOfAPrice() throws Exception {
		crud("Conf", "P3", "mpriceConfPrice", "5", "6.5");
	}

	@Test
	void p4ReloadsThePriceCache() throws Exception {
		// Only checks that reloading the cache answers success.
		ok(post(null, URL + "queryApiparamAllotLoadCache.json"));
	}

	@Test
	void p5ListsTheUsersOfAPriceGroup() throws Exception {
		// P5-MP is tied to group P5-G. P5-NOGROUP is tied to a group that never gets users.
		ok(post(null, URL + "saveMpMpriceMem.json", "mpriceCode", "P5-MP", "mpriceMemType", "group", "mpriceMemValue", "P5-G"));
		ok(post(null, URL + "saveMpMpriceMem.json", "mpriceCode", "P5-NOGROUP", "mpriceMemType", "group", "mpriceMemValue", "P5-EMPTY"));
		// Template shared by group lists and user info. %2$s reuses the user code, so each company
		// name is the user code plus " Co".
		String g = "{\"tenantCode\":\"" + TENANT + "\",\"groupCode\":\"%s\",\"userinfoCode\":\"%s\",\"userinfoCompname\":\"%2$s Co\"}";
		// U1 and U2 join P5-G and U3 joins P5-H, so only the first two should be listed for P5-MP.
		platform("um.group.saveGroupList", "umGroupListDomainList",
				"[" + String.format(g, "P5-G", "P5-U1") + "," + String.format(g, "P5-G", "P5-U2") + "," + String.format(g, "P5-H", "P5-U3") + "]");
		platform("um.user.saveUserinfo", "umUserinfoDomainBeanList",
				"[" + String.format(g, "P5-G", "P5-U1") + "," + String.format(g, "P5-G", "P5-U2") + "," + String.format(g, "P5-H", "P5-U3") + "]");
		JsonNode users = post(null, URL + "queryMpMpriceMemGroupCodePage.json", "mpriceCode", "P5-MP");
		assertEquals(2, users.get("total").asInt());
		List<String> codes = new ArrayList<>();
		users.get("list").forEach(u -> codes.add(u.get("userinfoCode").asText()));
		Collections.sort(codes);
		assertEquals(List.of("P5-U1", "P5-U2"), codes);
		// An unknown price code and a group with no users both give an empty body.
		assertNull(post(null, URL + "queryMpMpriceMemGroupCodePage.json", "mpriceCode", "P5-NONE"));
		assertNull(post(null, URL + "queryMpMpriceMemGroupCodePage.json", "mpriceCode", "P5-NOGROUP"));
	}

	@Test
	void p6SkusPricedForTheSignedInMember() throws Exception {
		member("P6-M", true, "P6-A,P6-B");
		// Template for one price, with its state, price code, type, sku number (opcode1), opcode3
		// matched against the B1/B2 values that member() saves, and member code (opcode7).
		String p = "{\"tenantCode\":\"" + TENANT + "\",\"channelCode\":\"P6-CH\",\"dataState\":%s,\"mpriceCode\":\"%s\",\"mpriceType\":\"%s\","
				+ "\"mpriceOpcode1\":\"%s\",\"mpriceOpcode3\":\"%s\",\"mpriceOpcode7\":\"%s\"}";
		// The nine prices vary one field at a time. Only P6-SA and P6-SC are expected back, and
		// each appears once even though P6-SC appears in three prices.
		platform("mpr.mprice.saveMpMprice", "mpMpriceDomainList", "[" + String.join(",", String.format(p, 2, "P6-A", 1, "P6-SA", "B1", ""),
				String.format(p, 2, "P6-B", 1, "P6-SB", "B2", ""), String.format(p, 2, "P6-A", 6, "P6-SC", "B1", ""),
				String.format(p, 2, "P6-A", 1, "P6-SD", "B9", ""), String.format(p, 0, "P6-A", 1, "P6-SE", "B1", ""),
				String.format(p, 2, "P6-C", 1, "P6-SF", "B1", ""), String.format(p, 2, "P6-X", 6, "P6-SB", "B2", "P6-M"),
				String.format(p, 2, "P6-Y", 6, "P6-SC", "B1", "P6-M"), String.format(p, 2, "P6-Z", 6, "P6-SC", "B1", "P6-M")) + "]");
		// A sku with goodsType 09 that is expected in the result only when goodsSpec5 is free.
		platform("rs.sku.saveSku", "rsSkuDomain", "{\"tenantCode\":\"" + TENANT
				+ "\",\"skuCode\":\"P6-FREE\",\"skuNo\":\"P6-FREE\",\"channelCode\":\"796759704660738049\",\"goodsType\":\"09\",\"dataOpbillstate\":1}");
		MockHttpSession s = signIn("P6-U", "P6-M");
		assertEquals(List.of("P6-SA", "P6-SC"), skuNos(post(s, URL + "queryMpMpriceSku.json")));
		List<String> free = skuNos(post(s, URL + "queryMpMpriceSku.json", "goodsSpec5", "free"));
		assertEquals(List.of("P6-FREE", "P6-SA", "P6-SC"), free);
	}

	@Test
	void refusesMissingParamsSessionAndData() throws Exception {
		for (String url : List.of("updateMpMprice", "updateMpMpriceNew", "deleteMpMprice", "updateMpMpriceState", "deleteMpMpriceMem",
				"updateMpMpriceMemState", "deleteMpMpriceConf", "updateMpMpriceConfState")) {
			// Each call lacks its id or domain parameter and must answer success false.
			assertFalse(post(null, URL + url + ".json").get("success").asBoolean(), url);
		}
		for (String kind : List.of("", "Mem", "Conf")) {
			assertNull(post(null, URL + "getMpMprice" + kind + ".json"), kind);
		}
		JsonNode r = post(null, URL + "updateMpMpriceNew.json", "mpMpriceDomain", "{\"mpriceCode\":\"PE-MP\",\"mpricePrice\":7,"
				+ "\"mpriceSydate\":\"2024-01-01 00:00:00\",\"mpriceEydate\":\"2024-12-31 00:00:00\",\"channelCode\":\"" + CH + "\"}");
		// Without mpMpriceId the update is refused, and the next line checks that no log entry was
		// written.
		assertEquals("false 参数传送不全", fail(r));
		assertEquals(0, platform("mpr.mpricelist.queryMpMpricelistPage", "map", "{\"mpriceCode\":\"PE-MP\"}").get("total").asInt());
		ok(post(null, URL + "saveMpMprice.json", "mpriceCode", "PE-MP", "channelCode", CH));
		String id = post(null, URL + "queryMpMpricePage.json", "mpriceCode", "PE-MP").get("list").get(0).get("mpMpriceId").asText();
		// oldDataState 1 does not match the stored 0, so the change fails and the state stays at
		// 0.
		assertFalse(post(null, URL + "updateMpMpriceState.json", "mpMpriceId", id, "dataState", "2", "oldDataState", "1").get("success").asBoolean());
		assertEquals("0", get("", id, "dataState"));
		assertFalse(post(null, URL + "updateMpMprice.json", "mpMpriceDomain", "{\"mpMpriceId\":999999,\"mpricePrice\":1}").get("success").asBoolean());
		assertEquals("false 未登录", fail(post(null, URL + "queryMpMpriceSku.json")));
		MockHttpSession s = signIn("PE-U", "PE-M");
		// PE-M has no user info saved, so the signed-in query stops at the first data error.
		assertEquals("false 数据错误1", fail(post(s, URL + "queryMpMpriceSku.json")));
		member("PE-NOINFO", false, "PE-A");
		assertEquals("false 无权查看该会员", fail(post(s, URL + "queryMpMpriceSku.json", "memberBcode", "PE-NOINFO")));
		platform("org.employee.saveEmployee", "orgEmployeeDomain", "{\"tenantCode\":\"" + TENANT + "\",\"userCode\":\"PE-U\",\"employeeCode\":\"PE-E\"}");
		// Once PE-U has an employee record, the same query moves on to the second data error
		// instead of the permission refusal.
		assertEquals("false 数据错误2", fail(post(s, URL + "queryMpMpriceSku.json", "memberBcode", "PE-NOINFO")));
		member("PE-NOPRICE", true, "PE-NONE");
		// PE-NOPRICE's only price code, PE-NONE, has no prices, so the query with goodsSpec5 mhemp
		// is refused.
		assertEquals("false 无生效的价格商品", fail(post(s, URL + "queryMpMpriceSku.json", "memberBcode", "PE-NOPRICE", "goodsSpec5", "mhemp")));
		// Without goodsSpec5 the same member gets success with an empty dataObj, which split turns
		// into one empty string.
		assertEquals(List.of(""), skuNos(post(s, URL + "queryMpMpriceSku.json", "memberBcode", "PE-NOPRICE")));
	}

	/** save two records of a kind (Mem/Conf), find one, change it and its state, remove it */
	private void crud(String kind, String p, String field, String v1, String v2) throws Exception {
		// Names are built from the kind; for example, Mem gives saveMpMpriceMem.json and
		// mpMpriceMemId.
		String idName = "mpMprice" + kind + "Id";
		ok(post(null, URL + "saveMpMprice" + kind + ".json", "mpriceCode", p + "-A", field, v1));
		ok(post(null, URL + "saveMpMprice" + kind + ".json", "mpriceCode", p + "-B", field, v1));
		JsonNode page = post(null, URL + "queryMpMprice" + kind + "Page.json", "mpriceCode", p + "-A");
		assertEquals(1, page.get("total").asInt());
		String id = page.get("list").get(0).get(idName).asText();
		assertEquals(v1, get(kind, id, field));
		ok(post(null, URL + "updateMpMprice" + kind + ".json", idName, id, field, v2));
		ok(post(null, URL + "updateMpMprice" + kind + "State.json", idName, id, "dataState", "1", "oldDataState", "0"));
		assertEquals(v2 + " 1 " + p + "-A", get(kind, id, field) + " " + get(kind, id, "dataState") + " " + get(kind, id, "mpriceCode"));
		ok(post(null, URL + "deleteMpMprice" + kind + ".json", idName, id));
		assertNull(post(null, URL + "getMpMprice" + kind + ".json", idName, id));
		// The prefix p- is expected to match only the remaining p-B record.
		assertEquals(1, post(null, URL + "queryMpMprice" + kind + "Page.json", "mpriceCode", p + "-").get("total").asInt());
	}

	/** a member with a brand qualification (and its user info) and the price codes it may use */
	private void member(String code, boolean userinfo, String priceCodes) {
		String q = "{\"tenantCode\":\"" + TENANT + "\",\"userinfoCode\":\"%s\",\"userinfoQuaKey\":\"%s\",\"userinfoQuaVaule\":\"%s\","
				+ "\"userinfoQuaVaule1\":\"%s\",\"userinfoQuaVaule2\":\"%s\"}";
		// Two brand qualifications, B1 and B2, stored under the member code itself.
		List<String> quas = new ArrayList<>(List.of(String.format(q, code, "brand", "", "1", "B1"), String.format(q, code, "brand", "", "1", "B2")));
		// Each price code becomes an mpMprice qualification stored under MH plus the member code.
		Arrays.stream(priceCodes.split(",")).forEach(c -> quas.add(String.format(q, "MH" + code, "mpMprice", c, "", "")));
		platform("um.userinfoQua.saveUserinfoQua", "umUserinfoQuaDomainList", "[" + String.join(",", quas) + "]");
		if (userinfo) {
			// userinfoDischannelcode P6-CH matches the channel of the P6 prices.
			platform("um.user.saveUserinfo", "umUserinfoDomainBean",
					"{\"tenantCode\":\"" + TENANT + "\",\"userinfoCode\":\"" + code + "\",\"userinfoDischannelcode\":\"P6-CH\"}");
		}
	}

	private String get(String kind, String id, String field) throws Exception {
		// Reads one field of a record as text. An empty body makes post return null, and this call
		// then throws.
		return post(null, URL + "getMpMprice" + kind + ".json", "mpMprice" + kind + "Id", id).get(field).asText();
	}

	private static List<String> skuNos(JsonNode r) {
		ok(r);
		// dataObj is a comma-joined list of sku numbers. Sorting makes the comparison independent
		// of order.
		List<String> nos = new ArrayList<>(Arrays.asList(r.get("dataObj").asText().split(",")));
		Collections.sort(nos);
		return nos;
	}

	private static String fail(JsonNode r) {
		// Joins success and msg; for example, a signed-out sku query gives false 未登录.
		return r.get("success").asText() + " " + r.get("msg").asText();
	}

	private static void ok(JsonNode r) {
		assertTrue(r.get("success").asBoolean(), r.toString());
	}
}
