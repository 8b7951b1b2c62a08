/*
 * Looks up users by username and starts MainActivity for a tapped result. searchUser builds a
 * query on the trimmed text and passes it a RecoverQueryCallback-free RelationQueryCallback that
 * holds this activity. The adapter shows entries, while onItemClick casts the element of results
 * at the same position, so results must hold ab objects in step with entries. showError displays a
 * message and schedules HideSearchProgress. onCreate also logs any existing user in again with the
 * passcode SignupCallback stored.
 */
package com.cyvofen.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.b.a.ax;
import com.b.a.be;
import com.b.a.bm;
import com.cyvofen.vote.App;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.Logger;

import java.util.ArrayList;
import java.util.List;

public class UserSearch extends Activity implements OnItemClickListener {

	EditText searchField;
	Button errorButton;
	ListView resultList;
	ArrayAdapter listAdapter;
	be relation;
	List results = new ArrayList();
	List entries = new ArrayList();
	ProgressBar progressBar;

	private void searchUser() {
		// The text is trimmed here, but onClick checks the untrimmed length, so input made only of
		// spaces passes the check and searches for an empty username.
		String username = searchField.getText().toString().trim();
		ax query = ax.d();
		query.a("username", username);
		progressBar.setVisibility(View.VISIBLE);
		query.a(new RelationQueryCallback(this));
	}

	/**
	 * The text is set after the button becomes visible; the posted HideSearchProgress runs after
	 * Keys.toastDelayMs.
	 */
	final void showError(String error) {
		errorButton.setVisibility(View.VISIBLE);
		errorButton.setText(error);
		errorButton.postDelayed(new HideSearchProgress(this),
				Keys.toastDelayMs);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			if (searchField.length() == 0) {
				searchField.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.shake));
				showError(getString(R.string.btn_empty_username));
			} else {
				searchUser();
			}
			break;
		case R.id.btn_go:
			// Without an object from bm.t(), the user is sent to NotLoginActivity instead of
			// GoActivity.
			bm currentUser = bm.t();
			startActivity(new Intent(this, currentUser != null ? GoActivity.class
					: NotLoginActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_user_search);
		// The result list uses the followList id inside lyt_user_search. The progress bar stays
		// hidden until a search begins.
		resultList = (ListView) findViewById(R.id.followList);
		listAdapter = new ArrayAdapter(getApplicationContext(),
				R.layout.item_question, entries);
		resultList.setAdapter(listAdapter);
		resultList.setOnItemClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
		searchField = (EditText) findViewById(R.id.et_username);
		errorButton = (Button) findViewById(R.id.btn_error);
		SharedPreferences prefs = App.instance.getSharedPreferences(App.instance
				.getPackageName(), Context.MODE_PRIVATE);
		bm currentUser = bm.t();
		if (currentUser != null) {
			// log the current user in again with the stored passcode
			String userName = currentUser.y();
			String passcode = prefs.getString(Keys.passcodeKey, "");
			// Passing null means no callback handles the reply to this login.
			bm.a(userName, passcode, null);
		}

	}

	@Override
	public void onItemClick(final AdapterView<?> parent, View view, int position,
			long id) {
		com.b.a.ab target = (com.b.a.ab) results.get(position);
		if (target != null) {
			// These log lines only trace the target. The MainActivity intent carries target.d()
			// under Keys.classnameKey and target.e() under Keys.dataKey.
			Logger.debug(Keys.logTag, target.f("className") + " - " + target.f("objectId"));
			Logger.debug(Keys.logTag, target.d());
			Logger.debug(Keys.logTag, target.e());
			Logger.debug(Keys.logTag, target.b());
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra(Keys.classnameKey, target.d());
			intent.putExtra(Keys.dataKey, target.e());
			startActivity(intent);
		}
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
