/* Stand-in for the platform's shared library (laser): random codes. */
package com.yqbsoft.laser.service.tool.util;

import java.security.SecureRandom;

public class RandomUtils {
	private static final String DIGITS = "0123456789";
	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * @param length -- how many characters
	 * @param type -- 1 letters and digits, 2 digits only, 3 letters only
	 */
	public static String generateRandom(int length, int type) {
		String chars = type == 2 ? DIGITS : type == 3 ? LETTERS : DIGITS + LETTERS;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}
}
