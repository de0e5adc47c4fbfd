/*
 * Decides from a channel list stored in MMKV whether the current analytics channel needs another
 * check.
 */
package org.evvovo.utils;

import android.text.TextUtils;

import com.umeng.analytics.AnalyticsConfig;

import org.evvovo.common.core.AppCore;
import org.evvovo.common.utils.MMKVUtils;

public class AdUtil {
    
    /**
     * 渠道列表为空或包含当前渠道时返回 true
     */
    public static boolean needAgainCheck() {
        String channels = MMKVUtils.getInstance().getString("needDownloadAgainCheck", "");
        if (TextUtils.isEmpty(channels)) {
            return true;
        }
        // This is a substring test: a list "xy,z" also matches a channel "x".
        return channels.contains(AnalyticsConfig.getChannel(AppCore.getApplicationContext()));
    }
    
}
