/*
 * Small helpers for random ints, hit percentages and email checks.
 */
package com.cyvofen.vote.common;

import android.util.Patterns;

import java.util.Random;

public class MiscUtils {
	static Random random = new Random();

	public static int randomInt(int range) {
		return random.nextInt(range);
	}

	public static String formatHitsPercent(int part, int total) {
		// A zero total returns a fixed string; otherwise 1 of 3 gives 33.33, which prints as
		// 【33%】.
		return total == 0 ? "【hits,0%】" : ("【"
				+ String.format("%.0f", part * 100.0F / total) + "%】");
	}

	public static boolean isValidEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

}
