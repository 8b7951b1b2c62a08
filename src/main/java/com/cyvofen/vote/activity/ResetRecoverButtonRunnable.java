/*
 * Posted by RecoverPassCallback after a successful request; after Keys.toastDelayMs it restores
 * the recover button's original label.
 */
package com.cyvofen.vote.activity;

import com.cyvofen.vote.R;

final class ResetRecoverButtonRunnable implements Runnable {

	@Override
	public void run() {
		owner.activity.recoverButton.setText(R.string.btn_recover_pass);
	}

	final RecoverPassCallback owner;

	ResetRecoverButtonRunnable(final RecoverPassCallback owner) {
		this.owner = owner;
	}
}
