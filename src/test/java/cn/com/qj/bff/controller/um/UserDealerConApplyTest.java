/*
 * Drives the dealer controller's handlers for qualification applications, qualification extras,
 * list export and Excel import through MockMvc, reading each reply as a Jackson tree. Members are
 * opened through a platform call, and the controller then receives application JSON written with
 * single quotes, which q turns into double quotes. Exports land on another thread, so export polls
 * the export directory until the workbook parses. Import workbooks are built in memory by workbook
 * and posted by upload as multipart files. Each test names its records with its own prefix (AP8,
 * AP9, …) so that filters on the shared tenant pick up only that test's rows.
 */
package cn.com.qj.bff.controller.um;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.JobTestBase;

class UserDealerConApplyTest extends JobTestBase {
	/**
	 * Every handler is reached as URL + handler + ".json", the form call builds.
	 */
	private static final String URL = "/web/um/userDealer/";

	private static String q(String s) {
		// Replaces every single quote with a double quote, so JSON can be written in Java literals
		// without escaping; a value that itself holds an apostrophe would be turned into a quote
		// as well.
		return s.replace('\'', '"');
	}

	/** opens a member in the tenant (bean fields in 'quotes'); its userinfoCode */
	private String open(String tenant, String fields) {
		// The caller's fields are spliced after userinfoQuality inside the braces, so they are
		// passed as comma-separated 'key':value pairs with no braces of their own.
		return platform("um.user.sendOpenUserinfo", "umUserDomainBean",
				q("{'tenantCode':'" + tenant + "','userinfoQuality':'dealer'," + fields + "}")).asText();
	}

	private JsonNode call(MockHttpSession s, String handler, String... params) throws Exception {
		// A null session posts anonymously; params alternate name, value.
		return post(s, URL + handler + ".json", params);
	}

	private JsonNode read(MockHttpServletRequestBuilder request) throws Exception {
		// Used for multipart requests, which call cannot build; the whole body is read as UTF-8.
		String body = mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		// An empty body gives null rather than a parse error, so a test can assert that a handler
		// wrote nothing.
		return body.isEmpty() ? null : json.readTree(body);
	}

	private JsonNode apply(String handler, MockHttpSession s, String json) throws Exception {
		// The JSON travels in the paramStr parameter. The full reply is the assertion message, so
		// a refusal shows its msg, and dataObj, the new application's code for the save handlers,
		// is returned.
		JsonNode r = call(s, handler, "paramStr", q(json));
		assertTrue(r.get("success").asBoolean(), r.toString());
		return r.get("dataObj");
	}

	private static List<Integer> states(JsonNode page) {
		List<Integer> states = new ArrayList<>();
		// Keeps the server's row order unsorted, so assertions on this list also check the order
		// of the page.
		page.get("list").forEach(a -> states.add(a.get("dataState").asInt()));
		return states;
	}

	/** the rows of an export (written on another thread: waits), each as the given columns joined by | */
	private List<String> export(String file, String... cols) throws Exception {
		// The file name is expected with an .xlsx suffix inside the base class's export directory.
		Path path = EXPORT.resolve(file + ".xlsx");
		DataFormatter f = new DataFormatter();
		// The sleep sits in the loop update, so it runs only after a failed attempt; 100 tries at
		// 100 ms give the writer about ten seconds before the AssertionError.
		for (int i = 0; i < 100; i++, Thread.sleep(100)) {
			if (Files.exists(path)) {
				// A file that exists but is still being written fails to parse, lands in the empty
				// catch and is simply tried again on the next pass.
				try (InputStream in = Files.newInputStream(path); XSSFWorkbook wb = new XSSFWorkbook(in)) {
					Sheet sheet = wb.getSheetAt(0);
					List<String> head = new ArrayList<>();
					// Header names from row 0 locate each requested column, so column order in the
					// template does not matter.
					sheet.getRow(0).forEach(c -> head.add(c.getStringCellValue()));
					List<String> rows = new ArrayList<>();
					// Starts at 1 to skip the header; getLastRowNum is zero-based, hence the
					// inclusive bound.
					for (int r = 1; r <= sheet.getLastRowNum(); r++) {
						Row row = sheet.getRow(r);
						// A column missing from the header yields "-". For example cols
						// ("userinfoCompname", "dataState") turn a row into "AP12 C|待认领", and
						// formatCellValue renders an absent cell as an empty string.
						rows.add(Stream.of(cols).map(c -> head.indexOf(c) < 0 ? "-" : f.formatCellValue(row.getCell(head.indexOf(c))))
								.collect(Collectors.joining("|")));
					}
					return rows;
				} catch (Exception e) {
					// still being written
				}
			}
		}
		throw new AssertionError("no export " + path);
	}

	/** an .xlsx as the import reads it: sheet 2, a head row, then per row the dealer code, brand, settlement and credit */
	private static byte[] workbook(String[]... rows) throws Exception {
		// Defaults to the .xlsx format; the other overload also takes an HSSFWorkbook for .xls.
		return workbook(new XSSFWorkbook(), rows);
	}

	private static byte[] workbook(Workbook book, String[]... rows) throws Exception {
		// The try closes the workbook passed in, so each Workbook instance can be used for only
		// one call.
		try (Workbook wb = book; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			// An empty first sheet keeps the accounts on the second sheet, where the import reads
			// them.
			wb.createSheet("dealers");
			Sheet sheet = wb.createSheet("accounts");
			// The header row holds only its first cell; data starts at row 1.
			sheet.createRow(0).createCell(0).setCellValue("dealer code");
			for (int i = 0; i < rows.length; i++) {
				Row row = sheet.createRow(i + 1);
				// Columns 0, 2, 16 and 18 carry dealer code, brand name, settlement and credit;
				// column 3 gets filler text "theme i".
				row.createCell(0).setCellValue(rows[i][0]);
				row.createCell(2).setCellValue(rows[i][1]);
				row.createCell(3).setCellValue("theme " + i);
				row.createCell(16).setCellValue(rows[i][2]);
				// Credit is written as a numeric cell, so rows[i][3] must parse as a double or the
				// build throws NumberFormatException.
				row.createCell(18).setCellValue(Double.parseDouble(rows[i][3]));
			}
			wb.write(out);
			return out.toByteArray();
		}
	}

	private JsonNode upload(String name, byte[] content) throws Exception {
		// Posted without a session under the part name "file"; the given file name's extension is
		// what the import's file-type check sees, as excelImportRejectsBadFilesAndRows shows.
		return read(MockMvcRequestBuilders.multipart(URL + "initialUserInformations.json")
				.file(new MockMultipartFile("file", name, "application/octet-stream", content)));
	}

	private void brand(String name, String member) {
		// Saves a brand of this name under the member code on a fixed channel; the import resolves
		// the brand column against these names.
		platform("rs.brand.saveBrand", "rsBrandDomain", q("{'tenantCode':'" + TENANT + "','brandName':'" + name + "','memberCode':'"
				+ member + "','channelCode':'796759704660738049','channelName':'b2b'}"));
	}

	@Test
	void d8ApplicationsAreSavedAndListed() throws Exception {
		String m = open(TENANT, "'userinfoCompname':'AP8 dealer','userPhone':'AP8-phone'");
		// The first application comes from a different save handler than the second, so both
		// routes are covered.
		String first = apply("saveUserinfoapplyByDealer", null, "{'userinfoCode':'" + m + "'}").asText();
		// Top-level fields of this reply describe the member, while umUserinfoapplyDomain holds
		// the requested application; the member's dataState reads 0 after the first application.
		assertEquals(0, call(null, "queryUserInfoByCodeStr", "userinfoCode", m, "userinfoapplyCode", first).get("dataState").asInt());
		String second = apply("saveDealerUserinfoapply", null, "{'userinfoCode':'" + m + "'}").asText();
		apply("saveUserinfoapplyByDeaDesPro", null, "{'userinfoCode':'" + m + "','qualityCode':'designer'}");
		// Saved under a signed-in session, so this application's userinfoapplyUser is AP8-sup.
		apply("saveUserinfoapplyBySupplier", signIn("AP8-sup", "AP8-SUPPLIER"), "{'userinfoCode':'" + m + "'}");
		JsonNode info = call(null, "queryUserInfoByCodeStr", "userinfoCode", m, "userinfoapplyCode", second);
		// After the later saves the member's dataState reads 1.
		assertEquals(1, info.get("dataState").asInt());
		assertEquals("dealer|" + second, info.get("umUserinfoapplyDomain").get("qualityCode").asText() + "|"
				+ info.get("umUserinfoapplyDomain").get("userinfoapplyCode").asText());
		assertEquals("AP8-phone", info.get("umUserReDomainBean").get("userPhone").asText());
		JsonNode all = call(null, "queryUserinfoapply", "userinfoCode", m);
		assertEquals(4, all.get("total").asInt());
		// The list is newest first: four applications put second and first at indexes 2 and 3, in
		// reverse order of saving.
		assertEquals(List.of(second, first), all.findValuesAsText("userinfoapplyCode").subList(2, 4));
		assertEquals("AP8-sup", all.get("list").get(0).get("userinfoapplyUser").asText());
		// Signed in as the member itself, the Pc handler finds the same four applications without
		// a userinfoCode parameter.
		assertEquals(4, call(signIn("AP8-u", m), "queryUserinfoapplyPc").get("total").asInt());
		JsonNode designers = call(null, "queryUserinfoapplyPageStr", "userinfoCode", m);
		// Without a qualityCode filter this page returns only the designer application; with
		// qualityCode dealer it returns two.
		assertEquals(1, designers.get("total").asInt());
		String designer = designers.get("list").get(0).get("userinfoapplyCode").asText();
		assertEquals("designer", call(null, "queryUserInfoByCodeStr", "userinfoCode", m, "userinfoapplyCode", designer)
				.get("umUserinfoapplyDomain").get("qualityCode").asText());
		assertEquals(2, call(null, "queryUserinfoapplyPageStr", "userinfoCode", m, "qualityCode", "dealer").get("total").asInt());
	}

	@Test
	void d9ReviewSetsApplicationAndMemberState() throws Exception {
		String m = open(TENANT, "'userinfoCompname':'AP9 dealer','qualityQtypeCode':'QA'");
		String code = null;
		// Four applications are saved and code keeps the last one's code for the member lookup
		// below.
		for (int i = 0; i < 4; i++) {
			code = apply("saveDealerUserinfoapply", null, "{'userinfoCode':'" + m + "'}").asText();
		}
		MockHttpSession s = signIn("AP9-u", m);
		// Before any review the member, with qualification type QA, is told it may not add
		// qualifications.
		assertEquals("false", call(s, "queryJudgmentToAddQualifications").get("dataObj").asText());
		// The ids follow the list's newest-first order, so ids.get(0) is the last application
		// saved.
		List<String> ids = call(null, "queryUserinfoapply", "userinfoCode", m).findValuesAsText("userinfoapplyId");
		// This approval also writes the type codes QA,QB to the application and the member; it
		// runs signed in and names the member.
		assertTrue(call(s, "updateTUserinfoapplyStateStr", "userinfoapplyId", ids.get(0), "memo", "ok", "qualityQtypeCodes", "QA,QB",
				"qualityQtypeNames", "A,B", "userinfoCode", m).get("success").asBoolean());
		call(null, "updateUserinfoapplyStateFailStr", "userinfoapplyId", ids.get(1), "memo", "no");
		call(null, "updateUserinfoapplyStateStr", "userinfoapplyId", ids.get(2), "memo", "ok");
		call(null, "updateTUserinfoapplyStateFailStr", "userinfoapplyId", ids.get(3), "memo", "no");
		JsonNode after = call(null, "queryUserinfoapply", "userinfoCode", m);
		// Approvals leave state 1 and refusals state 2, in the order of ids.
		assertEquals(List.of(1, 2, 1, 2), states(after));
		assertEquals("QA,QB", after.get("list").get(0).get("qualityQtypeCode").asText());
		assertEquals("QA,QB", call(null, "queryUserInfoByCodeStr", "userinfoCode", m, "userinfoapplyCode", code).get("qualityQtypeCode").asText());
		assertEquals("true", call(s, "queryJudgmentToAddQualifications").get("dataObj").asText());
		// ids.get(1) was refused and is now in state 2; approving it again is refused.
		assertFalse(call(null, "updateUserinfoapplyStateStr", "userinfoapplyId", ids.get(1)).get("success").asBoolean());
	}

	@Test
	void d11QualificationExtrasAreFound() throws Exception {
		String m = open(TENANT, "'userinfoCompname':'AP11 dealer','umUserinfoQuaDomainList':[{'userinfoQuaKey':'registerCapital',"
				+ "'userinfoQuaVaule':'500'},{'userinfoQuaKey':'shopArea','userinfoQuaVaule':'80'}]");
		// queryUserinfoValue answers with the bare value for one key, here shopArea's 80.
		assertEquals("80", call(null, "queryUserinfoValue", "userinfoCode", m, "userinfoQuaKey", "shopArea").asText());
		JsonNode all = call(signIn("AP11-u", m), "queryUserinfoValueNew", "userinfoCode", m).get("dataObj");
		// Sorted because the order of extras is not fixed; as strings "500" sorts before "80".
		assertEquals(List.of("500", "80"), all.findValuesAsText("userinfoQuaVaule").stream().sorted().collect(Collectors.toList()));
	}

	@Test
	void d12DealerListsAreExported() throws Exception {
		// Member states 0, -1, 4 and 1 under the same parent AP12-P.
		for (String[] d : new String[][] { { "A", "0" }, { "B", "-1" }, { "C", "4" }, { "D", "1" } }) {
			open(TENANT, "'userinfoCompname':'AP12 " + d[0] + "','userinfoParentCode':'AP12-P','userinfoDataState':" + d[1]);
		}
		MockHttpSession s = signIn("AP12-u", "AP12-P");
		assertTrue(call(s, "storeExcel").get("success").asBoolean());
		// storeExcel exports C (4), B (-1) and A (0), newest first, and leaves out D in state 1;
		// each state is written as the template's word.
		assertEquals(List.of("AP12 C|待认领", "AP12 B|停用", "AP12 A|启用"), export("门店列表_AP12-u", "userinfoCompname", "dataState"));
		// The plain page counts only the states 0 and -1.
		assertEquals(2, call(s, "queryUserDealerPageByUser").get("total").asInt());
		// With exportFlag set the page itself reports total 0 and writes a file named
		// fileName_userCode.
		assertEquals(0, call(s, "queryUserDealerPageByUser", "exportFlag", "true", "fileName", "AP12list", "excelTemplate",
				"userInfoExport").get("total").asInt());
		assertEquals(List.of("AP12 B|停用", "AP12 A|启用"), export("AP12list_AP12-u", "userinfoCompname", "dataState"));
		// Without a session storeExcel puts its refusal text in dataObj.
		assertEquals("未登录", call(null, "storeExcel").get("dataObj").asText());
	}

	@Test
	void d13ImportOpensTheAccountsOfTheListedDealers() throws Exception {
		brand("AP13brand", "AP13-B");
		String a = open(TENANT, "'userinfoOcode':'AP13-O1','userinfoCompname':'AP13 A'");
		String b = open(TENANT, "'userinfoOcode':'AP13-O2','userinfoCompname':'AP13 B'");
		// Column 0 of each row is matched against the members' userinfoOcode values AP13-O1 and
		// AP13-O2.
		JsonNode r = upload("dealers.xlsx", workbook(new String[] { "AP13-O1", "AP13brand", "先款后货", "9000" },
				new String[] { "AP13-O2", "AP13brand", "月结", "5000" }));
		assertEquals("初始化用户账户成功", r.get("dataObj").asText(), r.toString());
		JsonNode crp = platform("crp.urecharge.queryCrpUrechargePage", "map", q("{'userinfoCode':'" + a + "," + b + "'}")).get("list");
		// The accounts come back with b first: b's recharge total is the 5000 credit of its 月结
		// row, while a's reads 0 even though its row listed 9000 with the other settlement.
		assertEquals(List.of(b + "|5000", a + "|0"), List.of(crp.get(0).get("userinfoCode").asText() + "|" + crp.get(0).get("rechargeAllmoney").asInt(),
				crp.get(1).get("userinfoCode").asText() + "|" + crp.get(1).get("rechargeAllmoney").asInt()));
		JsonNode upoints = post(null, "/web/reb/upoints/queryUpointsPage.json", "userinfoCode", a + "," + b);
		assertEquals(2, upoints.get("total").asInt());
		// Both members get one points record each, under AP13-B, the member code of the brand
		// named in the rows.
		assertEquals(List.of("AP13-B", "AP13-B"), upoints.findValuesAsText("memberCode"));
	}

	@Test
	void qualificationRequestsAreRefused() throws Exception {
		// Each handler here is called without its required parameters or without a session.
		assertFalse(call(null, "saveDealerUserinfoapply").get("success").asBoolean());
		assertFalse(call(null, "saveUserinfoapplyByDeaDesPro", "paramStr", "{}").get("success").asBoolean());
		assertFalse(call(null, "queryJudgmentToAddQualifications").get("success").asBoolean());
		// These two handlers answer with an empty body, which read-style parsing turns into null.
		assertNull(call(null, "queryUserinfoapplyPc"));
		assertNull(call(null, "queryUserInfoByCodeStr"));
		String m = open(TENANT, "'userinfoCompname':'AP9X dealer'");
		apply("saveDealerUserinfoapply", null, "{'userinfoCode':'" + m + "'}");
		String id = call(null, "queryUserinfoapply", "userinfoCode", m).get("list").get(0).get("userinfoapplyId").asText();
		// Approving without a session returns this message and leaves the application untouched.
		assertEquals("登录信息错误", call(null, "updateTUserinfoapplyStateStr", "userinfoapplyId", id, "qualityQtypeCodes", "QA",
				"userinfoCode", m).get("msg").asText());
		MockHttpSession s = signIn("AP9X-u", m);
		// A signed-in approval that names an unknown member, or that omits qualityQtypeCodes,
		// writes an empty body; the state stays 0, as checked below.
		assertNull(call(s, "updateTUserinfoapplyStateStr", "userinfoapplyId", id, "qualityQtypeCodes", "QA", "userinfoCode", "AP9X-NONE"));
		assertNull(call(s, "updateTUserinfoapplyStateStr", "userinfoapplyId", id, "userinfoCode", m));
		assertEquals(List.of(0), states(call(null, "queryUserinfoapply", "userinfoCode", m)));
		assertFalse(call(null, "queryUserinfoValueNew", "userinfoCode", m).get("success").asBoolean());
		assertNull(call(null, "queryUserinfoValue", "userinfoCode", m));
		// Signed in but with no extras stored, dataObj is absent or null, so path(...).asText
		// falls back to "none".
		assertEquals("none", call(s, "queryUserinfoValueNew", "userinfoCode", m).path("dataObj").asText("none"));
	}

	@Test
	void exportRowsCarryTheStateWordsOfTheirTemplate() throws Exception {
		// States 1, 0, 3 and 2 under parent AP12X-P.
		for (String[] d : new String[][] { { "A", "1" }, { "B", "0" }, { "C", "3" }, { "D", "2" } }) {
			open(TENANT, "'userinfoCompname':'AP12X " + d[0] + "','userinfoParentCode':'AP12X-P','userinfoDataState':" + d[1]);
		}
		MockHttpSession s = signIn("AP12X-u", "AP12X-P");
		call(s, "queryUserDealerPageByApply", "exportFlag", "true");
		// The apply-list export keeps C (3), B (0) and A (1) and drops D (2); its template words
		// differ from those of the dealer-list export.
		assertEquals(List.of("AP12X C|审核不通过", "AP12X B|审核通过", "AP12X A|待审核"),
				export("storeEntryApplication_AP12X-u", "userinfoCompname", "dataState"));
		// A member with two application dates gives two export rows: the second carries only the
		// date, its other columns empty.
		open(TENANT, "'userinfoCompname':'AP12Y A','umUserinfoapplyDomainList':[{'userinfoapplyDate':'2024-01-02 00:00:00'},"
				+ "{'userinfoapplyDate':'2024-01-03 00:00:00'}]");
		open(TENANT, "'userinfoCompname':'AP12Y B','userinfoDataState':3,'userinfoTestsync':-1");
		open(TENANT, "'userinfoCompname':'AP12Y C','userinfoDataState':0");
		// The session's parent code does not match these members; the name filter AP12Y alone
		// selects them, and C in state 0 is not among the rows.
		call(signIn("AP12Y-u", "AP12Y-P"), "queryUserDealerPageByAllot", "exportFlag", "true", "userinfoCompname", "AP12Y");
		// B's empty last column leaves a trailing "|"; B's userinfoTestsync of -1 and A's default
		// appear as the template's words.
		assertEquals(List.of("AP12Y B|审核不通过|不分配|", "AP12Y A|待审核|待分配|2024-01-02 00:00:00", "|||2024-01-03 00:00:00"),
				export("门店入驻申请列表_AP12Y-u", "userinfoCompname", "dataState", "userinfoTestsync", "userinfoapplyDate"));
	}

	@Test
	void excelImportRejectsBadFilesAndRows() throws Exception {
		// No multipart file at all yields the first message; a .txt name is refused before its
		// content is read, and .xlsx bytes that do not parse give the read failure.
		assertEquals("文件不存在！", call(null, "initialUserInformations").get("msg").asText());
		assertEquals("不是excel文件", upload("dealers.txt", new byte[] { 1 }).get("msg").asText());
		assertEquals("文件读取失败", upload("dealers.xlsx", new byte[] { 1 }).get("msg").asText());
		brand("AP13Xbrand", "AP13X-B");
		open(TENANT, "'userinfoOcode':'AP13X-O','userinfoCompname':'AP13X A'");
		open(TENANT, "'userinfoOcode':'AP13X-O2','userinfoCompname':'AP13X B'");
		// An .xls built by HSSFWorkbook is accepted just like .xlsx.
		assertTrue(upload("x.xls", workbook(new HSSFWorkbook(), new String[] { "AP13X-O2", "AP13Xbrand", "月结", "1" })).get("success").asBoolean());
		// An unknown dealer code is refused with a message that contains the code.
		assertTrue(upload("x.xlsx", workbook(new String[] { "AP13X-NONE", "AP13Xbrand", "月结", "1" })).get("msg").asText()
				.contains("AP13X-NONE不正确"));
		assertEquals("品牌名称不能为空", upload("x.xlsx", workbook(new String[] { "AP13X-O", "", "月结", "1" })).get("msg").asText());
		// The expected message is compared verbatim for a brand name that no saved brand carries.
		assertEquals("品牌名称AP13X-NODMS暂未维护",
				upload("x.xlsx", workbook(new String[] { "AP13X-O", "AP13X-NO", "月结", "1" })).get("msg").asText());
		byte[] ok = workbook(new String[] { "AP13X-O", "AP13Xbrand", "月结", "1" });
		assertTrue(upload("x.xlsx", ok).get("success").asBoolean());
		// Uploading the same rows again is refused, because the dealer's account already exists.
		JsonNode again = upload("x.xlsx", ok);
		assertFalse(again.get("success").asBoolean());
		assertTrue(again.get("msg").asText().contains("账户已经存在"));
	}
}
