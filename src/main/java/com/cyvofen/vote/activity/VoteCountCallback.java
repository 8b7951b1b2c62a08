/*
 * Picks one random item. Given the count from the query, it sets EMPTY when the count is 0.
 * Otherwise it sets b(MiscUtils.randomInt(count)) and a(1) on the same query and runs it with a
 * VoteItemCallback. Errors are logged and also set EMPTY.
 */
package com.cyvofen.vote.activity;

import com.b.a.ax;
import com.b.a.bz;
import com.b.a.h;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.ListState;
import com.cyvofen.vote.common.Logger;
import com.cyvofen.vote.common.MiscUtils;

class VoteCountCallback extends bz {

    final MainActivity activity;
    private final ax query;

    VoteCountCallback(MainActivity activity, ax query) {
        super();
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void a(int count, h error) {

        if (null == error) {

            if (0 == count) {

                activity.setState(ListState.EMPTY);

            } else {

                query.b(MiscUtils.randomInt(count));
                query.a(1);
                query.a(new VoteItemCallback(this));
            }

        } else {

            Logger.error(Keys.logTag, error.getMessage());
            activity.setState(ListState.EMPTY);
        }
    }
}
