/*
 * Removes the tooMuchButton of the held AddActivity from the layout (View.GONE) when run.
 */
package com.cyvofen.vote.activity;

import android.view.View;

final class HideAddViewRunnable implements Runnable {

	HideAddViewRunnable(final AddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.tooMuchButton.setVisibility(View.GONE);
	}

	final AddActivity activity;

}
