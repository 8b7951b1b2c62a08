/*
 * Lists the items reached through the current user's Keys.askingsGroupRelation relation and opens
 * a tapped one in MyAskingDetailActivity. onResume calls loadGroupAsks. It goes from bm.t() to the
 * relation and its query, logging and stopping at the first null, then passes a
 * GroupAskingLoadCallback to query.a. The adapter displays entries but taps read results at the
 * same position, so the two lists must be kept parallel. Buttons attach or detach a
 * ListDeleteHelper built with a GroupAskingDeleteListener, and an add button opens AddActivity.
 */
package com.cyvofen.vote.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.b.a.ax;
import com.b.a.be;
import com.b.a.bm;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.Logger;
import com.cyvofen.vote.widget.ListDeleteHelper;

import java.util.ArrayList;
import java.util.List;

public class MyGroupAskingActivity extends Activity implements
		OnItemClickListener {

	ListView askingList;
	ArrayAdapter listAdapter;
	be relation;
	List<com.b.a.ab> results = new ArrayList<com.b.a.ab>();
	List entries = new ArrayList();
	ListDeleteHelper deleteHelper;
	ProgressBar progressBar;

	/**
	 * Each check stops before the progress bar is shown, so a missing user, relation, target class
	 * or query produces only a log line.
	 */
	private void loadGroupAsks() {
		bm currentUser = bm.t();
		if (currentUser == null) {
			Logger.error(Keys.logTag, "null user");
			return;
		}
		relation = currentUser
				.e(Keys.askingsGroupRelation);
		if (relation == null) {
			Logger.error(Keys.logTag, "null relation");
			return;
		}
		if (relation.d() == null) {
			Logger.error(Keys.logTag, "null target class");
			return;
		}
		ax query = relation.a();
		if (query == null) {
			Logger.error(Keys.logTag, "null query");
			return;
		}
		progressBar.setVisibility(View.VISIBLE);
		query.a(new GroupAskingLoadCallback(this));
	}

	public void onClick(View v) {
		switch (v.getId()) {
		// Only one of the two delete buttons is visible at a time. Enabling attaches the helper's
		// touch and scroll listeners to the list; disabling sets both to null.
		case R.id.btn_delete_enable:
			v.setVisibility(View.GONE);
			findViewById(R.id.btn_delete_disalbe).setVisibility(View.VISIBLE);
			askingList.setOnTouchListener(deleteHelper);
			askingList.setOnScrollListener(deleteHelper.getScrollListener());
			break;
		case R.id.btn_delete_disalbe:
			v.setVisibility(View.GONE);
			findViewById(R.id.btn_delete_enable).setVisibility(View.VISIBLE);
			askingList.setOnTouchListener(null);
			askingList.setOnScrollListener(null);
			break;
		// Because loading runs in onResume, the list is reloaded when the user comes back from
		// AddActivity.
		case R.id.btn_add:
			startActivity(new Intent(this, AddActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_my_asking);
		askingList = (ListView) findViewById(R.id.askinglist);
		listAdapter = new ArrayAdapter(getApplicationContext(),
				R.layout.item_question, entries);
		askingList.setAdapter(listAdapter);
		askingList.setOnItemClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		deleteHelper = new ListDeleteHelper(askingList,
				new GroupAskingDeleteListener(this));
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, View view,
			int position, long id) {
		// The position comes from the entries adapter, so results must hold the matching item at
		// the same index.
		com.b.a.ab target = results.get(position);
		if (target != null) {
			Intent intent = new Intent(this, MyAskingDetailActivity.class);
			// The string form of target.a() must be JSON text, because MyAskingDetailActivity
			// parses it with new JSONObject.
			intent.putExtra(Keys.extraKey, target.a()
					.toString());
			startActivity(intent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.a.g.b(this);
		loadGroupAsks();
	}

	@Override
	public void onPause() {
		super.onPause();
		com.umeng.a.g.a(this);
	}

}
