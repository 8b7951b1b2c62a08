/*
 * Handles swipe-dismissal in the followed list. Each dismissed row leaves the displayed entries
 * and, when a relation is loaded, the results list and the relation, then the adapter is
 * refreshed.
 */
package com.cyvofen.vote.activity;

import android.widget.ListView;

import com.b.a.bm;
import com.cyvofen.vote.widget.DismissCallback;

class FollowDeleteListener implements DismissCallback {

    final MyFollowActivity activity;
    FollowDeleteListener(MyFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(ListView listView, int[] reverseSortedPositions) {

        // Highest positions come first, so earlier removals do not shift later indices.
        for (int position : reverseSortedPositions) {

            activity.entries.remove(position);
            if (null != activity.relation) {
                activity.relation.b(activity.results.remove(position));
                // bm.t().r() runs once per removed row, not once after the loop.
                bm.t().r();
            }
        }
        activity.listAdapter.notifyDataSetChanged();
    }
}
