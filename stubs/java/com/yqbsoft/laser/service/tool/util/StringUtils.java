/* Stand-in for the platform's shared library (laser): string checks, over commons-lang3. */
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {
	public static boolean isBlank(Object obj) {
		return null == obj || org.apache.commons.lang3.StringUtils.isBlank(obj.toString());
	}

	public static boolean isNotBlank(Object obj) {
		return !isBlank(obj);
	}

	public static boolean isEmpty(Object obj) {
		return null == obj || obj.toString().isEmpty();
	}

	public static boolean equals(String str1, String str2) {
		return org.apache.commons.lang3.StringUtils.equals(str1, str2);
	}

	public static String join(Iterable<?> iterable, String separator) {
		return org.apache.commons.lang3.StringUtils.join(iterable, separator);
	}
}
