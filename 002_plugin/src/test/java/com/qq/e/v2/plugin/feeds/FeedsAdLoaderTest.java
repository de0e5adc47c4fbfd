package com.qq.e.v2.plugin.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qq.e.feedsad.FeedsAD;
import com.qq.e.feedsad.FeedsADSetting;
import com.qq.e.v2.plugin.PluginHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedsAdLoaderTest {
  private final List<Object> loaded = new ArrayList<Object>();

  private final FeedsAD.FeedsADListener listener = new FeedsAD.FeedsADListener() {
    public void onFeedsADLoaded(Collection ads) { loaded.addAll(ads); }
    public void onFeedsADFail(int code) { loaded.add(code); }
  };

  @Test
  public void eachAdGetsAWebViewWithItsPageOrTheAppsOwnView() {
    PluginHost.start();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    new FeedsAdLoader(activity, PluginHost.APP_ID, "feeds_pos", new FeedsADSetting(), listener, null).loadAD(2);
    PluginHost.waitFor(() -> loaded.size() == 2);
    FeedsAdView view = (FeedsAdView) loaded.get(0);
    String url = shadowOf((android.webkit.WebView) view.getChildAt(0)).getLastLoadedUrl();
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

  @Test
  public void noAdIsReported() {
    PluginHost.start();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    new FeedsAdLoader(activity, PluginHost.APP_ID, "", new FeedsADSetting(), listener, null).loadAD(1);
    PluginHost.waitFor(() -> !loaded.isEmpty());
    assertEquals(501, loaded.get(0));
  }
}
