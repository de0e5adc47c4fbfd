/*
 * Checks how BigBannerMultiEntity builds its banner from navigation items, using the static
 * CommonCache settings as input. resetConfig runs both before and after every test. This gives
 * each test a new ServerConfig with ad blocking off, and leaves none of its changes in the shared
 * cache for later test classes. Each test builds items of the given types, passes them to
 * setNavigationItems, and compares only the types that getBannerList returns. Pictures and titles
 * play no part in the checks.
 */
package org.evvovo.v4.multi.entity;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.evvovo.common.core.AppCore;
import org.evvovo.v3.model.ServerConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home banner: beauty-live entries follow the server's switch; the ad slot falls back to the live-show entry. */
@RunWith(RobolectricTestRunner.class)
public class BigBannerMultiEntityTest {

    @Before
    @After
    public void resetConfig() {
        // Replacing the whole config object drops any meinv_live_info, navigate_ad_index or
        // channellist_loveshow_config a test has set.
        CommonCache.serverConfig = new ServerConfig();
        CommonCache.isBlockAdConfig = false;
    }

    private static List<NavigationItem> items(int... types) {
        List<NavigationItem> list = new ArrayList<>();
        for (int t : types) {
            // Only the type and a picture named after it are set, so type 27 gets picture pic27;
            // the seven other strings stay empty.
            list.add(new NavigationItem(t, "pic" + t, "", "", "", "", "", "", ""));
        }
        return list;
    }

    @Test
    public void beautyLiveEntriesShowOnlyWhileTheServerSwitchIsOn() {
        BigBannerMultiEntity off = new BigBannerMultiEntity();
        off.setNavigationItems(items(1, 27, 2));
        assertEquals(Arrays.asList(1, 2), typesOf(off.getBannerList()));

        CommonCache.serverConfig.meinv_live_info = "{\"showflag\":true}";
        BigBannerMultiEntity on = new BigBannerMultiEntity();
        on.setNavigationItems(items(1, 27, 2));
        assertEquals(Arrays.asList(1, 27, 2), typesOf(on.getBannerList()));
    }

    @Test
    public void withoutANativeAdTheLiveShowEntryTakesTheAdSlot() {
        AppCore.init(RuntimeEnvironment.getApplication(), false);
        AdsHelper.setVIP(false);
        CommonCache.isBlockAdConfig = true;
        // With the ad slot at index 1, the type-28 entry from channellist_loveshow_config is
        // inserted at that index, so [1, 2] becomes [1, 28, 2].
        CommonCache.serverConfig.navigate_ad_index = 1;
        CommonCache.serverConfig.channellist_loveshow_config =
                "{\"nav_percent\":100,\"nav_type\":28,\"nav_title\":\"live\",\"nav_pic\":\"p\",\"nav_url\":\"u\"}";
        BigBannerMultiEntity banner = new BigBannerMultiEntity();
        banner.setNavigationItems(items(1, 2));
        assertEquals(Arrays.asList(1, 28, 2), typesOf(banner.getBannerList()));

        // For a VIP user the slot gets no entry and the same input stays [1, 2]. The reset to
        // false afterwards matters because resetConfig does not touch this static flag.
        AdsHelper.setVIP(true);
        banner.setNavigationItems(items(1, 2));
        assertEquals(Arrays.asList(1, 2), typesOf(banner.getBannerList()));
        AdsHelper.setVIP(false);
    }

    private static List<Integer> typesOf(List<NavigationItem> list) {
        List<Integer> types = new ArrayList<>();
        for (NavigationItem item : list) {
            types.add(item.getType());
        }
        return types;
    }
}
