/*
 * Drives the employee cart endpoints under URL with a signed-in employee session, checking adds,
 * listings, amount and state edits, removals, per-employee counts, checkout previews and refusals.
 * Each test seeds its own employee through emp and two SKUs through skus under a distinct prefix,
 * so member codes and SKU codes such as C1A stay apart between tests. add, goods and count wrap
 * repeated posts. gid, rows and sum turn JSON replies into ids or plain strings, and rows sorts
 * its output so assertions don't depend on the order the server returns.
 */
package cn.com.qj.bff.controller.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.JobTestBase;

class EmpShoppingConTest extends JobTestBase {
	/**
	 * Every endpoint below is this prefix plus a name and ".json"; the refusal test builds its
	 * URLs the same way.
	 */
	private static final String URL = "/web/oc/empshopping/";

	@Test
	void c1AddsGoodsForAMember() throws Exception {
		MockHttpSession s = emp("C1");
		String[] sku = skus("C1");
		String m = "C1-MEM";
		// Seven rows end up in one cart: the two single adds, the spec add that resolves C1G with
		// spec blue to C1B with amount 1 since no goodsNum is sent, the two code-list rows, and
		// the gift rows.
		ok(post(s, URL + "addShoppingGoods.json", "skuId", sku[0], "goodsNum", "2", "memberBcode", m));
		ok(post(s, URL + "addShoppingGoodss.json", "skuId", sku[1], "goodsNum", "1", "memberBcode", m));
		ok(post(s, URL + "addShoppingGoodsBySpec.json", "goodsCode", "C1G", "specStr", "blue", "memberBcode", m));
		ok(post(s, URL + "addShoppingGoodsCode.json", "memberBcode", m, "goodsBeanStr",
				"[{\"skuCode\":\"C1A\",\"goodsNum\":3},{\"skuCode\":\"C1B\",\"goodsNum\":4}]"));
		// The two gift batches send C1A twice, yet the expected rows hold a single C1A row with
		// gift type 1 and amount 1, so the repeated gift SKU must neither add a row nor raise the
		// amount.
		ok(post(s, URL + "addBatchGiftGoodsByNo.json", "memberBcode", m, "goodsBeanListJson", "[{\"skuCode\":\"C1A\",\"goodsNum\":1}]"));
		ok(post(s, URL + "addBatchGiftGoodsByNo.json", "memberBcode", m, "goodsBeanListJson",
				"[{\"skuCode\":\"C1B\",\"goodsNum\":1},{\"skuCode\":\"C1A\",\"goodsNum\":1}]"));
		JsonNode list = goods(s, m).get("list");
		// Each row reads "skuCode amount contractGoodsGtype" after sorting; the third field is 1
		// only on rows from addBatchGiftGoodsByNo, and the two "C1B 1 0" rows show that the same
		// SKU added through two endpoints stays in two rows.
		assertEquals(List.of("C1A 1 1", "C1A 2 0", "C1A 3 0", "C1B 1 0", "C1B 1 0", "C1B 1 1", "C1B 4 0"),
				rows(list, "skuCode", "goodsCamount", "contractGoodsGtype"));
		// Every row carries the code of the signed-in employee, the p+"E" saved by emp.
		assertEquals(Collections.nCopies(7, "C1E"), rows(list, "employeeCode"));
		JsonNode cart = post(s, URL + "queryShoppingPage.json", "memberBcode", m);
		// All seven rows sit in one cart for the member, not one cart per add.
		assertEquals(1, cart.get("total").asInt());
		assertEquals(7, cart.get("list").get(0).get("shoppingGoodsList").size());
	}

	@Test
	void c2ListsCartsAndGoodsWithAmounts() throws Exception {
		MockHttpSession s = emp("C2");
		String[] sku = skus("C2");
		String m = "C2-MEM";
		// goodsSpec5 is set only on the C2A row, which the filtered query below relies on.
		ok(post(s, URL + "addShoppingGoods.json", "skuId", sku[0], "goodsNum", "2", "memberBcode", m, "goodsSpec5", "free"));
		add(s, sku[1], "3", m);
		JsonNode cart = post(s, URL + "queryShoppingPage.json", "memberBcode", m).get("list").get(0);
		// Worked total: 2 × 2.5 for C2A plus 3 × 10 for C2B gives 5 goods and 35.0.
		assertEquals("5 35.0 2", cart.get("goodsNum").asText() + " " + cart.get("goodsMoney").asDouble() + " " + cart.get("shoppingGoodsList").size());
		JsonNode one = post(s, URL + "getShopping.json", "shoppingId", cart.get("shoppingId").asText());
		assertEquals(35.0, one.get("goodsMoney").asDouble());
		// Filtering by goodsSpec5 keeps only C2A and computes the money from it alone: 2 × 2.5 =
		// 5.0.
		JsonNode free = post(s, URL + "queryShoppingPage.json", "memberBcode", m, "goodsSpec5", "free").get("list").get(0);
		assertEquals(List.of("C2A"), rows(free.get("shoppingGoodsList"), "skuCode"));
		assertEquals(5.0, free.get("goodsMoney").asDouble());
		JsonNode page = goods(s, m);
		assertEquals(2, page.get("total").asInt());
		// gid finds the row id by SKU code, so the check doesn't depend on row order.
		assertEquals("C2B", post(s, URL + "getShoppingGoods.json", "shoppingGoodsId", gid(page, "C2B")).get("skuCode").asText());
	}

	@Test
	void c3ChangesCartGoods() throws Exception {
		MockHttpSession s = emp("C3");
		String[] sku = skus("C3");
		String m = "C3-MEM";
		add(s, sku[0], "2", m);
		add(s, sku[1], "3", m);
		JsonNode page = goods(s, m);
		String a = gid(page, "C3A"), b = gid(page, "C3B");
		// The cart code is read from a goods row so the check-state call can address the whole
		// cart at once.
		String code = page.get("list").get(0).get("shoppingCode").asText();
		// The batch sets C3A to 5 and C3B to 1; the single update then sets C3A to 4, so the later
		// call wins.
		ok(post(s, URL + "updateShoppingGoodsNumBatch.json", "goodsListStr",
				"[{\"shoppingGoodsId\":" + a + ",\"goodsCamount\":5},{\"shoppingGoodsId\":" + b + ",\"goodsCamount\":1}]"));
		ok(post(s, URL + "updateShoppingGoodsNum.json", "shoppingGoodsId", a, "amount", "4"));
		// Checking by shoppingCode sets both rows to 1 before the id-based call clears C3A alone,
		// leaving C3A at 0 and C3B at 1.
		ok(post(s, URL + "updateShoppingGoodsCheckState.json", "shoppingCode", code, "checkState", "1"));
		ok(post(s, URL + "updateShoppingGoodsCheckState.json", "shoppingGoodsIdStr", a, "checkState", "0"));
		ok(post(s, URL + "updateShoppingGoodsPmInfo.json", "shoppingGoodsId", b, "promotionCode", "PM3"));
		ok(post(s, URL + "updateShoppingGoodsState.json", "shoppingGoodsId", a, "dataState", "1", "oldDataState", "0"));
		// C3A is already in state 1 after the previous call, so a change that expects old state 0
		// must be refused.
		assertFalse(post(s, URL + "updateShoppingGoodsState.json", "shoppingGoodsId", a, "dataState", "2", "oldDataState", "0").get("success").asBoolean());
		assertEquals(List.of("C3A 4 0 null 1", "C3B 1 1 PM3 0"),
				rows(goods(s, m).get("list"), "skuCode", "goodsCamount", "checkState", "shoppingGoodsPm", "dataState"));
		JsonNode cart = post(s, URL + "queryShoppingPage.json", "memberBcode", m).get("list").get(0);
		// The money still counts C3A although it is unchecked and in state 1: 4 × 2.5 + 1 × 10 =
		// 20.0.
		assertEquals(20.0, cart.get("goodsMoney").asDouble());
		ok(post(s, URL + "updateShoppingState.json", "shoppingId", cart.get("shoppingId").asText(), "dataState", "1", "oldDataState", "0"));
		assertEquals(1, post(s, URL + "getShopping.json", "shoppingId", cart.get("shoppingId").asText()).get("dataState").asInt());
	}

	@Test
	void c4RemovesGoodsAndCarts() throws Exception {
		MockHttpSession s = emp("C4");
		String[] sku = skus("C4");
		String m = "C4-MEM";
		add(s, sku[0], "1", m);
		add(s, sku[1], "1", m);
		// Adding C4B a second time gives a separate row, so the member holds three rows, as the
		// total of 2 after removing C4A shows.
		add(s, sku[1], "2", m);
		// Read before any delete and reused by the batch delete below.
		JsonNode list = goods(s, m).get("list");
		ok(post(s, URL + "deleteShoppingGoods.json", "shoppingGoodsId", gid(goods(s, m), "C4A")));
		assertEquals(2, goods(s, m).get("total").asInt());
		// The expected total of 0 requires the first two entries of the earlier list to be the two
		// C4B rows.
		ok(post(s, URL + "deleteShoppingGoodsBatch.json", "shoppingGoodsIdStr",
				list.get(0).get("shoppingGoodsId").asText() + "," + list.get(1).get("shoppingGoodsId").asText()));
		assertEquals(0, goods(s, m).get("total").asInt());
		add(s, sku[0], "1", m);
		String id = post(s, URL + "queryShoppingPage.json", "memberBcode", m).get("list").get(0).get("shoppingId").asText();
		// Deleting the cart also removes its goods, and getShopping then yields null.
		ok(post(s, URL + "deleteShopping.json", "shoppingId", id));
		assertNull(post(s, URL + "getShopping.json", "shoppingId", id));
		assertEquals(0, goods(s, m).get("total").asInt());
		assertEquals(0, post(s, URL + "queryShoppingPage.json", "memberBcode", m).get("total").asInt());
	}

	@Test
	void c5CountsTheEmployeesCartGoods() throws Exception {
		// Two employees with different users act for the same member, to show that counts are kept
		// per employee.
		MockHttpSession s = emp("C5"), other = emp("C5X");
		String[] sku = skus("C5");
		String m = "C5-MEM";
		add(s, sku[0], "1", m);
		add(s, sku[1], "1", m);
		add(other, sku[0], "1", m);
		// count returns the total and the first list value; both are 2 for this employee's two
		// rows, while the other employee's single row counts only for that employee.
		assertEquals("2 2", count(s, "wishLists", m));
		assertEquals("2 2", count(s, "shoppingList", m));
		assertEquals("1 1", count(other, "wishLists", m));
		// Removing one row drops the count to 1 for this employee.
		ok(post(s, URL + "deleteShoppingGoods.json", "shoppingGoodsId", goods(s, m).get("list").get(1).get("shoppingGoodsId").asText()));
		assertEquals("1 1", count(s, "shoppingList", m));
	}

	@Test
	void c6CheckoutPagesTotalTheGoods() throws Exception {
		MockHttpSession s = emp("C6");
		String[] sku = skus("C6");
		String m = "C6-MEM";
		add(s, sku[0], "2", m);
		add(s, sku[1], "3", m);
		JsonNode page = goods(s, m);
		// Both selected rows come back as one cart carrying the requested contractPmode.
		JsonNode cart = post(s, URL + "queryShoppingToContract.json", "memberBcode", m, "contractPmode", "1",
				"shoppingGoodsIdStr", gid(page, "C6A") + "," + gid(page, "C6B"));
		assertEquals(1, cart.size());
		// Worked totals: 2 × 2.5 + 3 × 10 gives 5 goods and 35.0.
		assertEquals("5 35.0 1 2", sum(cart.get(0)) + " " + cart.get(0).get("contractPmode").asText() + " " + cart.get(0).get("shoppingGoodsList").size());
		// A direct preview of 4 × C6A prices to 4 × 2.5 = 10.0, independent of the cart rows.
		assertEquals("4 10.0", sum(post(s, URL + "queryToContract.json", "skuId", sku[0], "goodsNum", "4", "memberBcode", m).get(0)));
		// The weight goes in as goodsWeght and comes back as goodsWeight 1.5, priced 1.5 × 10 =
		// 15.0.
		JsonNode byWeight = post(s, URL + "queryToContractCode.json", "skuCode", "C6B", "goodsWeght", "1.5", "memberBcode", m).get(0);
		assertEquals("1.5 15.0", byWeight.get("goodsWeight").asText() + " " + byWeight.get("goodsMoney").asDouble());
		// Code list: 2 × 2.5 + 1 × 10 gives 3 goods and 15.0.
		assertEquals("3 15.0", sum(post(s, URL + "queryToContractCodeList.json", "memberBcode", m, "goodsBeanStr",
				"[{\"skuCode\":\"C6A\",\"goodsNum\":2},{\"skuCode\":\"C6B\",\"goodsNum\":1}]").get(0)));
	}

	@Test
	void refusesMissingSkusEmptyParamsAndMissingSession() throws Exception {
		MockHttpSession s = emp("CE");
		// SKUs CEA (red) and CEB (blue) exist, so id 999999, code CE-NONE and spec green each
		// match none of them; their ids are not needed.
		skus("CE");
		String m = "CE-MEM";
		// Each array holds an endpoint name followed by parameter pairs; concat appends the member
		// code before posting.
		for (String[] p : List.of(new String[] { "addShoppingGoods", "skuId", "999999", "goodsNum", "1" },
				new String[] { "addShoppingGoodsCode", "goodsBeanStr", "[{\"skuCode\":\"CE-NONE\",\"goodsNum\":1}]" },
				new String[] { "addShoppingGoodsBySpec", "goodsCode", "CEG", "specStr", "green" })) {
			JsonNode r = post(s, URL + p[0] + ".json", concat(Arrays.copyOfRange(p, 1, p.length), "memberBcode", m));
			// All three add paths must fail with the same not-found message and leave the cart
			// empty, as the two totals below check.
			assertEquals("false 商品不存在", r.get("success").asText() + " " + r.get("msg").asText());
		}
		assertNull(post(s, URL + "queryToContract.json", "skuId", "999999", "goodsNum", "1", "memberBcode", m));
		assertNull(post(s, URL + "queryToContractCode.json", "skuCode", "CE-NONE", "goodsNum", "1", "memberBcode", m));
		assertEquals(0, goods(s, m).get("total").asInt());
		assertEquals(0, post(s, URL + "queryShoppingPage.json", "memberBcode", m).get("total").asInt());
		// With no parameters, every write endpoint must answer success false.
		for (String url : List.of("addShoppingGoods", "addShoppingGoodss", "addShoppingGoodsForCh", "addShoppingGoodsBySpec",
				"addShoppingGoodsCode", "addBatchGiftGoodsByNo", "updateShoppingGoodsNum", "updateShoppingGoodsNumBatch",
				"updateShoppingGoodsCheckState", "updateShoppingGoodsPmInfo", "updateShoppingGoodsState", "updateShoppingState",
				"deleteShoppingGoods", "deleteShoppingGoodsBatch", "deleteShopping")) {
			assertFalse(post(s, URL + url + ".json").get("success").asBoolean(), url);
		}
		// With no parameters, every read endpoint must give a null response.
		for (String url : List.of("getShopping", "getShoppingGoods", "queryShoppingPage", "queryShoppingToContract", "queryToContract",
				"queryToContractCode", "queryToContractCodeList")) {
			assertNull(post(s, URL + url + ".json"), url);
		}
		// An unknown id and an unparsable goods list are refused as well.
		assertFalse(post(s, URL + "updateShoppingGoodsNum.json", "shoppingGoodsId", "999999", "amount", "1").get("success").asBoolean());
		assertFalse(post(s, URL + "deleteShopping.json", "shoppingId", "999999").get("success").asBoolean());
		assertFalse(post(s, URL + "updateShoppingGoodsNumBatch.json", "goodsListStr", "bad").get("success").asBoolean());
		// Without a session, the count endpoints give null.
		assertNull(post(null, URL + "wishLists.json", "memberBcode", m));
		assertNull(post(null, URL + "shoppingList.json", "memberBcode", m));
	}

	/** an employee p+"E" signed in as user p+"U" */
	private MockHttpSession emp(String p) {
		// The employee must exist under TENANT before sign-in; cart rows later carry its code
		// p+"E".
		platform("org.employee.saveEmployee", "orgEmployeeDomain",
				"{\"tenantCode\":\"" + TENANT + "\",\"userCode\":\"" + p + "U\",\"employeeCode\":\"" + p + "E\"}");
		return signIn(p + "U", p + "EM");
	}

	/** SKUs p+"A" (2.5, red) and p+"B" (10, blue) of goods p+"G"; their ids */
	private String[] skus(String p) {
		// %1$s fills skuCode, skuNo and skuName with one code, %2$s sets the price and %3$s the
		// spec; both SKUs share goods code p+"G", which addShoppingGoodsBySpec resolves by spec.
		String sku = "{\"tenantCode\":\"" + TENANT + "\",\"skuCode\":\"%1$s\",\"skuNo\":\"%1$s\",\"skuName\":\"%1$s\",\"goodsCode\":\"" + p
				+ "G\",\"pricesetNprice\":%2$s,\"skuSpec\":\"%3$s\"}";
		platform("rs.sku.saveSku", "rsSkuDomainList", "[" + String.format(sku, p + "A", "2.5", "red") + "," + String.format(sku, p + "B", "10", "blue") + "]");
		// Ids are read back by code in A, B order, so sku[0] is always the A SKU and sku[1] the B
		// SKU.
		return new String[] { platform("rs.sku.getSkuByCode", "tenantCode", TENANT, "skuCode", p + "A").get("skuId").asText(),
				platform("rs.sku.getSkuByCode", "tenantCode", TENANT, "skuCode", p + "B").get("skuId").asText() };
	}

	private void add(MockHttpSession s, String skuId, String num, String m) throws Exception {
		ok(post(s, URL + "addShoppingGoods.json", "skuId", skuId, "goodsNum", num, "memberBcode", m));
	}

	private JsonNode goods(MockHttpSession s, String m) throws Exception {
		return post(s, URL + "queryShoppingGoodsPage.json", "memberBcode", m);
	}

	private String count(MockHttpSession s, String url, String m) throws Exception {
		JsonNode r = post(s, URL + url + ".json", "memberBcode", m);
		// Gives the reply's total and its first list value, for example "2 2".
		return r.get("total").asText() + " " + r.get("list").get(0).asText();
	}

	/**
	 * Returns the id of the first row with the given SKU code, or null when none matches.
	 */
	private static String gid(JsonNode page, String skuCode) {
		for (JsonNode g : page.get("list")) {
			if (skuCode.equals(g.get("skuCode").asText())) {
				return g.get("shoppingGoodsId").asText();
			}
		}
		return null;
	}

	private static String sum(JsonNode cart) {
		return cart.get("goodsNum").asText() + " " + cart.get("goodsMoney").asDouble();
	}

	private static List<String> rows(JsonNode list, String... fields) {
		List<String> rows = new ArrayList<>();
		// path instead of get turns a missing field into an empty string rather than a
		// NullPointerException; a JSON null gives "null".
		list.forEach(n -> rows.add(Arrays.stream(fields).map(f -> n.path(f).asText()).collect(Collectors.joining(" "))));
		// Sorting makes the comparison independent of the order in which rows come back.
		Collections.sort(rows);
		return rows;
	}

	/**
	 * Appends b after a: {x,y} and {m,n} give {x,y,m,n}.
	 */
	private static String[] concat(String[] a, String... b) {
		String[] all = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, all, a.length, b.length);
		return all;
	}

	private static void ok(JsonNode r) {
		// The whole response becomes the failure message.
		assertTrue(r.get("success").asBoolean(), r.toString());
	}
}
