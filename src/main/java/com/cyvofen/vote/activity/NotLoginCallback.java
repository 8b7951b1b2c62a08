/*
 * Reacts to the outcome reported through b. Success switches the recover button to the check-email
 * text and posts ShowRecoverPassText to restore it after toastDelayMs. Failure shows a retry tip
 * and posts HideNotLoginStatus to hide it after the same delay.
 */
package com.cyvofen.vote.activity;

import android.view.View;

import com.b.a.dh;
import com.b.a.h;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.Keys;

class NotLoginCallback extends dh {

    final NotLoginActivity activity;
    NotLoginCallback(NotLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(h error) {

        if (null == error) {

            activity.recoverButton.setText(R.string.btn_checkout_email);
            // The restore task is posted on tipButton but changes recoverButton.
            activity.tipButton.postDelayed(new ShowRecoverPassText(this), Keys.toastDelayMs);

        } else {

            activity.tipButton.setText(R.string.btn_tap_retry);
            activity.tipButton.setVisibility(View.VISIBLE);

            activity.tipButton.postDelayed(new HideNotLoginStatus(this), Keys.toastDelayMs);
        }
    }
}
