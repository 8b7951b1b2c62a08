/*
 * Covers publishing: the menu that leads to the publish and list screens, saving a question as
 * anonymous or group, and the checks on title, answers and the answer limit. AddActivity is filled
 * through the publish helper from Screens.
 */
package com.cyvofen.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.cyvofen.vote.activity.AddActivity;
import com.cyvofen.vote.activity.GoActivity;
import com.cyvofen.vote.activity.MainActivity;
import com.cyvofen.vote.activity.MyAnonymousAskingActivity;
import com.cyvofen.vote.activity.MyFollowActivity;
import com.cyvofen.vote.activity.MyGroupAskingActivity;
import com.cyvofen.vote.activity.NotLoginActivity;

import org.junit.Test;

public class PublishTest extends Screens {

	@Test
	public void menuLeadsToEachScreenOnceLoggedIn() {
		// Without a login, each of these buttons leads to NotLoginActivity; after signUp, the same
		// buttons start the screens listed below, in order.
		int[] buttons = { R.id.btn_publisk, R.id.btn_my_anonymous_asking,
				R.id.btn_my_group_asking, R.id.btn_my_follow };
		GoActivity go = open(GoActivity.class);
		for (int button : buttons) {
			click(go, button);
			next(go, NotLoginActivity.class);
		}
		signUp("ann");
		Class<?>[] screens = { AddActivity.class, MyAnonymousAskingActivity.class,
				MyGroupAskingActivity.class, MyFollowActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			click(go, buttons[i]);
			// Only the started class is compared; the screen itself is not opened.
			assertEquals(screens[i].getName(),
					shadowOf(go).getNextStartedActivity().getComponent().getClassName());
		}
		click(go, R.id.btn_mark);
		Intent market = shadowOf(go).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.cyvofen.vote"), market.getData());
	}

	@Test
	public void publishSavesTheQuestionForEachMode() {
		signUp("ann");
		AddActivity add = publish(R.id.btn_save_as_anonymous, "Lunch?", "Soup", "Salad");
		// A successful save finishes AddActivity in either mode.
		assertTrue(add.isFinishing());
		add = publish(R.id.btn_save_as_group, "Team dinner?", "Yes");
		assertTrue(add.isFinishing());
		// Each mode's question appears only in its own list.
		assertEquals("[Lunch?]", rows(open(MyAnonymousAskingActivity.class), R.id.askinglist).toString());
		assertEquals("[Team dinner?]", rows(open(MyGroupAskingActivity.class), R.id.askinglist).toString());
		MainActivity main = open(MainActivity.class); // only the anonymous one is drawn
		pass(600);
		assertEquals("Lunch?", text(main, R.id.btn_asking));
	}

	@Test
	public void publishRefusesAnEmptyTitleOrNoAnswerOnTheChosenMode() {
		signUp("ann");
		// An empty title with a valid answer is refused: the title field shakes and the anonymous
		// error shows.
		AddActivity add = publish(R.id.btn_save_as_anonymous, "", "Soup");
		assertTrue(shook(add, R.id.et_title));
		assertEquals("the title is empty", text(add, R.id.btn_error_anonymous));
		assertFalse(add.isFinishing());
		// Within 1.5 s the error hides again.
		pass(1500);
		assertFalse(shown(add, R.id.btn_error_anonymous));

		// An answer field left empty counts as no answer.
		add = publish(R.id.btn_save_as_group, "Lunch?", "");
		assertTrue(shook(add, R.id.answerContanier));
		assertEquals("add at least one answer", text(add, R.id.btn_error_group));
		// Only the error of the chosen mode is shown.
		assertFalse(shown(add, R.id.btn_error_anonymous));
		assertFalse(add.isFinishing());
	}

	@Test
	public void aNinthAnswerIsRefused() {
		// btn_add is passed as the save button, so after eight answers the final click asks for a
		// ninth field, which is refused.
		AddActivity add = publish(R.id.btn_add, "Lunch?", "1", "2", "3", "4", "5", "6", "7", "8");
		assertTrue(shown(add, R.id.tv_others));
		assertTrue(shown(add, R.id.btn_too_much));
		// There are still eight answer fields; the ninth was not added.
		assertEquals(8, ((ViewGroup) add.findViewById(R.id.answerContanier)).getChildCount());
		pass(1500);
		assertFalse(shown(add, R.id.btn_too_much));
	}
}
