/*
 * Turns sideways drags on a ListView's rows into swipe-to-delete. The list must pass its touches
 * to onTouch and its scroll state through the listener from getScrollListener. A down picks the
 * row and starts a VelocityTracker. Moves slide the row once past the touch slop. An up or cancel
 * either animates the row off and reports its position to DismissCallback, or slides it back.
 */
package com.cyvofen.vote.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Swipe to delete: a row dragged sideways past half the list's width, or flung, slides out and
 * is then handed to the callback; a shorter drag springs back. No row is swiped while the list
 * scrolls.
 */
public class ListDeleteHelper implements View.OnTouchListener {

	private final ListView listView;
	private final DismissCallback callback;
	private final int touchSlop;
	private final int minFlingVelocity;
	private final long animationTime;
	private boolean scrolling;
	private boolean swiping;
	private float downX;
	private int downPosition;
	private View downView;
	private VelocityTracker velocityTracker;

	public ListDeleteHelper(ListView listView, DismissCallback callback) {
		this.listView = listView;
		this.callback = callback;
		ViewConfiguration configuration = ViewConfiguration.get(listView.getContext());
		touchSlop = configuration.getScaledTouchSlop();
		// Sixteen times the platform minimum, so only a fast flick dismisses a row that has not
		// crossed half the width.
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
		animationTime = listView.getResources().getInteger(
				android.R.integer.config_shortAnimTime);
	}

	public AbsListView.OnScrollListener getScrollListener() {
		return new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				scrolling = scrollState == SCROLL_STATE_TOUCH_SCROLL;
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		};
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downPosition = listView.pointToPosition((int) event.getX(), (int) event.getY());
			// A down during a finger scroll, or off every row, starts no gesture. A down is never
			// consumed, so the list can still treat the touch as a tap or a scroll.
			if (scrolling || downPosition == ListView.INVALID_POSITION) {
				return false;
			}
			// Positions count from the adapter's start, but children count from the first visible
			// row; position 12 with 10 first visible is child 2.
			downView = listView.getChildAt(downPosition - listView.getFirstVisiblePosition());
			downX = event.getRawX();
			velocityTracker = VelocityTracker.obtain();
			velocityTracker.addMovement(event);
			return false;
		case MotionEvent.ACTION_MOVE:
			if (velocityTracker == null || scrolling) {
				return false;
			}
			velocityTracker.addMovement(event);
			float deltaX = event.getRawX() - downX;
			if (!swiping && Math.abs(deltaX) > touchSlop) {
				swiping = true;
				// the list stops treating this touch as a tap or a scroll
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				listView.onTouchEvent(cancel);
				cancel.recycle();
			}
			if (swiping) {
				downView.setTranslationX(deltaX);
			}
			return swiping;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (velocityTracker == null) {
				return false;
			}
			velocityTracker.addMovement(event);
			velocityTracker.computeCurrentVelocity(1000);
			float distance = event.getRawX() - downX;
			float velocity = velocityTracker.getXVelocity();
			// A cancel never dismisses. On up, a swipe is dismissed if it crossed half the list,
			// e.g. more than 360 px on a 720 px list. It is also dismissed if the fling is fast
			// and points the same way as the drag, which a positive velocity times distance shows.
			boolean dismiss = event.getActionMasked() == MotionEvent.ACTION_UP && swiping
					&& (Math.abs(distance) > listView.getWidth() / 2
							|| (Math.abs(velocity) > minFlingVelocity && velocity * distance > 0));
			// Held in finals because the end callback runs later, when the next gesture may
			// already have replaced the fields.
			final View row = downView;
			final int position = downPosition;
			if (dismiss) {
				row.animate().translationX(distance > 0 ? listView.getWidth() : -listView.getWidth())
						.setDuration(animationTime).setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								row.animate().setListener(null);
								// Cleared before the callback so the view does not stay off-screen
								// if the list shows it again.
								row.setTranslationX(0);
								callback.onDismiss(listView, new int[] { position });
							}
						});
			} else if (swiping) {
				row.animate().translationX(0).setDuration(animationTime).setListener(null);
			}
			boolean handled = swiping;
			velocityTracker.recycle();
			velocityTracker = null;
			swiping = false;
			return handled;
		}
		return false;
	}
}
