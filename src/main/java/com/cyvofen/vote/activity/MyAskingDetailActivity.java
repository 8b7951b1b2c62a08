/*
 * Shows one asking that arrives as JSON text under Keys.extraKey. onCreate parses the extra into
 * detailJson. updateView then fills the title, sums the hit counts of every non-empty selection
 * into the count label and tells the list adapter to redraw. The adapter is built with this
 * activity, so it can reach detailJson and the counters. The forward button saves a share image to
 * external storage and hands it to another app with a send intent. Without the extra the activity
 * finishes at once.
 */
package com.cyvofen.vote.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvofen.vote.R;
import com.cyvofen.vote.common.FileUtil;
import com.cyvofen.vote.common.Keys;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAskingDetailActivity extends Activity {

	TextView titleView, countView;
	Button forwardButton;
	JSONObject detailJson;
	String[] countKeys = { Keys.count01Key, Keys.count02Key, Keys.count03Key,
			Keys.count04Key, Keys.count05Key, Keys.count06Key, Keys.count07Key,
			Keys.count08Key, Keys.count09Key };
	String[] selectionKeys = { Keys.selection01Key, Keys.selection02Key,
			Keys.selection03Key, Keys.selection04Key, Keys.selection05Key,
			Keys.selection06Key, Keys.selection07Key, Keys.selection08Key,
			Keys.selection09Key };
	int answerCount = 0;
	int hitCount = 0;
	AskingDetailAdapter answerAdapter;

	/**
	 * Returns "" instead of throwing when the key is missing or unreadable, so callers can pass
	 * the result straight to a view.
	 */
	final String readJsonString(String key) {
		String json = "";
		try {
			json = detailJson.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Falls back to 0 on a missing or non-numeric key, so a selection without a count adds nothing
	 * to hitCount.
	 */
	final int readJsonInt(String key) {
		int ret = 0;
		try {
			ret = detailJson.getInt(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}

	private void updateView() {
		try {
			titleView.setText(readJsonString(Keys.questionKey));
			// Both counters are fields that the loop adds to, so they must be zeroed on every
			// call. Example: two non-empty selections with counts 4 and 7 give answerCount 2 and
			// hitCount 11, shown as 【11 hits】.
			answerCount = 0;
			hitCount = 0;
			for (String key : selectionKeys) {
				if (detailJson.has(key) && detailJson.getString(key) != null
						&& detailJson.getString(key).length() > 0) {
					++answerCount;
					// the hits of a selection are stored under "count0" plus the selection key's last character
					hitCount += readJsonInt("count0" + key.charAt(key.length() - 1));
				}
			}
			countView.setText("【" + hitCount + " hits】");
			answerAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			// Reached when getString fails inside the loop; the title is already set, but the
			// count label and the adapter keep their old state.
			e.printStackTrace();
		}

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_forward:
			shareImage();
			break;
		}
	}

	private void shareImage() {
		// Nothing is shared while the title is empty.
		if (titleView.length() == 0)
			return;
		// The image always goes to the same name at the root of external storage, so each share
		// overwrites the previous file, and the sent URI points at that path.
		File f = new File(Environment.getExternalStorageDirectory()
				+ File.separator + Keys.shareImageName);
		FileUtil.saveShareImage(this, f);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calling finish does not end onCreate, so the return keeps the layout and parsing code
		// from running without an extra.
		if (getIntent() == null
				|| !getIntent().hasExtra(Keys.extraKey)) {
			finish();
			return;
		}
		setContentView(R.layout.lyt_my_asking_detail);
		titleView = (TextView) findViewById(R.id.title);
		countView = (TextView) findViewById(R.id.count);
		ListView answerList = (ListView) findViewById(R.id.answerlist);
		forwardButton = (Button) findViewById(R.id.btn_forward);

		// The adapter must exist before updateView runs, because updateView calls
		// notifyDataSetChanged on it.
		answerAdapter = new AskingDetailAdapter(this);
		answerList.setAdapter(answerAdapter);

		try {
			detailJson = new JSONObject(getIntent().getStringExtra(
					Keys.extraKey));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		updateView();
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
