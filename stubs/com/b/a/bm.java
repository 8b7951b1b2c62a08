// Stand-in for the cloud back end's SDK (not to be had here): a user, stored in the in-memory
// store of ab, with its relations; sign-up, log-in and the passcode reset request.
package com.b.a;

import android.util.Log;

import java.util.List;

public class bm extends ab {
	static final String CLASS = "_User";
	static bm current;

	public bm() {
		super(CLASS);
	}

	public void m(String name) {
		a("username", name);
	}

	public void l(String passcode) {
		a("password", passcode);
	}

	public void k(String email) {
		a("email", email);
	}

	public String y() {
		return f("username");
	}

	public String v() {
		return f("email");
	}

	public be e(String key) {
		return relations.computeIfAbsent(key, k -> new be());
	}

	public void a(final dn callback) {
		final h error;
		synchronized (store) {
			ax sameName = ax.d();
			sameName.a("username", y());
			if (y() == null || y().isEmpty()) {
				error = new h("A user name is needed.");
			} else if (!sameName.find().isEmpty()) {
				error = new h("This user name is taken.");
			} else {
				error = save();
				current = this;
			}
		}
		post(() -> callback.b(error));
	}

	public static bm t() {
		return current;
	}

	public static void a(String name, String passcode, final cj callback) {
		ax query = ax.d();
		query.a("username", name);
		query.a("password", passcode);
		List<ab> found = query.find();
		final h error = found.isEmpty() ? new h("The user name or passcode is wrong.") : null;
		if (error == null) {
			current = (bm) found.get(0);
		}
		if (callback != null) {
			final bm user = error == null ? current : null;
			post(() -> callback.a(user, error));
		}
	}

	public static void a(String email, final dh callback) {
		ax query = ax.d();
		query.a("email", email);
		final h error = query.find().isEmpty() ? new h("No user has this email.") : null;
		if (error == null) {
			Log.i("com.b.a", "passcode reset requested for " + email + "; no mail can be sent here");
		}
		post(() -> callback.b(error));
	}
}
