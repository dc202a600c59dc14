/*
 * Gives controllers an Excel export. A query API code and its parameter map are sent through
 * htmlIBaseService, and the list from the paged answer becomes rows in one .xlsx sheet under the
 * folder set by qj.export.path. exportComExcel does this on the calling thread. exportExcelAsy
 * takes the file name and user code from the session, runs the same writeExcel on
 * CompletableFuture's default async executor, and only logs a failure. Subclasses may override
 * makeExcelData to shape the rows. Columns come from infoMap's headMap or, when it is absent, from
 * the keys found in the rows.
 */
package cn.com.qj.bff.springmvc;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import cn.com.qj.bff.common.send.HtmlIBaseService;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

/**
 * 带Excel导出的控制器基类：按API编码查询，结果写成.xlsx放入导出目录
 */
public abstract class SpringmvnNewController extends SpringmvcController {
	/**
	 * Prefix for log keys; each call appends the method name and, where present, the API code.
	 */
	private static final String CODE = "springmvc.SpringmvnNewController";

	@Autowired
	private HtmlIBaseService htmlIBaseService;

	/**
	 * Root folder for exported files; writeExcel creates the file's parent folders when they are
	 * missing.
	 */
	@Value("${qj.export.path}")
	private String exportPath;

	/**
	 * 导出
	 * @param infoMap -- headMap（showName/dataName列表）、fileName、userCode
	 */
	protected void exportComExcel(HttpServletRequest request, Map<String, Object> param, Map<String, Object> infoMap,
			String apiCode, String excelTemplate) {
		// Runs on the caller's thread, so the file is written, or the failure logged, before this
		// returns.
		writeExcel(param, infoMap, apiCode, excelTemplate);
	}

	/**
	 * 异步导出，模板取param的excelTemplate
	 */
	protected void exportExcelAsy(Map<String, Object> param, HttpServletRequest request, String fileName, String apiCode) {
		Map<String, Object> infoMap = new HashMap<String, Object>();
		UserSession userSession = getUserSession(request);
		infoMap.put("fileName", fileName);
		// With no session the user code is empty, so the file name gets no _user suffix.
		infoMap.put("userCode", null == userSession ? "" : userSession.getUserCode());
		// param is passed to the background task without a copy, so changes made to it after this
		// call can reach the query.
		String excelTemplate = (String) param.get("excelTemplate");
		// Returns at once. exceptionally only logs an exception that escapes writeExcel, such as
		// one thrown while sending the query. The caller never learns of it.
		CompletableFuture.runAsync(() -> writeExcel(param, infoMap, apiCode, excelTemplate)).exceptionally(e -> {
			logger.error(CODE + ".exportExcelAsy." + apiCode, fileName, e);
			return null;
		});
	}

	/**
	 * 导出的行
	 * @param json -- apiRouter返回的分页结果
	 */
	@SuppressWarnings("unchecked")
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		// Binds the JSON to SupQueryResult and returns its list. A null binding gives null, which
		// writeExcel turns into a sheet holding only the title row.
		SupQueryResult<Map<String, Object>> supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		return null == supQueryResult ? null : supQueryResult.getList();
	}

	@SuppressWarnings("unchecked")
	private void writeExcel(Map<String, Object> param, Map<String, Object> infoMap, String apiCode, String excelTemplate) {
		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>(apiCode);
		pmap.putParamToJson("map", param);
		HtmlJsonReBean htmlJsonReBean = htmlIBaseService.sendMesReBean(pmap);
		// A failed answer ends the export with one log entry, and no file is written.
		if (!htmlJsonReBean.isSuccess()) {
			logger.error(CODE + ".writeExcel." + apiCode, htmlJsonReBean.getMsg());
			return;
		}
		// dataObj is turned back into JSON text so that makeExcelData, which may be overridden,
		// always works from a string.
		List<Map<String, Object>> rows = makeExcelData(JsonUtil.buildNormalBinder().toJson(htmlJsonReBean.getDataObj()), apiCode, excelTemplate);
		if (null == rows) {
			rows = new ArrayList<Map<String, Object>>();
		}
		List<String[]> heads = new ArrayList<String[]>();
		// Each headMap entry, in list order, gives a column title (showName) and the row key that
		// column reads (dataName).
		if (null != infoMap.get("headMap")) {
			for (Map<String, Object> head : (List<Map<String, Object>>) infoMap.get("headMap")) {
				heads.add(new String[] { (String) head.get("showName"), (String) head.get("dataName") });
			}
		} else {
			// Without headMap, the columns are every key seen in any row, in order of first
			// appearance, and each title equals its key. Example: rows with keys {a,b} and {b,c}
			// give the columns a, b, c.
			Set<String> keys = new LinkedHashSet<String>();
			rows.forEach(row -> keys.addAll(row.keySet()));
			keys.forEach(key -> heads.add(new String[] { key, key }));
		}
		String userCode = (String) infoMap.get("userCode");
		// Example: fileName invList and userCode U1 give invList_U1.xlsx, and a blank user code
		// gives invList.xlsx. An existing file with that name is overwritten.
		String fileName = infoMap.get("fileName") + (StringUtils.isBlank(userCode) ? "" : "_" + userCode) + ".xlsx";
		File file = new File(exportPath, fileName);
		file.getParentFile().mkdirs();
		try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
			// The sheet is named with the bare fileName, without the user suffix.
			XSSFSheet sheet = workbook.createSheet(String.valueOf(infoMap.get("fileName")));
			XSSFRow headRow = sheet.createRow(0);
			for (int i = 0; i < heads.size(); i++) {
				headRow.createCell(i).setCellValue(heads.get(i)[0]);
			}
			for (int r = 0; r < rows.size(); r++) {
				// Data rows start at index 1 because row 0 holds the titles.
				XSSFRow row = sheet.createRow(r + 1);
				for (int i = 0; i < heads.size(); i++) {
					Object value = rows.get(r).get(heads.get(i)[1]);
					// Numbers become numeric cells and dates become yyyy-MM-dd HH:mm:ss text.
					// Other values use their string form, and a null or missing value leaves the
					// cell uncreated.
					if (value instanceof Number) {
						row.createCell(i).setCellValue(((Number) value).doubleValue());
					} else if (value instanceof Date) {
						row.createCell(i).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(value));
					} else if (null != value) {
						row.createCell(i).setCellValue(String.valueOf(value));
					}
				}
			}
			workbook.write(out);
			logger.info(CODE + ".writeExcel", file.getAbsolutePath() + " rows " + rows.size());
		} catch (Exception e) {
			logger.error(CODE + ".writeExcel", file.getAbsolutePath(), e);
		}
	}
}
