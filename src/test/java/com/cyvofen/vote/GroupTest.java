/*
 * Covers the group side: finding a user's group questions by name, opening one to vote on,
 * following it, and removing follows by swipe. Questions are created through
 * MyListsTest.publishAll, and the screens are driven with the Screens helpers.
 */
package com.cyvofen.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyvofen.vote.activity.GoActivity;
import com.cyvofen.vote.activity.MainActivity;
import com.cyvofen.vote.activity.MyFollowActivity;
import com.cyvofen.vote.activity.MyGroupAskingActivity;
import com.cyvofen.vote.activity.NotLoginActivity;
import com.cyvofen.vote.activity.UserSearch;

import org.junit.Test;

public class GroupTest extends Screens {

	/**
	 * A new search screen each time, with the name typed and searched; an empty name tests the
	 * refusal.
	 */
	private static UserSearch search(String name) {
		UserSearch search = open(UserSearch.class);
		type(search, R.id.et_username, name);
		click(search, R.id.btn_search);
		return search;
	}

	/** Opens the found group question of that row to vote on, as UserSearch does. */
	private static MainActivity groupQuestion(UserSearch search, int row) throws InterruptedException {
		// Called only for its 100 ms pass, which gives the results time to fill the list before a
		// row is tapped.
		rows(search, R.id.followList);
		tapRow(search, R.id.followList, row);
		MainActivity main = next(search, MainActivity.class);
		pass(600);
		// Polls up to 200 times, about two seconds, while the question still reads refreshing…;
		// any other text, the empty state's included, ends the wait.
		for (int i = 0; i < 200 && text(main, R.id.btn_asking).equals("refreshing…"); i++) {
			Thread.sleep(10); // GroupItemLoader runs on its own thread
			idle();
		}
		return main;
	}

	@Test
	public void aUsersGroupQuestionsListAndOpenToVote() throws InterruptedException {
		MyListsTest.publishAll(R.id.btn_save_as_group, "A?", "B?");
		publish(R.id.btn_save_as_anonymous, "Lunch?", "Soup");
		assertEquals("[A?, B?]", rows(search("ann"), R.id.followList).toString());
		MainActivity main = groupQuestion(search("ann"), 1);
		assertEquals("g_US", main.getIntent().getStringExtra("classname"));
		assertEquals("B?", text(main, R.id.btn_asking));
		tapRow(main, R.id.answerlist, 0);
		assertEquals("【1 hits】", text(main, R.id.count));
	}

	@Test
	public void aGroupQuestionDeletedSinceTheSearchShowsTheEmptyState() throws InterruptedException {
		MyListsTest.publishAll(R.id.btn_save_as_group, "A?");
		// The results are loaded before the question is deleted, so the row tapped afterwards
		// names a question that is gone.
		UserSearch search = search("ann");
		rows(search, R.id.followList);
		MyGroupAskingActivity mine = open(MyGroupAskingActivity.class);
		rows(mine, R.id.askinglist);
		click(mine, R.id.btn_delete_enable);
		swipe(mine, R.id.askinglist, 0, 200);
		MainActivity main = groupQuestion(search, 0);
		assertTrue(shown(main, R.id.empty));
		assertFalse(shown(main, R.id.progressBar));
	}

	@Test
	public void searchRefusesAnEmptyOrUnknownName() {
		UserSearch search = search("");
		assertTrue(shook(search, R.id.et_username));
		assertEquals("enter a user name", text(search, R.id.btn_error));
		search = search("nobody");
		assertTrue(shown(search, R.id.btn_error));
		assertEquals("tap to retry", text(search, R.id.btn_error));
		assertFalse(shown(search, R.id.progressBar));
	}

	@Test
	public void searchMenuAsksToLogInFirst() {
		UserSearch search = open(UserSearch.class);
		click(search, R.id.btn_go);
		next(search, NotLoginActivity.class);
		// After signing up, the menu button on the same search screen goes straight to GoActivity.
		signUp("ann");
		click(search, R.id.btn_go);
		next(search, GoActivity.class);
	}

	@Test
	public void myFollowsOpenAndDeleteBySwipe() throws InterruptedException {
		MyListsTest.publishAll(R.id.btn_save_as_group, "A?", "B?", "C?", "A?");
		for (int row = 0; row < 4; row++) {
			// Each question is followed from its own search and voting screen, so the follows keep
			// publish order, with the repeated title included.
			click(groupQuestion(search("ann"), row), R.id.btn_follow);
		}
		MyFollowActivity follows = open(MyFollowActivity.class);
		assertEquals("[A?, B?, C?, A?]", rows(follows, R.id.followList).toString());
		assertEquals("B?", MyListsTest.detailTitle(follows, R.id.followList, 1));
		click(follows, R.id.btn_delete_enable);
		// The last row goes, not the first row with the same title.
		swipe(follows, R.id.followList, 3, 200);
		assertEquals("[A?, B?, C?]", rows(follows, R.id.followList).toString());
		// Each removal shifts the rest up, so two swipes on row 0 remove A? and then B?.
		swipe(follows, R.id.followList, 0, 200);
		swipe(follows, R.id.followList, 0, 200);
		assertEquals("C?", MyListsTest.detailTitle(follows, R.id.followList, 0));
		open(MainActivity.class); // logs the kept user in again, from the store
		assertEquals("[C?]", rows(open(MyFollowActivity.class), R.id.followList).toString());
	}
}
