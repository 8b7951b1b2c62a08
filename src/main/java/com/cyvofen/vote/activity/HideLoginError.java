/*
 * LoginCallback posts this after Keys.toastDelayMs to hide the login error button again.
 */
package com.cyvofen.vote.activity;

import android.view.View;

class HideLoginError implements Runnable {

    final LoginCallback loginCallback;

    HideLoginError(LoginCallback callback) {
        loginCallback = callback;
    }

    @Override
    public void run() {
        loginCallback.activity.errorButton.setVisibility(View.GONE);
    }
}
