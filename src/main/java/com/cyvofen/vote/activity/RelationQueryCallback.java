/*
 * First step of the user search. It takes the user list found for a name, reads the first user's
 * askingsGroupRelation, and runs that relation's query with a UserSearchResultCallback that fills
 * the results. A null relation, target class or query only logs and returns.
 */
package com.cyvofen.vote.activity;

import android.view.View;

import com.b.a.ax;
import com.b.a.bm;
import com.b.a.cc;
import com.b.a.h;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.Logger;

import java.util.List;

class RelationQueryCallback extends cc {

    final UserSearch search;
    RelationQueryCallback(UserSearch activity) {
        search = activity;
    }

    @Override
    public void a(List list, h error) {
        // An empty list is turned into an error here, so it follows the same failure path as a
        // real error.
        if (null == error && list.isEmpty()) {
            error = new h("No user has this name.");
        }
        if (null == error) {
            bm user = (bm) list.get(0);
            search.relation = user.e(Keys.askingsGroupRelation);

            if (null == search.relation) {
                Logger.error(Keys.logTag, "null relation");
                return;
            }

            if (null == search.relation.d()) {
                Logger.error(Keys.logTag, "null target class");
                return;
            }

            ax query = search.relation.a();

            if (null == query) {
                Logger.error(Keys.logTag, "null query");
                return;
            }

            query.a(new UserSearchResultCallback(this));

        } else {

            // Only the failure path hides the spinner here; on success UserSearchResultCallback
            // hides it.
            search.progressBar.setVisibility(View.GONE);
            Logger.error(Keys.logTag, error.getMessage());
            search.showError(search.getString(R.string.btn_tap_retry));
        }
    }
}
