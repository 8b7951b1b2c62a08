/*
 * Background thread that fetches one item by the intent's dataKey string and stores it as the
 * activity's question. It then sets the activity to NOT_EMPTY, or to EMPTY if the fetch throws h.
 * query.b runs on this thread, so both state changes are handed to runOnUiThread.
 */
package com.cyvofen.vote.activity;

import com.b.a.ax;
import com.b.a.h;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.ListState;
import com.cyvofen.vote.common.Logger;

class GroupItemLoader extends Thread {

    private final ax query;
    final MainActivity activity;

    GroupItemLoader(MainActivity activity, ax query) {
        super();
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        super.run();

        try {

            activity.question = query.b(activity.getIntent().getStringExtra(Keys.dataKey));

            Logger.debug(Keys.logTag, "group item : " + activity.question.toString());
            activity.runOnUiThread(new ShowNotEmptyState(this));

        } catch (h e) {

            e.printStackTrace();
            activity.runOnUiThread(() -> activity.setState(ListState.EMPTY));
        }
    }
}
