package org.evvovo.fungolive;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.evvovo.network.host.TestBackend;
import org.evvovo.v3.activity.RecentWatchActivity;
import org.evvovo.v3.activity.WarmStartAdActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.helper.CommonCache;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A return from the background, as the process's lifecycle (ProcessLifecycleOwner, started by the manifest's
 * start-up provider) reports it. androidx.startup starts its initialisers once a process: the distinct
 * instrumentation gives this class a sandbox (a process) of its own, so they run for this test's app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.startup")
public class ProcessReturnTest {
    /**
     * Field initialisers take the shared static values before the test changes them; restore puts
     * them back because CommonCache outlives the test.
     */
    private final String splashConfig = CommonCache.serverConfig.splash_ad_config;
    private final boolean adConfig = CommonCache.isBlockAdConfig;

    @After
    public void restore() {
        CommonCache.serverConfig.splash_ad_config = splashConfig;
        CommonCache.isBlockAdConfig = adConfig;
    }

    @Test
    public void returnAfterTheConfiguredTimeShowsTheWarmStartScreen() throws Exception {
        EvvovoApplication app = (EvvovoApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("evvovo_prefs", Context.MODE_PRIVATE).edit().putBoolean("PREFS_Privacy_check_dialog", false).commit();
        CommonCache.isBlockAdConfig = true; // the config allows ads
        // warm_back_time 0 lets even a brief time away count as long enough.
        CommonCache.serverConfig.splash_ad_config = "{\"warm_back_time\":0,\"warm_back_main_time\":600}";
        TestBackend.start(); // the manifest's providers, as at process start
        // Registered only after the providers are up, in the order the app follows.
        app.registerLifeCallBack(); // as the launcher does once the consent is given

        ActivityController<RecentWatchActivity> screen = Robolectric.buildActivity(RecentWatchActivity.class).setup();
        screen.pause().stop(); // the user leaves the app
        // ProcessLifecycleOwner reports the app stopped only after a short delay once the last
        // activity stops; one second of looper time lets that delay pass.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // A little real time passes between leaving and coming back.
        Thread.sleep(10);
        screen.start().resume(); // and comes back
        shadowOf(Looper.getMainLooper()).idle();

        // Goes through every start, since other screens may start before the warm-start one.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (WarmStartAdActivity.class.getName().equals(next.getComponent().getClassName())) return;
        }
        throw new AssertionError("no warm-start screen");
    }
}
