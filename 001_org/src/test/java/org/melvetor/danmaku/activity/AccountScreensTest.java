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

/**
 * The sign-in screens: the login screen's "forgot password" opens SignInActivity as the reset form; the register form
 * refuses empty fields. The feedback sheet opens the feedback conversation.
 */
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

    @Test
    public void feedbackSheetOpensConversationScreen() {
        androidx.fragment.app.FragmentActivity host =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        org.evvovo.v4.dialog.FeedBackDialog sheet = new org.evvovo.v4.dialog.FeedBackDialog();
        sheet.show(host);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        sheet.getDialog().findViewById(R.id.tv_hot_feedback).performClick();
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();

        ConversationNewActivity conversation = Robolectric.buildActivity(ConversationNewActivity.class, opened).setup().get();
        assertTrue(conversation.getSupportFragmentManager().findFragmentById(R.id.umeng_fb_container)
                instanceof com.umeng.fb.fragment.FeedbackFragment);
        conversation.findViewById(R.id.umeng_fb_back).performClick();
        assertTrue(conversation.isFinishing());
    }
}
