/* Stand-in for the platform's shared library (laser): emptiness of any value. */
package com.yqbsoft.laser.service.tool.util;

import java.util.Collection;
import java.util.Map;

public class EmptyUtil {
	public static boolean isEmpty(Object obj) {
		if (null == obj) {
			return true;
		}
		if (obj instanceof CharSequence) {
			return ((CharSequence) obj).toString().trim().isEmpty();
		}
		if (obj instanceof Collection) {
			return ((Collection<?>) obj).isEmpty();
		}
		if (obj instanceof Map) {
			return ((Map<?, ?>) obj).isEmpty();
		}
		return false;
	}
}
