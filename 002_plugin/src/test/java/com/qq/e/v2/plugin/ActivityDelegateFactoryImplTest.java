/*
 * Robolectric tests of the screen delegates the plug-in hands to the host's AdActivity. The first
 * test checks the key-to-delegate mapping. The second starts the host through PluginHost, opens
 * AdActivity with the grid app wall key, and waits for its grid to fill from a worker thread.
 */
package com.qq.e.v2.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.qq.e.ads.AdActivity;
import com.qq.e.v2.plugin.appwall.AppWallDelegate;
import com.qq.e.v2.plugin.banner.BannerPopDelegate;
import com.qq.e.v2.plugin.browser.InnerBrowserDelegate;
import com.qq.e.v2.plugin.gridappwall.GridAppWallDelegate;
import com.qq.e.v2.plugin.interstitial.InterstitialActivityDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityDelegateFactoryImplTest {
  @Test
  public void eachKeyGivesItsScreenAndOthersNone() {
    // An activity that is built but not set up is enough, since only the delegate's type is
    // checked.
    Activity a = Robolectric.buildActivity(Activity.class).get();
    ActivityDelegateFactoryImpl.getInstance();
    assertTrue(ActivityDelegateFactoryImpl.getInstance().getDelegate("popupAPKDetail", a) instanceof BannerPopDelegate);
    assertTrue(ActivityDelegateFactoryImpl.getInstance().getDelegate("innerBrowser", a) instanceof InnerBrowserDelegate);
    assertTrue(ActivityDelegateFactoryImpl.getInstance().getDelegate("appWall", a) instanceof AppWallDelegate);
    assertTrue(ActivityDelegateFactoryImpl.getInstance().getDelegate("gridAppWall", a) instanceof GridAppWallDelegate);
    assertTrue(ActivityDelegateFactoryImpl.getInstance().getDelegate("interstitialFullScreen", a) instanceof InterstitialActivityDelegate);
    // Unknown and null keys both yield no delegate rather than an exception.
    assertNull(ActivityDelegateFactoryImpl.getInstance().getDelegate("unknown", a));
    assertNull(ActivityDelegateFactoryImpl.getInstance().getDelegate(null, a));
  }

  @Test
  public void appWallScreenListsTheRecommendedApps() {
    // start must come first, because it initialises the SDK and registers the factory that
    // AdActivity asks for delegates.
    PluginHost.start();
    // The gdt_activity_delegate_name extra picks the delegate, while posid and appid identify the
    // placement.
    Intent intent = new Intent().putExtra("gdt_activity_delegate_name", "gridAppWall")
        .putExtra("posid", "wall_pos").putExtra("appid", PluginHost.APP_ID);
    AdActivity screen = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
    android.widget.GridView grid = (android.widget.GridView)
        ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    // The ad answer arrives off the main thread, so the test polls, up to 5 s inside waitFor,
    // until the adapter holds 20 items.
    PluginHost.waitFor(() -> grid.getAdapter().getCount() == 20);
    // Items are labelled from the placement id, which shows that the posid extra reached the
    // request.
    assertEquals("Ad 1 for placement wall_pos", grid.getAdapter().getItem(0));
  }
}
