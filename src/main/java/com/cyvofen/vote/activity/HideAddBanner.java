/*
 * Delayed task that hides the add screen's anonymous error button after it has been shown.
 */
package com.cyvofen.vote.activity;

import android.view.View;

class HideAddBanner implements Runnable {

    final AddActivity activity;

    HideAddBanner(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.anonymousErrorButton.setVisibility(View.GONE);
    }
}
