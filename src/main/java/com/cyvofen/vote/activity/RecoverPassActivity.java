/*
 * Collects an email and requests a password reset. onClick validates the input with isEmailValid.
 * sendRecoveryEmail then shows the progress bar and calls bm.a with a RecoverPassCallback. That
 * callback later hides the bar and reports the outcome through recoverButton and errorButton.
 */
package com.cyvofen.vote.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.b.a.bm;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.MiscUtils;

public class RecoverPassActivity extends Activity {

	EditText emailField;
	/**
	 * Package-private so RecoverPassCallback and the runnables it posts can change them.
	 */
	Button recoverButton, errorButton;
	ProgressBar progressBar;

	private void sendRecoveryEmail() {
		progressBar.setVisibility(View.VISIBLE);
		bm.a(emailField.getText().toString(),
				new RecoverPassCallback(this));
	}

	/**
	 * The length check comes first, so an empty field shakes without calling
	 * MiscUtils.isValidEmail. Any failure shakes the field and prevents the request.
	 */
	private boolean isEmailValid() {
		if (emailField.length() == 0
				|| !MiscUtils.isValidEmail(emailField.getText()
						.toString())) {
			emailField.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.shake));
			return false;
		}
		return true;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_recover_pass:
			if (isEmailValid()) {
				sendRecoveryEmail();
			}
			return;
		default:
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_recover_pass);
		emailField = (EditText) findViewById(R.id.et_email);
		recoverButton = (Button) findViewById(R.id.btn_recover_pass);
		errorButton = (Button) findViewById(R.id.btn_tip);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.g.b(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.g.a(this);
	}
}
