/*
 * Run by RecoverPassCallback after Keys.toastDelayMs to remove the error button it made visible on
 * RecoverPassActivity.
 */
package com.cyvofen.vote.activity;

import android.view.View;

final class HideRecoverErrorRunnable implements Runnable {

	@Override
	public void run() {
		owner.activity.errorButton.setVisibility(View.GONE);
	}

	final RecoverPassCallback owner;

	HideRecoverErrorRunnable(final RecoverPassCallback owner) {
		this.owner = owner;
	}
}
