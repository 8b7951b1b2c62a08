/*
 * Handles the reply to a password recovery request started by RecoverPassActivity.
 */
package com.cyvofen.vote.activity;

import android.view.View;

import com.b.a.dh;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.Keys;

final class RecoverPassCallback extends dh {

	RecoverPassCallback(RecoverPassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(final com.b.a.h e) {
		activity.progressBar.setVisibility(View.GONE);
		// A null argument means success: the button label changes and ResetRecoverButtonRunnable
		// restores it after Keys.toastDelayMs. Otherwise the message appears on errorButton and is
		// hidden after the same delay. The progress bar is hidden in both cases.
		if (e == null) {
			activity.recoverButton.setText(R.string.btn_checkout_email);
			activity.recoverButton.postDelayed(new ResetRecoverButtonRunnable(this), 
					Keys.toastDelayMs);
		} else {
			activity.errorButton.setText(e.getMessage());
			activity.errorButton.setVisibility(View.VISIBLE);
			activity.errorButton.postDelayed(new HideRecoverErrorRunnable(this), Keys.toastDelayMs);
		}
	}

	final RecoverPassActivity activity;
}
