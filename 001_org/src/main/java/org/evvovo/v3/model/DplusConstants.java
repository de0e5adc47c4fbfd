/*
 * Groups Chinese text labels as String constants: fixed values (screen orientation, success or
 * failure), keys that name attributes such as page, channel, line and banner details, and names
 * for user actions and page visits. As interface fields, every constant is implicitly public,
 * static and final. Because they are compile-time constants, their text is copied into any class
 * that uses them, so an edited value only reaches callers once those callers are recompiled. The
 * text, not the Java name, is what a consumer receives.
 */
package org.evvovo.v3.model;

public interface DplusConstants {

    /**
     * The two orientation values; per the note on KEY_OF_ORIENTATION, the portrait label goes with
     * the portrait screen and the landscape label with full screen.
     */
    String VALUE_OF_PORTRAIT                                    = "竖屏";
    String VALUE_OF_LANDSCAPE                                   = "横屏";

    /**
     * The notes on KEY_OF_RESULT and EVENT_OF_CHANGE_SOURCE_RESULT name these as the two possible
     * values, so code comparing results must use these exact strings.
     */
    String VALUE_OF_SUCCESS                                     = "成功";
    String VALUE_OF_FAILED                                      = "失败";

    String KEY_OF_PAGENAME                                      = "页面名称";
    String KEY_OF_ENTERTIME                                     = "进入时间";
    String KEY_OF_CURRENT_TABNAME                               = "当前通栏名称";
    /**
     * These two keys name the previous page and the page before that, alongside KEY_OF_PAGENAME
     * for the current one.
     */
    String KEY_OF_ONELEVELPAGE                                  = "上一个页面";
    String KEY_OF_TWOLEVELPAGE                                  = "上上个页面";
    String KEY_OF_CHANNELNAME                                   = "频道名称";
    String KEY_OF_CHANNELLISTNAME                               = "频道列表名称";
    String KEY_OF_LINENAME                                      = "线路名称";
    String KEY_OF_LINENUM                                       = "线路数量";
    String KEY_OF_VISITTIME                                     = "观看时长";
    String KEY_OF_ORIENTATION                                   = "屏幕方向";                   //竖屏：竖屏；全屏：横屏；
    String KEY_OF_RESULT                                        = "结果";                      // 成功或失败
    String KEY_OF_BANNERTYPE                                    = "banner类型";
    String KEY_OF_BANNERPOS                                     = "banner位置";
    String KEY_OF_TABNAME                                       = "通栏名称";
    String KEY_OF_LISTPOS                                       = "列表位置";
    String KEY_OF_LISTNAME                                      = "列表名称";

    /**
     * Share keys kept apart from the general result key: KEY_OF_SHARERESULT carries the outcome of
     * sharing while KEY_OF_SHAREPLATFORM names where it went.
     */
    String KEY_OF_SHAREPLATFORM                                 = "分享平台";
    String KEY_OF_SHARERESULT                                   = "分享结果";

    /************************************event名称*****************************************/
    String EVENT_OF_ENTER_CHANNEL                               = "进入频道";
    /**
     * Entry and exit of a channel have separate labels; names in this block are spelled both
     * EVENT_OF_ and EVNET_OF_, so search for both prefixes when looking for a constant.
     */
    String EVNET_OF_EXIT_CHANNEL                                = "退出频道";
    String EVENT_OF_CLOSE_AD                                    = "关闭贴片广告";
    String EVNET_OF_THROW_TV                                    = "投电视";
    String EVNET_OF_CHANGE_FULLSCREEN                           = "全屏";
    String EVNET_OF_SEND_DANMU                                  = "发送弹幕";
    String EVNET_OF_REPLY_DANMU                                 = "回复弹幕";
    String EVNET_OF_SEND_REPLY_DANMU                            = "发送回复弹幕";
    String EVENT_OF_OPEN_DANMU                                  = "打开弹幕";
    String EVENT_OF_CLICK_SHARE                                 = "点击分享";
    String EVENT_OF_CHANGE_SOURCE                               = "点击换源";
    String EVENT_OF_CHANGE_SOURCE_RESULT                        =  "换源效果";                   //成功或失败；
    String EVENT_OF_CLICK_BANNER                                = "点击banner";
    String EVNET_OF_CLICK_DANMU_TAB                             = "点击弹幕tab";
    String EVNET_OF_CLICK_DANMU_TEXT                            = "点击弹幕文本区域";
    String EVNET_OF_CLICK_TEXTEDIT                              = "点击文本框";
    String EVNET_OF_CLICK_LOOKBACK                              = "点击回看";
    String EVNET_OF_CLICK_ORDER                                 = "点击预约";
    String EVNET_OF_CLICK_TAB3_DATE                             = "点击日期";
    String EVENT_OF_COLLECT_CHANNEL                             = "收藏频道";
    String EVENT_OF_CLICK_TAB                                   = "点击底部通栏";
    String EVNET_OF_CLICK_VERTICAL_TAB2                         = "点击中间tab";
    String EVNET_OF_CLICK_VERTICAL_TAB3                         = "点击回看预约";
    String EVENT_OF_CLICK_HOT                                   = "点击热播频道";
    String EVENT_OF_CLICK_USERHEAD                              = "点击用户头像";

    /**
     * Visit labels, one per page or section such as home, live, discovery, on-demand video, my
     * page, channel list, search, sports and its schedule.
     */
    String EVENT_OF_CHANNEL_EDIT                                = "频道编辑";
    String EVENT_OF_VISIT_HOME                                  = "浏览首页";
    String EVENT_OF_VISIT_LIVE                                  = "浏览直播";
    String EVENT_OF_VISIT_FIND                                  = "浏览发现";
    String EVENT_OF_VISIT_VOD                                   = "浏览点播视频";
    String EVENT_OF_VISIT_MY                                    = "浏览我的";
    String EVENT_OF_VISIT_CHANNELLIST                           = "浏览频道列表";
    String EVENT_OF_VISIT_SEARCH                                = "浏览搜索";
    String EVENT_OF_VISIT_WONDERFUL_SPORT                       = "浏览精彩体育";
    String EVENT_OF_VISIT_WONDERFUL_SPORT_BANNER                = "浏览精彩体育banner";
    String EVENT_OF_VISIT_WONDERFUL_SPORT_ALBUM                 = "浏览精彩体育专题";
    String EVENT_OF_VISIT_SPORT_SCHEDULE                        = "浏览赛程表";

    String EVENT_OF_CHANGE_CHANNELLIST                          = "切换列表样式";

}
