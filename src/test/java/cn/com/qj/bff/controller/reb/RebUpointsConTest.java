/*
 * Exercises the rebate account and rebate flow endpoints under URL: saving, reading, changing and
 * removing accounts, member-scoped and phone-filtered listings, flow listings, grant applications
 * and refusals. Accounts are saved through save with no session, while flows are seeded directly
 * on the platform through flow. Two tests ask for Excel exports, which land as files under EXPORT
 * named after the signed-in user. xlsx polls for each file and maps its rows by header, and col
 * reduces JSON or sheet rows to a sorted set of one column so assertions ignore order and
 * duplicates.
 */
package cn.com.qj.bff.controller.reb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.JobTestBase;

class RebUpointsConTest extends JobTestBase {
	private static final String URL = "/web/reb/upoints/";

	private JsonNode save(String member, int num) throws Exception {
		// Both upointsNum and upointsLnum start at num, and memberName is built as member + "
		// dealer", which the first test reads back.
		return post(null, URL + "saveUpoints.json", "rebUpointsDomainStr", "{\"memberCode\":\"" + member + "\",\"memberName\":\"" + member
				+ " dealer\",\"upointsNum\":" + num + ",\"upointsLnum\":" + num + ",\"channelCode\":\"796759704660738049\"}");
	}

	private void flow(String member, String type, int num) {
		// Seeds one flow with direction 0 and the given type; the tests use types 4 and 8.
		platform("reb.upoints.saveUpointsList", "rebUpointsListDomain", "{\"tenantCode\":\"" + TENANT + "\",\"memberCode\":\"" + member
				+ "\",\"upointsType\":\"" + type + "\",\"upointsListDirection\":\"0\",\"upointsListNum\":" + num + "}");
	}

	/** The export's rows as header → cell text, waiting a few seconds for the file */
	private List<Map<String, String>> xlsx(String name) throws Exception {
		// Any failure, such as the file not yet present or still being written, is retried every
		// 100 ms; attempts 0 to 51 run, about five seconds in all, before the last exception is
		// rethrown.
		for (int i = 0;; i++) {
			try (InputStream in = new FileInputStream(EXPORT.resolve(name).toFile()); XSSFWorkbook wb = new XSSFWorkbook(in)) {
				Sheet sheet = wb.getSheetAt(0);
				DataFormatter f = new DataFormatter();
				List<Map<String, String>> rows = new ArrayList<>();
				// Row 0 is the header and supplies the keys, so data starts at row 1.
				for (int r = 1; r <= sheet.getLastRowNum(); r++) {
					Map<String, String> row = new HashMap<>();
					for (int c = 0; c < sheet.getRow(0).getLastCellNum(); c++) {
						Row one = sheet.getRow(r);
						// A cell missing from a row is recorded as an empty string, which the
						// phone column check relies on.
						row.put(sheet.getRow(0).getCell(c).getStringCellValue(), null == one.getCell(c) ? "" : f.formatCellValue(one.getCell(c)));
					}
					rows.add(row);
				}
				return rows;
			} catch (Exception e) {
				if (i > 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}

	private Set<String> col(Iterable<?> rows, String key) {
		Set<String> s = new TreeSet<>();
		// JSON rows are read by field and sheet rows by header; the TreeSet drops duplicates and
		// sorts.
		rows.forEach(r -> s.add(r instanceof JsonNode ? ((JsonNode) r).get(key).asText() : ((Map<?, ?>) r).get(key).toString()));
		return s;
	}

	@Test
	void rebateAccountIsSavedFoundAndChanged() throws Exception {
		assertEquals(true, save("R1-M", 100).get("success").asBoolean());
		JsonNode page = post(null, URL + "queryUpointsPage.json", "memberCode", "R1-M");
		assertEquals(1, page.get("total").asInt());
		String id = page.get("list").get(0).get("upointsId").asText();
		assertEquals("R1-M dealer", post(null, URL + "getUpoints.json", "upointsId", id).get("memberName").asText());
		// Only the name is sent, yet the later read still shows 100 points.
		post(null, URL + "updateUpoints.json", "rebUpointsDomainStr", "{\"upointsId\":" + id + ",\"memberName\":\"R1 new\"}");
		assertTrue(post(null, URL + "updateUpointsState.json", "upointsId", id, "dataState", "1", "oldDataState", "0").get("success").asBoolean());
		// The state is already 1 after the previous call, so an update expecting old state 0 is
		// refused.
		assertFalse(post(null, URL + "updateUpointsState.json", "upointsId", id, "dataState", "2", "oldDataState", "0").get("success").asBoolean());
		JsonNode got = post(null, URL + "getUpoints.json", "upointsId", id);
		assertEquals("R1 new|1|100", got.get("memberName").asText() + "|" + got.get("dataState") + "|" + got.get("upointsNum").asInt());
		assertTrue(post(null, URL + "deleteUpoints.json", "upointsId", id).get("success").asBoolean());
		assertNull(post(null, URL + "getUpoints.json", "upointsId", id));
	}

	@Test
	void rebateListsAreTheMembersOwnFilteredByPhoneAndExported() throws Exception {
		platform("um.user.saveUserinfo", "umUserinfoDomainBean",
				"{\"tenantCode\":\"" + TENANT + "\",\"userinfoCode\":\"R2-A\",\"userinfoPhone\":\"13922220001\",\"userinfoChannelname\":\"R2 ch\"}");
		save("R2-A", 100);
		save("R2-B", 200);
		// Signed in with R2-A as the second argument, the endpoint returns R2-A's account with 100
		// points as a single object.
		JsonNode own = post(signIn("R2-U", "R2-A"), URL + "queryUpointsPageStr.json");
		assertEquals("R2-A|100", own.get("memberCode").asText() + "|" + own.get("upointsNum").asInt());
		// No session, or a session naming a member without an account, gives null.
		assertNull(post(null, URL + "queryUpointsPageStr.json"));
		assertNull(post(signIn("R2-U", "R2-none"), URL + "queryUpointsPageStr.json"));
		// With getUserPhone set to 1, phone and channel name are filled from the saved user
		// record.
		JsonNode byPhone = post(null, URL + "queryUpointsPageToStr.json", "userinfoPhone", "13922220001", "getUserPhone", "1");
		assertEquals(1, byPhone.get("total").asInt());
		JsonNode a = byPhone.get("list").get(0);
		assertEquals("R2-A|13922220001|R2 ch", a.get("memberCode").asText() + "|" + a.get("userinfoPhone").asText() + "|" + a.get("channelName").asText());
		// With excelTemplate set, the reply is null and the rows go to a file named after user
		// R2-U; the filter R2- covers both R2-A and R2-B even though the session names R2-B.
		assertNull(post(signIn("R2-U", "R2-B"), URL + "queryUpointsPageToStr.json", "memberCode", "R2-", "excelTemplate", "UpointsExcel"));
		List<Map<String, String>> rows = xlsx("UpointsPageExport_R2-U.xlsx");
		assertEquals(Set.of("R2-A", "R2-B"), col(rows, "memberCode"));
		// R2-B has no user record, so its phone cell is empty.
		assertEquals(Set.of("", "13922220001"), col(rows, "userinfoPhone"));
		// An unmatched phone gives an empty page.
		assertEquals(0, post(null, URL + "queryUpointsPageToStr.json", "userinfoPhone", "13922229999").get("total").asInt());
	}

	@Test
	void rebateFlowsAreListedAndExported() throws Exception {
		flow("R3-M", "4", 50);
		flow("R3-M", "8", 30);
		MockHttpSession session = signIn("R3-U", "R3-M");
		assertEquals(2, post(null, URL + "queryUpointsListPage.json", "memberCode", "R3-M").get("total").asInt());
		assertEquals(2, post(session, URL + "queryUpointsListPageToStr.json", "memberCode", "R3-M").get("total").asInt());
		flow("R3-X", "4", 10);
		// The session's member R3-M replaces the requested R3-X, so only R3-M flows come back.
		assertEquals(Set.of("R3-M"), col(post(session, URL + "queryUpointsListPageToStr.json", "memberCode", "R3-X").get("list"), "memberCode"));
		JsonNode page = post(session, URL + "queryUpointsListPageForD.json", "memberCode", "R3-M");
		assertEquals(2, page.get("total").asInt());
		// With exportFlag set, the page total is 0 and the rows are written to the file read
		// below.
		assertEquals(0, post(session, URL + "queryUpointsListPageForD.json", "memberCode", "R3-M", "exportFlag", "true").get("total").asInt());
		List<Map<String, String>> rows = xlsx("rebUpointslistPage_R3-U.xlsx");
		// Export headers are labels: the flow codes match the page, and types 4 and 8 appear as
		// two labels, type 4 being 返利发放, as the grant test also shows.
		assertEquals(col(page.get("list"), "upointsListCode"), col(rows, "流水编号"));
		assertEquals(Set.of("返利发放", "订单支付"), col(rows, "类型"));
	}

	@Test
	void grantApplicationGetsABillNumberAndGoesToOa() throws Exception {
		JsonNode sent = post(signIn("R4-U", "R4-M"), URL + "saveUpointsList.json", "rebUpointsListDomainStr",
				"{\"memberCode\":\"R4-M\",\"upointsType\":\"4\",\"upointsBfonum\":500,\"upointsListExname\":\"R4 customer\"}");
		assertTrue(sent.get("success").asBoolean());
		JsonNode flow = post(null, URL + "queryUpointsListPage.json", "memberCode", "R4-M").get("list").get(0);
		String code = flow.get("upointsListCode").asText();
		// Bill numbers are FLFH, today's date as yyyyMMdd, then four digits.
		assertTrue(code.matches("FLFH" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "\\d{4}"), code);
		JsonNode got = post(null, URL + "getUpointsList.json", "upointsListId", flow.get("upointsListId").asText());
		// memberName on the flow is the signed-in user code R4-U, not the member code.
		assertEquals(code + "|R4-U", got.get("upointsListCode").asText() + "|" + got.get("memberName").asText());
		JsonNode oa = platform("mh.ex.queryGrantToOaPage", "map", "{\"grantNo\":\"" + code + "\"}");
		assertEquals(1, oa.get("total").asInt());
		JsonNode grant = oa.get("list").get(0);
		// Mapping traced here: the user goes to applyPerson, type 4 to its label, upointsBfonum
		// 500 to amout, and upointsListExname to customerName.
		assertEquals("R4-U|返利发放|500|R4 customer|" + TENANT, grant.get("applyPerson").asText() + "|" + grant.get("grantType").asText() + "|"
				+ grant.get("amout").asInt() + "|" + grant.get("customerName").asText() + "|" + grant.get("tenantCode").asText());
	}

	@Test
	void emptyParamsAndMissingSessionAreRefused() throws Exception {
		for (String url : List.of("saveUpoints", "updateUpoints", "deleteUpoints", "updateUpointsState", "saveUpointsList")) {
			JsonNode r = post(null, URL + url + ".json");
			// Empty calls answer errorCode error with a null message, which asText renders as
			// "null".
			assertEquals("error|null", r.get("errorCode").asText() + "|" + r.get("msg").asText(), url);
		}
		assertNull(post(null, URL + "getUpoints.json"));
		assertNull(post(null, URL + "getUpointsList.json"));
		// Without a session, the flow list gives null, while the ForD variant gives a page with a
		// null list and total 0.
		assertNull(post(null, URL + "queryUpointsListPageToStr.json", "memberCode", "R3-M"));
		JsonNode none = post(null, URL + "queryUpointsListPageForD.json", "memberCode", "R3-M");
		assertTrue(none.get("list").isNull() && none.get("total").asInt() == 0);
		// Without a session, saving a flow is refused with the not-signed-in message and stores
		// nothing.
		assertEquals("未登录", post(null, URL + "saveUpointsList.json", "rebUpointsListDomainStr", "{\"memberCode\":\"R5-M\"}").get("msg").asText());
		assertEquals(0, post(null, URL + "queryUpointsListPage.json", "memberCode", "R5-M").get("total").asInt());
	}
}
