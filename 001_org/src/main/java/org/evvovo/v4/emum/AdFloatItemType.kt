/*
 * Lists the ad slot kinds. Each kind carries the string that AdFloatManager uses as its storage
 * key and checks against incoming config keys.
 */
package org.evvovo.v4.emum

/**
 * Each value should stay unique, because configs are stored and matched by this string and two
 * entries with one value would share one stored config.
 */
enum class AdFloatItemType(val value: String) {
    PlayerSplash("ad_android13"),                     //player界面的开屏
    AppSplash("ad_android15"),                        //app开屏
    ChannelAllList("ad_android16"),                   //频道二级全部页瀑布流
    ChannelListGif("ad_android17"),                   //频道二级标签页GIF
    PlayerHorizontalFloat("ad_android18"),            //横版player界面浮标
    TabMainHomeFloat("ad_android19"),                 //首页发现浮标
    PlayerVerticalFloat("ad_android20"),              //竖版player界面浮标
    TabMainHomeTabFloat("ad_android21"),              //首页Tab浮标
    OutStationBackPress("ad_android22"),              //外站界面返回键广告
    HomeSignIn("ad_android24"),                       //浮动签到
    TreasureChest("ad_android25")                     //宝箱
}
