package com.qq.e.v2.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qq.e.ads.AdActivity;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.gdtnativead.GDTNativeAd;
import com.qq.e.gdtnativead.GDTNativeAdDataRef;
import com.qq.e.v2.plugininterfaces.BannerViewInterface;
import com.qq.e.v2.plugininterfaces.InterstitialAdViewInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The plug-in as its host SDK runs it: the host creates each factory and shows what it makes in an
 * activity (a banner, an interstitial, a delegate screen, native ads).
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHostExampleTest {
  @Test
  public void hostRunsEachFactory() {
    // Registers the delegate factory that AdActivity needs later in this test, so it comes before
    // any screen is built.
    PluginHost.start();
    Activity app = Robolectric.buildActivity(Activity.class).setup().get();

    // Banner: placed in the app's layout, then asked for an ad.
    BannerViewInterface banner = BannerViewFactoryImpl.getInstance()
        .getBannerView(app, AdSize.BANNER, PluginHost.APP_ID, "banner_pos", false);
    app.setContentView(banner.getView());
    banner.fetchAd(new AdRequest());
    System.out.println("banner: " + banner.getView());

    // Interstitial: loaded, to be shown later as a pop-up or full screen.
    InterstitialAdViewInterface interstitial = InterstitialViewFactoryImpl.getInstance()
        .getInterstitialView(app, PluginHost.APP_ID, "interstitial_pos");
    interstitial.loadAd();
    System.out.println("interstitial: " + interstitial);

    // Native ads: two ads for the app to lay out itself.
    final List<GDTNativeAdDataRef> ads = new ArrayList<GDTNativeAdDataRef>();
    GDTNativeAdViewFactoryImpl.getInstance().createGDTNativeAdDelegate(app, PluginHost.APP_ID, "native_pos",
        new GDTNativeAd.GDTNativeAdListener() {
          @Override
          public void onADLoaded(List<GDTNativeAdDataRef> list) {
            ads.addAll(list);
          }

          @Override
          public void onNoAD(int errorCode) {
          }
        }).loadAd(2);
    // loadAd(2) asks for two ads. The wait fails after five seconds if fewer arrive, and get(1)
    // below needs the second one.
    PluginHost.waitFor(() -> ads.size() == 2);
    System.out.println("native ads: " + ads.get(0).getTitle() + " / " + ads.get(1).getTitle());

    // A delegate screen: the host's AdActivity runs the in-app browser on a landing page.
    Intent intent = new Intent(app, AdActivity.class)
        .putExtra("gdt_activity_delegate_name", ActivityDelegateFactoryImpl.InnerBrowser)
        .putExtra("url", "https://landing.example/page");
    // AdActivity picks its screen by the "gdt_activity_delegate_name" extra. The "url" extra is
    // the page the browser loads, checked below.
    AdActivity screen = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
    // The cast expects the delegate's first content view to be the WebView itself, with no wrapper
    // layout.
    WebView page = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    assertNotNull(page);
    assertEquals("https://landing.example/page", shadowOf(page).getLastLoadedUrl());
    // Native ad titles carry the placement id they were requested for.
    assertTrue(ads.get(0).getTitle().contains("native_pos"));
  }
}
