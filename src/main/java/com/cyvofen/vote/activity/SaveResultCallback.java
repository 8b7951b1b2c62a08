/*
 * Shows the outcome of a save on the follow button as success or failed text. In both cases it
 * posts ResetSaveText, so the label returns to the follow text after toastDelayMs.
 */
package com.cyvofen.vote.activity;

import com.b.a.dm;
import com.b.a.h;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.Logger;

class SaveResultCallback extends dm {

    final MainActivity activity;

    SaveResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(h error) {

        if (null == error) {

            activity.followButton.setText(R.string.success);
            Logger.debug(Keys.logTag, "save successfully");

        } else {

            // The error message is only logged at debug level; the user sees the failed text
            // alone.
            Logger.debug(Keys.logTag, error.getMessage());
            activity.followButton.setText(R.string.failed);
        }

        activity.followButton.postDelayed(new ResetSaveText(this), Keys.toastDelayMs);
    }
}
