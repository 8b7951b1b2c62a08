/*
 * Menu whose buttons open the posting screen and the personal list screens, each sent to
 * NotLoginActivity instead whenever bm.t() returns null, plus a button that opens this app's store
 * listing.
 */
package com.cyvofen.vote.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.b.a.bm;
import com.cyvofen.vote.R;
import com.umeng.a.g;

public class GoActivity extends Activity {
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_publisk:
			// bm.t() is checked at tap time, so each tap routes by the current value.
			Intent add = new Intent(this,
					(bm.t() == null) ? NotLoginActivity.class : AddActivity.class);
			startActivity(add);
			break;
		case R.id.btn_my_anonymous_asking:
			Intent my = new Intent(this,
					(bm.t() == null) ? NotLoginActivity.class : MyAnonymousAskingActivity.class);
			startActivity(my);
			break;
		case R.id.btn_my_group_asking:
			Intent group = new Intent(this,
					(bm.t() == null) ? NotLoginActivity.class : MyGroupAskingActivity.class);
			startActivity(group);
			break;
		case R.id.btn_my_follow:
			Intent follow = new Intent(this,
					(bm.t() == null) ? NotLoginActivity.class : MyFollowActivity.class);
			startActivity(follow);
			break;
		case R.id.btn_mark:
			// The URI is built from this package's name; FLAG_ACTIVITY_NEW_TASK lets the store app
			// open in its own task.
			Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_go);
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
