/*
 * Handles swipe-dismissal in the anonymous askings list. Each dismissed row leaves both the
 * displayed question list and the index-aligned object list, then the adapter is refreshed once.
 */
package com.cyvofen.vote.activity;

import android.widget.ListView;

import com.cyvofen.vote.widget.DismissCallback;

class AskingDeleteListener implements DismissCallback {

    final MyAnonymousAskingActivity activity;
    AskingDeleteListener(MyAnonymousAskingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(ListView listView, int[] reverseSortedPositions) {

        // Positions are handled highest first, so a removal never shifts an index still to come;
        // dismissing 5 and 2 removes 5 and then 2.
        for (int position : reverseSortedPositions) {

            activity.askingItems.remove(position);
            if (null != activity.relation) {
                // The object is read with get before its removal from the list, then c() is called
                // on the removed object.
                activity.relation.b(activity.askings.get(position));
                activity.askings.remove(position).c();
            }
        }
        activity.askingAdapter.notifyDataSetChanged();
    }
}
