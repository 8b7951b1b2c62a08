/*
 * SaveResultCallback posts this after toastDelayMs to put the follow button's text back to the
 * follow label.
 */
package com.cyvofen.vote.activity;

import com.cyvofen.vote.R;

class ResetSaveText implements Runnable {

    final SaveResultCallback saveCallback;
    ResetSaveText(SaveResultCallback callback) {
        saveCallback = callback;
    }

    @Override
    public void run() {
        saveCallback.activity.followButton.setText(R.string.btn_follow);
    }
}
