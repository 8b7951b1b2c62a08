/*
 * Handles the login result and always hides the login spinner first. On success it stores the
 * typed username and passcode in the activity's preferences and opens MainActivity with CLEAR_TOP.
 * On failure it shows the error message on the error button and posts HideLoginError to hide it
 * after toastDelayMs.
 */
package com.cyvofen.vote.activity;

import android.content.Intent;
import android.view.View;

import com.b.a.bm;
import com.b.a.cj;
import com.b.a.h;
import com.cyvofen.vote.common.Keys;

class LoginCallback extends cj {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(bm user, h error) {

        activity.loginProgress.setVisibility(View.GONE);

        if (null == error) {

            // Each value is written in its own commit, which is synchronous, so both are stored
            // before MainActivity starts.
            activity.preferences.edit().putString(Keys.usernameKey, activity.usernameInput.getText().toString()).commit();
            activity.preferences.edit().putString(Keys.passcodeKey, activity.passcodeInput.getText().toString()).commit();

            Intent intent = new Intent(activity, MainActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            activity.startActivity(intent);

        } else {

            activity.errorButton.setText(error.getMessage());
            activity.errorButton.setVisibility(View.VISIBLE);

            activity.errorButton.postDelayed(new HideLoginError(this), Keys.toastDelayMs);
        }
    }
}
