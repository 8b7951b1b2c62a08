// Stand-in for the cloud back end's SDK (not to be had here): its exception, whose message the
// app shows to the user.
package com.b.a;

public class h extends Exception {
	public h(String message) {
		super(message);
	}
}
