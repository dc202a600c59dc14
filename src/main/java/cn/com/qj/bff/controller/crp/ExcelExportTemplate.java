/*
 * Builds the column list for a rebate flow export, one map per pair, with showName as the header
 * text and dataName as the row field. A new list is built on each call, so a caller may change it,
 * and the order follows the array.
 */
package cn.com.qj.bff.controller.crp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 返利导出的表头
 */
public class ExcelExportTemplate {
	/** 返利流水 */
	public static List<Map<String, Object>> covertRebUpointsListHeadExcelParam() {
		String[][] heads = { { "流水编号", "upointsListCode" }, { "会员名称", "memberName" }, { "会员手机号", "memberMcode" },
				{ "类型", "upointsType" }, { "方向", "upointsListDirection" }, { "金额", "upointsListNum" },
				{ "变动后余额", "upointsAfnum" }, { "业务单号", "upointsListOpcode" }, { "备注", "upointsListOpmark" },
				{ "时间", "gmtCreate" } };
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
