/*
 * Gives the screen tests one set of steps: build an activity, click, type, read text and
 * visibility, tap and swipe list rows, and sign up or publish through the real screens. Queued
 * work runs only when a helper calls idle or pass on the main looper. A started screen is never
 * launched by itself; next opens the recorded intent.
 */
package com.cyvofen.vote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.b.a.ab;
import com.cyvofen.vote.activity.AddActivity;
import com.cyvofen.vote.activity.SignupActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Drives the real screens as a person would, on the stubs/ back end emptied before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

	@Before
	public void emptyBackEnd() {
		ab.clearStore();
	}

	protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup takes the activity through create, start, resume and first layout; idle then runs
		// what those steps posted.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	protected static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	/** The screen that the last action started, which must be the given one, opened. */
	protected static <T extends Activity> T next(Activity from, Class<T> screen) {
		// Each call takes the oldest recorded start off the queue, so the calls must follow the
		// actions in order.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return open(screen, intent);
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * Sets the text directly: no key events reach the field and the looper does not run.
	 */
	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Any animation set on the view counts, not only a shake.
	 */
	protected static boolean shook(Activity activity, int id) {
		View field = activity.findViewById(id);
		return !shadowOf(field).getAnimations().isEmpty();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void pass(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Signs up name with passcode "pass" and email name@mail.com; the user is then logged in. */
	protected static SignupActivity signUp(String name) {
		SignupActivity signup = open(SignupActivity.class);
		type(signup, R.id.et_username, name);
		type(signup, R.id.et_passcode, "pass");
		type(signup, R.id.et_email, name + "@mail.com");
		click(signup, R.id.btn_signup);
		return signup;
	}

	/**
	 * Each answer adds a field with btn_add and fills the newest one; passing btn_add as
	 * saveButton adds one more field instead of saving.
	 */
	protected static AddActivity publish(int saveButton, String title, String... answers) {
		AddActivity add = open(AddActivity.class);
		type(add, R.id.et_title, title);
		ViewGroup container = add.findViewById(R.id.answerContanier);
		for (String answer : answers) {
			click(add, R.id.btn_add);
			((TextView) container.getChildAt(container.getChildCount() - 1)).setText(answer);
		}
		click(add, saveButton);
		return add;
	}

	protected static List<String> rows(Activity activity, int listId) {
		// Waits 100 ms of looper time first; rows are the adapter items' toString values, not the
		// drawn text.
		pass(100);
		ListView list = activity.findViewById(listId);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(String.valueOf(list.getAdapter().getItem(i)));
		}
		return rows;
	}

	protected static void tapRow(Activity activity, int listId, int row) {
		ListView list = activity.findViewById(listId);
		// Uses row as the child index, which matches the position only while the first row is at
		// the top.
		list.performItemClick(list.getChildAt(row), row, row);
		idle();
	}

	/** Drags a row sideways by dx pixels over 400 ms, then lets the animations end. */
	protected static void swipe(Activity activity, int listId, int row, float dx) {
		ListView list = activity.findViewById(listId);
		View child = list.getChildAt(row);
		float x = 10, y = child.getTop() + child.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Four moves of dx/4, 100 ms apart; with dx 200 from x 10 they reach 60, 110, 160 and 210.
		for (int i = 1; i <= 4; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x + dx, y, 0));
		// One second covers the slide animation and anything the removal posts.
		pass(1000);
	}
}
