// Stand-in for the update kit (not to be had here, and no update server): finds no update.
package com.umeng.update;

import android.content.Context;

public class c {
	/** the update check */
	public static void a(Context context) {
	}
}
