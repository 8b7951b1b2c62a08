/*
 * Offers login, signup and password recovery. The recovery button looks for an email, first in the
 * shared preferences that SignupCallback writes and then on the object bm.t() returns. It falls
 * back to RecoverPassActivity's form only when no email is known.
 */
package com.cyvofen.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.b.a.bm;
import com.cyvofen.vote.App;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.Keys;

public class NotLoginActivity extends Activity {

	Button recoverButton, tipButton;
	SharedPreferences prefs;

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			startActivity(new Intent(this, LoginActivity.class));
			return;
		case R.id.btn_signup:
			startActivity(new Intent(this, SignupActivity.class));
			return;
		case R.id.btn_recover_pass:
			bm currentUser = bm.t();
			// An email from bm.t() overrides the stored one. When neither is present, email stays
			// empty and the form screen opens instead of bm.a being called.
			String email = prefs.getString(Keys.emailKey, "");
			if (currentUser != null) {
				email = currentUser.v();
			}
			if (email.isEmpty()) {
				startActivity(new Intent(this, RecoverPassActivity.class));
			} else {
				bm.a(email, new NotLoginCallback(this));
			}
			return;
		default:
			return;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_not_log);
		recoverButton = (Button) findViewById(R.id.btn_recover_pass);
		tipButton = (Button) findViewById(R.id.btn_tip);
		// The tip button starts hidden. NotLoginCallback receives this activity, so recoverButton
		// and tipButton are fields it can reach.
		tipButton.setVisibility(View.GONE);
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
