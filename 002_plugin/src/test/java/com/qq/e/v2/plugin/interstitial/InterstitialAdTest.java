/*
 * Runs an InterstitialAd from the factory through load, show and close, in both its pop-up and
 * full-screen forms. setUp loads one ad and waits until its inner ad exists, so every test starts
 * with a page in ad.ad.webView. Each test then replays the page's mraid calls and checks the order
 * of listener events. The ready call reports fullScreen false before a pop-up show, and true
 * before show() starts the host's AdActivity with the interstitialFullScreen delegate.
 */
package com.qq.e.v2.plugin.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ScrollView;

import com.qq.e.ads.AdActivity;
import com.qq.e.ads.InterstitialAdExtrasListener;
import com.qq.e.v2.plugin.InterstitialViewFactoryImpl;
import com.qq.e.v2.plugin.PluginHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
  /**
   * Callbacks in arrival order; onFail() without a code records nothing.
   */
  private final List<String> events = new ArrayList<String>();
  private Activity activity;
  private InterstitialAd ad;

  @Before
  public void setUp() {
    PluginHost.start();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    ad = (InterstitialAd) InterstitialViewFactoryImpl.getInstance()
        .getInterstitialView(activity, PluginHost.APP_ID, "interstitial_pos");
    ad.setAdListener(new InterstitialAdExtrasListener() {
      public void onAdReceive() { events.add("received"); }
      public void onFail() { }
      public void onFail(int code) { events.add("fail " + code); }
      public void onClicked() { events.add("clicked"); }
      public void onExposure() { events.add("exposure"); }
      public void onBack() { events.add("back"); }
      public void onAdOpened() { events.add("opened"); }
      public void onAdLeftApplication() { events.add("leftApp"); }
    });
    ad.loadAd();
    // loadAd returns before the inner ad is built, so setUp waits for it and its web view.
    PluginHost.waitFor(() -> ad.ad != null);
  }

  @Test
  public void popupShowsAndCloses() {
    PluginHost.pageCalls(ad.ad.webView, "mraid", "ready", "{\"fullScreen\":false}");
    ad.showAsPopupWindown(activity);
    PluginHost.waitFor(() -> events.contains("opened"));
    // overlayOpen is read through the class, so it is static and shared by every InterstitialAd;
    // it is true while the pop-up is showing.
    assertTrue(InterstitialAd.overlayOpen);

    PluginHost.pageCalls(ad.ad.webView, "mraid", "close", "{}");
    // The page's close call clears overlayOpen and reports back to the listener.
    assertFalse(InterstitialAd.overlayOpen);
    assertEquals("[received, opened, back]", events.toString());
  }

  @Test
  public void anMraidAdsCloseButtonShowsItsImage() {
    // the stand-in serves no MRAID ads (no "h5_url"): one is made as InterstitialAd makes it
    MraidInterstitialAd mraid = new MraidInterstitialAd(PluginHost.APP_ID, "interstitial_pos", activity, ad);
    // The close button must carry a BitmapDrawable built from icon_close.png.
    assertTrue(PluginHost.imageOf(mraid.getView(), "icon_close.png").getDrawable() instanceof BitmapDrawable);
  }

  @Test
  public void fullScreenRunsInTheHostActivityAndCloses() {
    PluginHost.pageCalls(ad.ad.webView, "mraid", "ready", "{\"fullScreen\":true}");
    ad.show(activity);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals("interstitialFullScreen", started.getStringExtra("gdt_activity_delegate_name"));

    // The started intent is handed to the host activity, which runs the named delegate and wraps
    // the page in a ScrollView.
    ActivityController<AdActivity> screen = Robolectric.buildActivity(AdActivity.class, started).setup();
    ScrollView content = (ScrollView) ((android.view.ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0);
    // The full-screen screen holds the very web view instance that was loaded, not a new one.
    assertSame(ad.ad.webView, content.getChildAt(0));

    PluginHost.pageCalls(ad.ad.webView, "mraid", "close", "{}");
    // The page's close call finishes the host activity.
    assertTrue(screen.get().isFinishing());
    // Drives pause, stop and destroy, so the activity's teardown has run before the final event
    // check.
    screen.pause().stop().destroy();
    assertEquals("[received, opened, back]", events.toString());
  }
}
