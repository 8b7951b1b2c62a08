/*
 * Collects a username and a passcode and shakes the first empty field. Otherwise it shows a
 * progress bar and passes both strings to bm.a along with a LoginCallback bound to this activity.
 */
package com.cyvofen.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.b.a.bm;
import com.cyvofen.vote.App;
import com.cyvofen.vote.R;
import com.umeng.a.g;

public class LoginActivity extends Activity {
	EditText usernameInput;
	EditText passcodeInput;
	ProgressBar loginProgress;
	Button errorButton;
	SharedPreferences preferences;

	private void login() {
		loginProgress.setVisibility(View.VISIBLE);
		// The untrimmed field text is sent, and the progress bar is made visible before the call.
		bm.a(usernameInput.getText().toString(),
				passcodeInput.getText().toString(), new LoginCallback(this));
	}

	private boolean validateFields() {
		boolean validate = false;
		// length() counts raw characters, so a field holding only spaces passes. Only the first
		// empty field is shaken, and no message is shown.
		if (usernameInput.length() == 0) {
			usernameInput.startAnimation(AnimationUtils.loadAnimation(LoginActivity.this,
					R.anim.shake));
		} else if (passcodeInput.length() == 0) {
			passcodeInput.startAnimation(AnimationUtils.loadAnimation(LoginActivity.this,
					R.anim.shake));
		} else {
			validate = true;
		}
		return validate;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			if (validateFields()) {
				login();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_login);

		usernameInput = (EditText) findViewById(R.id.et_username);
		passcodeInput = (EditText) findViewById(R.id.et_passcode);
		errorButton = (Button) findViewById(R.id.btn_error);
		loginProgress = (ProgressBar) findViewById(R.id.progressBar);

		// Opens the private preferences file named after the package; MainActivity reads the
		// stored passcode from the same file.
		preferences = App.instance.getSharedPreferences(
				App.instance.getPackageName(), Context.MODE_PRIVATE);
	}

	@Override
	public void onPause() {
		super.onPause();
		g.a(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		g.b(this);
	}

}
