/*
 * Builds the column list for an invoice list export. Each pair becomes a map with showName as the
 * header text and dataName as the field read for that column. Every dataName is a property of
 * InvInvlistDomain, and the list keeps the array's order.
 */
package cn.com.qj.bff.domain.inv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发票导出的表头
 */
public class ExcelExportTemplate {
	/** 开票清单 */
	public static List<Map<String, Object>> invInvlistHeadExcelParam() {
		String[][] heads = { { "清单编码", "invlistCode" }, { "会员名称", "memberName" }, { "发票类型", "userinvType" },
				{ "发票抬头", "userinvMember" }, { "纳税人识别号", "invlistOcode1" }, { "业务单号", "invlistOpcode" },
				{ "开票金额", "invlistOpamt" }, { "状态", "dataState" } };
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		for (String[] head : heads) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("showName", head[0]);
			paramMap.put("dataName", head[1]);
			mapList.add(paramMap);
		}
		return mapList;
	}
}
