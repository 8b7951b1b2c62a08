/*
 * Checks the lists of a user's own anonymous and group questions. Each row opens the detail screen
 * of the right question, delete mode lets a swipe remove a row, and removals remain after the list
 * is reopened. publishAll and detailTitle are shared with GroupTest.
 */
package com.cyvofen.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.cyvofen.vote.activity.AddActivity;
import com.cyvofen.vote.activity.MainActivity;
import com.cyvofen.vote.activity.MyAnonymousAskingActivity;
import com.cyvofen.vote.activity.MyAskingDetailActivity;
import com.cyvofen.vote.activity.MyGroupAskingActivity;

import org.junit.Test;

public class MyListsTest extends Screens {

	/** Signs up and publishes the titles, each with the answers Soup and Salad. */
	static void publishAll(int saveButton, String... titles) {
		signUp("ann");
		for (String title : titles) {
			publish(saveButton, title, "Soup", "Salad");
		}
	}

	/**
	 * Taps the row and returns the title shown on the detail screen that the tap started.
	 */
	static String detailTitle(Activity list, int listId, int row) {
		tapRow(list, listId, row);
		return text(next(list, MyAskingDetailActivity.class), R.id.title);
	}

	@Test
	public void myAnonymousQuestionsOpenAndDeleteBySwipe() {
		publishAll(R.id.btn_save_as_anonymous, "A?", "B?", "C?", "A?");
		MyAnonymousAskingActivity mine = open(MyAnonymousAskingActivity.class);
		assertEquals("[A?, B?, C?, A?]", rows(mine, R.id.askinglist).toString());
		assertEquals("B?", detailTitle(mine, R.id.askinglist, 1));
		click(mine, R.id.btn_add);
		next(mine, AddActivity.class);

		click(mine, R.id.btn_delete_enable);
		// Turning delete mode on shows the button that turns it off.
		assertTrue(shown(mine, R.id.btn_delete_disalbe));
		swipe(mine, R.id.askinglist, 3, 200); // the row swiped goes, not the first of its title
		assertEquals("[A?, B?, C?]", rows(mine, R.id.askinglist).toString());
		swipe(mine, R.id.askinglist, 0, 200);
		// A leftward swipe deletes as well as a rightward one.
		swipe(mine, R.id.askinglist, 0, -200);
		assertEquals("[C?]", rows(mine, R.id.askinglist).toString());
		assertEquals("C?", detailTitle(mine, R.id.askinglist, 0));
		// A freshly opened list reads the same, so the removals were stored and not only taken
		// from the adapter.
		assertEquals("[C?]", rows(open(MyAnonymousAskingActivity.class), R.id.askinglist).toString());
	}

	@Test
	public void aShortDragOrASwipeOutsideDeleteModeRemovesNothing() {
		publishAll(R.id.btn_save_as_anonymous, "A?");
		MyAnonymousAskingActivity mine = open(MyAnonymousAskingActivity.class);
		rows(mine, R.id.askinglist);
		// This swipe comes before delete mode is on, so it must remove nothing.
		swipe(mine, R.id.askinglist, 0, 200);
		click(mine, R.id.btn_delete_enable);
		// In delete mode, a 20 px drag over 400 ms is too short and too slow to delete the row.
		swipe(mine, R.id.askinglist, 0, 20);
		assertEquals("[A?]", rows(open(MyAnonymousAskingActivity.class), R.id.askinglist).toString());
	}

	@Test
	public void myGroupQuestionsDeleteBySwipe() {
		publishAll(R.id.btn_save_as_group, "A?", "B?", "A?");
		MyGroupAskingActivity mine = open(MyGroupAskingActivity.class);
		assertEquals("[A?, B?, A?]", rows(mine, R.id.askinglist).toString());
		click(mine, R.id.btn_delete_enable);
		swipe(mine, R.id.askinglist, 2, 200);
		assertEquals("[A?, B?]", rows(mine, R.id.askinglist).toString());
		swipe(mine, R.id.askinglist, 0, 200);
		assertEquals("B?", detailTitle(mine, R.id.askinglist, 0));
		assertEquals("[B?]", rows(open(MyGroupAskingActivity.class), R.id.askinglist).toString());
	}

	@Test
	public void detailShowsTheResultsAndForwardsThem() {
		publishAll(R.id.btn_save_as_anonymous, "Lunch?");
		MainActivity main = open(MainActivity.class);
		// After the 600 ms load, a vote for Salad gives the detail screen one hit to show.
		pass(600);
		tapRow(main, R.id.answerlist, 1);
		MyAnonymousAskingActivity mine = open(MyAnonymousAskingActivity.class);
		rows(mine, R.id.askinglist);
		tapRow(mine, R.id.askinglist, 0);
		MyAskingDetailActivity detail = next(mine, MyAskingDetailActivity.class);
		assertEquals("【1 hits】", text(detail, R.id.count));
		// Both answers are listed, including the one without votes.
		assertEquals(2, ((ListView) detail.findViewById(R.id.answerlist)).getCount());
		assertEquals("Salad", VoteTest.answerRow(detail, 1, R.id.textView));
		assertEquals("【100%】", VoteTest.answerRow(detail, 1, R.id.textView_percent));
		click(detail, R.id.btn_forward);
		// Forwarding writes and shares the same snapshot that the voting screen does.
		VoteTest.assertSharedImage(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void detailWithoutAQuestionCloses() {
		// Opened without a question to show, the detail screen finishes at once.
		assertTrue(open(MyAskingDetailActivity.class).isFinishing());
	}
}
