/*
 * Static app helpers: access to the Application held by AppCore, replacement of fixed currency
 * words in display text with names from string resources, and a service start that matches the API
 * level.
 */
package org.evvovo.v4.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import org.evvovo.common.core.AppCore;
import org.evvovo.fungolive.R;

public class APPUtils {
    public static Application getApplication() {
        return AppCore.getApplication();
    }

    /**
     * 获取APP云币名称
     */
    private static String yunbi;
    /**
     * Both names are read from resources on the first call that needs them and then reused, so
     * later resource changes are not picked up.
     */
    private static String oldyunbi;

    /**
     * 云币名称替换
     */
    public static String getYunbiReplace(String str){
        // Null or empty input returns "", never null.
        if(TextUtils.isEmpty(str)){
            return "";
        }
        if(yunbi == null){
            yunbi = getApplication().getResources().getString(R.string.yunbi);
        }
        // Both literal words become the same resource name, so a text with either word shows a
        // single currency label.
        return str.replace("云币",yunbi).replace("云钻",yunbi);
    }


    /**
     * 云币名称替换
     */
    public static String getOldYunbiReplace(String str){
        if(TextUtils.isEmpty(str)){
            return "";
        }
        if(oldyunbi == null){
            oldyunbi = getApplication().getResources().getString(R.string.old_yunbi);
        }
        return str.replace("云币",oldyunbi).replace("金币",oldyunbi);
    }

    /**
     * android 8.0 通知
     *
     * @param context
     * @param intent
     */
    public static void startService(Context context, Intent intent) {
        //android O 需要使用startForegroundService
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 the service is started as a foreground service, and the service itself
            // must then go to the foreground.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


}
