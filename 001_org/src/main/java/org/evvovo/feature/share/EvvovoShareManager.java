package org.evvovo.feature.share;

/**
 * The share platforms' app keys (WeChat, QQ zone) set at start, and the share debug switch.
 */
public class EvvovoShareManager {

    public static boolean debug;
    public static String weixinAppId;
    public static String weixinAppSecret;
    public static String qqAppId;
    public static String qqAppKey;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        qqAppId = appId;
        qqAppKey = appKey;
    }
}
