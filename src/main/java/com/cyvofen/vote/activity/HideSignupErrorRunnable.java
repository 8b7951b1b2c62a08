/*
 * Posted by SignupCallback after a failed signup; after Keys.toastDelayMs it removes the shown
 * error button from SignupActivity's layout.
 */
package com.cyvofen.vote.activity;

import android.view.View;

final class HideSignupErrorRunnable implements Runnable {

	@Override
	public void run() {
		owner.activity.errorButton.setVisibility(View.GONE);
	}

	final SignupCallback owner;

	HideSignupErrorRunnable(final SignupCallback owner) {
		this.owner = owner;
	}
}
