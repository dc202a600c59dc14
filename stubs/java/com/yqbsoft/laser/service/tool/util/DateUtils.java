/* Stand-in for the platform's shared library (laser): date formatting. */
package com.yqbsoft.laser.service.tool.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	public static String getDateString(Date date, String pattern) {
		return null == date ? null : new SimpleDateFormat(pattern).format(date);
	}
}
