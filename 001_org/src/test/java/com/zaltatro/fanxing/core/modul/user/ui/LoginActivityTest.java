package com.zaltatro.fanxing.core.modul.user.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.widget.FXInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private static void tapLogin(LoginActivity activity) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		activity.findViewById(R.id.love_btn_login).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void loginFormShowsTheFirstProblem() {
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

		pass.setText("12345");
		tapLogin(activity);
		assertEquals(activity.getString(R.string.fx_reg_tip_pwd_length), tip.getText().toString());
	}
}
