/*
 * Receives the loaded group askings and always hides the spinner first. On success it replaces the
 * activity's results with the list and rebuilds the parallel entries list from each object's
 * questionKey value, then refreshes the adapter. The two lists stay index-aligned, which
 * GroupAskingDeleteListener relies on. Errors are only logged.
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

class GroupAskingLoadCallback extends cc {

    final MyGroupAskingActivity activity;
    GroupAskingLoadCallback(MyGroupAskingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List list, h error) {
        activity.progressBar.setVisibility(View.GONE);

        if (null == error) {

            activity.results.clear();
            activity.results.addAll(list);

            activity.entries.clear();
            for (ab object : (List<ab>) list) {

                Logger.debug(Keys.logTag, "done " + object.toString());
                activity.entries.add(object.f(Keys.questionKey));
            }

            Logger.debug(Keys.logTag, "done : " + Arrays.toString(activity.entries.toArray()));
            activity.listAdapter.notifyDataSetChanged();

        } else {

            Logger.error(Keys.logTag, error.getMessage());
        }
    }
}
