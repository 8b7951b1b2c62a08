/*
 * Runs the account screens end to end: sign-up, log-in, the not-logged-in menu and passcode
 * recovery. Tests create accounts through signUp and check view text and visibility, the screens
 * each click starts, and what is kept in the app's private preferences.
 */
package com.cyvofen.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.b.a.bm;
import com.cyvofen.vote.activity.LoginActivity;
import com.cyvofen.vote.activity.MainActivity;
import com.cyvofen.vote.activity.NotLoginActivity;
import com.cyvofen.vote.activity.RecoverPassActivity;
import com.cyvofen.vote.activity.SignupActivity;

import org.junit.Test;

public class AccountTest extends Screens {

	/**
	 * The private preferences file named after the package, where the screens keep the user's
	 * name, passcode and email.
	 */
	private static SharedPreferences kept() {
		return App.instance.getSharedPreferences("com.cyvofen.vote", Context.MODE_PRIVATE);
	}

	@Test
	public void signUpCreatesAndLogsInTheUser() {
		MainActivity main = open(MainActivity.class);
		click(main, R.id.btn_signup);
		SignupActivity signup = next(main, SignupActivity.class);
		type(signup, R.id.et_username, "ann");
		type(signup, R.id.et_passcode, "pass");
		type(signup, R.id.et_email, "ann@mail.com");
		click(signup, R.id.btn_signup);
		next(signup, MainActivity.class);
		assertEquals("ann", bm.t().y());
		assertEquals("ann", kept().getString("username", null));
		assertEquals("pass", kept().getString("passcode", null));
		assertEquals("ann@mail.com", kept().getString("email", null));
	}

	@Test
	public void signUpRefusesEmptyFieldsABadEmailAndATakenName() {
		SignupActivity signup = open(SignupActivity.class);
		click(signup, R.id.btn_signup);
		// With every field empty, the name field shakes, seen as an animation set on it.
		assertTrue(shook(signup, R.id.et_username));
		type(signup, R.id.et_username, "ann");
		type(signup, R.id.et_passcode, "pass");
		type(signup, R.id.et_email, "not an email");
		click(signup, R.id.btn_signup);
		assertTrue(shook(signup, R.id.et_email));
		assertNull(bm.t());

		// The first sign-up of this name succeeds; the second, on a new screen, must be refused.
		signUp("bob");
		signup = signUp("bob");
		assertEquals("This user name is taken.", text(signup, R.id.btn_error));
		assertTrue(shown(signup, R.id.btn_error));
		// The error stays visible for at most 1.5 s of looper time, then hides.
		pass(1500);
		assertFalse(shown(signup, R.id.btn_error));
	}

	@Test
	public void logInKeepsTheUserAndMainLogsInAgain() {
		signUp("ann");
		LoginActivity login = open(LoginActivity.class);
		click(login, R.id.btn_login);
		assertTrue(shook(login, R.id.et_username));
		type(login, R.id.et_username, "ann");
		type(login, R.id.et_passcode, "wrong");
		click(login, R.id.btn_login);
		assertEquals("The user name or passcode is wrong.", text(login, R.id.btn_error));

		type(login, R.id.et_passcode, "pass");
		click(login, R.id.btn_login);
		next(login, MainActivity.class);
		assertEquals("pass", kept().getString("passcode", null));
		bm before = bm.t();
		// Opening MainActivity again must give a different object with the same name, since it
		// logs in again from the kept preferences.
		open(MainActivity.class);
		assertNotSame(before, bm.t());
		assertEquals("ann", bm.t().y());
	}

	@Test
	public void notLoggedInLeadsToLogInSignUpAndRecovery() {
		NotLoginActivity notLogin = open(NotLoginActivity.class);
		click(notLogin, R.id.btn_login);
		next(notLogin, LoginActivity.class);
		// next only reads the started intent and opens a new screen, so the same menu screen is
		// clicked each time.
		click(notLogin, R.id.btn_signup);
		next(notLogin, SignupActivity.class);
		click(notLogin, R.id.btn_recover_pass); // no email known
		next(notLogin, RecoverPassActivity.class);

		// Once signUp has kept an email, recovery happens in place: the button text changes and
		// comes back after 1.5 s.
		signUp("ann");
		click(notLogin, R.id.btn_recover_pass);
		assertEquals("check your email", text(notLogin, R.id.btn_recover_pass));
		pass(1500);
		assertEquals("recover passcode", text(notLogin, R.id.btn_recover_pass));
	}

	@Test
	public void notLoggedInRecoveryOfAnUnknownKeptEmailAsksToRetry() {
		// commit writes at once, so the screen finds, when it starts, an email that no account
		// has.
		kept().edit().putString("email", "ghost@mail.com").commit();
		NotLoginActivity notLogin = open(NotLoginActivity.class);
		click(notLogin, R.id.btn_recover_pass);
		assertTrue(shown(notLogin, R.id.btn_tip));
		assertEquals("tap to retry", text(notLogin, R.id.btn_tip));
		// Nothing is started; the screen stays and offers a retry.
		assertNull(shadowOf(notLogin).getNextStartedActivity());
	}

	@Test
	public void recoverPasscodeSendsAResetForAKnownEmail() {
		signUp("ann");
		RecoverPassActivity recover = open(RecoverPassActivity.class);
		// A malformed address does not change the button's text.
		type(recover, R.id.et_email, "ann@mail");
		click(recover, R.id.btn_recover_pass);
		assertEquals("recover passcode", text(recover, R.id.btn_recover_pass));
		// A well-formed address that no account has shows a tip instead.
		type(recover, R.id.et_email, "bob@mail.com");
		click(recover, R.id.btn_recover_pass);
		assertEquals("No user has this email.", text(recover, R.id.btn_tip));
		type(recover, R.id.et_email, "ann@mail.com");
		click(recover, R.id.btn_recover_pass);
		assertEquals("check your email", text(recover, R.id.btn_recover_pass));
		pass(1500);
		assertEquals("recover passcode", text(recover, R.id.btn_recover_pass));
	}
}
