/*
 * Finishes the random pick started by VoteCountCallback. The first object of the result becomes
 * MainActivity's question and the state becomes NOT_EMPTY. A null or empty list, or an error, sets
 * EMPTY instead. The activity is reached through the count callback.
 */
package com.cyvofen.vote.activity;

import com.b.a.ab;
import com.b.a.cc;
import com.b.a.h;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.ListState;
import com.cyvofen.vote.common.Logger;

import java.util.List;

class VoteItemCallback extends cc {

    final VoteCountCallback countCallback;
    VoteItemCallback(VoteCountCallback callback) {
        countCallback = callback;
    }

    @Override
    public void a(List list, h error) {

        if (null == error) {

            if (null == list || 0 == list.size()) {

                countCallback.activity.setState(ListState.EMPTY);

            } else {

                countCallback.activity.question = (ab) list.get(0);
                countCallback.activity.setState(ListState.NOT_EMPTY);
            }

        } else {

            Logger.debug(Keys.logTag, error.getMessage());
            countCallback.activity.setState(ListState.EMPTY);
        }
    }
}
