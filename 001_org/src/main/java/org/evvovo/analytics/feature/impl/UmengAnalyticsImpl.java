/*
 * Wraps UMConfigure, UMCrash and MobclickAgent behind IAnalytics, adding a cache for events fired
 * too early and helpers that build time-range labels. preInit and init both switch off the listed
 * crash options and read the app key and message secret from manifest meta-data, stopping early
 * when the secret is empty. init then fully starts the SDK and replays cacheMap. Every event
 * override first checks UMConfigure.getInitStatus and caches instead of sending while it is false.
 * The stored applicationContext is preferred over a caller's context. Page and lifecycle calls
 * forward to MobclickAgent with the caller's arguments.
 */
package org.evvovo.analytics.feature.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.evvovo.analytics.feature.interfaces.IAnalytics;
import org.evvovo.user.UserSp;

public class UmengAnalyticsImpl implements IAnalytics {

    private static String TAG = "Analytics";
    private static boolean isDebug = false;

    private Context applicationContext;
    /**
     * Keyed by event id, so a later event with the same id replaces an earlier one and only the
     * last is replayed; the value is null for a label-only event, a String for key/value and a Map
     * for multi-parameter.
     */
    private static HashMap<String, Object> cacheMap = new HashMap<>();

    /**
     * Runs the same crash setup and meta-data checks as init but only calls UMConfigure.preInit.
     * If reading the meta-data throws, for example because metaData is null, the exception is
     * printed and pre-initialisation is skipped.
     */
    public void preInit(Context context, String mChannelId, boolean isDebug) {
        try {
            // Logging is forced on here and only changed to isDebug after the secret check passes,
            // so an early return leaves it on.
            UMConfigure.setLogEnabled(true);
            Bundle bundle = new Bundle();
            // Each listed crash-collection option is passed as false to UMCrash.initConfig.
            bundle.putBoolean("enableJavaLog", false);
            bundle.putBoolean("enableNativeLog", false);
            bundle.putBoolean("enableUnexpLog", false);
            bundle.putBoolean("um_crash_sdk_version", false);
            bundle.putBoolean("enableANRLog", false);
            bundle.putBoolean("enablePaLog", false);
            bundle.putBoolean("enableLaunchLog", false);
            bundle.putBoolean("enableMemLog", false);
            UMCrash.initConfig(bundle);
            MobclickAgent.setCatchUncaughtExceptions(false);//禁用全局异常捕获
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundleMetaData = ai.metaData;
            String pushSecret = bundleMetaData.getString("UMENG_MESSAGE_SECRET");
            String appKey = bundleMetaData.getString("UMENG_APPKEY");
            if (pushSecret == null || pushSecret.equals("")) {
                return;
            }
            UMConfigure.setLogEnabled(isDebug);
            UMConfigure.preInit(context, appKey, mChannelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the current half-hour bucket from the "HH:mm" time: 14:25 gives "14:00~14:30" and
     * 14:45 gives "14:30~14:59". Minute 30 belongs to the first half.
     */
    public String get30MinutesLimit() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String time = TimeUtils.getNowString(simpleDateFormat);
        String[] split = time.split(":");
        String hour = "null";
        if (split.length > 0) {
            hour = split[0];
        }
        if (split.length > 1) {
            int min = Integer.parseInt(split[1]);
            if (min <= 30) {
                hour += ":00~" + hour + ":30";
            } else {
                hour += ":30~" + hour + ":59";
            }
            return hour;
        }
        return "";
    }

    public String get1HourLimit() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        String time = TimeUtils.getNowString(simpleDateFormat);
        // The end hour is formatted from now plus one hour, so a time at 23 o'clock gives
        // "23:00~00:00" across midnight.
        return time + ":00~" + TimeUtils.millis2String(System.currentTimeMillis() + 1000 * 60 * 60, "HH") + ":00";
    }

    /*包装umeng*/
    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void init(Context context, String mChannelId, boolean isDebug) {
        this.applicationContext = context;
        try {
            UMConfigure.setLogEnabled(true);
            Bundle bundle = new Bundle();
            bundle.putBoolean("enableJavaLog", false);
            bundle.putBoolean("enableNativeLog", false);
            bundle.putBoolean("enableUnexpLog", false);
            bundle.putBoolean("um_crash_sdk_version", false);
            bundle.putBoolean("enableANRLog", false);
            bundle.putBoolean("enablePaLog", false);
            bundle.putBoolean("enableLaunchLog", false);
            bundle.putBoolean("enableMemLog", false);
            UMCrash.initConfig(bundle);
            MobclickAgent.setCatchUncaughtExceptions(false);//禁用全局异常捕获
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo ai = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundleMetaData = ai.metaData;
            String pushSecret = bundleMetaData.getString("UMENG_MESSAGE_SECRET");
            String appKey = bundleMetaData.getString("UMENG_APPKEY");
            // When the secret is missing, init returns before UMConfigure.init and before the
            // replay, so cached events stay in cacheMap.
            if (pushSecret == null || pushSecret.equals("")) {
                return;
            }
            UMConfigure.setLogEnabled(isDebug);
            // The app key, channel and message secret from meta-data are passed with the phone
            // device type.
            UMConfigure.init(context, appKey, mChannelId, UMConfigure.DEVICE_TYPE_PHONE, pushSecret);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            Log.d(TAG, "init umeng appKey=" + appKey + " channel =" + mChannelId);

            //init后获取缓存补发
            for (Map.Entry<String, Object> entry : cacheMap.entrySet()) {//遍历map
                try {
                    if (entry.getValue() == null) {
                        onEvent(entry.getKey());
                        continue;
                    }
                    if (entry.getValue() instanceof String) {
                        onEvent(entry.getKey(), (String) entry.getValue());
                        continue;
                    }
                    if (entry.getValue() instanceof Map) {
                        onEvent(entry.getKey(), (Map<String, String>) entry.getValue());
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Cleared once the loop has finished, so each cached entry is sent a single time and
            // the map is not changed while it is being iterated.
            cacheMap.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计加载时间，按limits划分区间
     */
    public void analyLoadTime(String key, long startTime, Double... limits) {
        analyLoadTime(key, "", startTime, limits);
    }

    /**
     * 统计加载时间，按limits划分区间
     */
    public void analyLoadTime(String key, String subKey, long startTime, Double... limits) {
        //起始时间无效时不统计
        if (startTime <= 10000) {
            return;
        }
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds become seconds, e.g. 1700 ms gives 1.7. A start of 10000 or less
        // has already returned.
        double time = (endTime - startTime) / 1000.0;
        String load_time = parserTime(time, "s", limits);
        onEvent(key, subKey + load_time);
    }

    /**
     * With limits 0.5, 1.0, 2.0 a time of 1.7 gives "1.0~2.0s" and 0.5 gives "小于0.5s". Null or
     * empty limits give "limits is zero".
     */
    public String parserTime(double time, String unitStr, Double... limits) {
        String result;
        if (limits != null && limits.length != 0) {
            String rangeOut = isRangeOut(limits[0], limits[limits.length - 1], time);
            if (!TextUtils.isEmpty(rangeOut)) {
                result = rangeOut + unitStr;
            } else {
                for (int i = 0; i < limits.length; i++) {
                    int j = i + 1;
                    if (j < limits.length) {
                        String rangeIn = isRangeIn(limits[i], limits[j], time);
                        if (!TextUtils.isEmpty(rangeIn)) {
                            return rangeIn + unitStr;
                        }
                    }
                }
                result = "parser error";
            }
        } else {
            result = "limits is zero";
        }
        return result;
    }

    private String isRangeOut(double left, double right, double time) {
        if (time <= left) {
            return "小于" + left;
        } else if (time > right) {
            return "大于" + right;
        }
        return "";
    }

    private String isRangeIn(double left, double right, double time) {
        if (time > left && time <= right) {
            return left + "~" + right;
        }
        return "";
    }


    /**
     * 统计事件，未初始化时先缓存
     */
    @Override
    public void onEvent(Context mContext, String label) {
        // Before the SDK reports initialised, the label is stored with a null value for init to
        // replay.
        if (!UMConfigure.getInitStatus()) {
            cacheMap.put(label, null);
            return;
        }
        Log.d(TAG, "onEvent: value=" + label);
        if (isDebug) {//调试模式
            return;
        }
        // The stored application context wins; the caller's context is used only when none has
        // been set.
        if (applicationContext != null) {
            MobclickAgent.onEvent(applicationContext, label);
            return;
        }
        MobclickAgent.onEvent(mContext, label);
    }

    /**
     * 统计事件
     */
    @Override
    public void onEvent(Context mContext, String key, String value) {
        if (!UMConfigure.getInitStatus()) {
            // Cached under key, so a second early event with the same key keeps only its latest
            // value.
            cacheMap.put(key, value);
            return;
        }
        Log.d(TAG, "onEvent: key=" + key + " value=" + value);
        if (isDebug) {
            return;
        }
        if (applicationContext != null) {
            MobclickAgent.onEvent(applicationContext, key, value);
            return;
        }
        MobclickAgent.onEvent(mContext, key, value);
    }

    /**
     * 统计事件
     */
    public void onEvent(String label) {
        onEvent(applicationContext, label);
    }

    /**
     * 统计事件
     */
    public void onEvent(String key, String value) {
        onEvent(applicationContext, key, value);
    }

    public void onEvent(String eventID, Map<String, String> map) {
        onEvent(applicationContext, eventID, map);
    }

    /**
     * Wraps realKey and value into a one-entry map, so the event carries a single named parameter.
     */
    public void onEvent(String key, String realKey, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(realKey, value);
        onEvent(applicationContext, key, map);
    }

    /**
     * 统计多参数的事件
     */
    @Override
    public void onEvent(Context mContext, String eventID, Map<String, String> map) {
        // In teen mode this event id is dropped before the cache check, so it is neither sent nor
        // cached.
        if (UserSp.getInstance().isTeenModeOpen() && "adolescent_model_player".equals(eventID)){
            return;
        }
        if (!UMConfigure.getInitStatus()) {
            // The caller's map object itself is stored, so changes made to it before replay are
            // what get sent.
            cacheMap.put(eventID, map);
            return;
        }
        Log.d(TAG, "onEvent: value=" + eventID + " mapValue=" + map);
        if (isDebug) {
            return;
        }
        if (applicationContext != null) {
            MobclickAgent.onEvent(applicationContext, eventID, map);
            return;
        }
        MobclickAgent.onEvent(mContext, eventID, map);
    }

    @Override
    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
        Log.d(TAG, "onPageStart: value=" + pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
        Log.d(TAG, "onPageEnd: value=" + pageName);
    }

    @Override
    public void onPause(Context ctx) {
        // Lifecycle calls pass the caller's context straight through, unlike the event methods,
        // which prefer applicationContext.
        MobclickAgent.onPause(ctx);
        Log.d(TAG, "onPause");
    }

    @Override
    public void onResume(Context ctx) {
        MobclickAgent.onResume(ctx);
        Log.d(TAG, "onResume");
    }

    @Override
    public void onKillProcess(Context context) {
        MobclickAgent.onKillProcess(context);
        Log.d(TAG, "onKillProcess");
    }

    @Override
    public void reportError(Context context, Throwable e) {
        // The throwable goes to MobclickAgent.reportError with the caller's context, with no init
        // check or caching.
        MobclickAgent.reportError(context, e);
    }
}
