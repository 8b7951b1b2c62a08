/*
 * Delayed task that hides the user search screen's error button after it has been shown.
 */
package com.cyvofen.vote.activity;

import android.view.View;

class HideSearchProgress implements Runnable {

    final UserSearch search;
    HideSearchProgress(UserSearch activity) {
        search = activity;
    }

    @Override
    public void run() {
        search.errorButton.setVisibility(View.GONE);
    }
}
