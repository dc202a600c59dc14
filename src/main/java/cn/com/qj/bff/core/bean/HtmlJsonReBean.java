/*
 * Result wrapper passed from platform calls to controllers: either success with an optional
 * dataObj, or failure with an error code and a message. Only dataObj can change after
 * construction.
 */
package cn.com.qj.bff.core.bean;

import java.io.Serializable;

/**
 * 命令的JSON应答
 */
public class HtmlJsonReBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Error code used by callers; the error constructor also copies it into sysRecode, replacing
	 * the default success.
	 */
	public static final String ERRORCODE = "error";

	private String sysRecode = "success";
	private String errorCode;
	private String msg;
	private Object dataObj;
	private boolean success = true;

	/**
	 * Plain success with no data; UserComCon uses it as the passing result of a skipped check.
	 */
	public HtmlJsonReBean() {
	}

	public HtmlJsonReBean(String errorCode, String msg) {
		this.sysRecode = errorCode;
		this.errorCode = errorCode;
		this.msg = msg;
		this.success = false;
	}

	public HtmlJsonReBean(Object dataObj) {
		this.dataObj = dataObj;
	}

	public String getSysRecode() {
		return sysRecode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public Object getDataObj() {
		return dataObj;
	}

	public void setDataObj(Object dataObj) {
		this.dataObj = dataObj;
	}

	public boolean isSuccess() {
		return success;
	}
}
