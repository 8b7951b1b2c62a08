/*
 * NotLoginCallback posts this after success to put the recover button's text back to the
 * recover-password label once toastDelayMs passes.
 */
package com.cyvofen.vote.activity;

import com.cyvofen.vote.R;

class ShowRecoverPassText implements Runnable {

    final NotLoginCallback callback;
    ShowRecoverPassText(NotLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.recoverButton.setText(R.string.btn_recover_pass);
    }
}
