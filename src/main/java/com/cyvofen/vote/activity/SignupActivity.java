/*
 * Collects a username, passcode and email and submits a new signup. onClick runs isFormValid, then
 * submitSignup builds a bm from the three fields and calls its a method with a SignupCallback. The
 * callback reads this activity's fields and prefs, so they stay package-private. The prefs file,
 * named after the package, is the same one NotLoginActivity and UserSearch read.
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
import com.cyvofen.vote.common.MiscUtils;

public class SignupActivity extends Activity {

	EditText usernameField, passcodeField, emailField;
	Button errorButton;
	ProgressBar progressBar;
	SharedPreferences prefs;

	private void submitSignup() {
		// The bar stays visible until SignupCallback hides it in either outcome.
		progressBar.setVisibility(View.VISIBLE);
		bm user = new bm();
		user.m(usernameField.getText().toString());
		user.l(passcodeField.getText().toString());
		user.k(emailField.getText().toString());
		user.a(new SignupCallback(this));
	}

	/**
	 * The checks run in screen order and stop at the first failure, so only one field shakes per
	 * tap. For example, an empty username shakes that field even when the email is also invalid.
	 */
	private boolean isFormValid() {
		if (usernameField.length() == 0) {
			usernameField.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.shake));
			return false;
		}
		if (passcodeField.length() == 0) {
			passcodeField.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.shake));
			return false;
		}
		if (emailField.length() == 0 || !MiscUtils.isValidEmail(emailField.getText().toString())) {
			emailField.startAnimation(AnimationUtils.loadAnimation(this,
					R.anim.shake));
			return false;
		}
		return true;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_signup:
			if (isFormValid()) {
				submitSignup();
			}
			return;
		default:
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_signup);
		usernameField = (EditText) findViewById(R.id.et_username);
		passcodeField = (EditText) findViewById(R.id.et_passcode);
		emailField = (EditText) findViewById(R.id.et_email);
		errorButton = (Button) findViewById(R.id.btn_error);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		prefs = App.instance.getSharedPreferences(App.instance.getPackageName(),
				Context.MODE_PRIVATE);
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
