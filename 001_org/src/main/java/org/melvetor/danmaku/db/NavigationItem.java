package org.melvetor.danmaku.db;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.own.VideoAdConf;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An entry of the server's navigation (home banners, splash, float and chain ads): a type that
 * says what a tap opens, a picture and up to seven info values whose meaning depends on the type.
 * itemClick opens what the type names; the types are those of the navigation catalogue (see
 * GameChestActivity):
 * 1 today's highlights (info1 = tab), 2 a web address in the browser, 6 beauty shows, 7 shake,
 * 9 a channel (info1 = tv id), 10 a video (info1 = address, info3 = name), 12 the Yunbi wallet,
 * 13 an in-app web page (info1 = address, info3 = title, info4 = share), 15 web resources,
 * 17 an album, 19 an episode (info1 = topic, info3 = album, info4 = index or video),
 * 20 an event (info1 = event id), 21 the Yunbi market, 22 the interest circle, 23 a screen of
 * the app by class name (info1).
 */
public class NavigationItem {
    private int type;
    private String pic_url;
    private String info1;
    private String info2;
    private String info3;
    private String info4;
    private String info5;
    private String info6;
    private String info7;
    /**
     * Read from JSON or from the own ad's configuration. Otherwise 0.
     */
    private int prob;
    private boolean enableHotLimit;
    private String hotText;
    /**
     * Added to the statistics of each tap. It is set only through setFrom.
     */
    private String from;
    /** The native ad this entry shows, when it stands for one. */
    public NativeAds nativeAds;

    /**
     * The types itemClick opens by name. Keep this list in step with its switch.
     */
    private static final int[] SUPPORTED = {1, 2, 6, 7, 9, 10, 12, 13, 15, 17, 19, 20, 21, 22, 23};

    public NavigationItem() {
    }

    public NavigationItem(int type, String pic_url, String info1, String info2, String info3, String info4,
                          String info5, String info6, String info7) {
        this.type = type;
        this.pic_url = pic_url;
        this.info1 = info1;
        this.info2 = info2;
        this.info3 = info3;
        this.info4 = info4;
        this.info5 = info5;
        this.info6 = info6;
        this.info7 = info7;
    }

    /** An entry read from the server's JSON (keys as the field names). */
    public NavigationItem(JSONObject json) {
        // Missing keys become 0 or "". Type 0 isn't supported, so such an entry opens only through
        // the default branch.
        this(json.optInt("type", 0), json.optString("pic_url", ""), json.optString("info1", ""),
                json.optString("info2", ""), json.optString("info3", ""), json.optString("info4", ""),
                json.optString("info5", ""), json.optString("info6", ""), json.optString("info7", ""));
        this.prob = json.optInt("prob", 0);
        this.enableHotLimit = json.optBoolean("enableHotLimit", false);
        this.hotText = json.optString("hotText", "");
    }

    /** An entry standing for a native ad: its title, text and picture. */
    public NavigationItem(NativeAds nativeAds) {
        this.nativeAds = nativeAds;
        // With a null ad, every field stays unset and type is 0.
        if (nativeAds != null) {
            this.pic_url = nativeAds.getImg();
            this.info2 = nativeAds.getTitle();
            this.info3 = nativeAds.getDesc();
        }
    }

    /** The own video ad as an entry: a tap opens its page (info1) in the app. */
    public static NavigationItem newOwnAdInstance(VideoAdConf conf) {
        NavigationItem item = new NavigationItem();
        // Type 13 opens info1 in the app's web page. The description is used both as picture and
        // as info2.
        item.type = 13;
        item.pic_url = conf.getDesc1();
        item.info1 = conf.getInfo2();
        item.info2 = conf.getDesc1();
        item.info3 = conf.getTitle();
        item.prob = conf.getProb();
        return item;
    }

    public static boolean isSupport(int type) {
        for (int t : SUPPORTED) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    public static void itemClick(Context context, NavigationItem item) {
        itemClick(context, item, null, "");
    }

    public static void itemClick(Activity context, NavigationItem item, View view) {
        itemClick(context, item, view, "");
    }

    /**
     * Opens what the entry's type names; position names the place of the tap for the statistics
     * (e.g. "DIYCM0KPAD" for the splash). An entry standing for a native ad hands the tap to the
     * ad. Unknown types open info1 in the app's web page when it is a web address.
     */
    public static void itemClick(Context context, NavigationItem item, View view, String position) {
        // Null context or item does nothing, not even the statistics.
        if (context == null || item == null) {
            return;
        }
        // Counted before dispatch, so native ads and entries that open nothing are counted too.
        MobclickAgent.onEvent(context, "navigation_click", item.info2 + "|" + item.from + "|" + position);
        if (item.nativeAds != null) {
            // The ad handles its own tap, whatever type is set.
            item.nativeAds.onClick(view, position);
            return;
        }
        Intent intent = null;
        switch (item.type) {
            case 1:
                intent = screen(context, "org.melvetor.danmaku.activity.TodayAspectActivity");
                // A non-numeric tab falls back to 0.
                intent.putExtra("positon", parseInt(item.info1, 0));
                break;
            case 2:
                // Needs info1 to start with "http", which also admits "https". Otherwise nothing
                // opens.
                if (item.info1 != null && item.info1.startsWith("http")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.info1));
                }
                break;
            case 6:
                intent = screen(context, "org.evvovo.v3.activity.BeautiesActivity");
                break;
            case 7:
                intent = screen(context, "org.melvetor.danmaku.activity.ShakeActivity");
                break;
            case 9:
            case 10:
                intent = player(context);
                Bundle bundle = new Bundle();
                // Type 9 plays a live channel (player_type 1) by tv id. Type 10 plays a one-item
                // playlist (player_type 2) with portrait off.
                if (item.type == 9) {
                    bundle.putInt("tvid", parseInt(item.info1, 0));
                    intent.putExtra("player_type", 1);
                } else {
                    ArrayList<String> list = new ArrayList<String>();
                    list.add(item.info1);
                    bundle.putStringArrayList("playlist", list);
                    bundle.putString("name", item.info3);
                    bundle.putBoolean("portrait_able", false);
                    intent.putExtra("player_type", 2);
                }
                intent.putExtra("player_bundle", bundle);
                break;
            case 12:
                intent = screen(context, "org.melvetor.danmaku.activity.YunbiActivity");
                break;
            case 13:
            case 21:
                intent = screen(context, "org.melvetor.danmaku.activity.MoreActivity");
                // Type 21 ignores info1 and info3 and uses a fixed page and title. Both types pass
                // info4 as the share value.
                intent.putExtra("prefix", item.type == 21 ? "yunbimarket" : item.info1);
                intent.putExtra("titlename", item.type == 21 ? "云币商城" : item.info3);
                intent.putExtra("share", item.info4);
                break;
            case 15:
                intent = screen(context, "org.melvetor.danmaku.activity.WebResourceActivity");
                intent.putExtra("prefix", item.info1);
                intent.putExtra("titlename", item.info3);
                break;
            case 17:
            case 19:
                intent = player(context);
                Bundle album = new Bundle();
                // Play mode 6. info4 is the album index for type 17 and the video id for type 19.
                // Unreadable numbers become 0.
                album.putInt("play_mode", 6);
                album.putInt("topicId", parseInt(item.info1, 0));
                album.putInt("albumId", parseInt(item.info3, 0));
                album.putInt(item.type == 17 ? "albumIndex" : "videoId", parseInt(item.info4, 0));
                album.putString("bannerUrl", item.info5);
                album.putString("albumTitle", item.info6);
                intent.putExtra("player_bundle", album);
                intent.putExtra("player_type", 2);
                break;
            case 20:
                intent = screen(context, "org.evvovo.v3.activity.EventListActivity");
                intent.putExtra("stat", "点击首页导航进入");
                intent.putExtra("eventid", item.info1);
                break;
            case 22:
                intent = screen(context, "org.evvovo.v3.activity.CircleActivity");
                intent.putExtra("KEY_INTENT_STAT", "通过导航进入");
                break;
            case 23:
                // info1 must be a full class name. A wrong one fails at startActivity and is
                // caught below.
                intent = screen(context, item.info1);
                break;
            default:
                // An unknown type still opens when info1 is a web address.
                if (item.info1 != null && item.info1.startsWith("http")) {
                    intent = screen(context, "org.melvetor.danmaku.activity.MoreActivity");
                    intent.putExtra("prefix", item.info1);
                    intent.putExtra("titlename", item.info3);
                }
        }
        // Nothing to open, so the tap ends quietly.
        if (intent == null) {
            return;
        }
        // Starting a screen from outside an Activity needs a new task, or Android refuses the
        // start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A missing screen or no app for an address is only logged, so a bad entry never ends the
        // app.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as itemClick with an empty position.
     */
    public static void navItemClick(Context context, NavigationItem item) {
        itemClick(context, item, null, "");
    }

    public static void navItemClick(Context context, NavigationItem item, View view) {
        itemClick(context, item, view, "");
    }

    /** A screen of the app by its class name, as type 23 names it. */
    private static Intent screen(Context context, String className) {
        return new Intent().setClassName(context, className);
    }

    private static Intent player(Context context) {
        return screen(context, "org.melvetor.danmaku.player.EvvovoPlayerActivity");
    }

    /**
     * Trims first, so " 12 " gives 12. Null or non-numeric text gives def.
     */
    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getInfo1() {
        return info1;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    public String getInfo2() {
        return info2;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    public String getInfo4() {
        return info4;
    }

    public void setInfo4(String info4) {
        this.info4 = info4;
    }

    public String getInfo5() {
        return info5;
    }

    public void setInfo5(String info5) {
        this.info5 = info5;
    }

    public String getInfo6() {
        return info6;
    }

    public void setInfo6(String info6) {
        this.info6 = info6;
    }

    public String getInfo7() {
        return info7;
    }

    public void setInfo7(String info7) {
        this.info7 = info7;
    }

    public int getProb() {
        return prob;
    }

    public boolean isEnableHotLimit() {
        return enableHotLimit;
    }

    public String getHotText() {
        return hotText;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
