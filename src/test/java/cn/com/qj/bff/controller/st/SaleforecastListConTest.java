/*
 * Tests the sales forecast target endpoints under URL: saving, reading, state changes, replacing
 * and removing the target lines of a forecast, per-salesperson counts, and refusals. target builds
 * one line's JSON with a fixed money of 100 and a fixed channel code. page lists lines by forecast
 * code, and companies reduces a page to its sorted company codes. Forecasts, employees and
 * customer relations are seeded through platform calls, with one prefix per test.
 */
package cn.com.qj.bff.controller.st;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.JobTestBase;

class SaleforecastListConTest extends JobTestBase {
	private static final String URL = "/web/st/saleforecastList/";

	private String target(String forecast, String company, String goodsClass, String employee) {
		return "{\"saleforecastCode\":\"" + forecast + "\",\"companyCode\":\"" + company + "\",\"goodsClass\":\"" + goodsClass
				+ "\",\"employeeCode\":\"" + employee + "\",\"saleforecastListMoney\":100,\"channelCode\":\"796759704660738049\"}";
	}

	private JsonNode page(String forecast) throws Exception {
		return post(null, URL + "querySaleforecastListPage.json", "saleforecastCode", forecast);
	}

	private Set<String> companies(JsonNode page) {
		Set<String> s = new TreeSet<>();
		page.get("list").forEach(t -> s.add(t.get("companyCode").asText()));
		return s;
	}

	@Test
	void targetsAreSavedChangedReplacedAndRemoved() throws Exception {
		platform("st.saleforecast.saveSaleforecast", "stSaleforecastDomain", "{\"tenantCode\":\"" + TENANT + "\",\"saleforecastCode\":\"T1-F\"}");
		// The replace call addresses forecasts by id, so the id is read back by code.
		String forecastId = platform("st.saleforecast.getSaleforecastByCode", "tenantCode", TENANT, "saleforecastCode", "T1-F").get("saleforecastId").asText();
		for (String company : List.of("T1-C1", "T1-C2")) {
			assertTrue(post(null, URL + "saveSaleforecastList.json", "paramStr", target("T1-F", company, "1", "T1-E")).get("success").asBoolean());
		}
		JsonNode page = page("T1-F");
		assertEquals(Set.of("T1-C1", "T1-C2"), companies(page));
		String id = page.get("list").get(0).get("saleforecastListId").asText();
		JsonNode got = post(null, URL + "getSaleforecastList.json", "saleforecastListId", id);
		// The first page row is expected to be T1-C2, the later of the two saves, and it carries
		// TENANT.
		assertEquals("T1-C2|" + TENANT, got.get("companyCode").asText() + "|" + got.get("tenantCode").asText());
		assertTrue(post(null, URL + "updateSaleforecastListState.json", "saleforecastListId", id, "dataState", "1", "oldDataState", "0").get("success").asBoolean());
		// The state is already 1, so a change expecting old state 0 is refused.
		assertFalse(post(null, URL + "updateSaleforecastListState.json", "saleforecastListId", id, "dataState", "2", "oldDataState", "0").get("success").asBoolean());
		assertEquals(1, post(null, URL + "getSaleforecastList.json", "saleforecastListId", id).get("dataState").asInt());
		// These lines name forecast x, yet after the replace they list under T1-F, so they follow
		// the forecast id in the wrapper.
		String list = "[" + target("x", "T1-C3", "1", "T1-E") + "," + target("x", "T1-C4", "1", "T1-E") + "," + target("x", "T1-C5", "1", "T1-E") + "]";
		assertTrue(post(null, URL + "updateSaleforecastList.json", "paramStr",
				"[{\"saleforecastId\":" + forecastId + ",\"stSaleforecastListDomainList\":" + list + "}]").get("success").asBoolean());
		page = page("T1-F");
		// The replace drops C1 and C2 and leaves exactly the three new companies.
		assertEquals(Set.of("T1-C3", "T1-C4", "T1-C5"), companies(page));
		assertTrue(post(null, URL + "deleteSaleforecastList.json", "saleforecastListId", page.get("list").get(0).get("saleforecastListId").asText())
				.get("success").asBoolean());
		assertEquals(Set.of("T1-C3", "T1-C4"), companies(page("T1-F")));
		platform("st.saleforecast.saveSaleforecast", "stSaleforecastDomain", "{\"tenantCode\":\"T1-OTHER\",\"saleforecastCode\":\"T1-G\"}");
		String other = platform("st.saleforecast.getSaleforecastByCode", "tenantCode", "T1-OTHER", "saleforecastCode", "T1-G").get("saleforecastId").asText();
		platform("st.saleforecastlist.saveSaleforecastList", "stSaleforecastListDomain", "{\"tenantCode\":\"T1-OTHER\",\"saleforecastCode\":\"T1-G\"}");
		// Replacing the lines of a forecast saved under another tenant is refused, and that
		// forecast's own line keeps tenant T1-OTHER.
		assertFalse(post(null, URL + "updateSaleforecastList.json", "paramStr",
				"[{\"saleforecastId\":" + other + ",\"stSaleforecastListDomainList\":" + list + "}]").get("success").asBoolean());
		assertEquals("T1-OTHER", platform("st.saleforecastlist.querySaleforecastListPage", "map", "{\"saleforecastCode\":\"T1-G\"}")
				.get("list").get(0).get("tenantCode").asText());
	}

	@Test
	void salespersonFiguresPerCustomerKind() throws Exception {
		for (String t : List.of(target("T2-F", "T2-C1", "0", "T2-E"), target("T2-F", "T2-C2", "0", "T2-E"), target("T2-F", "T2-C3", "1", "T2-E"))) {
			platform("st.saleforecastlist.saveSaleforecastList", "stSaleforecastListDomain", t);
		}
		// Two of the three lines for T2-E have goodsClass 0, matching the count of 2.
		assertEquals(2, post(null, URL + "queryCountStSaleforecastList.json", "employeeCode", "T2-E").get("dataObj").asInt());
		platform("org.employee.saveEmployee", "orgEmployeeDomain", "{\"tenantCode\":\"" + TENANT + "\",\"userCode\":\"T2-U\",\"employeeCode\":\"T2-E\"}");
		// Each entry is a customer, its departCode and its forecast money: one zhiyingjigou
		// customer and two jingxiaoshang customers.
		String[][] rels = { { "T2-C1", "zhiyingjigou", "500" }, { "T2-C2", "jingxiaoshang", "300" }, { "T2-C3", "jingxiaoshang", "200" } };
		for (String[] r : rels) {
			platform("ct.custrel.saveCustrel", "ctCustrelDomain",
					"{\"tenantCode\":\"" + TENANT + "\",\"userinfoCode\":\"" + r[0] + "\",\"employeeCode\":\"T2-E\",\"departCode\":\"" + r[1] + "\"}");
			platform("st.saleforecast.saveSaleforecast", "stSaleforecastDomain",
					"{\"tenantCode\":\"" + TENANT + "\",\"companyCode\":\"" + r[0] + "\",\"goodsClass\":\"1\",\"saleforecastMoney\":" + r[2] + "}");
		}
		// dataObj arrives as a JSON string and is parsed before reading.
		JsonNode f = json.readTree(post(signIn("T2-U", "T2-M"), URL + "queryCountStSaleforecastListPersonal.json").get("dataObj").asText());
		// Worked figures: mechanism counts the one zhiyingjigou customer with 500, distributor the
		// two jingxiaoshang customers with 300 + 200 = 500, and channel all three with 1000.
		assertEquals("1|2|3|500|500|1000", f.get("mechanism") + "|" + f.get("distributor") + "|" + f.get("channel") + "|"
				+ f.get("mechanismSale").asInt() + "|" + f.get("distributorSale").asInt() + "|" + f.get("channelSale").asInt());
	}

	@Test
	void emptyParamsAndMissingSessionAreRefused() throws Exception {
		for (String url : List.of("saveSaleforecastList", "updateSaleforecastList", "deleteSaleforecastList", "updateSaleforecastListState")) {
			JsonNode r = post(null, URL + url + ".json");
			assertEquals("error|null", r.get("errorCode").asText() + "|" + r.get("msg").asText(), url);
		}
		// An empty list in paramStr is refused like a missing one.
		assertEquals("error", post(null, URL + "updateSaleforecastList.json", "paramStr", "[]").get("errorCode").asText());
		assertNull(post(null, URL + "getSaleforecastList.json"));
		assertNull(post(null, URL + "queryCountStSaleforecastListPersonal.json"));
		// A signed-in user with no employee record gets success with a null dataObj rather than an
		// error.
		JsonNode notEmployee = post(signIn("T3-U", "T3-M"), URL + "queryCountStSaleforecastListPersonal.json");
		assertTrue(notEmployee.get("success").asBoolean() && notEmployee.get("dataObj").isNull());
	}
}
