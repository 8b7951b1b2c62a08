/*
 * Runnable that puts MainActivity into the REFRESHING list state, so the change can be posted or
 * queued.
 */
package com.cyvofen.vote.activity;

import com.cyvofen.vote.common.ListState;

class RefreshStateTask implements Runnable {

    final MainActivity activity;

    RefreshStateTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setState(ListState.REFRESHING);
    }
}
