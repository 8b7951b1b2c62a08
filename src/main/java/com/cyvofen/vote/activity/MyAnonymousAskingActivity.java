/*
 * Lists the current user's questions reached through the askings relation, reloading each time the
 * screen resumes. loadAskings goes through bm.t(), the relation, its d() and its query, logs and
 * stops at the first null, and only then shows progress and runs the query with
 * AskingLoadCallback. Tapping a row opens MyAskingDetailActivity. Two buttons turn the
 * ListDeleteHelper gestures on and off.
 */
package com.cyvofen.vote.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.b.a.ab;
import com.b.a.ax;
import com.b.a.be;
import com.b.a.bm;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.Logger;
import com.cyvofen.vote.widget.ListDeleteHelper;
import com.umeng.a.g;

import java.util.ArrayList;
import java.util.List;

import static com.cyvofen.vote.common.Keys.*;

public class MyAnonymousAskingActivity extends Activity implements
		AdapterView.OnItemClickListener {
	ListDeleteHelper deleteHelper;
	ListView askingList;
	ProgressBar progressBar;
	ArrayAdapter askingAdapter;
	/**
	 * askings holds the question objects and askingItems feeds the adapter; onItemClick indexes
	 * askings by row position, so both lists must stay in the same order.
	 */
	List<ab> askings = new ArrayList<ab>();
	List askingItems = new ArrayList();
	be relation;

	private void loadAskings() {
		bm user = bm.t();
		if (user == null) {
			Logger.error(logTag, "null user");
		} else {
			relation = user
					.e(askingsRelation);
			if (relation == null) {
				Logger.error(logTag, "null relation");
			} else if (relation.d() == null) {
				Logger.error(logTag, "null target class");
			} else {
				ax query = relation.a();
				if (query == null) {
					Logger.error(logTag, "null query");
				} else {
					progressBar.setVisibility(View.VISIBLE);
					// Progress shows only when a query starts, so a null at any earlier step
					// leaves the bar as it was.
					query.a(new AskingLoadCallback(MyAnonymousAskingActivity.this));
				}
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add:
			Intent in = new Intent(this, AddActivity.class);
			startActivity(in);
			break;
		case R.id.btn_delete_enable:
			v.setVisibility(View.GONE);
			// The enable and disable buttons swap visibility; delete gestures work only while
			// deleteHelper is the list's touch and scroll listener.
			findViewById(R.id.btn_delete_disalbe).setVisibility(View.VISIBLE);
			askingList.setOnTouchListener(deleteHelper);
			askingList.setOnScrollListener(deleteHelper.getScrollListener());
			break;
		case R.id.btn_delete_disalbe:
			v.setVisibility(View.GONE);
			findViewById(R.id.btn_delete_enable).setVisibility(View.VISIBLE);
			askingList.setOnTouchListener(null);
			askingList.setOnScrollListener(null);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_my_asking);
		askingList = (ListView) findViewById(R.id.askinglist);
		askingAdapter = new ArrayAdapter(getApplicationContext(),
				R.layout.item_question, askingItems);
		askingList.setAdapter(askingAdapter);
		askingList.setOnItemClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// Built once here but attached to the list only while delete mode is on.
		deleteHelper = new ListDeleteHelper(askingList, new AskingDeleteListener(
				this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		ab question = askings.get(pos);
		// The question is passed on as the string form of question.a() under extraKey.
		if (question != null) {
			Intent in = new Intent(this, MyAskingDetailActivity.class);
			in.putExtra(extraKey, question.a().toString());
			startActivity(in);
		}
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
		// Runs on every resume, so returning from AddActivity or the detail screen reloads the
		// list.
		loadAskings();
	}
}
