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
    private final be saveTask;
    private final bm query;
    AddRelationCallback(AddSaveCallback callback, be task, ab vote, bm query) {
        saveCallback = callback;
        saveTask = task;
        this.vote = vote;
        this.query = query;
    }

    @Override
    public void a(List list, h error) {
        if (null == error) {

            saveTask.a(vote);
            query.a(new AddFinishCallback(this, vote));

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
