/*
 * Keeps the statistic keys for ad events and, for each ad platform, a map from an ad position id
 * to the key that position is counted under. The constructor fills statGdtPosMap from two methods,
 * then statBdPosMap, statTtPosMap and statZTPosMap. getInstance hands out one shared instance,
 * built on its first call. The shown code adds map entries only during construction, and a
 * repeated put with an existing key replaces the value without adding an entry. Loading goes
 * through initPos, which packs a position id and an app id into a SparseArray, then initAds, which
 * passes the position id to NativeAdsManagerNew and adapts its callback to NativeAdsCallbacks.
 */
package org.evvovo.v3.ads;

import android.app.Activity;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * There is no lookup method here; the maps are public, and HashMap.get on one of them returns null
 * for an id it does not register, e.g. statBdPosMap.get("YT01N07002"), since initBaiduMaiDian puts
 * no 07 id.
 */
public class NativeAdsManager {

    //腾讯广告位id
    public static final String GDT_TOP_CHANNEL_VIDEO_ID = "YOUR_GDT_TOP_CHANNEL_VIDEO_ID";
    public static final String GDT_VIDEO_ID = "YOUR_GDT_VIDEO_ID";

    //友盟广告统计位置
    //腾讯广告
    public static final String UMENG_STAT_GDT_MAIN_ADS = "main_gdt_native_ads";
    public static final String UMENG_STAT_GDT_CHANNEL_ADS = "v3_ad_gdt_channel_native";
    public static final String UMENG_STAT_GDT_CHANNEL_NEXT_ADS = "v3_ad_gdt_channel_next_native";
    public static final String UMENG_STAT_GDT_PLAYER_ADS = "v3_ad_gdt_player_native";
    public static final String UMENG_STAT_GDT_HOT_CHANNEL_ADS = "v3_ad_gdt_hot_channel_native";
    public static final String MENG_STAT_TTSDK_CHANNEL_ADS = "v3_ad_ttsdk_channel_native";
    public static final String UMENG_STAT_GDT_PLAYER_FLOAT_ADS = "v3_ad_gdt_player_float_native";
    public static final String UMENG_STAT_GDT_TODAY_SELECTION_SECOND_ADS = "v3_ad_gdt_today_selection_second";//今日精选第二屏自定义广告
    public static final String UMENG_STAT_GDT_WARM_START_ADS = "v3_ad_gdt_warm_start";
    public static final String UMENG_STAT_GDT_HOT_CHANNEL_VIDEO_ADS = "v3_ad_gdt_hot_channel_video";

    //360广告
    public static final String UMENG_STAT_ZT_MAIN_ADS = "main_zt_native_ads";
    public static final String UMENG_STAT_ZT_CHANNEL_ADS = "v3_ad_zt_channel_native";
    public static final String UMENG_STAT_ZT_CHANNEL_NEXT_ADS = "v3_ad_zt_channel_next_native";
    public static final String UMENG_STAT_ZT_PLAYER_ADS = "v3_ad_zt_player_native";
    public static final String UMENG_STAT_ZT_HOT_CHANNEL_ADS = "v3_ad_zt_hot_channel_native";
    public static final String UMENG_STAT_ZT_PLAYER_FLOAT_ADS = "v3_ad_zt_player_float_native";
    public static final String UMENG_STAT_ZT_TODAY_SELECTION_SECOND_ADS = "v3_ad_zt_today_selection_second";//今日精选第二屏自定义广告
    public static final String UMENG_STAT_ZT_WARM_START_ADS = "v3_ad_zt_warm_start";
    public static final String UMENG_STAT_ZT_HOT_CHANNEL_VIDEO_ADS = "v3_ad_zt_hot_channel_video";

    //字节跳动广告
    public static final String UMENG_STAT_TT_MAIN_ADS = "main_tt_native_ads";
    public static final String UMENG_STAT_TT_CHANNEL_ADS = "v3_ad_tt_channel_native";
    public static final String UMENG_STAT_TT_CHANNEL_NEXT_ADS = "v3_ad_tt_channel_next_native";
    public static final String UMENG_STAT_TT_PLAYER_ADS = "v3_ad_tt_player_native";
    public static final String UMENG_STAT_TT_HOT_CHANNEL_ADS = "v3_ad_tt_hot_channel_native";
    public static final String UMENG_STAT_TT_WARM_START_ADS = "v3_ad_tt_warm_start";

    //百度广告
    public static final String UMENG_STAT_BD_CHANNEL_ADS = "v3_ad_bd_channel_native";
    public static final String UMENG_STAT_BD_CHANNEL_NEXT_ADS = "v3_ad_bd_channel_next_native";
    public static final String UMENG_STAT_BD_NAVIGATION_ADS = "v3_ad_bd_navigation_native";
    public static final String UMENG_STAT_BD_PLAYER_ADS = "v3_ad_bd_player_native";
    public static final String UMENG_STAT_BD_PLAYER_EXIT = "v4_ad_bd_player_exit";
    public static final String UMENG_STAT_BD_HOT_CHANNEL_ADS = "v3_ad_bd_hot_channel_native";
    /**
     * Holds the same string as UMENG_STAT_BD_TOP_MIDDLE_ADS, so events logged under either
     * constant land on one key; statBdPosMap uses only the latter, for its 26002 and 27002 ids.
     */
    public static final String UMENG_STAT_BD_TODAY_SELECTION_ADS = "v4_ad_bd_feeds";//今日精选自定义广告
    public static final String UMENG_STAT_BD_ENTER_ADS = "v3_ad_bd_enter_native";
    public static final String UMENG_STAT_BD_EXIT_ADS = "v3_ad_bd_exit_native";
    public static final String UMENG_STAT_BD_SPLASH = "v4_ad_bd_splash_native";
    public static final String UMENG_STAT_BD_TOP_MIDDLE_ADS = "v4_ad_bd_feeds";

    /**
     * Used for the 26, 29-2 and 30-2 ids in statGdtPosMap; the ZT constant below serves the 26 and
     * 29-2 ids in statZTPosMap, and the TT one only the 26 id in statTtPosMap.
     */
    public static final String UMENG_STAT_GDT_TOP_CHANNEL_ADS = "v4_ad_gdt_feeds";//顶部中间自定义广告
    public static final String UMENG_STAT_ZT_TOP_CHANNEL_ADS = "v4_ad_zt_feeds";//顶部中间自定义广告
    public static final String UMENG_STAT_TT_TOP_CHANNEL_ADS = "v4_ad_tt_feeds";//顶部中间自定义广告

    public static final String UMENG_STAT_GDT_HOME_PAGE_NATIVE = "v4_ad_gdt_home_page_native";//主页
    public static final String UMENG_STAT_ZT_HOME_PAGE_NATIVE = "v4_ad_zt_home_page_native";//主页
    public static final String UMENG_STAT_TT_HOME_PAGE_NATIVE = "v4_ad_tt_home_page_native";//主页

    public static final String UMENG_STAT_GDT_RECENT_NATIVE = "v4_ad_gdt_recent_native";//近期
    public static final String UMENG_STAT_ZT_RECENT_NATIVE = "v4_ad_zt_recent_native";//近期
    public static final String UMENG_STAT_TT_RECENT_NATIVE = "v4_ad_tt_recent_native";//近期

    public static final String UMENG_STAT_GDT_PLAYER_PAUSE_NATIVE = "v4_ad_gdt_player_pause_native";//播放器暂停
    public static final String UMENG_STAT_GDT_PLAYER_CHANGE_SOURCE_NATIVE = "v4_ad_gdt_player_changesource_native";//切换源
    public static final String UMENG_STAT_GDT_PLAYER_EXIT = "v4_ad_gdt_player_exit";//播放器退出
    public static final String UMENG_STAT_GDT_PLAYER_BOTTOM = "v4_ad_gdt_player_bottom";//播放器底部
    public static final String UMENG_STAT_GDT_CHANNEL_SPORT_NATIVE = "v4_ad_gdt_channel_sport_native";//赛事底部

    public static final String UMENG_STAT_GDT_COMMENT_NATIVE = "v4_ad_gdt_comment_native";//评论页面
    public static final String UMENG_STAT_GDT_PROGRAM_NATIVE = "v4_ad_gdt_program_native";//节目单页面
    public static final String UMENG_STAT_GDT_SPLASH = "v4_ad_gdt_splash_native";

    public static final String UMENG_STAT_ZT_PLAYER_PAUSE_NATIVE = "v4_ad_zt_player_pause_native";//播放器暂停
    public static final String UMENG_STAT_ZT_PLAYER_CHANGE_SOURCE_NATIVE = "v4_ad_zt_player_changesource_native";//切换源
    public static final String UMENG_STAT_ZT_PLAYER_EXIT = "v4_ad_zt_player_exit";//播放器退出
    public static final String UMENG_STAT_ZT_PLAYER_BOTTOM = "v4_ad_zt_player_bottom";//播放器
    public static final String UMENG_STAT_ZT_CHANNEL_SPORT_NATIVE = "v4_ad_zt_channel_sport_native";//赛事底部

    public static final String UMENG_STAT_ZT_COMMENT_NATIVE = "v4_ad_zt_comment_native";//评论页面
    public static final String UMENG_STAT_ZT_PROGRAM_NATIVE = "v4_ad_zt_program_native";//节目单页面
    public static final String UMENG_STAT_ZT_SPLASH = "v4_ad_zt_splash_native";

    public static final String UMENG_STAT_TT_PLAYER_PAUSE_NATIVE = "v4_ad_tt_player_pause_native";//播放器暂停
    public static final String UMENG_STAT_TT_PLAYER_CHANGE_SOURCE_NATIVE = "v4_ad_tt_player_changesource_native";//切换源
    public static final String UMENG_STAT_TT_PLAYER_EXIT = "v4_ad_tt_player_exit";//播放器退出
    public static final String UMENG_STAT_TT_CHANNEL_SPORT_NATIVE = "v4_ad_tt_channel_sport_native";//赛事底部
    public static final String UMENG_STAT_TT_COMMENT_NATIVE = "v4_ad_tt_comment_native";//评论页面
    public static final String UMENG_STAT_TT_PROGRAM_NATIVE = "v4_ad_tt_program_native";//节目单页面
    public static final String UMENG_STAT_TT_SPLASH = "v4_ad_tt_splash_native";

    /*腾讯广告 <广告位置id,友盟统计广告位置> */
    public Map<String, String> statGdtPosMap = new HashMap<>();
    /*百度广告<广告位置id,友盟统计广告位置>*/
    public Map<String, String> statBdPosMap = new HashMap<>();
    /*360广告<广告位置id,友盟统计广告位置>*/
    public Map<String, String> statZTPosMap = new HashMap<>();
    /*头条广告<广告位置id,友盟统计广告位置>*/
    public Map<String, String> statTtPosMap = new HashMap<>();

    /**
     * Null until the first getInstance call; after that it always points to the same object, since
     * nothing here resets it.
     */
    private static NativeAdsManager manager;

    /**
     * Creates the instance only while the field is still null, so the maps are filled once for all
     * callers of this method.
     */
    public static NativeAdsManager getInstance() {
        if (manager == null)
            manager = new NativeAdsManager();
        return manager;
    }

    /**
     * Package-private, so only code in this package can build more instances, each with its own
     * freshly filled maps. initGdtMaiDian and initGdtMaiDian2 both write to statGdtPosMap, but
     * their ids end in different digits (001 or 013 against 012), so calling them in either order
     * yields the same map.
     */
    NativeAdsManager() {
        //腾讯广告
        initGdtMaiDian();

        //腾讯广告新的位置
        initGdtMaiDian2();

        //百度广告
        initBaiduMaiDian();

        //头条广告
        initTTMaiDian();

        //360广告
        initZTMaidDian();

    }

    /**
     * 360 广告新增
     */
    private void initZTMaidDian() {
        // Every id in this map ends in 000; the ids 13000, 12000 and 17000 all count under
        // UMENG_STAT_ZT_MAIN_ADS.
        statZTPosMap.put("YT01N14000", UMENG_STAT_ZT_CHANNEL_ADS);//频道页信息流广告
        statZTPosMap.put("YT01N13000", UMENG_STAT_ZT_MAIN_ADS);
        statZTPosMap.put("YT01N12000", UMENG_STAT_ZT_MAIN_ADS);//进入广告
        statZTPosMap.put("YT01N17000", UMENG_STAT_ZT_MAIN_ADS);
        statZTPosMap.put("YT01N15000", UMENG_STAT_ZT_PLAYER_ADS);//播放器广告

        statZTPosMap.put("YT01N23000", UMENG_STAT_ZT_CHANNEL_NEXT_ADS);//下一个频道广告

        statZTPosMap.put("YT01N36000", UMENG_STAT_ZT_PLAYER_BOTTOM);//播放器底部
        statZTPosMap.put("YT01N18000", UMENG_STAT_ZT_HOT_CHANNEL_ADS);//热点频道信息流广告
        statZTPosMap.put("YT01N26000", UMENG_STAT_ZT_TOP_CHANNEL_ADS);//顶部中间位置广告
        statZTPosMap.put("YT01N29-2000", UMENG_STAT_ZT_TOP_CHANNEL_ADS);//顶部中间位置广告
        // Here the 30-2 id goes to the sport key while 29-2 stays on the top-channel key;
        // statGdtPosMap sends both to top channel and statTtPosMap sends both to sport.
        statZTPosMap.put("YT01N30-2000", UMENG_STAT_ZT_CHANNEL_SPORT_NATIVE);//频道赛事底部
        statZTPosMap.put("YT01N09000", UMENG_STAT_ZT_PLAYER_EXIT);//播放器退出
        statZTPosMap.put("YT01N11000", UMENG_STAT_ZT_SPLASH);//开屏
        // Same key and value as the put above; a HashMap put on an existing key only replaces the
        // value, so the map still holds one entry for YT01N11000.
        statZTPosMap.put("YT01N11000", UMENG_STAT_ZT_SPLASH);//开屏

        statZTPosMap.put("YT01N07000", UMENG_STAT_ZT_PLAYER_PAUSE_NATIVE);//播放器暂停
        statZTPosMap.put("YT01N08000", UMENG_STAT_ZT_PLAYER_CHANGE_SOURCE_NATIVE);//切源
        // The 28-2 and plain 28 forms of the home-page id resolve to one key, the same pattern the
        // other three maps follow.
        statZTPosMap.put("YT01N28-2000", UMENG_STAT_ZT_HOME_PAGE_NATIVE);//主页
        statZTPosMap.put("YT01N28000", UMENG_STAT_ZT_HOME_PAGE_NATIVE);//主页
    }

    /**
     * 腾讯广告位置添加
     */
    private void initGdtMaiDian() {
        //频道广告
        statGdtPosMap.put("YT01N14001", UMENG_STAT_GDT_CHANNEL_ADS);
        // Many puts in this method come in identical pairs; the second put of a pair leaves the
        // map as the first left it, so removing one of a pair changes nothing, while removing both
        // drops the id.
        statGdtPosMap.put("YT01N14001", UMENG_STAT_GDT_CHANNEL_ADS);
        // 开屏 进入退出广告
        statGdtPosMap.put("YT01N13001", UMENG_STAT_GDT_MAIN_ADS);
        statGdtPosMap.put("YT01N13001", UMENG_STAT_GDT_MAIN_ADS);
        statGdtPosMap.put("YT01N12001", UMENG_STAT_GDT_MAIN_ADS);
        statGdtPosMap.put("YT01N12001", UMENG_STAT_GDT_MAIN_ADS);
        statGdtPosMap.put("YT01N17001", UMENG_STAT_GDT_MAIN_ADS);
        statGdtPosMap.put("YT01N17001", UMENG_STAT_GDT_MAIN_ADS);
        // 播放器
        statGdtPosMap.put("YT01N15001", UMENG_STAT_GDT_PLAYER_ADS);
        statGdtPosMap.put("YT01N15001", UMENG_STAT_GDT_PLAYER_ADS);

        statGdtPosMap.put("YT01N23001", UMENG_STAT_GDT_CHANNEL_NEXT_ADS);
        statGdtPosMap.put("YT01N23001", UMENG_STAT_GDT_CHANNEL_NEXT_ADS);

        statGdtPosMap.put("YT01N36001", UMENG_STAT_GDT_PLAYER_BOTTOM);
        statGdtPosMap.put("YT01N36001", UMENG_STAT_GDT_PLAYER_BOTTOM);

        statGdtPosMap.put("YT01N18001", UMENG_STAT_GDT_HOT_CHANNEL_ADS);
        statGdtPosMap.put("YT01N18001", UMENG_STAT_GDT_HOT_CHANNEL_ADS);

        statGdtPosMap.put("YT01N26001", UMENG_STAT_GDT_TOP_CHANNEL_ADS);
        statGdtPosMap.put("YT01N26001", UMENG_STAT_GDT_TOP_CHANNEL_ADS);


        // Ids 29-2 and 30-2 both count as the top-channel statistic in this map. The Toutiao map
        // registers its own 29-2 and 30-2 ids, ending in 011, under its sport statistic.
        statGdtPosMap.put("YT01N29-2001", UMENG_STAT_GDT_TOP_CHANNEL_ADS);
        statGdtPosMap.put("YT01N30-2001", UMENG_STAT_GDT_TOP_CHANNEL_ADS);

        //频道热起
        statGdtPosMap.put("YT01O25001", UMENG_STAT_GDT_WARM_START_ADS);
        // The O and N forms of the warm-start id both resolve to UMENG_STAT_GDT_WARM_START_ADS, so
        // a lookup by either finds it.
        statGdtPosMap.put("YT01N25001", UMENG_STAT_GDT_WARM_START_ADS);
        //今日精选第二屏自定义广告
        statGdtPosMap.put("YT01N27001", UMENG_STAT_GDT_TODAY_SELECTION_SECOND_ADS);
        //播放器浮窗广告

        statGdtPosMap.put("YT01N24001", UMENG_STAT_GDT_PLAYER_FLOAT_ADS);
        //热点频道视频广告
        statGdtPosMap.put("YT01V18001", UMENG_STAT_GDT_HOT_CHANNEL_VIDEO_ADS);
        //播放器退出
        statGdtPosMap.put("YT01N09001", UMENG_STAT_GDT_PLAYER_EXIT);
        statGdtPosMap.put("YT01N09001", UMENG_STAT_GDT_PLAYER_EXIT);
        // The splash id here has counterparts in the other maps (11000, 11011, 11002), each under
        // that map's own splash key.
        statGdtPosMap.put("YT01N11001", UMENG_STAT_GDT_SPLASH);//开屏
        statGdtPosMap.put("YT01N11001", UMENG_STAT_GDT_SPLASH);
        statGdtPosMap.put("YT01B01001", UMENG_STAT_GDT_COMMENT_NATIVE);//评论
        // Comment-page ids are registered with suffix 001 and 013 here and with 012 in
        // initGdtMaiDian2; all three resolve to UMENG_STAT_GDT_COMMENT_NATIVE. The program-list
        // and B04 recent ids follow the same scheme.
        statGdtPosMap.put("YT01B01013", UMENG_STAT_GDT_COMMENT_NATIVE);//评论
        statGdtPosMap.put("YT01B02001", UMENG_STAT_GDT_PROGRAM_NATIVE);//节目单
        statGdtPosMap.put("YT01B02013", UMENG_STAT_GDT_PROGRAM_NATIVE);//节目单
        statGdtPosMap.put("YT01N07001", UMENG_STAT_GDT_PLAYER_PAUSE_NATIVE);//播放器暂停
        statGdtPosMap.put("YT01N07001", UMENG_STAT_GDT_PLAYER_PAUSE_NATIVE);//播放器暂停
        statGdtPosMap.put("YT01N08001", UMENG_STAT_GDT_PLAYER_CHANGE_SOURCE_NATIVE);//切源
        statGdtPosMap.put("YT01N08001", UMENG_STAT_GDT_PLAYER_CHANGE_SOURCE_NATIVE);//切源
        // The N04 and B04 ids both count under the recent key; only B04 also has a 013 form.
        statGdtPosMap.put("YT01N04001", UMENG_STAT_GDT_RECENT_NATIVE
        );//近期
        statGdtPosMap.put("YT01B04001", UMENG_STAT_GDT_RECENT_NATIVE
        );
        statGdtPosMap.put("YT01B04013", UMENG_STAT_GDT_RECENT_NATIVE
        );
        statGdtPosMap.put("YT01N28-2001", UMENG_STAT_GDT_HOME_PAGE_NATIVE);
        statGdtPosMap.put("YT01N28001", UMENG_STAT_GDT_HOME_PAGE_NATIVE);
    }

    /**
     * 腾讯广告位置添加
     */
    private void initGdtMaiDian2() {
        //频道广告
        statGdtPosMap.put("YT01N14012", UMENG_STAT_GDT_CHANNEL_ADS);
        // Repeats the layout of initGdtMaiDian with ids ending in 012 in place of 001, and each id
        // here resolves to the same statistic key as its 001 counterpart, so both id sets are
        // counted together.
        statGdtPosMap.put("YT01N14012", UMENG_STAT_GDT_CHANNEL_ADS);
        // 开屏 进入退出广告
        statGdtPosMap.put("YT01N13012", UMENG_STAT_GDT_MAIN_ADS);
        statGdtPosMap.put("YT01N13012", UMENG_STAT_GDT_MAIN_ADS);
        statGdtPosMap.put("YT01N12012", UMENG_STAT_GDT_MAIN_ADS);
        statGdtPosMap.put("YT01N12012", UMENG_STAT_GDT_MAIN_ADS);
        statGdtPosMap.put("YT01N17012", UMENG_STAT_GDT_MAIN_ADS);
        statGdtPosMap.put("YT01N17012", UMENG_STAT_GDT_MAIN_ADS);
        // 播放器
        statGdtPosMap.put("YT01N15012", UMENG_STAT_GDT_PLAYER_ADS);
        statGdtPosMap.put("YT01N15012", UMENG_STAT_GDT_PLAYER_ADS);

        statGdtPosMap.put("YT01N23012", UMENG_STAT_GDT_CHANNEL_NEXT_ADS);
        statGdtPosMap.put("YT01N23012", UMENG_STAT_GDT_CHANNEL_NEXT_ADS);

        statGdtPosMap.put("YT01N36012", UMENG_STAT_GDT_PLAYER_BOTTOM);
        statGdtPosMap.put("YT01N36012", UMENG_STAT_GDT_PLAYER_BOTTOM);

        statGdtPosMap.put("YT01N18012", UMENG_STAT_GDT_HOT_CHANNEL_ADS);
        statGdtPosMap.put("YT01N18012", UMENG_STAT_GDT_HOT_CHANNEL_ADS);

        statGdtPosMap.put("YT01N26012", UMENG_STAT_GDT_TOP_CHANNEL_ADS);
        statGdtPosMap.put("YT01N26012", UMENG_STAT_GDT_TOP_CHANNEL_ADS);


        statGdtPosMap.put("YT01N29-2012", UMENG_STAT_GDT_TOP_CHANNEL_ADS);
        // The 29-2 and 30-2 ids with suffix 012 also go to the top-channel key, matching their 001
        // forms.
        statGdtPosMap.put("YT01N30-2012", UMENG_STAT_GDT_TOP_CHANNEL_ADS);

        //频道热起
        statGdtPosMap.put("YT01O25012", UMENG_STAT_GDT_WARM_START_ADS);
        statGdtPosMap.put("YT01N25012", UMENG_STAT_GDT_WARM_START_ADS);
        //今日精选第二屏自定义广告
        statGdtPosMap.put("YT01N27012", UMENG_STAT_GDT_TODAY_SELECTION_SECOND_ADS);
        //播放器浮窗广告

        statGdtPosMap.put("YT01N24012", UMENG_STAT_GDT_PLAYER_FLOAT_ADS);
        //热点频道视频广告
        statGdtPosMap.put("YT01V18012", UMENG_STAT_GDT_HOT_CHANNEL_VIDEO_ADS);
        //播放器退出
        statGdtPosMap.put("YT01N09012", UMENG_STAT_GDT_PLAYER_EXIT);
        statGdtPosMap.put("YT01N09012", UMENG_STAT_GDT_PLAYER_EXIT);
        statGdtPosMap.put("YT01N11012", UMENG_STAT_GDT_SPLASH);
        statGdtPosMap.put("YT01N11012", UMENG_STAT_GDT_SPLASH);
        // B01 and B02 get one put each here and no 013 form; initGdtMaiDian holds the 001 and 013
        // forms.
        statGdtPosMap.put("YT01B01012", UMENG_STAT_GDT_COMMENT_NATIVE);
        statGdtPosMap.put("YT01B02012", UMENG_STAT_GDT_PROGRAM_NATIVE);
        statGdtPosMap.put("YT01N07012", UMENG_STAT_GDT_PLAYER_PAUSE_NATIVE);//播放器暂停
        statGdtPosMap.put("YT01N07012", UMENG_STAT_GDT_PLAYER_PAUSE_NATIVE);//播放器暂停
        statGdtPosMap.put("YT01N08012", UMENG_STAT_GDT_PLAYER_CHANGE_SOURCE_NATIVE);//切源
        statGdtPosMap.put("YT01N08012", UMENG_STAT_GDT_PLAYER_CHANGE_SOURCE_NATIVE);//切源
        statGdtPosMap.put("YT01N04012", UMENG_STAT_GDT_RECENT_NATIVE
        );//近期
        statGdtPosMap.put("YT01B04012", UMENG_STAT_GDT_RECENT_NATIVE
        );
        statGdtPosMap.put("YT01N28-2012", UMENG_STAT_GDT_HOME_PAGE_NATIVE);
        statGdtPosMap.put("YT01N28012", UMENG_STAT_GDT_HOME_PAGE_NATIVE);
    }

    /**
     * 百度广告位处理
     */
    private void initBaiduMaiDian() {
        // Every id in this map ends in 002; as elsewhere, repeated puts of a pair leave a single
        // entry.
        statBdPosMap.put("YT01N14002", UMENG_STAT_BD_CHANNEL_ADS);
        statBdPosMap.put("YT01N14002", UMENG_STAT_BD_CHANNEL_ADS);
        // In the other three maps, ids 13, 12 and 17 share one main key; here 13002, 12002 and
        // 17002 each get their own key, for exit, enter and navigation.
        statBdPosMap.put("YT01N13002", UMENG_STAT_BD_EXIT_ADS);
        statBdPosMap.put("YT01N13002", UMENG_STAT_BD_EXIT_ADS);

        statBdPosMap.put("YT01N12002", UMENG_STAT_BD_ENTER_ADS);
        statBdPosMap.put("YT01N12002", UMENG_STAT_BD_ENTER_ADS);
        statBdPosMap.put("YT01N17002", UMENG_STAT_BD_NAVIGATION_ADS);
        statBdPosMap.put("YT01N15002", UMENG_STAT_BD_PLAYER_ADS);
        statBdPosMap.put("YT01N15002", UMENG_STAT_BD_PLAYER_ADS);
        statBdPosMap.put("YT01N18002", UMENG_STAT_BD_HOT_CHANNEL_ADS);
        statBdPosMap.put("YT01N18002", UMENG_STAT_BD_HOT_CHANNEL_ADS);
        statBdPosMap.put("YT01N23002", UMENG_STAT_BD_CHANNEL_NEXT_ADS);
        statBdPosMap.put("YT01N23002", UMENG_STAT_BD_CHANNEL_NEXT_ADS);
        statBdPosMap.put("YT01N26002", UMENG_STAT_BD_TOP_MIDDLE_ADS);
        statBdPosMap.put("YT01N26002", UMENG_STAT_BD_TOP_MIDDLE_ADS);
        // 27002 takes the same top-middle key as 26002, and that key's string equals the
        // today-selection key's, so both ids count under one key.
        statBdPosMap.put("YT01N27002", UMENG_STAT_BD_TOP_MIDDLE_ADS);
        statBdPosMap.put("YT01N09002", UMENG_STAT_BD_PLAYER_EXIT);
        statBdPosMap.put("YT01N11002", UMENG_STAT_BD_SPLASH);
        statBdPosMap.put("YT01N11002", UMENG_STAT_BD_SPLASH);


        // Both home-page ids here take UMENG_STAT_GDT_HOME_PAGE_NATIVE, so these positions count
        // under the same key as the home-page ids in statGdtPosMap.
        statBdPosMap.put("YT01N28-2002", UMENG_STAT_GDT_HOME_PAGE_NATIVE);
        statBdPosMap.put("YT01N28002", UMENG_STAT_GDT_HOME_PAGE_NATIVE);
    }

    /**
     * 头条广告
     */
    private void initTTMaiDian() {
        //频道广告
        statTtPosMap.put("YT01N14011", UMENG_STAT_TT_CHANNEL_ADS);
        // Every id in this map ends in 011.
        statTtPosMap.put("YT01N14011", UMENG_STAT_TT_CHANNEL_ADS);
        //播放器广告
        statTtPosMap.put("YT01N15011", UMENG_STAT_TT_PLAYER_ADS);
        statTtPosMap.put("YT01N15011", UMENG_STAT_TT_PLAYER_ADS);
        //下一个频道广告
        statTtPosMap.put("YT01N23011", UMENG_STAT_TT_CHANNEL_NEXT_ADS);
        statTtPosMap.put("YT01N23011", UMENG_STAT_TT_CHANNEL_NEXT_ADS);
        // 开屏 进入退出广告
        statTtPosMap.put("YT01N13011", UMENG_STAT_TT_MAIN_ADS);
        statTtPosMap.put("YT01N13011", UMENG_STAT_TT_MAIN_ADS);
        statTtPosMap.put("YT01N12011", UMENG_STAT_TT_MAIN_ADS);
        statTtPosMap.put("YT01N12011", UMENG_STAT_TT_MAIN_ADS);
        statTtPosMap.put("YT01N17011", UMENG_STAT_TT_MAIN_ADS);
        statTtPosMap.put("YT01N17011", UMENG_STAT_TT_MAIN_ADS);
        // 热点频道信息流广告
        statTtPosMap.put("YT01N18011", UMENG_STAT_TT_HOT_CHANNEL_ADS);
        statTtPosMap.put("YT01N18011", UMENG_STAT_TT_HOT_CHANNEL_ADS);
        // 播放器底部
        statTtPosMap.put("YT01N36011", UMENG_STAT_GDT_PLAYER_BOTTOM);
        statTtPosMap.put("YT01N36011", UMENG_STAT_GDT_PLAYER_BOTTOM);
        // Only the O form of the warm-start id is registered here, so
        // statTtPosMap.get("YT01N25011") returns null.
        statTtPosMap.put("YT01O25011", UMENG_STAT_TT_WARM_START_ADS);
        statTtPosMap.put("YT01N26011", UMENG_STAT_TT_TOP_CHANNEL_ADS);//顶部位置广告
        statTtPosMap.put("YT01N26011", UMENG_STAT_TT_TOP_CHANNEL_ADS);
        statTtPosMap.put("YT01N09011", UMENG_STAT_TT_PLAYER_EXIT);//播放器退出
        statTtPosMap.put("YT01N09011", UMENG_STAT_TT_PLAYER_EXIT);
        statTtPosMap.put("YT01N11011", UMENG_STAT_TT_SPLASH);//开屏
        statTtPosMap.put("YT01N11011", UMENG_STAT_TT_SPLASH);
        statTtPosMap.put("YT01B01011", UMENG_STAT_TT_COMMENT_NATIVE);//评论
        statTtPosMap.put("YT01B02011", UMENG_STAT_TT_PROGRAM_NATIVE);//节目单
        statTtPosMap.put("YT01N07011", UMENG_STAT_TT_PLAYER_PAUSE_NATIVE);//播放器暂停
        statTtPosMap.put("YT01N07011", UMENG_STAT_TT_PLAYER_PAUSE_NATIVE);//播放器暂停
        statTtPosMap.put("YT01N08011", UMENG_STAT_TT_PLAYER_CHANGE_SOURCE_NATIVE);//切源
        statTtPosMap.put("YT01N08011", UMENG_STAT_TT_PLAYER_CHANGE_SOURCE_NATIVE);//切源
        // The recent key has only the N04 id in this map; no B04 id is registered.
        statTtPosMap.put("YT01N04011", UMENG_STAT_TT_RECENT_NATIVE);//近期

        statTtPosMap.put("YT01N28-2011", UMENG_STAT_TT_HOME_PAGE_NATIVE);
        statTtPosMap.put("YT01N28011", UMENG_STAT_TT_HOME_PAGE_NATIVE);
        // In this map, ids 29-2011 and 30-2011 resolve to the Toutiao sport statistic. The Tencent
        // map registers its own 29-2 and 30-2 ids under the top-channel statistic.
        statTtPosMap.put("YT01N29-2011", UMENG_STAT_TT_CHANNEL_SPORT_NATIVE);
        statTtPosMap.put("YT01N30-2011", UMENG_STAT_TT_CHANNEL_SPORT_NATIVE);
    }

    /** Key of the ad position id in the array initPos builds. */
    private static final int KEY_POS_ID = 0;
    /** Key of the ad app id in the array initPos builds. */
    private static final int KEY_APP_ID = 1;

    /**
     * Puts an ad position id and the app id it belongs to into the form initAds takes.
     */
    public SparseArray<String> initPos(String posId, String appId) {
        // Builds a new array on each call, with the position id under key 0 and the app id under
        // key 1, both stored as given.
        SparseArray<String> pos = new SparseArray<>();
        pos.put(KEY_POS_ID, posId);
        // initAds reads only the position id, so on that path the app id stored here does not
        // reach NativeAdsManagerNew.
        pos.put(KEY_APP_ID, appId);
        return pos;
    }

    /**
     * Loads the ads of the position in pos (from initPos) through NativeAdsManagerNew and hands the
     * result on in the older callback form.
     */
    public void initAds(Activity act, SparseArray<String> pos, final NativeAdsCallbacks callbacks) {
        // A null pos throws NullPointerException here; for an array without key 0, pos.get returns
        // null and initAdsNew receives that null. The anonymous adapter captures callbacks and
        // forwards each outcome to it.
        NativeAdsManagerNew.getInstance().initAdsNew(act, pos.get(KEY_POS_ID), new NativeAdsCallbacksNew() {
            @Override
            public void onSuccess(ArrayList<NativeAds> nativeAds, String adType) {
                // The older callback is called with the list alone, so adType from the new
                // callback is dropped here.
                callbacks.onSuccess(nativeAds);
            }

            @Override
            public void onFailed(String msg) {
                // The failure message passes through unchanged.
                callbacks.onFailed(msg);
            }
        });
    }
}
