/*
 * Last step of the add chain. When the user's a call reports back here through b, it hides both
 * progress spinners and then closes the add screen. On an error it instead logs, calls c() on the
 * vote and shows a retry message.
 */
package com.cyvofen.vote.activity;

import android.view.View;

import com.b.a.ab;
import com.b.a.dm;
import com.b.a.h;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.Logger;

class AddFinishCallback extends dm {

    final AddRelationCallback relationCallback;
    private final ab vote;
    AddFinishCallback(AddRelationCallback callback, ab vote) {
        relationCallback = callback;
        this.vote = vote;
    }

    @Override
    public void b(h error) {

        // Both spinners are hidden before either branch runs, so the screen is never left loading
        // whatever the outcome.
        relationCallback.saveCallback.activity.anonymousProgress.setVisibility(View.GONE);
        relationCallback.saveCallback.activity.groupProgress.setVisibility(View.GONE);

        if (null == error) {

            relationCallback.saveCallback.activity.finish();

        } else {

            error.printStackTrace();
            Logger.error(Keys.logTag, error.getMessage());

            vote.c();
            relationCallback.saveCallback.activity.showError(relationCallback.saveCallback.activity.getString(R.string.btn_tap_retry));
        }
    }
}
