/*
 * Builds a new question from a title and a variable list of answer rows, then submits it as either
 * an anonymous or a group question. onClick sets saveAsAnonymous before it validates, so error
 * banners, progress bars and the tag all follow the button that was tapped. Answer rows are added
 * on demand, up to eight. saveQuestion packs the non-empty rows into consecutive selection keys
 * and passes the object to AddSaveCallback.
 */
package com.cyvofen.vote.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.b.a.ab;
import com.cyvofen.vote.R;
import com.umeng.a.g;

import static com.cyvofen.vote.common.Keys.*;

public class AddActivity extends Activity {
	LinearLayout answerContainer;
	Button tooMuchButton;
	Button anonymousErrorButton;
	Button groupErrorButton;
	EditText titleInput;
	ProgressBar groupProgress;
	ProgressBar anonymousProgress;
	TextView othersInput;
	/**
	 * Written by onClick before every save attempt; showError and saveQuestion read it to pick the
	 * anonymous or the group widgets.
	 */
	boolean saveAsAnonymous = true;

	private void saveQuestion() {
		String locale = getResources().getConfiguration().locale.getCountry();
		locale = (locale == null || locale.length() == 0) ? "US" : locale;
		// Example: country "CN" gives the tag "CN" for anonymous and "g_CN" for group; an empty
		// country falls back to "US".
		String tag = saveAsAnonymous ? locale : ("g_" + locale);

		final ab question = new ab(tag);
		question.a(questionKey, titleInput.getText().toString().trim());
		String[] keys = { selection01Key, selection02Key, selection03Key,
				selection04Key, selection05Key, selection06Key, selection07Key,
				selection08Key, selection09Key };

		// Blank rows are skipped and keyIndex advances only when an answer is stored, so rows "A",
		// "", "B" land in selection01 and selection02 with no gap.
		int keyIndex = 0;
		for (int i = 0; i < answerContainer.getChildCount(); i++) {
			EditText input = (EditText) answerContainer.getChildAt(i);
			if (input.getText().toString().trim().length() > 0) {
				question.a(keys[keyIndex++], input.getText().toString().trim());
			}
		}
		// The others text is stored under the next free key even when it is empty; with at most
		// eight rows, keyIndex is at most 8 and stays within the nine keys.
		question.a(keys[keyIndex], othersInput.getText()
				.toString());

		if (saveAsAnonymous) {
			anonymousProgress.setVisibility(View.VISIBLE);
		} else {
			groupProgress.setVisibility(View.VISIBLE);
		}
		question.a(new AddSaveCallback(this, question));
	}

	final void showError(String msg) {
		if (saveAsAnonymous) {
			anonymousErrorButton.setVisibility(View.VISIBLE);
			anonymousErrorButton.setText(msg);
			// The banner stays up for toastDelayMs, 1500 ms, before the posted runnable runs.
			anonymousErrorButton.postDelayed(new HideAddBanner(this),
					toastDelayMs);
		} else {
			groupErrorButton.setVisibility(View.VISIBLE);
			groupErrorButton.setText(msg);
			groupErrorButton.postDelayed(new HideAddLoading(this),
					toastDelayMs);
		}
	}

	private boolean validateInput() {
		boolean isValid = false;
		if (titleInput.getText().toString().trim().length() == 0) {
			titleInput.startAnimation(AnimationUtils.loadAnimation(AddActivity.this,
					R.anim.shake));
			showError(getString(R.string.btn_empty_title));
		} else if (answerContainer.getChildCount() == 0 || allSelectionsEmpty()) {
			answerContainer.startAnimation(AnimationUtils.loadAnimation(AddActivity.this,
					R.anim.shake));
			showError(getString(R.string.btn_empty_selections));
		} else {
			isValid = true;
		}
		return isValid;
	}

	private boolean allSelectionsEmpty() {
		boolean isAllEmpty = true;

		for (int i = 0; i < answerContainer.getChildCount(); i++) {
			EditText child = (EditText) answerContainer.getChildAt(i);
			isAllEmpty &= (child.getText().toString().trim().length() == 0);
		}

		return isAllEmpty;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_save_as_group:
			saveAsAnonymous = false;
			if (validateInput()) {
				saveQuestion();
			}
			break;
		case R.id.btn_save_as_anonymous:
			saveAsAnonymous = true;
			if (validateInput()) {
				saveQuestion();
			}
			break;
		case R.id.btn_add:
			// Eight rows is the cap, and with the others entry that fills all nine selection keys.
			if (answerContainer.getChildCount() == 8) {
				tooMuchButton.setVisibility(View.VISIBLE);
				tooMuchButton.postDelayed(new HideAddViewRunnable(AddActivity.this),
						toastDelayMs);
			} else {
				answerContainer.addView(
						View.inflate(getApplicationContext(),
								R.layout.item_answer, null),
						answerContainer.getLayoutParams());
				// The others field appears once the first row is added.
				othersInput.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_add);
		answerContainer = (LinearLayout) findViewById(R.id.answerContanier);
		tooMuchButton = (Button) findViewById(R.id.btn_too_much);
		anonymousErrorButton = (Button) findViewById(R.id.btn_error_anonymous);
		groupErrorButton = (Button) findViewById(R.id.btn_error_group);
		titleInput = (EditText) findViewById(R.id.et_title);
		groupProgress = (ProgressBar) findViewById(R.id.progressBar_group);
		anonymousProgress = (ProgressBar) findViewById(R.id.progressBar_anonymous);
		othersInput = (TextView) findViewById(R.id.tv_others);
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
