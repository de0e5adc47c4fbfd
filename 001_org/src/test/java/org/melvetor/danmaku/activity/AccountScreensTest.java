package org.melvetor.danmaku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.evvovo.fungolive.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** The sign-in screens: the login screen's "forgot password" opens SignInActivity as the reset form; the register form refuses empty fields. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Test
    public void forgotPasswordOpensResetFormAndRegisterRefusesEmptyFields() {
        org.melvetor.danmaku.activity.login.LoginActivity login =
                Robolectric.buildActivity(org.melvetor.danmaku.activity.login.LoginActivity.class).setup().get();
        login.findViewById(R.id.forget_psw).performClick();
        Intent opened = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), opened.getComponent().getClassName());

        SignInActivity reset = Robolectric.buildActivity(SignInActivity.class, opened).setup().get();
        assertEquals("重置密码", ((TextView) reset.findViewById(R.id.appname)).getText().toString());
        assertEquals(View.GONE, reset.findViewById(R.id.signinbtn).getVisibility());
        assertEquals(View.VISIBLE, reset.findViewById(R.id.resetbtn).getVisibility());

        SignInActivity register = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertEquals("注册", ((TextView) register.findViewById(R.id.appname)).getText().toString());
        register.findViewById(R.id.signinbtn).performClick();
        assertEquals("昵称、密码和验证码都不能为空", ShadowToast.getTextOfLatestToast());
    }
}
