/*
 * Last step of the user search: it receives the results of the found user's relation query and
 * always hides the spinner. On success it replaces the search screen's results with the objects
 * and rebuilds the index-aligned entries list from each object's questionKey value, then refreshes
 * the adapter. On failure it shows a retry message and logs. It reaches the search screen through
 * the RelationQueryCallback that created it.
 */
package com.cyvofen.vote.activity;

import android.view.View;

import com.b.a.ab;
import com.b.a.cc;
import com.b.a.h;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.Logger;

import java.util.Arrays;
import java.util.List;

class UserSearchResultCallback extends cc {

    final RelationQueryCallback queryCallback;
    UserSearchResultCallback(RelationQueryCallback callback) {
        queryCallback = callback;
    }

    @Override
    public void a(List list, h error) {

        queryCallback.search.progressBar.setVisibility(View.GONE);

        if (null == error) {

            queryCallback.search.results.clear();
            queryCallback.search.results.addAll(list);

            queryCallback.search.entries.clear();
            for (ab object : (List<ab>) list) {

                Logger.debug(Keys.logTag, "done " + object.toString());
                queryCallback.search.entries.add(object.f(Keys.questionKey));
            }

            Logger.debug(Keys.logTag, "done : " + Arrays.toString(queryCallback.search.entries.toArray()));
            queryCallback.search.listAdapter.notifyDataSetChanged();

        } else {

            queryCallback.search.showError(queryCallback.search.getString(R.string.btn_tap_retry));
            Logger.error(Keys.logTag, error.getMessage());
        }
    }
}
