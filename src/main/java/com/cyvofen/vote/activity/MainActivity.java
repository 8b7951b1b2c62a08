/*
 * Shows one question with its answers and vote counts, driven by the state machine in setState.
 * Start-up and refresh taps enter NONE, which clears the view and later moves on to REFRESHING.
 * REFRESHING queries className through GroupItemLoader or VoteCountCallback. NOT_EMPTY totals the
 * counts of the filled selections. Tapping an answer changes its count, saves the question and
 * enters SELECT, and the next tap starts again from NONE.
 */
package com.cyvofen.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.b.a.ab;
import com.b.a.ax;
import com.b.a.be;
import com.b.a.bm;
import com.cyvofen.vote.App;
import com.cyvofen.vote.R;
import com.cyvofen.vote.common.FileUtil;
import com.cyvofen.vote.common.Keys;
import com.cyvofen.vote.common.ListState;
import com.cyvofen.vote.common.ScreenMetrics;
import com.umeng.a.g;

import java.io.File;
import java.util.Locale;

import static com.cyvofen.vote.common.Keys.*;

/**
 * Shows one question and its answers; voting, following and sharing all act on the question held
 * in the question field.
 */
public class MainActivity extends Activity implements
		AdapterView.OnItemClickListener {

	ab question;
	/**
	 * Name used for queries: the device country code, "US" when that is empty, or the classname
	 * extra when both the data and classname extras are present.
	 */
	String className;
	Button forwardButton;
	Button followButton;
	/**
	 * Current list state; follow, forward and onItemClick branch on it.
	 */
	ListState state = ListState.NONE;
	Button askingButton;
	ProgressBar progressBar;
	TextView countText;
	TextView emptyText;
	Button refreshTipButton;
	ResultAdapter answerAdapter;

	SharedPreferences preferences;

	/**
	 * Index i here pairs with index i of selectionKeys and with list position i in onItemClick.
	 */
	String[] countKeys = { count01Key, count02Key, count03Key, count04Key,
			count05Key, count06Key, count07Key, count08Key, count09Key };

	String[] selectionKeys = { selection01Key, selection02Key, selection03Key,
			selection04Key, selection05Key, selection06Key, selection07Key,
			selection08Key, selection09Key };

	/**
	 * Number of non-empty selections and the sum of their counts, recomputed on entering
	 * NOT_EMPTY.
	 */
	int answerCount = 0;
	int totalHits = 0;

	/**
	 * NONE clears the view and posts RefreshStateTask after 500 ms; REFRESHING starts the query;
	 * NOT_EMPTY recounts from the question.
	 */
	final void setState(ListState newState) {
		state = newState;
		switch (state) {
		case NONE:
			emptyText.setVisibility(View.INVISIBLE);
			countText.setVisibility(View.GONE);
			askingButton.setText(R.string.btn_refreshing);
			answerCount = 0;
			answerAdapter.notifyDataSetChanged();
			progressBar.postDelayed(new RefreshStateTask(this), 500);
			break;
		case REFRESHING:
			askingButton.setText(R.string.btn_refreshing);
			progressBar.setVisibility(View.VISIBLE);
			ax query = new ax(className);
			// Same extra check as onCreate, so the group loader runs only when className holds the
			// classname extra.
			if (getIntent().hasExtra(Keys.dataKey)
					&& getIntent().hasExtra(Keys.classnameKey)) {
				new GroupItemLoader(MainActivity.this, query).start();
			} else {
				query.a(new VoteCountCallback(this, query));
			}
			break;
		case EMPTY:
			askingButton.setText(R.string.btn_refresh);
			progressBar.setVisibility(View.GONE);
			refreshTipButton.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.VISIBLE);
			countText.setVisibility(View.GONE);
			answerCount = 0;
			answerAdapter.notifyDataSetChanged();
			break;
		case NOT_EMPTY:
			progressBar.setVisibility(View.GONE);
			forwardButton.setText(R.string.btn_forward);
			refreshTipButton.setVisibility(View.GONE);
			emptyText.setVisibility(View.INVISIBLE);
			countText.setVisibility(View.GONE);
			totalHits = 0;
			answerCount = 0;

			// The count key is built from the last character, so "selection03" gives "count03".
			// This works because every selection key ends in a single digit from 1 to 9.
			for (String k : selectionKeys) {
				if (question.g(k) && question.f(k) != null
						&& question.f(k).length() > 0) {
					answerCount++;
					totalHits += question.c("count0"
							+ k.charAt(k.length() - 1));
				}
			}

			askingButton.setText(question.f(questionKey));
			answerAdapter.notifyDataSetChanged();
			break;
		case SELECT:
			// The tap is added to the local total rather than recounted, so 12 hits show as 【13
			// hits】.
			countText.setText("【" + (++totalHits) + " hits】");
			countText.setVisibility(View.VISIBLE);
			answerAdapter.notifyDataSetChanged();
			break;
		}
	}

	private void follow() {
		// Of the five states this leaves only NOT_EMPTY and SELECT, the states in which question
		// has been loaded.
		if (state != ListState.EMPTY && state != ListState.NONE
				&& state != ListState.REFRESHING) {
			bm user = bm.t();
			be relation = user
					.e(Keys.followRelation);
			relation.a(question);
			user.a(true);
			user.a(new SaveResultCallback(MainActivity.this));
		}
	}

	private void forward() {
		if (state != ListState.EMPTY && state != ListState.NONE
				&& state != ListState.REFRESHING) {
			File share = new File(Environment.getExternalStorageDirectory()
					+ File.separator + Keys.shareImageName);
			FileUtil.saveShareImage(MainActivity.this, share);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(share));
			startActivity(intent);
		}
	}

	public void onClick(View v) {
		Intent in;
		switch (v.getId()) {
		case R.id.btn_refresh_tip:
		case R.id.btn_asking:
			setState(ListState.NONE);
			break;
		case R.id.btn_forward:
			forward();
			break;
		case R.id.btn_follow:
			// With no bm.t() the user is sent to NotLoginActivity instead of following.
			if (bm.t() == null) {
				in = new Intent(this,NotLoginActivity.class);
				startActivity(in);
			}  else {
				follow();
			}
			break;
		case R.id.btn_signup:
			in = new Intent(this, SignupActivity.class);
			startActivity(in);
			break;
		case R.id.btn_login:
			in = new Intent(this, LoginActivity.class);
			startActivity(in);
			break;
		case R.id.btn_go:
			in = new Intent(this, 
					(bm.t() == null) ? NotLoginActivity.class : GoActivity.class);
			startActivity(in);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DisplayMetrics metric = getResources().getDisplayMetrics();
		ScreenMetrics.density = metric.density;
		ScreenMetrics.densityDpi = metric.densityDpi;
		ScreenMetrics.screenWidth = metric.widthPixels;
		ScreenMetrics.screenHeight = metric.heightPixels;
		// Scales are relative to a 720x1280 layout and rounded to two decimals, so 1080 px wide
		// gives 1.50. Locale.US keeps a dot as the decimal separator so that Float.valueOf can
		// parse the string.
		ScreenMetrics.widthScale = Float.valueOf(String.format(Locale.US, "%.2f", (ScreenMetrics.screenWidth / 720f)));
		ScreenMetrics.heightScale = Float.valueOf(String.format(Locale.US, "%.2f", (ScreenMetrics.screenHeight / 1280f)));

		preferences = App.instance.getSharedPreferences(
				App.instance.getPackageName(), Context.MODE_PRIVATE);
		bm user = bm.t();
		if (user != null) {
			// Calls bm.a with y() and the passcode kept in preferences, with no callback; an empty
			// string is passed if no passcode is stored.
			bm.a(user.y(),
					preferences.getString(Keys.passcodeKey, ""), null);
		}

		className = getResources().getConfiguration().locale.getCountry();
		className = (className == null || className.length() == 0) ? "US" : className;

		if (getIntent().hasExtra(Keys.dataKey)
				&& getIntent().hasExtra(Keys.classnameKey)) {
			className = getIntent().getStringExtra(Keys.classnameKey);
		}

		setContentView(R.layout.lyt_main);
		refreshTipButton = (Button) findViewById(R.id.btn_refresh_tip);
		refreshTipButton.setVisibility(View.VISIBLE);
		countText = (TextView) findViewById(R.id.count);
		emptyText = (TextView) findViewById(R.id.empty);
		askingButton = (Button) findViewById(R.id.btn_asking);
		forwardButton = (Button) findViewById(R.id.btn_forward);
		forwardButton.setVisibility(View.VISIBLE);
		followButton = (Button) findViewById(R.id.btn_follow);
		ListView answerList = (ListView) findViewById(R.id.answerlist);
		answerAdapter = new ResultAdapter(this);
		answerList.setAdapter(answerAdapter);
		answerList.setOnItemClickListener(this);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// Runs last because NONE touches the views and the adapter found above.
		setState(ListState.NONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// While in SELECT, a tap resets and reloads instead of changing a count.
		if (state == ListState.SELECT) {
			setState(ListState.NONE);
		} else {
			// Position pos selects count key pos. An absent key is set to 1, otherwise h is called
			// on it; then a(true) and r() run before entering SELECT.
			if (!question.g(countKeys[pos])) {
				question.a(countKeys[pos], 1);
			} else {
				question.h(countKeys[pos]);
			}
			question.a(true);
			question.r();
			setState(ListState.SELECT);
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
	}
	
}
