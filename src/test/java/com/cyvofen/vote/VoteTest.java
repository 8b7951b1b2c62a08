/*
 * Covers the anonymous voting screen: loading a stored question, the empty state, counting and
 * saving a vote, following, and sharing a snapshot. loadedQuestion gives most tests one question
 * with two answers; answerRow and assertSharedImage are shared with MyListsTest.
 */
package com.cyvofen.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvofen.vote.activity.MainActivity;
import com.cyvofen.vote.activity.MyFollowActivity;
import com.cyvofen.vote.activity.NotLoginActivity;

import org.junit.Test;

import java.io.File;

public class VoteTest extends Screens {

	/** A logged-in user publishes "Lunch?" and opens the anonymous voting screen. */
	private static MainActivity loadedQuestion() {
		signUp("ann");
		// The empty middle answer is not kept, so the question has only Soup and Salad.
		publish(R.id.btn_save_as_anonymous, "Lunch?", "Soup", "", "Salad");
		MainActivity main = open(MainActivity.class);
		// 600 ms lets the screen fetch and draw the question.
		pass(600);
		return main;
	}

	static String answerRow(Activity screen, int row, int textId) {
		// Gives the list 100 ms to lay out before a child is read by index.
		pass(100);
		ListView list = screen.findViewById(R.id.answerlist);
		return ((TextView) list.getChildAt(row).findViewById(textId)).getText().toString();
	}

	@Test
	public void loadsARandomQuestionOfTheCountry() {
		// The only stored question must be the one picked.
		MainActivity main = loadedQuestion();
		assertEquals("Lunch?", text(main, R.id.btn_asking));
		assertEquals(2, ((ListView) main.findViewById(R.id.answerlist)).getCount());
		assertEquals("Salad", answerRow(main, 1, R.id.textView));
		assertFalse(shown(main, R.id.btn_refresh_tip));
	}

	@Test
	public void noStoredQuestionShowsTheEmptyState() {
		// Nothing has been published, so no question is found.
		MainActivity main = open(MainActivity.class);
		pass(600);
		assertTrue(shown(main, R.id.empty));
		assertTrue(shown(main, R.id.btn_refresh_tip));
		assertEquals("refresh", text(main, R.id.btn_asking));
	}

	@Test
	public void aVoteCountsAndIsSaved() {
		MainActivity main = loadedQuestion();
		tapRow(main, R.id.answerlist, 1);
		assertEquals("【1 hits】", text(main, R.id.count));
		assertEquals("【100%】", answerRow(main, 1, R.id.textView_percent));
		// Percentages are shares of the total hits: 1 of 1 is 100%, 0 of 1 is 0%.
		assertEquals("【0%】", answerRow(main, 0, R.id.textView_percent));
		tapRow(main, R.id.answerlist, 0); // a second tap starts a new round
		assertEquals("refreshing…", text(main, R.id.btn_asking));
		pass(600);
		tapRow(main, R.id.answerlist, 1);
		// The new round shows the same question, so the count goes on from the first stored vote.
		assertEquals("【2 hits】", text(main, R.id.count));
	}

	@Test
	public void followAddsTheQuestionToTheUsersFollows() {
		MainActivity main = loadedQuestion();
		click(main, R.id.btn_follow);
		assertEquals("success", text(main, R.id.btn_follow));
		// The success label changes back after 1.5 s.
		pass(1500);
		assertEquals("follow", text(main, R.id.btn_follow));
		open(MainActivity.class); // logs the kept user in again, from the store
		// The follow was stored, since it survives a fresh login.
		assertEquals("[Lunch?]", rows(open(MyFollowActivity.class), R.id.followList).toString());
	}

	@Test
	public void followWhenNotLoggedInAsksToLogIn() {
		MainActivity main = open(MainActivity.class);
		click(main, R.id.btn_follow);
		next(main, NotLoginActivity.class);
	}

	@Test
	public void forwardSendsAnImageOfTheQuestion() {
		MainActivity main = open(MainActivity.class);
		click(main, R.id.btn_forward); // nothing loaded yet
		// With no question loaded, forwarding starts nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
		main = loadedQuestion();
		click(main, R.id.btn_forward);
		assertSharedImage(shadowOf(main).getNextStartedActivity());
	}

	static void assertSharedImage(Intent send) {
		File image = new File(Environment.getExternalStorageDirectory(), "VOTE.png");
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// A non-empty file shows that the PNG was written.
		assertTrue(image.length() > 0);
	}
}
