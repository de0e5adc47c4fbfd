/*
 * Drives the account screens as a user would. Robolectric builds each activity from the intent the
 * previous screen started. A local test back end answers the requests and records what it was
 * sent. Codes typed into the forms are read from the back end's sms records, so a test can type a
 * wrong code first and then the right one. Asynchronous answers are awaited by polling a toast, a
 * started activity or a finishing screen. Accounts are made either through the screens or directly
 * on the back end.
 */
package org.melvetor.danmaku.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.evvovo.fungolive.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

import org.evvovo.backend.BackendServer;
import org.evvovo.network.host.TestBackend;

/**
 * The sign-in screens: the login screen's "forgot password" opens SignInActivity as the reset form; the register form
 * refuses empty fields. Registration in three steps (phone, the code the back end sent, a password). The feedback
 * sheet opens the feedback conversation, which keeps a message sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Test
    public void forgotPasswordOpensResetFormAndRegisterRefusesEmptyFields() {
        org.melvetor.danmaku.activity.login.LoginActivity login =
                Robolectric.buildActivity(org.melvetor.danmaku.activity.login.LoginActivity.class).setup().get();
        login.findViewById(R.id.forget_psw).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call would
        // not return it again.
        Intent opened = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), opened.getComponent().getClassName());

        SignInActivity reset = Robolectric.buildActivity(SignInActivity.class, opened).setup().get();
        assertEquals("重置密码", ((TextView) reset.findViewById(R.id.appname)).getText().toString());
        // Opened by the forgot-password intent, the same activity hides its register button and
        // shows the reset one.
        assertEquals(View.GONE, reset.findViewById(R.id.signinbtn).getVisibility());
        assertEquals(View.VISIBLE, reset.findViewById(R.id.resetbtn).getVisibility());

        // Built with no intent, the activity comes up as the register form.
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
        // Idles the main looper so the sheet's dialog is showing before its views are looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        sheet.getDialog().findViewById(R.id.tv_hot_feedback).performClick();
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();

        ConversationNewActivity conversation = Robolectric.buildActivity(ConversationNewActivity.class, opened).setup().get();
        // The conversation screen hosts the feedback library's fragment in this container.
        assertTrue(conversation.getSupportFragmentManager().findFragmentById(R.id.umeng_fb_container)
                instanceof com.umeng.fb.fragment.FeedbackFragment);
        conversation.findViewById(R.id.umeng_fb_back).performClick();
        assertTrue(conversation.isFinishing());
    }

    @Test
    public void feedbackConversationSendsAndKeepsAMessage() {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConversationNewActivity.class);
        ViewGroup page = (ViewGroup) Robolectric.buildActivity(ConversationNewActivity.class, open).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.umeng_fb_container).requireView();
        // The page's children are reached by position. Child 0 is the message list and child 1 the
        // input bar. In the bar, child 0 is the text field and child 1 the send button.
        ViewGroup bar = (ViewGroup) page.getChildAt(1);
        bar.getChildAt(1).performClick(); // empty: not sent
        ((TextView) bar.getChildAt(0)).setText("频道卡顿");
        bar.getChildAt(1).performClick();
        // One item after two taps shows the empty tap added nothing and the typed message was
        // added once.
        assertEquals(1, ((ListView) page.getChildAt(0)).getCount());

        // opened again, the conversation lists it
        ListView again = (ListView) ((ViewGroup) Robolectric.buildActivity(ConversationNewActivity.class, open).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.umeng_fb_container).requireView()).getChildAt(0);
        // A second activity built from the same intent lists the message first, so the message
        // outlives the first screen instance.
        assertEquals("频道卡顿", again.getItemAtPosition(0));
    }

    @Test
    public void resetAndUnregisterTakeTheCodeSentAndRefuseAnother() throws Exception {
        BackendServer server = TestBackend.start();
        // Two accounts are made directly on the back end. The first is reset and then
        // unregistered. The second must still sign in afterwards.
        server.registerUser("13900000023", "x");
        server.registerUser("13900000024", "y");
        SignInActivity reset = Robolectric.buildActivity(SignInActivity.class,
                new Intent().putExtra(SignInActivity.KEY_TYPE, SignInActivity.TYPE_RESET_PSW)).setup().get();
        ((TextView) reset.findViewById(R.id.phonenumber)).setText("13900000023");
        ((TextView) reset.findViewById(R.id.password)).setText("new456");
        // askCode returns the code the back end recorded for this request. Appending '1' gives a
        // code that can't match, e.g. 1234 becomes 12341.
        String code = askCode(server, reset.findViewById(R.id.authcodebtn));
        ((TextView) reset.findViewById(R.id.authcode)).setText(code + "1");
        reset.findViewById(R.id.resetbtn).performClick();
        // The wrong code is refused with a toast while the form stays open, so the right code is
        // tried on the same screen.
        TestBackend.await(() -> "重置失败，请检查验证码或手机号是否正确".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) reset.findViewById(R.id.authcode)).setText(code);
        reset.findViewById(R.id.resetbtn).performClick();
        TestBackend.await(reset::isFinishing);

        try (AutoCloseable signedIn = TestBackend.signInOnScreen("13900000023", "new456")) { // the new password signs in
            UnRegisteActivity unregister = Robolectric.buildActivity(UnRegisteActivity.class).setup().get();
            // Taps the four views in this order, taking the first child of the reason list for its
            // step. The looper is idled after each tap so the next view is ready.
            for (int step : new int[]{R.id.ur_checked, R.id.tv_unregiste, R.id.rv_ur_reason, R.id.tv_unregiste_second}) {
                View tap = unregister.findViewById(step);
                (step == R.id.rv_ur_reason ? ((android.view.ViewGroup) tap).getChildAt(0) : tap).performClick();
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            ((TextView) unregister.findViewById(R.id.phonenumber)).setText("13900000023");
            code = askCode(server, unregister.findViewById(R.id.authcodebtn));
            ((TextView) unregister.findViewById(R.id.authcode)).setText(code + "1");
            unregister.findViewById(R.id.tv_unregiste_third).performClick();
            // As on the reset form, the wrong code is refused first. The right code then shows the
            // success title.
            TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
            ((TextView) unregister.findViewById(R.id.authcode)).setText(code);
            unregister.findViewById(R.id.tv_unregiste_third).performClick();
            TestBackend.await(() -> "注销成功".equals(((TextView) unregister.findViewById(R.id.tv_title_unregist)).getText().toString()));
        }
        // the unregistered phone no longer signs in, and it registers anew; the other account still signs in
        TestBackend.tapSignIn("13900000023", "new456");
        // The unregistered phone's password is now refused.
        TestBackend.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        SignInPhoneActivity phone = Robolectric.buildActivity(SignInPhoneActivity.class).setup().get();
        ((TextView) phone.findViewById(R.id.phonenumber)).setText("13900000023");
        phone.findViewById(R.id.next).performClick();
        // peek polls without removing the intent, so the assert below can still take it.
        TestBackend.await(() -> Shadows.shadowOf(phone).peekNextStartedActivity() != null);
        assertEquals(SignInCodeActivity.class.getName(), Shadows.shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
        TestBackend.signInOnScreen("13900000024", "y").close();
    }

    /** Taps a screen's button that asks for a code and gives the code the back end sent. */
    private static String askCode(BackendServer server, View button) throws InterruptedException {
        // The record count before the tap is the index the new record takes, so the code read
        // belongs to this request and not an earlier one.
        int before = server.received("sms").size();
        button.performClick();
        TestBackend.await(() -> !button.isEnabled()); // the screen has the answer: the button waits before a new code
        return server.received("sms").get(before).get("code").getAsString();
    }

    @Test
    public void registrationGoesFromPhoneThroughTheSentCodeToThePassword() throws Exception {
        BackendServer server = TestBackend.start();
        org.melvetor.danmaku.activity.login.LoginActivity login =
                Robolectric.buildActivity(org.melvetor.danmaku.activity.login.LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_signin).performClick();
        // The login screen's sign-up link starts the phone step. Each later step is built from the
        // intent its predecessor started.
        Intent step1 = Shadows.shadowOf(login).getNextStartedActivity();
        SignInPhoneActivity phone = Robolectric.buildActivity(SignInPhoneActivity.class, step1).setup().get();
        ((TextView) phone.findViewById(R.id.phonenumber)).setText("13900000021");
        phone.findViewById(R.id.next).performClick();
        TestBackend.await(() -> Shadows.shadowOf(phone).peekNextStartedActivity() != null);
        Intent step2 = Shadows.shadowOf(phone).getNextStartedActivity();
        assertEquals(SignInCodeActivity.class.getName(), step2.getComponent().getClassName());

        SignInCodeActivity code = Robolectric.buildActivity(SignInCodeActivity.class, step2).setup().get();
        ((TextView) code.findViewById(R.id.authcode)).setText("1");
        code.findViewById(R.id.next).performClick();
        // A one-digit code is refused before the real code is read and typed.
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The latest sms record holds the code the phone step asked for.
        String sent = server.received("sms").get(server.received("sms").size() - 1).get("code").getAsString();
        ((TextView) code.findViewById(R.id.authcode)).setText(sent);
        code.findViewById(R.id.next).performClick();
        TestBackend.await(() -> Shadows.shadowOf(code).peekNextStartedActivity() != null);
        Intent step3 = Shadows.shadowOf(code).getNextStartedActivity();
        // The code step passes the phone number on to the password step.
        assertEquals("13900000021", step3.getStringExtra("phone"));

        SignInPwdActivity pwd = Robolectric.buildActivity(SignInPwdActivity.class, step3).setup().get();
        ((TextView) pwd.findViewById(R.id.pwd)).setText("abc123");
        pwd.findViewById(R.id.finish).performClick();
        Intent profile = Shadows.shadowOf(pwd).getNextStartedActivity();
        assertEquals(UserInfoUpdateActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(sent, profile.getStringExtra("valid_number"));
        // This step hands on the password as MD5Utils' hash, and the checked code as valid_number.
        assertEquals(org.melvetor.danmaku.helper.MD5Utils.getStringMD5String("abc123"), profile.getStringExtra("password"));
        // the last step registers the account, which then signs in with its password
        UserInfoUpdateActivity last = Robolectric.buildActivity(UserInfoUpdateActivity.class, profile).setup().get();
        ((TextView) last.findViewById(R.id.et_nick)).setText("小明");
        last.findViewById(R.id.tv_next).performClick();
        // A successful registration finishes the last screen. The account then signs in through
        // the screen with the plain password.
        TestBackend.await(last::isFinishing);
        TestBackend.signInOnScreen("13900000021", "abc123").close();

        // a phone already registered is sent to the login instead
        server.registerUser("13900000022", "x");
        // A fresh phone screen is built from the same first intent, now for a phone registered
        // directly on the back end.
        SignInPhoneActivity again = Robolectric.buildActivity(SignInPhoneActivity.class, step1).setup().get();
        ((TextView) again.findViewById(R.id.phonenumber)).setText("13900000022");
        again.findViewById(R.id.next).performClick();
        TestBackend.await(again::isFinishing);
        // Instead of starting the code step, the screen closes with a toast sending the user to
        // log in.
        assertEquals("该手机号已注册过，请直接登陆", ShadowToast.getTextOfLatestToast());
    }
}
