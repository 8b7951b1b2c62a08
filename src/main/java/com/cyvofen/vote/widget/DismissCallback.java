/*
 * Callback through which a swipe-to-delete list reports the removed rows to its owner.
 */
package com.cyvofen.vote.widget;

import android.widget.ListView;

/**
 * Told which rows of the list were swiped away, in descending order.
 */
public interface DismissCallback {
	void onDismiss(ListView listView, int[] reverseSortedPositions);
}
