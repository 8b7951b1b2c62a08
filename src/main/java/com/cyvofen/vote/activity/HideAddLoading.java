/*
 * Delayed task that hides the add screen's group error button once it has been shown.
 */
package com.cyvofen.vote.activity;

import android.view.View;

class HideAddLoading implements Runnable {

    final AddActivity activity;

    HideAddLoading(AddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.groupErrorButton.setVisibility(View.GONE);
    }
}
