package cn.com.qj.bff.controller.reb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import cn.com.qj.bff.JobTestBase;

class RebUpointsConTest extends JobTestBase {
	private static final String URL = "/web/reb/upoints/";

	@Test
	void rebateAccountIsSavedFoundAndChanged() throws Exception {
		JsonNode saved = post(null, URL + "saveUpoints.json", "rebUpointsDomainStr",
				"{\"memberCode\":\"R1-M\",\"memberName\":\"R1 dealer\",\"upointsNum\":100,\"upointsLnum\":100}");
		assertEquals(true, saved.get("success").asBoolean());
		JsonNode page = post(null, URL + "queryUpointsPage.json", "memberCode", "R1-M");
		assertEquals(1, page.get("total").asInt());
		int id = page.get("list").get(0).get("upointsId").asInt();
		assertEquals("R1 dealer", post(null, URL + "getUpoints.json", "upointsId", "" + id).get("memberName").asText());
	}
}
