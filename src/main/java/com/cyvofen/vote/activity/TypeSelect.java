/*
 * Start screen with two modes: the anonymous button opens MainActivity and the group button opens
 * UserSearch. Other click ids are ignored.
 */
package com.cyvofen.vote.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvofen.vote.R;

public class TypeSelect extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before the layout is set, on every creation of this screen.
		com.umeng.update.c.a(this);
		setContentView(R.layout.lyt_type);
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_anonymous:
			startActivity(new Intent(this, MainActivity.class));
			return;
		case R.id.btn_group:
			startActivity(new Intent(this, UserSearch.class));
			return;
		}
	}
}
