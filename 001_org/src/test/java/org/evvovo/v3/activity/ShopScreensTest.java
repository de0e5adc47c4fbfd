package org.evvovo.v3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.shizhefei.view.indicator.FixedIndicatorView;

import org.evvovo.fungolive.R;
import org.evvovo.network.host.TestBackend;
import org.evvovo.v3.fragment.YunbiShopFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The shop screens: the mall with its two tabs, and the coin shop page from the user service. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    @Test
    public void shopShowsBothMallTabsAndTheCoinShopPage() throws Exception {
        TestBackend.start();
        ActivityController<ShopActivity> c = Robolectric.buildActivity(ShopActivity.class).setup();
        // Lets the posted tab setup run before the indicator's children are read.
        ShadowLooper.idleMainLooper();
        ShopActivity shop = c.get();
        assertEquals("云图商城", ((TextView) shop.findViewById(R.id.appname)).getText().toString());
        FixedIndicatorView tabs = shop.findViewById(R.id.find_eventlist_indicator);
        // The indicator's children are the tab TextViews in order: index 0 is the first tab, index
        // 1 the second.
        assertEquals("微商城", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("云币商城", ((TextView) tabs.getChildAt(1)).getText().toString());

        YunbiShopActivity coins = Robolectric.buildActivity(YunbiShopActivity.class).setup().get();
        // Commits the fragment transaction; before that findFragmentById returns null and the cast
        // below fails.
        ShadowLooper.idleMainLooper();
        YunbiShopFragment page = (YunbiShopFragment) coins.getSupportFragmentManager()
                .findFragmentById(R.id.yunbi_shop_container);
        // The URL is the failure message, so a wrong page shows what actually loaded.
        assertTrue(page.mWebView.getUrl(), page.mWebView.getUrl().contains("/v3/store/index?stype=1"));
    }
}
