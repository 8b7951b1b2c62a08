/*
 * NotLoginCallback posts this after a failure to hide the tip button once toastDelayMs has passed.
 */
package com.cyvofen.vote.activity;

import android.view.View;

class HideNotLoginStatus implements Runnable {

    final NotLoginCallback callback;
    HideNotLoginStatus(NotLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.tipButton.setVisibility(View.GONE);
    }
}
