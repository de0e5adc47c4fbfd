/*
 * Drives the profile screens under Robolectric against a local test back end. Each test opens a
 * screen with open, taps a view with click to get the Intent it started, and opens the next screen
 * from that Intent, so extras pass from screen to screen as a real tap would carry them. A
 * finished screen's answer is handed to its caller by hand with receiveResult on the caller's
 * shadow. Anything the back end fills in is polled with TestBackend.await instead of read at once.
 * The back end is started before every test, and the LeftState rule wraps each one.
 */
package org.evvovo.v3.activity;

import static org.evvovo.network.host.TestBackend.texts;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.evvovo.backend.BackendServer;
import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.evvovo.user.UserSp;
import org.evvovo.v3.view.WheelView;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.activity.login.NewBindPhoneActivity;
import org.melvetor.danmaku.activity.login.SignInSetCodeActivity;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** The profile page and what it opens (nickname, phone binding, real-name check), the sign-in wall and the rich list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    @Rule
    public final LeftState left = new LeftState();


    @Before
    public void backend() throws Exception {
        // Runs before every test, so each screen's requests have a server to reach.
        TestBackend.start();
    }

    /**
     * Builds the screen through create, start and resume with setup(), then returns it.
     */
    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        A a = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling the main looper runs the work the screen posted while starting, so the views hold
        // their first values before the test reads them.
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Clicks a view of the screen and returns what it started. */
    private static Intent click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // getNextStartedActivity removes and returns the oldest Intent not yet taken, so each call
        // of click takes exactly one; it gives null if the tap started nothing.
        return Shadows.shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void nicknameIsSavedAndPhoneBindingAsksForTheCode() throws Exception {
        MoreInfoActivity info = open(MoreInfoActivity.class, null);
        InfoEditActivity edit = open(InfoEditActivity.class, click(info, R.id.nick_view));
        ((TextView) edit.findViewById(R.id.edit_area)).setText("云图小明");
        edit.findViewById(R.id.save).performClick();
        // Saving finishes the edit screen at once, but the nickname reaches the preferences only
        // after the back end answers, which is why the next line waits.
        assertTrue(edit.isFinishing());
        // the nickname is kept once the back end has taken it
        TestBackend.await(() -> "云图小明".equals(PrefsUtils.getPrefs(RuntimeEnvironment.getApplication()).getString("userscreentname", "")));

        NewBindPhoneActivity bind = open(NewBindPhoneActivity.class, click(info, R.id.phone_view));
        ((TextView) bind.findViewById(R.id.phonenumber)).setText("1390");
        // A four-digit number is refused with a toast and no screen is started.
        bind.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // the button takes one tap a frame
        ((TextView) bind.findViewById(R.id.phonenumber)).setText("13900000031");
        // With an eleven-digit number the tap starts the code screen and passes the number in the
        // phonenum extra.
        Intent code = click(bind, R.id.tv_next);
        assertEquals(SignInSetCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("13900000031", code.getStringExtra("phonenum"));
        // The result Intent carries no extras, so the number the bind screen stores under
        // bindPhoneNumber comes from its own state; RESULT_OK also makes it finish.
        Shadows.shadowOf(bind).receiveResult(code, Activity.RESULT_OK, new Intent());
        assertEquals("13900000031", PrefsUtils.getPrefs(bind).getString("bindPhoneNumber", ""));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void aSexPickedAfterSigningInStaysOnReopening() throws Exception {
        TestBackend.server().registerUser("13900000032", "secret123");
        // The account is registered first so that signInOnScreen has one to sign into, and closing
        // the resource at the end of the block undoes the sign-in.
        try (AutoCloseable signedIn = TestBackend.signInOnScreen("13900000032", "secret123")) {
            MoreInfoActivity info = open(MoreInfoActivity.class, null);
            info.findViewById(R.id.sex_view).performClick();
            Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 女
            TestBackend.await(() -> "女".equals(((TextView) info.findViewById(R.id.sex)).getText().toString())); // the back end took it
            // A newly built MoreInfoActivity has no views in common with the first one, so its sex
            // row can only show the pick if that pick was stored.
            assertEquals("女", ((TextView) open(MoreInfoActivity.class, null).findViewById(R.id.sex)).getText().toString());
        }
    }

    @Test
    public void theAgeRowShowsTheAgeOfTheBirthYearPicked() throws Exception {
        TestBackend.server().registerUser("13900000033", "secret123");
        try (AutoCloseable signedIn = TestBackend.signInOnScreen("13900000033", "secret123")) {
            MoreInfoActivity info = open(MoreInfoActivity.class, null);
            ViewGroup row = info.findViewById(R.id.age_view);
            // The row's first child is its label; the age value is in the separate R.id.age view
            // that the loop checks.
            assertEquals("年龄", ((TextView) row.getChildAt(0)).getText().toString());
            // A second pass checks that a later pick replaces the earlier age.
            for (int born : new int[]{1990, 2001}) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                WheelView wheel = dialog.findViewById(R.id.wheel_view_wv);
                // Worked example: for 1990 the offset is 40 rows, and a wheel 300 px high has 100
                // px rows, so it scrolls 4000 px.
                wheel.scrollTo(0, (born - 1950) * wheel.getHeight() / 3); // three rows shown, the years from 1950
                wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)); // the finger lifts, the wheel settles
                // 200 ms of looper time lets the settle run to its end, so the wheel's selection
                // matches the scrolled row before OK is pressed.
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                // The birth year counts as year one: someone born in 2001 shows (current year −
                // 2001) + 1, one more than the plain difference.
                String age = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - born + 1);
                TestBackend.await(() -> age.equals(((TextView) info.findViewById(R.id.age)).getText().toString()));
            }
        }
    }

    @Test
    public void certificationTakesNameAndIdNumberAndAsksForThePhoto() {
        // Runs signed out, with no account set up.
        MoreInfoActivity info = open(MoreInfoActivity.class, null);
        CertificationActivity cert = open(CertificationActivity.class, click(info, R.id.rl_certification_view));
        ShadowActivity shadow = Shadows.shadowOf(cert);

        Intent nameEdit = click(cert, R.id.rl_cert_name);
        InfoEditActivity name = open(InfoEditActivity.class, nameEdit);
        ((TextView) name.findViewById(R.id.edit_area)).setText("张三");
        name.onClick(name.findViewById(R.id.save)); // the save button's handler
        // The edit screen's result Intent is passed back by hand, and the certification screen
        // then writes the returned name into tv_cert_name.
        shadow.receiveResult(nameEdit, Activity.RESULT_OK, Shadows.shadowOf(name).getResultIntent());
        assertEquals("张三", ((TextView) cert.findViewById(R.id.tv_cert_name)).getText().toString());

        Intent idEdit = click(cert, R.id.rl_cert_idcard);
        InfoEditActivity id = open(InfoEditActivity.class, idEdit);
        ((TextView) id.findViewById(R.id.edit_area)).setText("110105194912310021");
        // The two ID numbers differ only in their last character; the first is refused and the
        // edit screen stays open.
        id.onClick(id.findViewById(R.id.save));
        assertFalse("a wrong check digit is refused", id.isFinishing());
        ((TextView) id.findViewById(R.id.edit_area)).setText("11010519491231002X");
        id.onClick(id.findViewById(R.id.save));
        shadow.receiveResult(idEdit, Activity.RESULT_OK, Shadows.shadowOf(id).getResultIntent());
        assertEquals("11010519491231002X", ((TextView) cert.findViewById(R.id.tv_cert_idcard)).getText().toString());

        // no photo yet: nothing is sent; the photo screen offers camera or album at once
        cert.findViewById(R.id.show_channel).performClick();
        assertEquals("您未修改信息", ShadowToast.getTextOfLatestToast());
        // Opening the photo screen is enough to bring up the picker dialog; nothing on it is
        // tapped.
        open(CertficationPhotoActivity.class, click(cert, R.id.rl_cert_idcard_photo));
        assertTrue(ShadowDialog.getLatestDialog() instanceof org.evvovo.v3.dialog.PhotoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backKeyAfterChangingACertifiedNameAsksWhetherToSave() throws Exception {
        // Called again for the BackendServer it returns, whose baseUrl the direct request below
        // needs.
        BackendServer server = TestBackend.start();
        try (AutoCloseable signedIn = TestBackend.signInDevice(server, "13900000041")) {
            // the account was certified before: name, ID number and photo
            new URL(server.baseUrl() + "/v3/auth/save_auth_info?_u=" + UserSp.getInstance().getEntity()._u
                    + "&realName=" + URLEncoder.encode("李四", "UTF-8") + "&certNo=11010519491231002X&certUrl1="
                    + URLEncoder.encode(server.baseUrl() + "/yy_res/idcard.jpg", "UTF-8")).openStream().close();
            // The request above saves a certification record for the signed-in account on the back
            // end before any screen opens.
            MoreInfoActivity info = open(MoreInfoActivity.class, null);
            CertificationActivity cert = open(CertificationActivity.class, click(info, R.id.rl_certification_view));
            TextView name = cert.findViewById(R.id.tv_cert_name);
            // The certification screen loads the saved record asynchronously, so the name is
            // awaited before it is edited.
            TestBackend.await(() -> "李四".equals(name.getText().toString()));

            Intent nameEdit = click(cert, R.id.rl_cert_name);
            InfoEditActivity edit = open(InfoEditActivity.class, nameEdit);
            ((TextView) edit.findViewById(R.id.edit_area)).setText("张三");
            edit.onClick(edit.findViewById(R.id.save));
            Shadows.shadowOf(cert).receiveResult(nameEdit, Activity.RESULT_OK, Shadows.shadowOf(edit).getResultIntent());
            assertEquals("张三", name.getText().toString());

            // Because a field has changed, back does not finish the screen; it shows a confirm
            // dialog.
            cert.onBackPressed();
            assertFalse(cert.isFinishing());
            String asked = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(asked, asked.contains("信息已修改，是否保存？"));
            ShadowLooper.idleMainLooper(); // the bindings' click debounce opens again
            // tv_cancel leaves without saving: the screen finishes and reports RESULT_OK.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
            assertTrue(cert.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(cert).getResultCode());
        }
    }

    @Test
    public void signingInOnTheWallEarnsCoinsThatTheRichListShows() throws Exception {
        SignInWallActivity wall = open(SignInWallActivity.class, null);
        // Waits until the wall's status text has come from the back end, so the tap below acts on
        // loaded state.
        TestBackend.await(() -> ((TextView) wall.findViewById(R.id.next_desc)).getText().toString().startsWith("现在签到可获"));
        wall.findViewById(R.id.sign_in_btn).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("签到成功，恭喜您获得"));
        // Keeps only the coin count: a dialog text holding 恭喜您获得15云币 gives "15"; (?s) lets .* run
        // across the line breaks in the joined dialog text.
        String said = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).replaceAll("(?s).*恭喜您获得(\\d+)云币.*", "$1");

        TyrantActivity rich = open(TyrantActivity.class, null);
        AdapterView<?> list = rich.findViewById(R.id.tyrant_list);
        // Each poll reads the adapter again, because it may still be null or empty, and renders
        // every row with getView to look for the same amount followed by the coin unit.
        TestBackend.await(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                if (texts(list.getAdapter().getView(i, null, list)).contains(said + "云币")) return true;
            }
            return false;
        });
    }
}
