/*
 * Checks what outside links do once they pass through SchemeActivity. The follow helper opens a
 * link, requires the scheme screen to finish, and returns the Intent it started, which the tests
 * then open or inspect. Other cases show dialogs rather than screens: a login link, a channel the
 * account may not play here, and the warm-start splash that closes itself. Static state in
 * CommonCache is changed inside try blocks and put back in finally, since the other tests in the
 * run share it.
 */
package org.evvovo.v3.activity;

import static org.evvovo.network.host.TestBackend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.evvovo.fungolive.R;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v3.activity.scheme.SchemeActivity;
import org.evvovo.v3.activity.dialogactivity.NewBindPhoneDialog;
import org.evvovo.v3.view.BlockPlayDialog;
import org.evvovo.v3.view.LoginDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.activity.login.LoginActivity;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.activity.WebPlayerActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Deep links through SchemeActivity to the screens they name, the blocked-channel prompt and the warm-start splash. */
@RunWith(RobolectricTestRunner.class)
public class SchemeAndEntryTest {
    @Rule
    public final LeftState left = new LeftState();


    @Before
    public void backend() throws Exception {
        // Runs before every test, so the screens a link opens can load from the back end.
        TestBackend.start();
    }

    /** Opens the link as an outside app does and returns what SchemeActivity started. */
    private static Intent follow(String link) {
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        ShadowLooper.idleMainLooper();
        // Each link must leave SchemeActivity finishing, whatever it opened.
        assertTrue(scheme.isFinishing());
        // Null when the link showed a dialog instead of starting a screen.
        return shadowOf(scheme).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheSpecialListThePlayerAndTheVersionPage() throws Exception {
        // a featured-list link: the category's channels of the tag, from the back end
        Intent special = follow("fungolive://player?jumpType=lb_zt&tag=央视&category=央视精选");
        assertEquals(SpecialChannelListActivity.class.getName(), special.getComponent().getClassName());
        SpecialChannelListActivity list = Robolectric.buildActivity(SpecialChannelListActivity.class, special).setup().get();
        assertEquals("央视精选", ((TextView) list.findViewById(R.id.appname)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.channellistNew);
        // Rows appear only once the list has an adapter with items and has been laid out; the 4000
        // px height lets many rows bind, so the channel name can be found by its text.
        TestBackend.await(() -> {
            if (rows.getAdapter() == null || rows.getAdapter().getItemCount() == 0) return false;
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 4000);
            return rows.getChildCount() > 0 && texts(rows).contains("CCTV-1 综合");
        });

        // a channel the account may not watch here goes to the external-site player with its online address
        CommonCache.userBlockTvId.add(2);
        try {
            Intent play = follow("fungolive://player?sdtvid=2");
            assertEquals(WebPlayerActivity.class.getName(), play.getComponent().getClassName());
            // The player gets the channel's online address in the url extra.
            assertTrue(play.getStringExtra("url").startsWith("http"));
        } finally {
            CommonCache.userBlockTvId.clear();
        }

        // a link this version does not know: the update page with the app's name
        Intent update = follow("fungolive://somethingnew?x=1");
        assertEquals(VersionUpdateActivity.class.getName(), update.getComponent().getClassName());
        VersionUpdateActivity page = Robolectric.buildActivity(VersionUpdateActivity.class, update).setup().get();
        assertEquals(page.getString(R.string.app_name), ((TextView) page.findViewById(R.id.appname)).getText().toString());
    }

    @Test
    public void loginLinkShowsTheLoginDialogWhereThirdPartyLoginNeedsTheAgreement() {
        // A host activity is built first; the dialog's phone login starts its screen from this
        // host, which is where the test later looks.
        Activity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        follow("fungolive://login");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(shown), shown instanceof LoginDialog);
        shown.findViewById(R.id.weixinlogin).performClick();
        ShadowLooper.idleMainLooper();
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // The toast has either a custom view or plain text; the plain branch adds "|" so it
        // matches the format of texts(), which ends each text with one.
        String said = toast.getView() != null ? texts(toast.getView()) : ShadowToast.getTextOfLatestToast() + "|";
        assertEquals("请同意\"隐私协议\"和\"用户协议\"|", said);
        // Refusing the third-party login leaves the dialog open.
        assertTrue(shown.isShowing());

        shown.findViewById(R.id.phoneLogin).performClick();
        ShadowLooper.idleMainLooper(); // the bindings' click debounce opens again
        Intent phone = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), phone.getComponent().getClassName());
        // The extra marks that the login screen was started from the dialog.
        assertTrue(phone.getBooleanExtra("Intent_JumpLoginActivityFromDialog", false));
    }

    @Test
    public void aLoginTheServerRefusesSaysItFailedAndAsksForNoPhone() throws Exception {
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        follow("fungolive://login");
        // The latest dialog is cast straight to LoginDialog, since the login link shows one.
        LoginDialog shown = (LoginDialog) ShadowDialog.getLatestDialog();
        // the Xiaomi sign-in has handed over an account the back end does not know
        PrefsUtils.getPrefs(shown.getContext()).edit().putString("useropenid", "mi-unknown-openid")
                .putString("useraccesstoken", "mi-token").putString("userscreentname", "小米用户").apply();
        // Closing the login dialog first means that any dialog shown afterwards must come from
        // requestLogin.
        shown.dismiss();
        shown.requestLogin(6, PrefsUtils.getPrefs(shown.getContext()));
        // Waits until some toast starting with 登录 appears, since the answer arrives from the back
        // end.
        TestBackend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录"));
        assertEquals("登录失败！", ShadowToast.getTextOfLatestToast());
        // A refused login must not go on to ask for a phone number.
        assertFalse(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof NewBindPhoneDialog);
    }

    @Test
    public void aChannelForThePartnerPlayerAsksToInstallIt() {
        CommonCache.userBlockTvId.add(2);
        // The config value is saved so the finally block can put it back.
        String sdBox = CommonCache.serverConfig.sd_box;
        // Lists channel 2 as needing the partner player, with install tips and an empty download
        // address.
        CommonCache.serverConfig.sd_box = "{\"tvids\":[2],\"install_tips\":\"安装播放插件后观看\",\"download_url\":\"\"}";
        try {
            follow("fungolive://player?sdtvid=2");
            Dialog shown = ShadowDialog.getLatestDialog();
            assertTrue(String.valueOf(shown), shown instanceof BlockPlayDialog);
            // The trailing "|" in the expected text requires the tips to be a whole text view, not
            // part of one.
            assertTrue(texts(shown.getWindow().getDecorView()), texts(shown.getWindow().getDecorView()).contains("安装播放插件后观看|"));
            assertEquals("点击下载", ((TextView) shown.findViewById(R.id.yes)).getText().toString());
            shown.findViewById(R.id.no).performClick();
            assertTrue(!shown.isShowing());
        } finally {
            CommonCache.userBlockTvId.clear();
            CommonCache.serverConfig.sd_box = sdBox;
        }
    }

    @Test
    public void warmStartShowsTheIconAndClosesWithoutAnAd() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarmStartAdActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("time", 200_000L);
        WarmStartAdActivity warm = Robolectric.buildActivity(WarmStartAdActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, warm.findViewById(R.id.icon_wrapper).getVisibility());
        // the closing timer starts once the configuration has come from the back end; no ad network answers
        long end = System.currentTimeMillis() + 10_000;
        while (!warm.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        assertTrue(warm.isFinishing());
    }
}
