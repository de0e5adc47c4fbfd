/*
 * Drives the login and register screens under Robolectric. The form test taps login with an empty
 * form, then with a name, then with a short password, and reads the tip after each tap. The
 * register test signs up a new name against the local backend, checks the session holds it, then
 * tries the same name twice more and expects the refusal toast. The helpers move the fake clock
 * before tapping, because the screens drop taps that come too soon after the last one they took.
 */
package com.zaltatro.fanxing.core.modul.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.widget.FXInputEditText;

import org.evvovo.network.host.TestBackend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private static void tapLogin(LoginActivity activity) {
		// One second is well past the 500 ms guard, so each of the form test's three taps is
		// taken.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		activity.findViewById(R.id.love_btn_login).performClick();
		// Runs what the tap queued on the main looper, so the tip is set before the assertions
		// read it.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void loginFormShowsTheFirstProblem() {
		// Begins signed out, whatever an earlier test left behind.
		UserSession.logout();
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		FXInputEditText user = (FXInputEditText) activity.findViewById(R.id.fx_username_edit);
		FXInputEditText pass = (FXInputEditText) activity.findViewById(R.id.fx_password_edit);
		View tipBox = activity.findViewById(R.id.fx_login_tip_box);
		TextView tip = (TextView) activity.findViewById(R.id.fx_login_tip_msg);

		tapLogin(activity);
		assertEquals(View.VISIBLE, tipBox.getVisibility());
		assertEquals(activity.getString(R.string.fx_reg_username_null), tip.getText().toString());

		user.setText("someone");
		tapLogin(activity);
		assertEquals(activity.getString(R.string.fx_reg_tip_pwd_null), tip.getText().toString());

		// Five characters: enough to get past the empty check but short enough to draw the length
		// tip.
		pass.setText("12345");
		tapLogin(activity);
		assertEquals(activity.getString(R.string.fx_reg_tip_pwd_length), tip.getText().toString());
	}

	/** Taps until the screen takes the tap: it drops taps within 500 ms of the last one taken, across tests too. */
	private static void tapUntil(View button, BooleanSupplier taken) {
		// At most 20 taps, 10 s of fake time in all; the loop stops once the condition holds and
		// returns quietly if it never does, leaving the caller's next assertion to report the
		// failure.
		for (int i = 0; i < 20 && !taken.getAsBoolean(); i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(500));
			button.performClick();
		}
	}

	@Test
	public void aNewNameRegistersAndIsSignedIn() throws Exception {
		TestBackend.start();
		UserSession.logout();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// peek, not get, so the register intent stays queued for the next line to take.
		tapUntil(login.findViewById(R.id.love_btn_register), () -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
		RegisterActivity register = register(Robolectric.buildActivity(RegisterActivity.class, Shadows.shadowOf(login).getNextStartedActivity()), "fan2024", "fan2024");
		// The screen finishes on a successful registration; the session then holds the new name.
		TestBackend.await(register::isFinishing);
		assertEquals("fan2024", UserSession.getUserInfo().getUserName());
		UserSession.logout();
		// the taken name is refused, with its own password as with another
		for (String password : new String[] { "fan2024", "other2024" }) {
			// Built without the login intent; a fresh register screen is enough for each retry.
			RegisterActivity again = register(Robolectric.buildActivity(RegisterActivity.class), "fan2024", password);
			// Waits until the loading dialog closes, which means the server's answer has been
			// handled.
			TestBackend.await(() -> !again.loadingDialog.isShowing());
			assertEquals("该用户名已被注册", ShadowToast.getTextOfLatestToast());
			// Neither signed in nor closed: the refused registration leaves the user on the form.
			assertFalse(UserSession.isLogin() || again.isFinishing());
		}
	}

	/** Fills the register screen with a name and a password (typed twice) and taps 完成注册. */
	private static RegisterActivity register(ActivityController<RegisterActivity> screen, String name, String password) {
		RegisterActivity register = screen.setup().get();
		((FXInputEditText) register.findViewById(R.id.kg_reg_user_name)).setText(name);
		for (int id : new int[] { R.id.kg_reg_user_pwd, R.id.kg_reg_confirm_pass }) {
			((FXInputEditText) register.findViewById(id)).setText(password);
		}
		// A non-null loadingDialog shows that the complete tap was taken.
		tapUntil(register.findViewById(R.id.kg_reg_user_complete), () -> register.loadingDialog != null);
		return register;
	}
}
