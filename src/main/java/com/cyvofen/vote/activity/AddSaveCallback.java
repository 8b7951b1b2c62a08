/*
 * First step of the add chain, run when the vote's own operation reports back through b. It takes
 * a relation from the bm returned by bm.t(), passes it vote.d(), and runs the relation's query
 * with an AddRelationCallback that continues the chain. On an error it logs, shows a retry message
 * and hides both spinners.
 */
package com.cyvofen.vote.activity;

import android.view.View;

import com.b.a.ab;
import com.b.a.be;
import com.b.a.bm;
import com.b.a.dm;
import com.b.a.h;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.Logger;

class AddSaveCallback extends dm {

    private final ab vote;

    final AddActivity activity;
    AddSaveCallback(AddActivity activity, ab vote) {
        this.activity = activity;
        this.vote = vote;
    }

    @Override
    public void b(h error) {

        if (null == error) {

            bm user = bm.t();
            // saveAsAnonymous picks askingsRelation, otherwise askingsGroupRelation. The same
            // relation object is passed to the next step, which adds the vote to it.
            be relation = user.e(activity.saveAsAnonymous ? Keys.askingsRelation : Keys.askingsGroupRelation);
            relation.a(vote.d());
            Logger.debug(Keys.logTag, "target name : " + vote.d());
            relation.a().a(new AddRelationCallback(this, relation, vote, user));

        } else {
            error.printStackTrace();
            Logger.error(Keys.logTag, error.getMessage());
            activity.showError(activity.getString(R.string.btn_tap_retry));

            activity.anonymousProgress.setVisibility(View.GONE);
            activity.groupProgress.setVisibility(View.GONE);
        }
    }
}
