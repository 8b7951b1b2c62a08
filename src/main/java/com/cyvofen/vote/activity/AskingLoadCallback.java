/*
 * Receives the loaded anonymous askings and always hides the spinner first. On success it replaces
 * the activity's object list with the results and rebuilds the parallel list of question strings,
 * read from each object under questionKey, then refreshes the adapter. The two lists stay
 * index-aligned, which AskingDeleteListener depends on. Errors are only logged.
 */
package com.cyvofen.vote.activity;

import android.view.View;

import com.b.a.ab;
import com.b.a.cc;
import com.b.a.h;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.Logger;

import java.util.Arrays;
import java.util.List;

class AskingLoadCallback extends cc {

    final MyAnonymousAskingActivity activity;
    AskingLoadCallback(MyAnonymousAskingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List list, h error) {

        activity.progressBar.setVisibility(View.GONE);

        if (null == error) {

            activity.askings.clear();
            activity.askings.addAll(list);

            activity.askingItems.clear();
            for (ab object : (List<ab>) list) {

                Logger.debug(Keys.logTag, "done " + object.toString());
                activity.askingItems.add(object.f(Keys.questionKey));
            }

            Logger.debug(Keys.logTag, "done : " + Arrays.toString(activity.askingItems.toArray()));
            activity.askingAdapter.notifyDataSetChanged();

        } else {

            Logger.error(Keys.logTag, error.getMessage());
        }
    }
}
