/*
 * Loads feed ads through FeedsAdLoader and checks both ways an ad can be shown. With no view
 * factory, each ad becomes a FeedsAdView holding a WebView on the feeds page; with a factory, the
 * app's own view is wrapped in a CustomFeedsViewContainer. The shared listener puts either the
 * loaded ads or the failure code as an Integer into one list, and each test waits on that list's
 * size. The exposure and click tests first give the activity a focused, visible window, then read
 * the ping from PluginHost.sent() or the activity started by the click.
 */
package com.qq.e.v2.plugin.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qq.e.feedsad.FeedsAD;
import com.qq.e.feedsad.FeedsADSetting;
import com.qq.e.v2.plugin.PluginHost;
import com.qq.e.v2.plugin.report.ReportManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedsAdLoaderTest {
  /**
   * Holds ad views on success or an Integer code on failure, so one list serves both outcomes.
   */
  private final List<Object> loaded = new ArrayList<Object>();

  private final FeedsAD.FeedsADListener listener = new FeedsAD.FeedsADListener() {
    public void onFeedsADLoaded(Collection ads) { loaded.addAll(ads); }
    public void onFeedsADFail(int code) { loaded.add(code); }
  };

  @Test
  public void eachAdGetsAWebViewWithItsPageOrTheAppsOwnView() {
    PluginHost.start();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // A null last argument means no app view factory, so each ad gets a web page.
    new FeedsAdLoader(activity, PluginHost.APP_ID, "feeds_pos", new FeedsADSetting(), listener, null).loadAD(2);
    PluginHost.waitFor(() -> loaded.size() == 2);
    FeedsAdView view = (FeedsAdView) loaded.get(0);
    String url = shadowOf((android.webkit.WebView) view.getChildAt(0)).getLastLoadedUrl();
    // The page URL carries the placement as posid, with the ad data after addata=.
    assertTrue(url, url.startsWith("https://ads.example/mob/sdk/v2/android01/feeds2.html#posid=feeds_pos&addata="));

    loaded.clear();
    new FeedsAdLoader(activity, PluginHost.APP_ID, "feeds_pos", new FeedsADSetting(), listener,
        (context, ad) -> {
          TextView t = new TextView(context);
          t.setText(ad.optString("txt"));
          return t;
        }).loadAD(1);
    PluginHost.waitFor(() -> loaded.size() == 1);
    View own = ((CustomFeedsViewContainer) loaded.get(0)).getChildAt(0);
    assertEquals("Ad 1 for placement feeds_pos", ((TextView) own).getText().toString());
  }

  /** The app's own view of one loaded ad, shown in a focused, visible window. */
  private CustomFeedsViewContainer shownOwnView(Activity activity) {
    new FeedsAdLoader(activity, PluginHost.APP_ID, "feeds_pos", new FeedsADSetting(), listener,
        (context, ad) -> new TextView(context)).loadAD(1);
    PluginHost.waitFor(() -> loaded.size() == 1);
    CustomFeedsViewContainer container = (CustomFeedsViewContainer) loaded.get(0);
    activity.setContentView(container);
    return container;
  }

  /**
   * Focus and app visibility are set by hand, so the view can count as on screen for the exposure
   * and click checks.
   */
  private Activity shownActivity() {
    PluginHost.start();
    ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
    controller.windowFocusChanged(true);
    controller.get().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
    return controller.get();
  }

  @Test
  public void anOwnViewsExposureIsReportedUnderItsPlacement() {
    shownOwnView(shownActivity());
    // Advances the main looper by 600 ms so the exposure check can run before the ping is awaited.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    PluginHost.waitFor(() -> !PluginHost.sent().isEmpty());
    String ping = PluginHost.sent().get(0);
    // The ping goes to the default ad server with action=exposure and the placement as posid.
    assertTrue(ping, ping.startsWith(ReportManager.DEFAULT_AD_SERVER + "?action=exposure&posid=feeds_pos&adid="));
  }

  @Test
  public void aClickOnAnOwnViewOpensTheAdsLinkWithTheClickDataEncodedOnce() throws Exception {
    Activity activity = shownActivity();
    CustomFeedsViewContainer container = shownOwnView(activity);
    // the stand-in's ads have no click URL: the same view is bound to an ad that has one
    container.bindAd(container.getChildAt(0),
        new FeedsAdData(new JSONObject().put("cl", "a1").put("rl", "https://click.example/c?x=1"), "feeds_pos"));
    // Clicking the container opens the ad's rl link in an activity that receives it in the url
    // extra.
    container.performClick();
    String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
    // After a single Uri decode, the s parameter must read as JSON starting with {"da":, so a
    // second encoding would leave it unreadable.
    assertTrue(url, Uri.parse(url).getQueryParameter("s").startsWith("{\"da\":"));
  }

  @Test
  public void noAdIsReported() {
    PluginHost.start();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    new FeedsAdLoader(activity, PluginHost.APP_ID, "", new FeedsADSetting(), listener, null).loadAD(1);
    PluginHost.waitFor(() -> !loaded.isEmpty());
    // An empty placement fails with 501, which the listener stores as a boxed Integer for this
    // comparison.
    assertEquals(501, loaded.get(0));
  }
}
