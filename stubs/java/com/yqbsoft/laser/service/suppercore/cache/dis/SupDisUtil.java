/* Stand-in for the platform's distributed cache: an in-memory cache of this process. */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SupDisUtil {
	private static final Map<String, String> VALUES = new ConcurrentHashMap<>();
	private static final Map<String, Map<String, String>> MAPS = new ConcurrentHashMap<>();

	public static void set(String key, String value) {
		VALUES.put(key, value);
	}

	public static String getMap(String key, String field) {
		Map<String, String> map = MAPS.get(key);
		return null == map ? null : map.get(field);
	}
}
