/*
 * Drives a BannerAdView the way the host does: the factory builds it inside a live Robolectric
 * activity, fetchAd loads a page URL into a web view, and the test then replays the page's bridge
 * calls through PluginHost.pageCalls. From those calls it checks which listener callbacks fire and
 * when the ad view is attached. Each test waits for currentView to become non-null, because
 * fetchAd's result arrives later than the call returns. The events list records callbacks in
 * arrival order, so one toString comparison checks both which ones ran and their order.
 */
package com.qq.e.v2.plugin.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import com.qq.e.ads.AdExtrasListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.v2.plugin.BannerViewFactoryImpl;
import com.qq.e.v2.plugin.PluginHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerAdViewTest {
  /**
   * Callback names in arrival order; toString gives the "[a, b, c]" form that the asserts compare
   * against.
   */
  private final List<String> events = new ArrayList<String>();
  private Activity activity;

  @Before
  public void setUp() {
    PluginHost.start();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /**
   * Casts the factory's interface result to BannerAdView so tests can reach currentView;
   * setContentView attaches the banner to the activity's window.
   */
  private BannerAdView bannerWithoutListener(String posId) {
    BannerAdView banner = (BannerAdView) BannerViewFactoryImpl.getInstance()
        .getBannerView(activity, AdSize.BANNER, PluginHost.APP_ID, posId, false);
    activity.setContentView(banner);
    return banner;
  }

  /**
   * The listener records every callback except onNoAd() without a code, so only the coded variant
   * ever appears in events.
   */
  private BannerAdView banner(String posId) {
    BannerAdView banner = bannerWithoutListener(posId);
    banner.setAdListener(new AdExtrasListener() {
      public void onAdReceiv() { events.add("received"); }
      public void onNoAd() { }
      public void onNoAd(int code) { events.add("noAd " + code); }
      public void onAdClicked() { events.add("clicked"); }
      public void onAdExposure() { events.add("exposure"); }
      public void onBannerClosed() { events.add("closed"); }
      public void onAdOpenOverlay() { events.add("openOverlay"); }
      public void onAdCloseOverlay() { events.add("closeOverlay"); }
      public void onAdLeftApplication() { events.add("leftApp"); }
    });
    return banner;
  }

  @Test
  public void bannerLoadsItsPageWithTheAdAndShowsWhenThePageIsReady() {
    final BannerAdView banner = banner("banner_pos");
    AdRequest request = new AdRequest();
    // A refresh of 10 shows up in the page URL as rf=10000, so the value is passed on multiplied
    // by 1000.
    request.setRefresh(10);
    request.setShowCloseBtn(true);
    banner.fetchAd(request);
    PluginHost.waitFor(() -> banner.currentView != null);

    UrlBannerAd ad = (UrlBannerAd) banner.currentView;
    String url = shadowOf(ad.webView).getLastLoadedUrl();
    // the placement settings are read under the placement id (not the trace token)
    assertTrue(url, url.startsWith("https://cdn.example/mob/sdk/v2/android_mraid/banner.html#rf=10000&posId=banner_pos"));
    assertTrue(url, url.contains("&showCloseBtn=1&") && url.contains("&adData="));
    // Nothing is attached yet: the ad view joins the banner only after the page's common/ready
    // call.
    assertEquals(0, banner.getChildCount());

    // ready yields received, show yields exposure, and close yields closed, in exactly that order.
    PluginHost.pageCalls(ad.webView, "common", "ready", "{}");
    PluginHost.pageCalls(ad.webView, "exposure", "show", "{}");
    PluginHost.pageCalls(ad.webView, "close", "close", "{}");
    assertEquals("[received, exposure, closed]", events.toString());
  }

  @Test
  public void bannerWithNoListenerShowsItsAdWhenThePageIsReady() {
    final BannerAdView banner = bannerWithoutListener("banner_pos");
    banner.fetchAd(new AdRequest());
    PluginHost.waitFor(() -> banner.currentView != null);

    PluginHost.pageCalls(((UrlBannerAd) banner.currentView).webView, "common", "ready", "{}");
    // With no listener set, the ready call still attaches the ad view as the banner's single
    // child.
    assertEquals(1, banner.getChildCount());
    assertSame(banner.currentView.getView(), banner.getChildAt(0));
  }

  @Test
  public void anMraidBannersCloseButtonShowsItsImage() {
    final BannerAdView banner = banner("banner_pos");
    AdRequest request = new AdRequest();
    request.setShowCloseBtn(true);
    banner.fetchAd(request);
    PluginHost.waitFor(() -> banner.currentView != null);
    // the stand-in serves no MRAID ads (no "h5_url"): the placement's MRAID banner is made as BannerAdView makes it
    MraidBannerAd mraid = new MraidBannerAd("banner_pos", null, activity, banner);
    // The close button must carry a BitmapDrawable built from banner_close_btn.png.
    assertTrue(PluginHost.imageOf(mraid.getView(), "banner_close_btn.png").getDrawable() instanceof BitmapDrawable);
  }

  @Test
  public void noAdIsReportedWithTheServersCode() {
    // An empty placement id gets no ad, and the code 501 reaches onNoAd(int) unchanged.
    banner("").fetchAd(new AdRequest());
    PluginHost.waitFor(() -> !events.isEmpty());
    assertEquals("[noAd 501]", events.toString());
  }
}
