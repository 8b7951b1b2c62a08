/*
 * Finishes a signup started by SignupActivity. On success it saves the credentials and moves to
 * MainActivity; on failure it shows the error for Keys.toastDelayMs.
 */
package com.cyvofen.vote.activity;

import android.content.Intent;
import android.view.View;

import com.b.a.dn;
import com.cyvofen.vote.common.Keys;

final class SignupCallback extends dn {

	SignupCallback(SignupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(final com.b.a.h e) {
		activity.progressBar.setVisibility(View.GONE);
		if (e == null) {
			// The values are read from the fields when the reply arrives. Each commit writes
			// synchronously, and the saved passcode is the one UserSearch uses to log the user in
			// again.
			activity.prefs.edit().putString(Keys.usernameKey,
					activity.usernameField.getText().toString()).commit();
			activity.prefs.edit().putString(Keys.passcodeKey,
					activity.passcodeField.getText().toString()).commit();
			activity.prefs.edit().putString(Keys.emailKey,
					activity.emailField.getText().toString()).commit();
			Intent intent = new Intent(activity, MainActivity.class);
			// CLEAR_TOP drops activities above an existing MainActivity, and finish removes the
			// signup screen so Back does not return to it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
			activity.finish();
		} else {
			activity.errorButton.setText(e.getMessage());
			activity.errorButton.setVisibility(View.VISIBLE);
			activity.errorButton.postDelayed(new HideSignupErrorRunnable(this),
					Keys.toastDelayMs);
		}
	}

	final SignupActivity activity;
}
