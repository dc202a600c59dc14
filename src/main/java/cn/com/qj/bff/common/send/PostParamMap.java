/*
 * A HashMap of call parameters tagged with the API code that names the remote call; services fill
 * it and then hand it to be sent.
 */
package cn.com.qj.bff.common.send;

import java.util.HashMap;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

/**
 * 调用平台服务的参数：API编码与各参数
 */
public class PostParamMap<K, V> extends HashMap<K, V> {
	private static final long serialVersionUID = 1L;

	private final String apiCode;

	public PostParamMap(String apiCode) {
		this.apiCode = apiCode;
	}

	public String getApiCode() {
		return apiCode;
	}

	public void putParam(K key, V value) {
		put(key, value);
	}

	@SuppressWarnings("unchecked")
	public void putParamToJson(K key, Object value) {
		// The value is stored as its JSON text from the non-default binder; the cast is unchecked,
		// so with V other than String or Object a later typed read throws ClassCastException.
		put(key, (V) JsonUtil.buildNonDefaultBinder().toJson(value));
	}
}
