/*
 * Drives the app's cold start under Robolectric, beginning from a launcher intent that builds
 * SplashActivity. The most recent popup window is taken as the privacy consent, and clicking its
 * buttons shows what agreeing or declining leads to. After agreeing, waitForStart pumps the main
 * looper and drains the shadow application's queue of started activities until HomeActivity
 * appears. That intent is then used to build the home screen by hand, and shown flattens the
 * visible view tree into text for printing and assertions.
 */
package org.melvetor.danmaku.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.network.host.LeftState;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.network.host.TestBackend;
import org.evvovo.fungolive.R;
import org.evvovo.v5.activity.source.HomeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/**
 * The start as Android runs it: the manifest's Application, then the launcher with the privacy consent, then the
 * home screen, against the back-end replacement. Prints what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final LeftState left = new LeftState();

    static { // the host setting is read when the Application starts, before the first test method
        TestBackend.pointHostSetting();
    }

    @Before
    public void startBackend() throws Exception {
        // Sends Android log output to standard output, so the app's logs appear among the printed
        // screen texts.
        org.robolectric.shadows.ShadowLog.stream = System.out;
        TestBackend.start();
    }

    private static ActivityController<SplashActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start, postCreate, resume and visible, so any work the splash does in
        // those callbacks, such as showing the consent, has run before this returns.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    private static View consent() {
        // Whichever popup the application recorded last is treated as the consent, so a popup
        // shown after the dialog would be picked instead.
        PopupWindow popup = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the privacy consent shows", popup);
        return popup.getContentView();
    }

    /** Runs the main looper until the app starts the given screen, or fails after 20 s. */
    private static Intent waitForStart(Application app, Class<?> screen) throws InterruptedException {
        // Each round idles 100 ms of main-looper time and then sleeps 100 ms of real time, which
        // lets background threads post results to the looper between rounds.
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // getNextStartedActivity removes the intent from the queue, so any other screen
            // started meanwhile is consumed and skipped.
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) return next;
            Thread.sleep(100);
        }
        fail(screen.getSimpleName() + " was not started");
        // fail throws, but the method still needs a return statement to compile.
        return null;
    }

    private static void texts(View v, StringBuilder out) {
        // A hidden or gone view skips its whole subtree, so only text a user could see is
        // collected; two visible labels A and B yield " | A | B".
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static String shown(View root) {
        StringBuilder sb = new StringBuilder();
        texts(root, sb);
        return sb.toString();
    }

    @Test
    public void agreeingRunsTheInitAndGoesHome() throws Exception {
        EvvovoApplication app = (EvvovoApplication) org.robolectric.RuntimeEnvironment.getApplication();
        // The fresh application must still count as a first open, and agreeing is expected to
        // clear this.
        assertTrue(app.isFirstOpen);
        ActivityController<SplashActivity> splash = launch();
        View dialog = consent();
        System.out.println("Launcher shows:" + shown(dialog));
        dialog.findViewById(R.id.stvCheck).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); // the consent goes on once the dialog has closed
        assertFalse(app.isFirstOpen);
        // With the default true, a missing key reads as "consent still due", so this passes only
        // when false was stored explicitly.
        assertFalse(app.getSharedPreferences("evvovo_prefs", Context.MODE_PRIVATE).getBoolean("PREFS_Privacy_check_dialog", true));
        Intent home = waitForStart(app, HomeActivity.class);
        // Robolectric records started intents but does not start them, so the home screen is built
        // from the recorded intent to receive the extras the splash passed.
        ActivityController<HomeActivity> main = Robolectric.buildActivity(HomeActivity.class, home).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        String seen = shown(main.get().getWindow().getDecorView());
        System.out.println("Home screen shows:" + seen);
        assertTrue(seen.contains("剧场"));
        // the drama tab lists the back end's dramas
        View drama = TestBackend.openTab(main.get(), "剧场").requireView();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        seen = shown(drama);
        System.out.println("Drama tab shows:" + seen);
        assertTrue(seen.contains("付费")); // the dramas from the back end, paid episodes marked

        // a second start, consent stored: no dialog, straight through
        ActivityController<SplashActivity> again = launch();
        waitForStart(app, HomeActivity.class);
    }

    @Test
    public void unreachableBackEndStillLetsTheLauncherGoHome() throws Exception {
        EvvovoApplication app = (EvvovoApplication) org.robolectric.RuntimeEnvironment.getApplication();
        // Points the back end at an address that gives no answer; the finally block calls
        // TestBackend.start again so later tests run against the replacement.
        ServiceHostManager.getInstall().setBackend(TestBackend.unreachableAddress());
        try {
            launch();
            consent().findViewById(R.id.stvCheck).performClick();
            waitForStart(app, HomeActivity.class);
        } finally {
            TestBackend.start();
        }
    }

    @Test
    public void homeStartShowsTheUpdatePromptWithWhatTheVersionBrings() throws Exception {
        // Clearing this flag makes the home screen treat the run as a fresh install and offer the
        // update prompt.
        org.evvovo.common.utils.MMKVUtils.getInstance().putBoolean("app_update_showed", false); // as after an install
        Robolectric.buildActivity(HomeActivity.class).setup();
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The prompt is recognised by its webView child, because another popup may be the latest
        // one first.
        TestBackend.await(() -> Shadows.shadowOf(app).getLatestPopupWindow() != null
                && Shadows.shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.webView) != null);
        View prompt = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        // The layout holds the Tencent SDK WebView, and getView yields the Android WebView whose
        // shadow records the last loadData call.
        android.webkit.WebView text = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) prompt.findViewById(R.id.webView)).getView();
        assertFalse(Shadows.shadowOf(text).getLastLoadData().data.isEmpty());
    }

    @Test
    public void decliningKeepsTheAppFromInitialising() {
        EvvovoApplication app = (EvvovoApplication) org.robolectric.RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = launch();
        consent().findViewById(R.id.tvCancel).performClick();
        // idle runs only the tasks already posted, without advancing time, which is enough for the
        // cancel handling.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.get().isFinishing());
        // Declining leaves both first-open markers as they were and starts no screen.
        assertTrue(app.isFirstOpen);
        assertTrue(app.getSharedPreferences("evvovo_prefs", Context.MODE_PRIVATE).getBoolean("PREFS_Privacy_check_dialog", true));
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
