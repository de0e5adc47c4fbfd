/*
 * Static helpers for analytics event parameters. They format a visit duration as mm:ss or
 * hh:mm:ss, keep a list of activity names with the newest at index 0, and turn activity class
 * names into readable Chinese page labels. Each event method builds a HashMap keyed by Chinese
 * labels. Page names go through transformActivityName and durations through getVisitTime. Playback
 * state lives in public static fields that other code sets; enterChannel reads currentListPos and
 * currentListName, and transformActivityName reads currentChannelTag.
 */
package org.melvetor.danmaku.helper;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：统计事件辅助类
 */
public class DplusHelper {

    public static String currentChannel = "";//当前播放的频道
    public static String currentChannelTag = "";//当前频道标签（游戏/财经，当前频道所属的标题名）
    public static String currentListName = "";//当前播放的包名称(如果是热播就是title名字如果是频道列表就是标签)
    /**
     * Stays -1 until other code stores a list position.
     */
    public static int currentListPos = -1;//当前播放的列表位置
    /**
     * saveActivityName inserts at index 0, so index 0 is the newest name and higher indexes are
     * older ones. The same name may appear more than once.
     */
    public static ArrayList<String> activitys = new ArrayList<>();
    /**
     * Milliseconds are cut down to whole seconds. Examples: 59999 gives 59 s, "00:59"; 3725000
     * gives 3725 s, which is 62 minutes, so 1 h 2 min 5 s, "01:02:05"; 999 or less gives "00:00".
     * A value too large for int wraps on the cast and may come out as "00:00".
     */
    public static String getVisitTime(long visittime) {
        int totalSecond = (int) (visittime / 1000);
        if (totalSecond <= 0)
            return "00:00";
        int minute = totalSecond / 60;
        if (minute < 60) {   //  0 <= minute < 60
            int surplusSecond = totalSecond % 60;
            return unitFormat(minute) + ":" + unitFormat(surplusSecond);
        } else { //  60 <= minute
            int hour = minute / 60;
            // More than 99 hours is capped at the fixed string, so the hour field never grows past
            // two digits.
            if (hour > 99)
                return "99:59:59"; //限制最大阅读时间
            minute = minute % 60;
            // This equals totalSecond % 60. For 3725 s: 3725 - 3600 - 120 = 5.
            int surplusSecond = totalSecond - hour * 3600 - minute * 60;
            return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(surplusSecond);
        }
    }

    /**
     * Pads only 0 to 9 with a leading zero, so 7 becomes "07", 10 stays "10" and -5 stays "-5".
     */
    public static String unitFormat(int i) {
        if (i >= 0 && i < 10)
            return "0" + Integer.toString(i);
        else
            return "" + i;
    }
    //根据索引去取对应的activity名称
    public static String getUpperActivityName(int index){
        // An index outside the list, including a negative one, throws here and the method returns
        // "".
        try {
            return activitys.get(index);
        }catch (Exception ex){}
        return "";
    }
    /***
     *组装页面浏览观看时长事件参数
     */
    public static void browsePage(Context context, String eventid, String pageName, String lastPage, String page2, long visit_time) {
        // The three browsePage overloads differ only in how many earlier pages they include: two,
        // one or none.
        Map<String, String> paramMap = new HashMap();
        paramMap.put("页面名称", pageName);
        paramMap.put("上一个页面", transformActivityName( lastPage));
        paramMap.put("上上个页面", transformActivityName(page2));
        paramMap.put("观看时长", getVisitTime(visit_time));
    }
    public static void browsePage(Context context, String eventid, String pageName, String lastPage,  long visit_time) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("页面名称", pageName);
        paramMap.put("上一个页面", transformActivityName( lastPage));
        paramMap.put("观看时长", getVisitTime(visit_time));
    }
    public static void browsePage(Context context, String eventid, String pageName,  long visit_time) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("页面名称", pageName);
        paramMap.put("观看时长", getVisitTime(visit_time));
    }
    /**
     * 组装搜索频道事件参数
     */
    public static void editChannel(Context context, String eventid, String channel) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("结果", channel);
    }

    /**
     * 组装进入页面事件参数
     */
    public static void enterPage(Context context, String eventid, String currPage, String lastPage) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("页面名称", currPage);
        paramMap.put("上一个页面", transformActivityName(lastPage));
    }


    /**
     * 组装点击横幅事件参数
     */
    public static void clickBanner(Context context, String eventid, String position, String adName) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("banner位置", position);
        paramMap.put("banner类型", adName);
    }

    /**
     * 组装点击SubTab事件参数
     */
    public static void clickTab(Context context, String eventid, String tabName, String currentTabName) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("通栏名称", tabName);
        paramMap.put("当前通栏名称", currentTabName);
    }

    /**
     * 组装在播放器内点击事件参数
     */
    public static void clickInPlayer(Context context, String eventid, String channel_name, String channelList_name) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("频道名称", channel_name);
        paramMap.put("频道列表名称", channelList_name);
    }

    public static void clickInPlayer(Context context, String eventid, String channel_name, String channelList_name, int ori, String result) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("频道名称", channel_name);
        paramMap.put("频道列表名称", channelList_name);
        // Only 0 maps to the portrait label; any other value maps to landscape.
        paramMap.put("屏幕方向", ori == 0 ? "竖屏" : "横屏");
        paramMap.put("结果", result);
    }
    public static void clickInPlayer(Context context, String eventid, String channel_name, String channelList_name,boolean result) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("频道名称", channel_name);
        paramMap.put("频道列表名称", channelList_name);
        paramMap.put("结果", result ? "成功" : "失败");
    }
    public static void clickInPlayer(Context context, String eventid, String channel_name, String channelList_name, int ori) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("频道名称", channel_name);
        paramMap.put("频道列表名称", channelList_name);
        paramMap.put("屏幕方向", ori == 0 ? "竖屏" : "横屏");
    }

    /**
     * 组装更换频道源事件参数
     */
    public static void changeChannelList(Context context, String eventid, String channelList_name, String result) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("频道列表名称", channelList_name);
        paramMap.put("结果", result);
    }

    /**
     * 组装进入频道事件参数
     */
    public static void enterChannel(Context context, String eventid, String channel_name, String channylList_name,String lastPage,String lastlastPage,String enterime) {
        // Values are Objects here because currentListPos is an int that gets boxed into the map.
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("频道名称", channel_name);
        paramMap.put("频道列表名称", channylList_name);
        paramMap.put("上一个页面", transformActivityName(lastPage));
        paramMap.put("上上个页面", transformActivityName(lastlastPage));
        paramMap.put("进入时间", enterime);
        paramMap.put("列表位置", currentListPos);
        paramMap.put("列表名称", currentListName);
    }

    /**
     * 组装退出频道事件参数
     */
    public static void exitChannel(Context context, String eventid, String channel_name, String channylList_name, long visittime) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("频道名称", channel_name);
        paramMap.put("频道列表名称", channylList_name);
        paramMap.put("观看时长", getVisitTime(visittime));
    }


    /**
     * 组装切换源事件参数
     */
    public static void clickChangeSource(Context context, String eventid, String channyleName, String channyleListName, String currentLine, String lineSum, String result) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("频道名称", channyleName);
        paramMap.put("频道列表名称", channyleListName);
        paramMap.put("线路名称", currentLine);
        paramMap.put("线路数量", lineSum);
        paramMap.put("换源效果", result);
    }

    /**
     * 组装分享事件参数
     */
    public static void clickShare(Context context, String eventid, String channyleName, String channyleListName, String platform, String result, String oriantation) {
        Map<String, String> paramMap = new HashMap();
        paramMap.put("频道名称", channyleName);
        paramMap.put("频道列表名称", channyleListName);
        paramMap.put("分享平台", platform);
        paramMap.put("分享结果", result);
        paramMap.put("屏幕方向", oriantation);
    }

    public static void saveActivityName(String name){
        // Inserting at 0 shifts every older name up by one index.
        activitys.add(0,name);
    }
    public static void removeActivityName(String name){
        // Removes only the first equal entry, so a name saved twice stays in the list once.
        activitys.remove(name);
    }
    /**
     * Order matters because this matches substrings. "ChannelListNewActivity",
     * "SpecialChannelListActivity" and "TopChannelListActivity" all contain "ChannelListActivity",
     * so they must be tested before it. A name that matches nothing is returned unchanged, and a
     * null or empty name gives "".
     */
    public static String transformActivityName(String name){
        if(TextUtils.isEmpty(name))
            return "";
        else if(name.contains("EvvovoPlayerActivity"))
            name = "播放器";
        else if(name.contains("TabMainActivity"))
            name = "首页";
        else if(name.contains("TopChannelListActivity"))
            name = "热播";
        else if(name.contains("SpecialChannelListActivity"))
            name = "特色/影视的子列表";
        else if(name.contains("MoveSpecialActivity"))
            name = "特色/影视";
        else if(name.contains("RecommendChannelActivity"))
            name = "推荐";
        else if(name.contains("RecentWatchActivity"))
            name = "最近观看";
        else if(name.contains("FloatIjkVideoActivity"))
            name = "悬浮窗";
        else if(name.contains("ChannelListNewActivity"))
            name = TextUtils.isEmpty(currentChannelTag) ? "游戏/财经" : currentChannelTag;
        else if(name.contains("ChannelListActivity"))
            name = TextUtils.isEmpty(currentChannelTag) ? "频道列表" : currentChannelTag;
        else if(name.contains("VideoListActivity"))
            name = "热播页热点视频";
        else if(name.contains("VideoGridActivity"))
            name = "专辑页";
        else if(name.contains("GameChannelActivity"))
            name = "发现页游戏";
        else if(name.contains("BeautiesActivity"))
            name = "美女";
        else if(name.contains("特色"))
            name = "特色";
        else if(name.contains("影视"))
            name = "影视";
        return name;
    }

}
