// Stand-in for the analytics kit (not to be had here, and no analytics server): records nothing.
package com.umeng.a;

import android.content.Context;

public class g {
	/** the screen is paused */
	public static void a(Context context) {
	}

	/** the screen is resumed */
	public static void b(Context context) {
	}
}
