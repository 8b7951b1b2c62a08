/*
 * Middle step of the add chain. It receives the result of the relation's query. On success it adds
 * the vote to the relation with a and hands a new AddFinishCallback to the user's a method, which
 * reports back through it. On failure it logs, shows a retry message, calls c() on the vote and
 * hides both spinners.
 */
package com.cyvofen.vote.activity;

import android.view.View;

import com.b.a.ab;
import com.b.a.be;
import com.b.a.bm;
import com.b.a.cc;
import com.b.a.h;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.Logger;

import java.util.List;

class AddRelationCallback extends cc {

    final AddSaveCallback saveCallback;
    private final ab vote;
    private final be relation;
    private final bm user;
    AddRelationCallback(AddSaveCallback callback, be relation, ab vote, bm user) {
        saveCallback = callback;
        this.relation = relation;
        this.vote = vote;
        this.user = user;
    }

    @Override
    public void a(List list, h error) {
        if (null == error) {

            relation.a(vote);
            // AddFinishCallback reaches the activity through this object's saveCallback field, so
            // the whole chain keeps one path back to the screen.
            user.a(new AddFinishCallback(this, vote));

        } else {

            error.printStackTrace();
            Logger.error(Keys.logTag, error.getMessage());
            saveCallback.activity.showError(saveCallback.activity.getString(R.string.btn_tap_retry));

            vote.c();
            saveCallback.activity.anonymousProgress.setVisibility(View.GONE);
            saveCallback.activity.groupProgress.setVisibility(View.GONE);
        }
    }
}
