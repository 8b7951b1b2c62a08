/*
 * Writes debug and error lines to Android Log under a tag, dropping null or empty messages while
 * enabled is true.
 */
package com.cyvofen.vote.common;

import android.util.Log;

public final class Logger {

	private static boolean enabled = true;

	public static final void debug(String tag, String content) {
		if (enabled) {
			if (content != null && content.length() > 0) {
				Log.d(tag, content);
			}
		}
	}

	public static final void error(String tag, String content) {
		if (enabled) {
			if (content != null && content.length() > 0) {
				Log.e(tag, content);
			}
		}
	}

}
