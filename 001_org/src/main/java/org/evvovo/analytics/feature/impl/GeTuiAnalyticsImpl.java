/*
 * Sends analytics events through GsManager and turns elapsed load times into labelled ranges. init
 * applies the debug flag and channel to GsConfig, starts GsManager, then replays whatever entries
 * sit in the static cacheMap and clears it. The short onEvent overloads fill in the stored
 * applicationContext and funnel into the Context-taking overrides. analyLoadTime converts a start
 * timestamp into a range label via parserTime and sends it as a key/value event. The page and
 * lifecycle callbacks only write debug logs.
 */
package org.evvovo.analytics.feature.impl;

import android.content.Context;
import android.text.TextUtils;

import com.getui.gs.ias.core.GsConfig;
import com.getui.gs.sdk.GsManager;

import java.util.HashMap;
import java.util.Map;

import org.evvovo.analytics.feature.interfaces.IAnalytics;
import org.json.JSONObject;

import timber.log.Timber;

public class GeTuiAnalyticsImpl implements IAnalytics {

    private static String TAG = "Analytics";
    private static boolean isDebug = false;

    private Context applicationContext;
    /**
     * Static, so pending entries are shared by every instance; the value type selects the replay
     * branch in init: null for a label-only event, String for key/value, Map for multi-parameter.
     */
    private static HashMap<String, Object> cacheMap = new HashMap<>();

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void init(Context context, String mChannelId, boolean isDebug) {
        this.applicationContext = context;
        GeTuiAnalyticsImpl.isDebug = isDebug;

        //初始化统计模块
        GsConfig.setDebugEnable(isDebug);
        GsConfig.setInstallChannel(mChannelId);
        GsManager.getInstance().init(context);
        //init后获取缓存补发
        for (Map.Entry<String, Object> entry : cacheMap.entrySet()) {//遍历map
            // Each entry is dispatched by the type of its value and values of any other type are
            // skipped; a failure on one entry is printed and does not stop the rest.
            try {
                if (entry.getValue() == null) {
                    onEvent(this.applicationContext, entry.getKey());
                    continue;
                }
                if (entry.getValue() instanceof String) {
                    onEvent(this.applicationContext, entry.getKey(), (String) entry.getValue());
                    continue;
                }
                if (entry.getValue() instanceof Map) {
                    onEvent(this.applicationContext, entry.getKey(), (Map<String, String>) entry.getValue());
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared only after the loop, so every entry is dispatched once and the map is not
        // changed while it is being iterated.
        cacheMap.clear();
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
        // Elapsed milliseconds become seconds, e.g. a start 2500 ms ago gives 2.5; a start of
        // 10000 or less has already returned, so an unset 0 sends nothing.
        double time = (endTime - startTime) / 1000.0;
        String load_time = parserTime(time, "s", limits);
        // The range label is appended to subKey and sent as the value of event key, so one key can
        // carry several differently prefixed measurements.
        onEvent(key, subKey + load_time);
    }

    /**
     * Limits act as ascending bounds: with 1.0, 3.0, 5.0 a time of 0.8 gives "小于1.0s", 6.0 gives
     * "大于5.0s", and 4.2 falls in (3.0, 5.0] and gives "3.0~5.0s". A single limit always yields one
     * of the two out-of-range labels.
     */
    public String parserTime(double time, String unitStr, Double... limits) {
        String result;
        if (limits != null && limits.length != 0) {
            // The first and last limits are the outer bounds; only times strictly above the first
            // and at or below the last reach the pairwise scan.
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
                // Reached only when no adjacent pair brackets the time, which cannot happen when
                // the limits are in ascending order.
                result = "parser error";
            }
        } else {
            result = "limits is zero";
        }
        return result;
    }

    private String isRangeOut(double left, double right, double time) {
        if (time <= left) {
            // The lower bound is inclusive here, matching the exclusive lower bound in isRangeIn,
            // so a time exactly on a limit lands in exactly one place.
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

    /**
     * Wraps realKey and value into a one-entry map and sends it under event key through the map
     * overload.
     */
    public void onEvent(String key, String realKey, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(realKey, value);
        onEvent(applicationContext, key, map);
    }

    /**
     * 统计事件
     */
    @Override
    public void onEvent(Context mContext, String label) {
        Timber.tag(TAG).d("onEvent: value=" + label);
        GsManager.getInstance().onEvent(label);
    }

    /**
     * 统计带一个参数的事件
     **/
    @Override
    public void onEvent(Context mContext, String key, String value) {
        Timber.tag(TAG).d("onEvent: key=" + key + " value=" + value);
        try {
            // The key is both the event id and the single property name, so the value travels as
            // {key: value}; a JSON failure is logged rather than thrown.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(key, value);
            GsManager.getInstance().onEvent(key, jsonObject);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void onEvent(Context mContext, String eventID, Map<String, String> map) {

    }

    public void onEvent(String key, Map<String, String> map) {

    }

    @Override
    public void onPageStart(String pageName) {
        Timber.tag(TAG).d("onPageStart: value=" + pageName);
    }

    @Override
    public void onPageEnd(String pageName) {
        Timber.tag(TAG).d("onPageEnd: value=" + pageName);
    }

    @Override
    public void onPause(Context context) {
        Timber.tag(TAG).d("onPause");
    }

    @Override
    public void onResume(Context ctx) {
        Timber.tag(TAG).d("onResume");
    }

    @Override
    public void onKillProcess(Context context) {
        Timber.tag(TAG).d("onKillProcess");
    }

    @Override
    public void reportError(Context context, Throwable e) {

    }
}
