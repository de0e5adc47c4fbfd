/*
 * Shows a splash ad page in a container and checks its three endings: closed by the page, ended by
 * its own timer, or failed because the page never became ready. setUp brings the activity to a
 * focused, visible window and lets a frame draw before fetchAndShowIn is called. Each test then
 * drives the splash's timers by advancing the main looper by fixed durations.
 */
package com.qq.e.v2.plugin.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.splash.SplashAdListener;
import com.qq.e.v2.plugin.PluginHost;
import com.qq.e.v2.plugin.mraid.AdWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashAdWebViewTest {
  private final List<String> events = new ArrayList<String>();
  private FrameLayout container;
  private SplashAdWebView splash;

  @Before
  public void setUp() {
    PluginHost.start();
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
    Activity activity = controller.get();
    container = new FrameLayout(activity);
    activity.setContentView(container);
    controller.start().resume().visible().windowFocusChanged(true);
    // the window manager's part: the app window is shown, then a frame is drawn
    activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
    // Runs 50 ms of the main looper so a frame is drawn before the splash is created.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    splash = new SplashAdWebView(activity, PluginHost.APP_ID, "splash_pos");
    splash.setAdListener(new SplashAdListener() {
      public void onAdPresent() { events.add("present"); }
      public void onAdDismissed() { events.add("dismissed"); }
      public void onAdFailed(int code) { events.add("failed " + code); }
    });
    splash.fetchAndShowIn(container);
  }

  @Test
  public void readyPageIsShownInTheContainerUntilItCloses() {
    // The splash's first child is the page web view, which loads splash.html with the placement in
    // the fragment.
    AdWebView page = (AdWebView) splash.getChildAt(0);
    assertEquals("https://cdn.example/mob/sdk/v2/android01/splash.html#posid=splash_pos", shadowOf(page).getLastLoadedUrl());
    // The show call carries apurl, the address pinged when the ad ends.
    PluginHost.pageCalls(page, "show", "show", "{\"apurl\":\"https://ping.example/ap?x=1\"}");
    // Once shown, the splash view sits in the container as its first child.
    assertEquals(splash, container.getChildAt(0));
    PluginHost.pageCalls(page, "close", "close", "{}");
    assertEquals("[present, dismissed]", events.toString());
  }

  @Test
  public void aShownAdEndsAfterItsTimeAndPingsHowLongItShowed() {
    PluginHost.pageCalls((AdWebView) splash.getChildAt(0), "show", "show", "{\"apurl\":\"https://ping.example/ap?x=1\"}");
    // 5000 ms of looper time ends the shown ad with no close call from the page.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
    assertEquals("[present, dismissed]", events.toString());
    PluginHost.waitFor(() -> !PluginHost.sent().isEmpty());
    // The ping is apurl with gap=5000, the shown time, followed by a time parameter.
    assertTrue(PluginHost.sent().get(0), PluginHost.sent().get(0).startsWith("https://ping.example/ap?x=1&gap=5000&time="));
  }

  @Test
  public void aPageThatIsNotReadyInTimeFails() {
    // 2100 ms without a ready or show call makes the fetch fail with code 404.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    assertEquals("[failed 404]", events.toString());
  }
}
