/*
 * Checks that the launcher intent opens TypeSelect, that its two buttons carry their labels, and
 * that they start MainActivity and UserSearch.
 */
package com.cyvofen.vote;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cyvofen.vote.activity.MainActivity;
import com.cyvofen.vote.activity.TypeSelect;
import com.cyvofen.vote.activity.UserSearch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends Screens {

	@Test
	public void launcherShowsBothHalvesOfTheApp() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cyvofen.vote");
		// Read from the manifest, so a different launcher activity fails here.
		assertEquals(TypeSelect.class.getName(), launch.getComponent().getClassName());
		TypeSelect start = open(TypeSelect.class, launch);
		assertEquals("anonymous", text(start, R.id.btn_anonymous));
		assertEquals("group", text(start, R.id.btn_group));
		click(start, R.id.btn_anonymous);
		next(start, MainActivity.class);
		// TypeSelect is still open after next, so the second button is clicked on it.
		click(start, R.id.btn_group);
		next(start, UserSearch.class);
	}
}
