/*
 * Handles swipe-dismissal in the group askings list. Each dismissed row leaves the displayed
 * entries and, when a relation is loaded, the results list, then the adapter is refreshed once.
 */
package com.cyvofen.vote.activity;

import android.widget.ListView;

import com.cyvofen.vote.widget.DismissCallback;

class GroupAskingDeleteListener implements DismissCallback {

    final MyGroupAskingActivity activity;
    GroupAskingDeleteListener(MyGroupAskingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(ListView listView, int[] reverseSortedPositions) {

        // Highest positions come first, so removing one never shifts an index still to be handled.
        for (int position : reverseSortedPositions) {

            activity.entries.remove(position);
            if (null != activity.relation) {
                // The object is fetched with get before remove, so b and then c() act on the same
                // object.
                activity.relation.b(activity.results.get(position));
                activity.results.remove(position).c();
            }
        }
        activity.listAdapter.notifyDataSetChanged();
    }
}
