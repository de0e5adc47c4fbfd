package org.melvetor.danmaku.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide constants, shared run-time flags, and the server URLs of the v3 screens.
 * The URLs are built from the service hosts, which {@link #setHosts} changes (the host setup of
 * org.brisarex.network.HostManager hands its hosts on here), so the app can be pointed at another
 * back end.
 */
public class Constants {

    public static boolean Debug = false;

    public static final String APK_PACKAGE_NAME = "org.evvovo.fungolive";
    public static final String SHAREPREFERENCE_NAME = "evvovo_prefs";
    public static final String SETTINGSPREFERENCE_NAME = "evvovo_settings";
    public static final String LASTWATCH_PREFS_NAME = "evvovo_lastwatch";
    /** Intent extra: which A8 entrance opened GotoA8Activity */
    public static final String ENTRANCE = "entrance";
    public static final String A8_HOME_MORE_DOWNLOAD_URL = "a8_home_more";
    public static final String A8_HOME_SCHEDULE_DOWNLOAD_URL = "a8_home_schedule";
    public static final String A8_FIND_DOWNLOAD_URL = "a8_find";
    public static final String A8_SHIELD_DOWNLOAD_URL = "a8_shield";

    /** local folder of downloaded pages (QuestionActivity's question.html) */
    public static final String FILE_PATH = "/sdcard/evvovo/";

    /** text-chain list rows that are no ad: the "load more" footer and the dividers */
    public static final int FOOTER_LOAD_MORE = -100;
    public static final int DIVIDER_LINE = -101;
    public static final int DIVIDER_BATON = -102;
    public static final int DIVIDER_WHITE = -103;

    public static final String[] answerIndexArr = {"A", "B", "C", "D", "E", "F", "G", "H"};
    public static final String[] PROGRAM_TAB_NAME = {"电视剧", "综艺", "电影", "体育"};

    /** run-time state shared between screens */
    public static int total_money = 0;
    public static int newPoints = 0;
    public static int withdrawalAmount = 0;
    public static String CURRENT_ISP = "";
    public static boolean IS_APP_IN_BACKGROUND = false;
    public static boolean IS_APP_IN_BACKGROUND_STATUS = false;
    public static boolean IS_HOME_ON_TOP = false;

    /** a port to use for the main (user) or nowtv host instead of the URL's own; 0: none */
    public static int MAIN_HOST_PORT = 0;
    public static int NOWTV_HOST_PORT = 0;

    /**
     * Defaults until setHosts replaces them. Every URL below is built from these three.
     */
    private static String userHost = "http://user.backend.example";
    private static String nowtvHost = "http://nowtv.backend.example";
    private static String resourceHost = "http://res.backend.example";

    public static String URL_USER;
    public static String URL_EPG_FOR_IDS;
    public static String URL_EPG_WITH_TAG;
    public static String URL_CHANNEL_PROGRAM;
    public static String URL_CHANNEL_PROGRAM_NEW;
    public static String URL_V3_NAV;
    public static String URL_V3_EVENTS_CURRENT;
    public static String URL_HOT_ONTIME;
    public static String URL_STRING_CONTIES;
    public static String URL_NAVIGATION_GAME;
    public static String URL_WEB_RESOURCE;
    public static String MEME_SHOW_JSON_STRING;
    public static String KKSHOW_JSON_STRING;
    public static String KKSHOW_APK_DOWNLOAD_URL;
    public static String KKGAME_AKP_DOWNLOAD_URL;
    /** program list URL by list type (1 and 2) */
    public static final Map<Integer, String> PROGRAM_URL_MAP = new HashMap<>();

    static {
        // Builds the URLs when the class loads, so they are set before any setHosts call.
        buildUrls();
    }

    /** Points the URLs at other hosts (scheme and authority, e.g. "http://127.0.0.1:8080"); null keeps a host. */
    public static synchronized void setHosts(String user, String nowtv, String resource) {
        if (user != null) {
            userHost = trimSlash(user);
        }
        if (nowtv != null) {
            nowtvHost = trimSlash(nowtv);
        }
        if (resource != null) {
            resourceHost = trimSlash(resource);
        }
        // Every URL field is reassigned. A caller that copied a URL earlier keeps the old host.
        buildUrls();
    }

    private static String trimSlash(String host) {
        return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    private static void buildUrls() {
        // The base URL ends with "/", so paths are appended without a leading slash.
        URL_USER = userHost + "/";
        URL_EPG_FOR_IDS = nowtvHost + "/epg/ids";
        URL_EPG_WITH_TAG = nowtvHost + "/epg_tvnow_android_with_tag.php";
        // Ends with "tvid=", and the caller appends the channel id.
        URL_CHANNEL_PROGRAM = nowtvHost + "/epg/program?tvid=";
        URL_CHANNEL_PROGRAM_NEW = nowtvHost + "/epg/program?tvid=";
        URL_V3_NAV = nowtvHost + "/v3/nav";
        URL_V3_EVENTS_CURRENT = "v3/events/current"; // a path: its caller hands it to PostClientWithCookie.probeGet
        URL_HOT_ONTIME = nowtvHost + "/hot/ontime";
        URL_STRING_CONTIES = resourceHost + "/conties.txt";
        URL_NAVIGATION_GAME = userHost + "/navigation/game";
        URL_WEB_RESOURCE = resourceHost + "/web/";
        MEME_SHOW_JSON_STRING = resourceHost + "/memeshow.json";
        KKSHOW_JSON_STRING = resourceHost + "/kkshow.json";
        KKSHOW_APK_DOWNLOAD_URL = resourceHost + "/apk/kkshow.apk";
        KKGAME_AKP_DOWNLOAD_URL = resourceHost + "/apk/kkgame.apk";
        // put replaces the entries for keys 1 and 2, so rebuilding does not grow the map.
        PROGRAM_URL_MAP.put(1, nowtvHost + "/v3/program/hot");
        PROGRAM_URL_MAP.put(2, nowtvHost + "/v3/program/trailer");
    }
}
