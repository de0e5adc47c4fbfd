/*
 * Tests each screen against TestBackend, which is started before every test. Each step taps a
 * view, then inspects what the tap produced: the started intent, the newest dialog or the newest
 * popup. Where the opened screen's content matters, the next activity is built from that started
 * intent. Tests that need the back end's online configuration fetch it into CommonCache first,
 * because the splash screen is not run.
 */
package org.evvovo.v5;

import static org.evvovo.v5.DramaScreensTest.await;
import static org.evvovo.v5.DramaScreensTest.popup;
import static org.evvovo.v5.DramaScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v5.activity.RechargeEnjoyCardActivity;
import org.evvovo.v5.activity.SystemPermissionActivity;
import org.evvovo.v5.activity.WithdrawalComplaintActivity;
import org.evvovo.v5.activity.source.HomeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The home screen's update prompt and exit dialog, the Settings tab and the screens it opens, the enjoy card and the report form. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Rule
    public final LeftState left = new LeftState();

    static { // the host setting is read when the Application starts
        TestBackend.pointHostSetting();
    }

    @Before
    public void startBackend() throws Exception {
        TestBackend.start();
    }

    /**
     * Unlike popup(), this returns null when no popup has shown yet, so await conditions can test
     * it without failing.
     */
    static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The online configuration the app takes from the back end at start (the splash is not run here). */
    static void loadOnlineConfig() throws java.io.IOException {
        // Requests exactly the keys ServerConfig lists and hands the raw UTF-8 reply to
        // CommonCache.setServerConfig.
        java.net.URL conf = new java.net.URL(TestBackend.server().baseUrl() + "/app_conf?keys=" + org.evvovo.v3.model.ServerConfig.getKeys());
        try (java.io.InputStream in = conf.openStream()) {
            org.melvetor.danmaku.helper.CommonCache.setServerConfig(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    static String started(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        // Consumes the next started intent and gives its class name, or null when nothing was
        // started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeOffersTheBackEndsNewerVersionAndAsksBeforeExiting() throws Exception {
        org.evvovo.common.utils.MMKVUtils.getInstance().putBoolean("app_update_showed", false); // as on a fresh install
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // the back end's latest version is newer than the app's: the release prompt shows it
        await(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.tvVersion) != null);
        assertEquals("V5.3.21", text(popup(), R.id.tvVersion));
        popup().findViewById(R.id.tvCancel).performClick();
        // Lets the cancel's posted work run before back is pressed.
        ShadowLooper.idleMainLooper();

        // back asks first (no exit ad on offer): cancel stays, exit closes
        home.onBackPressed();
        await(() -> latestPopup().getContentView().findViewById(R.id.tvTips) != null);
        // The pattern fixes the start and end of the prompt and accepts any text between them.
        assertTrue(text(popup(), R.id.tvTips).matches("确定退出.+吗？"));
        popup().findViewById(R.id.cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // isShowing is checked as well, because the dismissed first prompt also has exit_button
        // and may still be the latest popup.
        await(() -> latestPopup().getContentView().findViewById(R.id.exit_button) != null && latestPopup().isShowing());
        popup().findViewById(R.id.exit_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void settingsTabOpensItsScreens() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = TestBackend.openTab(home, "设置").requireView();
        // Drops intents started while the tab opened, so each started() below reads the one its
        // own tap started.
        Shadows.shadowOf(home).clearNextStartedActivities();

        root.findViewById(R.id.cl_user).performClick(); // signed out: the header asks to sign in
        // The dialog is matched by its simple class name rather than by a class reference.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().getClass().getSimpleName().equals("LoginDialog"));
        ShadowDialog.getLatestDialog().dismiss();
        root.findViewById(R.id.sclAboutUs).performClick();
        assertTrue(started(home).endsWith("AboutActivity"));
        root.findViewById(R.id.sclCancelAccount).performClick();
        assertTrue(started(home).endsWith("UnRegisteActivity"));
        root.findViewById(R.id.sclPrivacySettings).performClick();
        assertTrue(started(home).endsWith("MessagePushActivity"));
        root.findViewById(R.id.sclFeedBack).performClick();
        // Feedback opens a dialog, not an activity, so the looper is idled and the newest dialog
        // is searched for tv_hot_feedback.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_hot_feedback) != null);
        ShadowDialog.getLatestDialog().dismiss();

        // clear cache (storage granted): asks, then empties the app's cache
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This file is the marker: its removal shows the cache was cleared.
        java.io.File cached = new java.io.File(home.getCacheDir(), "old.tmp");
        assertTrue(cached.createNewFile());
        root.findViewById(R.id.sclCleanCache).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        ArrayList<View> sure = new ArrayList<>();
        // findViewsWithText matches the text as a case-insensitive substring; exactly one hit
        // shows the confirm prompt is this dialog.
        ask.getWindow().getDecorView().findViewsWithText(sure, "确认清除应用内所有缓存数据？(同时将清理点击广告下载的安装包)", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, sure.size());
        ask.findViewById(R.id.tv_sure).performClick();
        // await polls the file, so it can be deleted later than the tap itself.
        await(() -> !cached.exists());

        // system permissions lists what is granted; a row opens the app's settings
        root.findViewById(R.id.sclSystemPermissiont).performClick();
        Intent perms = Shadows.shadowOf(home).getNextStartedActivity();
        SystemPermissionActivity permissions = Robolectric.buildActivity(SystemPermissionActivity.class, perms).setup().get();
        RecyclerView rows = permissions.findViewById(R.id.rv);
        // Only storage was granted in this test, so the list holds the single entry 存储.
        assertEquals(java.util.Arrays.asList("存储"), ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData());
        // (a row opens the system's app settings, which Robolectric has no app for: not checked)
    }

    @Test
    public void enjoyCardOffersTheBackEndsPricesAndPayingStaysUnpaid() throws Exception {
        loadOnlineConfig();
        RechargeEnjoyCardActivity card = Robolectric.buildActivity(RechargeEnjoyCardActivity.class).setup().get();
        await(() -> text(card.getWindow().getDecorView(), R.id.tvRecharge).contains("元开通"));
        assertEquals("确认协议并支付15元开通", text(card.getWindow().getDecorView(), R.id.tvRecharge));
        card.findViewById(R.id.tvRecharge).performClick();
        View pay = popup();
        pay.findViewById(R.id.tvPayNow).performClick();
        // Two seconds of looper time let the pay attempt's posted callbacks finish before the
        // status text is read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("您当前尚未开通畅享卡", text(card.getWindow().getDecorView(), R.id.tvEnjoyCardDueDesc));
    }

    @Test
    public void withdrawalReportIsSentToTheBackEnd() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // JumpManager starts the report screen from host; that intent then builds
        // WithdrawalComplaintActivity directly.
        org.evvovo.v4.manager.JumpManager.getInstance().jumpWithdrawalComplain(host, "77", "", "",
                org.evvovo.v4.emum.ComplaintType.WITHDRAWAL);
        WithdrawalComplaintActivity report = Robolectric.buildActivity(WithdrawalComplaintActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("举报", text(report.getWindow().getDecorView(), R.id.appname));
        RecyclerView reasons = report.findViewById(R.id.reportRecycleView);
        // Four reasons are listed. Tapping reportContent at position 0 chooses one before submit.
        assertEquals(4, reasons.getAdapter().getItemCount());
        DramaScreensTest.layout(reasons);
        reasons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reportContent).performClick();
        // The count is taken before submitting, so the check below needs exactly one more
        // event_probe request, whatever earlier tests sent.
        int before = TestBackend.server().received("event_probe").size();
        report.findViewById(R.id.submit).performClick();
        await(report::isFinishing); // closes once the back end has taken the report
        // the report went (its body is AES-encrypted under a key the checkout leaves out, so its content arrives empty)
        assertEquals(before + 1, TestBackend.server().received("event_probe").size());
    }

    @Test
    public void consentPromptsLinksOpenTheAgreementPages() {
        // Launched with the MAIN and LAUNCHER intent, the splash has the consent popup showing by
        // the time setup returns, since popup() is called without waiting.
        Activity splash = Robolectric.buildActivity(org.melvetor.danmaku.activity.SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        android.widget.TextView tip = popup().findViewById(R.id.tvTip);
        android.text.Spanned text = (android.text.Spanned) tip.getText();
        String[] pages = {"用户协议", "隐私政策"};
        // The loop pairs links[i] with pages[i], so the two spans must come in text order.
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < links.length; i++) {
            // Each span must cover exactly the bracketed title, for example 《用户协议》.
            assertEquals("《" + pages[i] + "》", text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(tip); // a tap on the link
            Intent page = Shadows.shadowOf(splash).getNextStartedActivity();
            org.melvetor.danmaku.activity.SystemWebViewMoreActivity web =
                    Robolectric.buildActivity(org.melvetor.danmaku.activity.SystemWebViewMoreActivity.class, page).setup().get();
            assertEquals(pages[i], text(web.getWindow().getDecorView(), R.id.appname));
            android.webkit.WebView view = web.findViewById(R.id.wv);
            // Only the start of the loaded URL is checked: it must begin with http.
            assertTrue(Shadows.shadowOf(view).getLastLoadedUrl().startsWith("http"));
        }
    }

    @Test
    public void partnerAppLinkOffersTheDownloadWithItsPermissions() throws Exception {
        loadOnlineConfig();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DramaScreensTest.follow(home, "evvovo://appDownload?id=partner1&position=home");
        // The offer is a dialog, found through ShadowDialog rather than as a started activity.
        await(() -> ShadowDialog.getLatestDialog() instanceof org.evvovo.v4.dialog.DownloadAppDialog);
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("伙伴直播", ((android.widget.TextView) offer.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals("版本号：2.0.1", ((android.widget.TextView) offer.findViewById(R.id.tvAppVersion)).getText().toString());
        // The permission link starts AppPermissionsActivity; its intent is checked, then used to
        // build the page.
        offer.findViewById(R.id.tvAppPermission).performClick();
        Intent perms = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(org.evvovo.v4.activity.AppPermissionsActivity.class.getName(), perms.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(org.evvovo.v4.activity.AppPermissionsActivity.class, perms).setup().get();
        // One line per permission: a name, a full-width colon, then its purpose.
        assertEquals("存储：保存下载的安装包\n网络：加载直播内容", text(page.getWindow().getDecorView(), R.id.tvContent));
    }
}
