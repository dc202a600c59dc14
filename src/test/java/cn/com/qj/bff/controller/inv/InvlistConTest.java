/*
 * Drives the invoice handlers under /web/inv/invlist/ end to end. Each test seeds orders, delivery
 * notes, invoice titles or invoices directly on the platform, signs in as a member, posts to the
 * handlers, and checks the JSON they answer or the exported file. All tests share one platform and
 * one tenant, so each test keeps its data apart with its own code prefix (I1, I2, IO, IR and so
 * on). The helpers build platform JSON by concatenation and String.format, so the codes passed in
 * must not contain quotes.
 */
package cn.com.qj.bff.controller.inv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.JobTestBase;

class InvlistConTest extends JobTestBase {
	private static final String URL = "/web/inv/invlist/";

	private JsonNode call(MockHttpSession s, String handler, String... params) throws Exception {
		// Each handler is addressed as URL plus its name plus .json.
		return post(s, URL + handler + ".json", params);
	}

	/** the message (re-read as UTF-8 while the base reads the body as ISO-8859-1) */
	private static String msg(JsonNode r) {
		return r.get("msg").asText();
	}

	private static void ok(JsonNode r) {
		// Uses the whole answer as the failure message, so a refused call shows its msg.
		assertTrue(r.get("success").asBoolean(), r.toString());
	}

	/** an invoice title of member m; its code */
	private String userinv(String m) {
		// Saves a title with userinvType 3 whose company name is the member code plus " Co", for
		// example I4M Co, which later asserts expect. The returned dataObj is the new title code.
		return platform("inv.userinv.saveUserinv", "invUserinvDomain",
				"{\"tenantCode\":\"" + TENANT + "\",\"memberCode\":\"" + m + "\",\"userinvType\":\"3\",\"userinvMember\":\"" + m + " Co\"}").asText();
	}

	private static String goods(String... skus) {
		StringBuilder b = new StringBuilder();
		for (String sku : skus) {
			// Each sku becomes one goods line with quantity 1 and price 5. Only the first entry
			// has no leading comma; for example, goods("A","B") gives a JSON array of two lines.
			b.append(b.length() == 0 ? "" : ",").append("{\"skuCode\":\"" + sku + "\",\"goodsNum\":1,\"pricesetNprice\":5,\"contractGoodsPrice\":5}");
		}
		return "[" + b + "]";
	}

	/** an order of seller p to buyer b */
	private void order(String code, String p, String b, int state, int invstate, String... skus) {
		// The seller goes into memberCode and the buyer into memberBcode. state and invstate set
		// dataState and contractInvstate, which the listing and refusal tests vary.
		platform("oc.contract.saveContract", "ocContractDomain", String.format("{\"tenantCode\":\"" + TENANT + "\",\"contractBillcode\":\"%s\","
				+ "\"memberCode\":\"%s\",\"memberBcode\":\"%s\",\"dataState\":%d,\"contractInvstate\":%d,\"channelCode\":\"796759704660738049\","
				+ "\"goodsList\":%s}", code, p, b, state, invstate, goods(skus)));
	}

	/** a delivery note to buyer b with one goods */
	private void sendgoods(String code, String b, int invstate) {
		// The single goods line's sku is the note code plus K; for example, I8G2 gives I8G2K,
		// which i8 checks.
		platform("sg.sendgoods.saveSendgoods", "sgSendgoodsDomain", String.format("{\"tenantCode\":\"" + TENANT + "\",\"sendgoodsCode\":\"%s\","
				+ "\"memberBcode\":\"%s\",\"contractInvstate\":%d,\"sgSendgoodsGoodsReDomainList\":%s}", code, b, invstate, goods(code + "K")));
	}

	/** an invoice of member m (title uinv) with goods of the skus; its record */
	private JsonNode invoice(String m, String uinv, String... skus) {
		// Saves the invoice and then reads it back, so the returned record carries the invlistId
		// and invlistCode assigned by the platform.
		String code = platform("inv.invlist.saveInvlist", "invInvlistDomain", String.format("{\"tenantCode\":\"" + TENANT + "\",\"memberCode\":\"%s\","
				+ "\"memberName\":\"%s\",\"userinvCode\":\"%s\",\"userinvType\":\"3\",\"invlistOpamt\":10,\"invInvlistGoodsDomainList\":%s}",
				m, m, uinv, goods(skus))).asText();
		return platform("inv.invlist.getInvlistByCode", "tenantCode", TENANT, "invlistCode", code);
	}

	private static String id(JsonNode invoice) {
		return invoice.get("invlistId").asText();
	}

	@Test
	void i1MemberAppliesForInvoiceSavingTitleFirst() throws Exception {
		MockHttpSession s = signIn("I1U", "I1M");
		order("I1C", "I1S", "I1M", 4, 0, "I1K1", "I1K2");
		// Sends the title inline rather than a userinvCode. The asserts below expect the title to
		// be saved under the signed-in member, with its userinvNo copied into invlistOcode1.
		ok(call(s, "saveInvlist", "paramStr", "{\"invlistOpamt\":10,\"invlistOptype\":\"OcContract\",\"invlistOpcode\":\"I1C\","
				+ "\"invUserinvDomain\":{\"userinvType\":\"3\",\"userinvMember\":\"I1 Co\",\"userinvNo\":\"I1TAX\"}}"));
		JsonNode page = call(s, "queryInvlistPage", "memberCode", "I1M");
		assertEquals(1, page.get("total").asInt());
		JsonNode inv = page.get("list").get(0);
		assertEquals("I1TAX", inv.get("invlistOcode1").asText());
		assertEquals("I1U", inv.get("userCode").asText());
		assertEquals("I1 Co", inv.get("invUserinvDomain").get("userinvMember").asText());
		assertEquals("I1M", inv.get("invUserinvDomain").get("memberCode").asText());
		// The two goods lines come from the two skus of order I1C.
		assertEquals(2, inv.get("invInvlistGoodsReDomainList").size());
	}

	@Test
	void i2PlatformInvoicesSeveralOrders() throws Exception {
		MockHttpSession s = signIn("I2U", "I2P");
		String uinv = userinv("I2B");
		order("I2C1", "I2P", "I2B", 4, 0, "I2K1");
		order("I2C2", "I2P", "I2B", 4, 0, "I2K2");
		// The two order codes, joined by a comma, must give one invoice whose opcode lists both
		// and whose goods lines each carry their own order code.
		ok(call(s, "saveInvlistByOcCodesPlat", "contractBillcodes", "I2C1,I2C2", "paramStr", "{\"userinvCode\":\"" + uinv + "\",\"invlistOpamt\":20}"));
		JsonNode page = call(s, "queryInvlistPage", "memberCode", "I2B");
		assertEquals(1, page.get("total").asInt());
		JsonNode inv = page.get("list").get(0);
		assertEquals("I2C1,I2C2", inv.get("invlistOpcode").asText());
		assertEquals("OcContract", inv.get("invlistOptype").asText());
		assertEquals("I2U", inv.get("userCode").asText());
		JsonNode goods = inv.get("invInvlistGoodsReDomainList");
		assertEquals(Set.of("I2C1", "I2C2"), Set.of(goods.get(0).get("invlistOpcode").asText(), goods.get(1).get("invlistOpcode").asText()));
	}

	@Test
	void i3InvoicesDeliveryNotes() throws Exception {
		MockHttpSession s = signIn("I3U", "I3M");
		// A user of member I3M. The asserts expect this user's code and name on the delivery-note
		// invoices, not the signed-in I3U.
		platform("um.user.saveUser", "umUserDomain", "{\"tenantCode\":\"" + TENANT + "\",\"userPcode\":\"I3M\",\"userCode\":\"I3A\",\"userName\":\"I3 admin\"}");
		// Four notes not yet invoiced: I3G1 and I3G2 are invoiced in one call by goods line, and
		// I3G3 and I3G4 as a batch.
		for (String code : List.of("I3G1", "I3G2", "I3G3", "I3G4")) {
			sendgoods(code, "I3M", 0);
		}
		ok(call(s, "saveSgSendgoodsInvlist", "paramStr", "{\"memberCode\":\"I3M\",\"memberName\":\"I3\",\"invlistOurl\":\"http://f/i3.pdf\","
				+ "\"invInvlistGoodsDomainList\":[{\"invlistOpcode\":\"I3G1\",\"skuCode\":\"I3K1\"},{\"invlistOpcode\":\"I3G2\",\"skuCode\":\"I3K2\"}]}"));
		ok(call(s, "saveSgSendgoodsInvlistBatch", "paramStr", "{\"memberCode\":\"I3M\",\"invlistOpamt\":9}",
				"sgSendGooodsListStr", "[{\"sendgoodsCode\":\"I3G3\"},{\"sendgoodsCode\":\"I3G4\"}]"));
		JsonNode page = call(s, "querySendgoodsInvlistPage", "memberCode", "I3M");
		assertEquals(2, page.get("total").asInt());
		// The list is expected newest first, so the batch invoice is at index 0 and the single one
		// at index 1.
		JsonNode batch = page.get("list").get(0), one = page.get("list").get(1);
		assertEquals("I3G3,I3G4", batch.get("invlistOpcode").asText());
		assertEquals("SgSendgoods", batch.get("invlistOptype").asText());
		assertEquals("I3 admin", batch.get("userName").asText());
		assertEquals("SgSendgoods", one.get("invlistOptype").asText());
		assertEquals("I3A", one.get("userCode").asText());
		// The single-note invoice holds the two goods lines sent in its paramStr.
		assertEquals(2, call(s, "getSgSendgoodsInvlist", "invlistId", id(one)).get("invInvlistGoodsReDomainList").size());
	}

	@Test
	void i4ViewsOneInvoice() throws Exception {
		MockHttpSession s = signIn("I4U", "I4M");
		String id = id(invoice("I4M", userinv("I4M"), "I4K1", "I4K2"));
		// All three detail handlers must show the title. getSendgoodsInvlist is expected to leave
		// out the goods lines, and path turns that into a missing node of size 0.
		for (String h : List.of("getSgSendgoodsInvlist", "getInvlistOrd", "getSendgoodsInvlist")) {
			JsonNode r = call(s, h, "invlistId", id);
			assertEquals("I4M Co", r.get("invUserinvDomain").get("userinvMember").asText(), h);
			assertEquals(h.equals("getSendgoodsInvlist") ? 0 : 2, r.path("invInvlistGoodsReDomainList").size(), h);
		}
	}

	@Test
	void i5ChangesAndRemovesInvoices() throws Exception {
		MockHttpSession s = signIn("I5U", "I5M");
		String uinv = userinv("I5M");
		// Three invoices of one member: a is edited, b is deleted, and c is deleted through the
		// ForAt handler, so only a remains.
		String a = id(invoice("I5M", uinv, "I5K")), b = id(invoice("I5M", uinv, "I5K")), c = id(invoice("I5M", uinv, "I5K"));
		ok(call(s, "updateInvlist", "invlistId", a, "invlistName", "I5 new"));
		ok(call(s, "updateInvlistRatecode", "invlistId", a, "invlistOcode1", "I5TAX"));
		JsonNode r = call(s, "getInvlistOrd", "invlistId", a);
		assertEquals("I5 new", r.get("invlistName").asText());
		assertEquals("I5TAX", r.get("invlistOcode1").asText());
		ok(call(s, "deleteInvlist", "invlistId", b));
		ok(call(s, "deleteInvlistForAt", "invlistId", c));
		JsonNode page = call(s, "queryInvlistPageOrd", "memberCode", "I5M");
		assertEquals(1, page.get("total").asInt());
		assertEquals(a, id(page.get("list").get(0)));
	}

	@Test
	void i6ListsInvoices() throws Exception {
		MockHttpSession s = signIn("I6U", "I6M");
		String uinv = userinv("I6M");
		invoice("I6M", uinv, "I6K1");
		invoice("I6M", uinv, "I6K2");
		for (String h : List.of("queryInvlistPage", "queryInvlistPageOrd", "queryInvlistPageTowap", "queryInvlistPageForAt", "querySendgoodsInvlistPage")) {
			JsonNode page = call(s, h, "memberCode", "I6M");
			assertEquals(2, page.get("total").asInt(), h);
			assertEquals("I6M Co", page.get("list").get(1).get("invUserinvDomain").get("userinvMember").asText(), h);
		}
	}

	@Test
	void i7ReviewsInvoiceState() throws Exception {
		MockHttpSession s = signIn("I7U", "I7M");
		String id = id(invoice("I7M", userinv("I7M"), "I7K"));
		// Each step passes the current state as oldDataState, moving the state from 0 to 1, then
		// 2, then 5 across three handlers.
		ok(call(s, "updateInvlistState", "invlistId", id, "dataState", "1", "oldDataState", "0"));
		ok(call(s, "updateInvlistStateOrd", "invlistId", id, "dataState", "2", "oldDataState", "1"));
		ok(call(s, "updateSendgoodsInvlist", "invlistId", id, "dataState", "5", "oldDataState", "2"));
		assertEquals(5, call(s, "getInvlistOrd", "invlistId", id).get("dataState").asInt());
	}

	@Test
	void i8ListsWhatIsNotYetInvoiced() throws Exception {
		MockHttpSession s = signIn("I8U", "I8B");
		// Only orders with buyer I8B, dataState 3 or 4 and contractInvstate 0 should be listed.
		// I8C3 is already invoiced, I8C4 has state 1 and I8C5 has another buyer.
		order("I8C1", "I8S", "I8B", 4, 0, "I8K");
		order("I8C2", "I8S", "I8B", 3, 0, "I8K");
		order("I8C3", "I8S", "I8B", 4, 1, "I8K");
		order("I8C4", "I8S", "I8B", 1, 0, "I8K");
		order("I8C5", "I8S", "I8X", 4, 0, "I8K");
		// This order matches on everything else but has contractType 08, and it is expected to be
		// left out.
		platform("oc.contract.saveContract", "ocContractDomain", "{\"tenantCode\":\"" + TENANT + "\",\"contractBillcode\":\"I8C6\","
				+ "\"memberBcode\":\"I8B\",\"dataState\":4,\"contractInvstate\":0,\"contractType\":\"08\",\"channelCode\":\"796759704660738049\"}");
		List<String> codes = new ArrayList<>();
		call(s, "queryContractPage").get("list").forEach(o -> codes.add(o.get("contractBillcode").asText()));
		// Expected newest first, so I8C2 comes before I8C1.
		assertEquals(List.of("I8C2", "I8C1"), codes);
		JsonNode finished = call(s, "queryContractPage", "dataState", "4");
		// Filtering by dataState 4 leaves only I8C1.
		assertEquals("1 I8C1", finished.get("total").asInt() + " " + finished.get("list").get(0).get("contractBillcode").asText());
		sendgoods("I8G1", "I8B", 0);
		sendgoods("I8G2", "I8B", 0);
		// I8G3 is already invoiced and must not be listed. Both handlers are expected to put the
		// newer I8G2 first.
		sendgoods("I8G3", "I8B", 1);
		for (String h : List.of("querySgSendgoodsInvlistPage", "queryPcSgSendgoodsInvlistPage")) {
			JsonNode page = call(s, h);
			assertEquals(2, page.get("total").asInt(), h);
			JsonNode first = page.get("list").get(0);
			assertEquals("I8G2", first.get("sendgoodsCode").asText(), h);
			assertEquals("I8G2K", first.get("sgSendgoodsGoodsReDomainList").get(0).get("skuCode").asText(), h);
		}
	}

	@Test
	void i9TurnsInvoiceIntoOrder() throws Exception {
		MockHttpSession s = signIn("I9U", "I9M");
		// Sets invsetOpamt 12, which the new order's dataBmoney and goods money are expected to
		// take.
		platform("inv.invset.saveInvset", "invInvsetDomain", "{\"tenantCode\":\"" + TENANT + "\",\"invsetOpamt\":12}");
		String code = invoice("I9M", userinv("I9M"), "I9K").get("invlistCode").asText();
		JsonNode r = call(s, "fcSaveOrder", "invlistCode", code);
		ok(r);
		// The answer's dataObj is the new order: contractType 11, with dataBmoney taken from the
		// invset above.
		assertEquals("11", r.get("dataObj").get("contractType").asText());
		assertEquals(12, r.get("dataObj").get("dataBmoney").asInt());
		JsonNode contract = platform("oc.contract.getContractByCode", "map",
				"{\"tenantCode\":\"" + TENANT + "\",\"contractBillcode\":\"" + r.get("dataObj").get("contractBillcode").asText() + "\"}");
		// The stored order points back to the invoice through contractNbillcode and is billed to
		// the invoice's member.
		assertEquals(code, contract.get("contractNbillcode").asText());
		assertEquals("I9M", contract.get("memberBcode").asText());
		assertEquals(12, contract.get("goodsList").get(0).get("contractGoodsMoney").asInt());
	}

	@Test
	void i10ExportsInvoiceReviewList() throws Exception {
		MockHttpSession s = signIn("I10U", "I10M");
		String uinv = userinv("I10M");
		String a = invoice("I10M", uinv, "I10K").get("invlistCode").asText(), b = invoice("I10M", uinv, "I10K").get("invlistCode").asText();
		assertEquals(2, call(s, "querySendgoodsInvlistForAud", "memberCode", "I10M").get("total").asInt());
		// With exportFlag the handler answers with an empty body. The file is read right after the
		// call, so the test expects it to be written by then, named invList plus the signed-in
		// user code.
		assertNull(call(s, "querySendgoodsInvlistForAud", "memberCode", "I10M", "exportFlag", "true"));
		try (XSSFWorkbook wb = new XSSFWorkbook(EXPORT.resolve("invList_I10U.xlsx").toFile())) {
			XSSFSheet sheet = wb.getSheetAt(0);
			// getLastRowNum is 2: the title row 0 plus one row for each of the two invoices.
			assertEquals(2, sheet.getLastRowNum());
			assertEquals(Set.of(a, b), Set.of(sheet.getRow(1).getCell(0).getStringCellValue(), sheet.getRow(2).getCell(0).getStringCellValue()));
			// Columns 2 and 7 are expected to hold text labels for the invoice type and state
			// rather than their codes.
			assertEquals("增值税专用发票", sheet.getRow(1).getCell(2).getStringCellValue());
			assertEquals("待开票", sheet.getRow(1).getCell(7).getStringCellValue());
		}
	}

	@Test
	void membersViewAndRemoveOnlyTheirOwnInvoices() throws Exception {
		MockHttpSession s = signIn("IOU", "IOM");
		String foreign = id(invoice("IOX", userinv("IOX"), "IOK"));
		// As member IOM the foreign invoice can be neither read (null body) nor deleted. A user of
		// IOX can read it, and an unknown id also gives null.
		assertNull(call(s, "getSgSendgoodsInvlist", "invlistId", foreign));
		assertEquals("未查询到信息", msg(call(s, "deleteInvlistForAt", "invlistId", foreign)));
		assertEquals("IOX", call(signIn("IOU2", "IOX"), "getSgSendgoodsInvlist", "invlistId", foreign).get("memberCode").asText());
		assertNull(call(s, "getSgSendgoodsInvlist", "invlistId", "999999"));
	}

	@Test
	void refusesEmptyInputAndMissingSession() throws Exception {
		MockHttpSession s = signIn("IRU", "IRM");
		// With no paramStr the message is the literal text null.
		assertEquals("null", msg(call(s, "saveInvlist")));
		assertEquals("参数错误", msg(call(s, "saveInvlist", "paramStr", "{\"invlistOpamt\":0,\"invlistOpcode\":\"IRC\"}")));
		assertEquals("参数为空", msg(call(s, "saveInvlistByOcCodesPlat", "paramStr", "{}")));
		assertEquals("参数错误", msg(call(s, "saveInvlistByOcCodesPlat", "contractBillcodes", "IRC", "paramStr", "{}")));
		assertEquals("userinvCode参数错误", msg(call(s, "saveInvlistByOcCodesPlat", "contractBillcodes", "IRC", "paramStr", "{\"userinvCode\":\"IRNONE\"}")));
		assertEquals("sgSendGooodsListStr is null", msg(call(s, "saveSgSendgoodsInvlistBatch", "paramStr", "{}")));
		// Each of these handlers, called without invlistId, answers with msg null.
		for (String h : List.of("deleteInvlist", "deleteInvlistForAt", "updateInvlistState", "updateInvlistStateOrd", "updateSendgoodsInvlist")) {
			assertEquals("null", msg(call(s, h)), h);
		}
		for (String h : List.of("getSgSendgoodsInvlist", "getInvlistOrd", "getSendgoodsInvlist", "fcSaveOrder")) {
			assertNull(call(s, h), h);
		}
		String foreign = invoice("IRX", userinv("IRX"), "IRK").get("invlistCode").asText();
		// A null session gets the not-signed-in message. Another member's invoice and an unknown
		// code both get the not-found message.
		assertEquals("未登陆", msg(call(null, "fcSaveOrder", "invlistCode", foreign)));
		assertEquals("未查询到信息", msg(call(s, "fcSaveOrder", "invlistCode", foreign)));
		assertEquals("未查询到信息", msg(call(s, "fcSaveOrder", "invlistCode", "IRNONE")));
		// None of the refused calls stored an invoice for IRM.
		assertEquals(0, call(s, "queryInvlistPage", "memberCode", "IRM").get("total").asInt());
	}

	@Test
	void sendgoodsInvoiceRefusesBadNotes() throws Exception {
		MockHttpSession s = signIn("ISU", "ISM");
		// Template for one goods line whose invlistOpcode is filled in by format. Replacing the
		// placeholder object with {} leaves the code out.
		String p = "{\"memberCode\":\"ISM\",\"memberName\":\"IS\",\"invlistOurl\":\"u\",\"invInvlistGoodsDomainList\":[{\"invlistOpcode\":\"%s\"}]}";
		assertEquals("memberName is null", msg(call(s, "saveSgSendgoodsInvlist", "paramStr", "{\"memberCode\":\"ISM\"}")));
		assertEquals("invlistOurl is null", msg(call(s, "saveSgSendgoodsInvlist", "paramStr", "{\"memberCode\":\"ISM\",\"memberName\":\"IS\"}")));
		assertEquals("第1个InvInvlistGoods的invlistOpcode为空", msg(call(s, "saveSgSendgoodsInvlist", "paramStr", p.replace("{\"invlistOpcode\":\"%s\"}", "{}"))));
		assertEquals("没有找到对应的发货单数据", msg(call(s, "saveSgSendgoodsInvlist", "paramStr", String.format(p, "ISG0"))));
		sendgoods("ISG1", "ISM", 0);
		sendgoods("ISG2", "ISM", 1);
		// The injected quote and brace make format produce two goods lines: ISG1 and the already
		// invoiced ISG2.
		assertEquals("存在已开票的发货单，请重新选择发货单", msg(call(s, "saveSgSendgoodsInvlist", "paramStr", String.format(p, "ISG1\"},{\"invlistOpcode\":\"ISG2"))));
		// Unlike in i3, no user is saved under ISM, so a valid note still fails on the user
		// lookup, in both the single and the batch handler.
		assertEquals("查询不到用户信息", msg(call(s, "saveSgSendgoodsInvlist", "paramStr", String.format(p, "ISG1"))));
		assertEquals("查询不到用户信息", msg(call(s, "saveSgSendgoodsInvlistBatch", "paramStr", "{}", "sgSendGooodsListStr", "[{\"sendgoodsCode\":\"ISG1\"}]")));
		assertEquals(0, call(s, "querySendgoodsInvlistPage", "memberCode", "ISM").get("total").asInt());
	}

	@Test
	void platformInvoiceRefusesForeignUnfinishedOrInvoicedOrders() throws Exception {
		MockHttpSession s = signIn("IPU", "IPP");
		String uinv = userinv("IPB");
		order("IPC0", "IPP", "IPB", 4, 0, "IPK");
		order("IPC1", "IPX", "IPB", 4, 0, "IPK");
		order("IPC2", "IPP", "IPB", 3, 0, "IPK");
		order("IPC3", "IPP", "IPB", 4, 1, "IPK");
		order("IPC4", "IPP", "IPY", 4, 0, "IPK");
		// Each code is paired with the valid IPC0: another seller's order, an unfinished order, an
		// invoiced order, another buyer's order, and a code that does not exist. Each must be
		// refused with the bad code named in brackets.
		for (String code : List.of("IPC1", "IPC2", "IPC3", "IPC4", "IPC9")) {
			JsonNode r = call(s, "saveInvlistByOcCodesPlat", "contractBillcodes", "IPC0," + code, "paramStr", "{\"userinvCode\":\"" + uinv + "\"}");
			assertEquals("参数错误[" + code + "]", msg(r), code);
		}
		// A refused batch leaves no invoice behind, not even for IPC0.
		assertEquals(0, call(s, "queryInvlistPage", "memberCode", "IPB").get("total").asInt());
	}

	@Test
	void queryInvlistPageFiltersBySkuThroughInvoiceGoods() throws Exception {
		MockHttpSession s = signIn("IKU", "IKM");
		String uinv = userinv("IKM");
		String a = id(invoice("IKM", uinv, "IKA1", "IKB1")), b = id(invoice("IKM", uinv, "IKB2"));
		// skuCode is expected to match part of a goods line's sku: IKA finds only a, IKB finds
		// both, and IKZ finds none.
		JsonNode page = call(s, "queryInvlistPage", "memberCode", "IKM", "skuCode", "IKA");
		assertEquals(1, page.get("total").asInt());
		assertEquals(a, id(page.get("list").get(0)));
		page = call(s, "queryInvlistPage", "memberCode", "IKM", "skuCode", "IKB");
		assertEquals(Set.of(a, b), Set.of(id(page.get("list").get(0)), id(page.get("list").get(1))));
		assertEquals(0, call(s, "queryInvlistPage", "memberCode", "IKM", "skuCode", "IKZ").get("total").asInt());
	}

	@Test
	void stateChangeChecksOldStateAndListsByState() throws Exception {
		MockHttpSession s = signIn("ITU", "ITM");
		String uinv = userinv("ITM");
		String a = id(invoice("ITM", uinv, "ITK")), b = id(invoice("ITM", uinv, "ITK"));
		ok(call(s, "updateInvlistState", "invlistId", a, "dataState", "1", "oldDataState", "0"));
		// b is still in state 0, so a change that claims old state 1 fails and leaves it at 0.
		assertFalse(call(s, "updateInvlistStateOrd", "invlistId", b, "dataState", "2", "oldDataState", "1").get("success").asBoolean());
		assertEquals(0, call(s, "getInvlistOrd", "invlistId", b).get("dataState").asInt());
		JsonNode one = call(s, "queryInvlistPage", "memberCode", "ITM", "dataStateStr", "1,2");
		assertEquals(1, one.get("total").asInt());
		assertEquals(a, id(one.get("list").get(0)));
		// Called without memberCode and still expected to find only b. This relies on the handler
		// limiting results to the signed-in member, since other tests also leave invoices in state
		// 0.
		JsonNode zero = call(s, "queryInvlistPageTowap", "dataStateStr", "0");
		assertEquals(1, zero.get("total").asInt());
		assertEquals(b, id(zero.get("list").get(0)));
	}
}
