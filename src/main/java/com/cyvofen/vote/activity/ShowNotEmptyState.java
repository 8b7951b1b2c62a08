/*
 * GroupItemLoader runs this on the UI thread after it loads the item, switching MainActivity to
 * NOT_EMPTY.
 */
package com.cyvofen.vote.activity;

import com.cyvofen.vote.common.ListState;

class ShowNotEmptyState implements Runnable {

    final GroupItemLoader loader;

    ShowNotEmptyState(GroupItemLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.setState(ListState.NOT_EMPTY);
    }
}
