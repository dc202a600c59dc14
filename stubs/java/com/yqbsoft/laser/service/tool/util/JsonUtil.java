/* Stand-in for the platform's shared library (laser): JSON binding over Jackson. */
package com.yqbsoft.laser.service.tool.util;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JsonUtil {
	private final ObjectMapper mapper;

	private JsonUtil(JsonInclude.Include include) {
		mapper = new ObjectMapper();
		mapper.setSerializationInclusion(include);
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
	}

	/** Writes every property. */
	public static JsonUtil buildNormalBinder() {
		return new JsonUtil(JsonInclude.Include.ALWAYS);
	}

	/** Leaves null properties out. */
	public static JsonUtil buildNonNullBinder() {
		return buildNonDefaultBinder();
	}

	/** Leaves null properties out. */
	public static JsonUtil buildNonDefaultBinder() {
		return new JsonUtil(JsonInclude.Include.NON_NULL);
	}

	public String toJson(Object object) {
		try {
			return mapper.writeValueAsString(object);
		} catch (Exception e) {
			return null;
		}
	}

	public <T> T getJsonToObject(String json, Class<T> clazz) {
		try {
			return null == json ? null : mapper.readValue(json, clazz);
		} catch (Exception e) {
			return null;
		}
	}

	public <T> List<T> getJsonToList(String json, Class<T> clazz) {
		try {
			return null == json ? null
					: mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
		} catch (Exception e) {
			return null;
		}
	}

	public <K, V> Map<K, V> getJsonToMap(String json, Class<K> keyClass, Class<V> valueClass) {
		try {
			return null == json ? null
					: mapper.readValue(json, mapper.getTypeFactory().constructMapType(Map.class, keyClass, valueClass));
		} catch (Exception e) {
			return null;
		}
	}
}
