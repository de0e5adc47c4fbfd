/*
 * Static helpers for the app's own package details and for launching activities. Calls without a
 * Context argument go through AppCore's application context, so that context must be ready first.
 * Failed lookups are caught and give null or an empty string instead of throwing, while a null
 * Context argument is rejected with NullPointerException.
 */
package org.evvovo.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.umeng.analytics.AnalyticsConfig;

import org.evvovo.common.core.AppCore;

/**
 *
 * 应用管理的工具类
 */
public class AppUtils {

    /**
     * Cached version code; 0 means it has not been read yet, so getVersionCode queries again.
     */
    private static int sVersionCode = 0;

    private static Context getAppContext() {
        return AppCore.getApplicationContext();
    }

    /**
     * Returns false only when no activity handles the intent; other exceptions from startActivity
     * still propagate.
     */
    public static boolean launchApp(Context ctx, Intent intent) {
        if (ctx == null) {
            throw new NullPointerException("ctx is null");
        }

        boolean flag = false;
        try {
            ctx.startActivity(intent);
            flag = true;
        } catch (ActivityNotFoundException ex) {
            flag = false;
        }

        return flag;
    }

    public static boolean startActivityForResult(Activity ctx, Intent intent, int requestCode) {
        if (ctx == null) {
            throw new NullPointerException("ctx is null");
        }

        boolean flag = false;
        try {
            ctx.startActivityForResult(intent, requestCode);
            flag = true;
        } catch (ActivityNotFoundException ex) {
            flag = false;
        }

        return flag;
    }

    /**
     * Does nothing for a non-Activity context such as the application context.
     */
    public static void finish(Context ctx) {
        if (ctx == null) {
            throw new NullPointerException("ctx is null");
        }
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }

    /**
     * Returns null if the package manager does not know the package.
     */
    public static PackageInfo getPackageInfo(Context ctx){
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        try{
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return info;
    }

    public static PackageManager getPackageManager(Context ctx){
        return ctx.getPackageManager();
    }

    /**
     * 获取一个应用的Context实例，根据包名
     */
    public static Context getAppContext(Context ctx, String packageName) {
        if (ctx == null || packageName == null) {
            throw new NullPointerException("the parameter is null");
        }

        Context castContext = null;
        try {
            castContext = ctx.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return castContext;
    }



    /**
     * Caches only a positive code, so an app whose versionCode is 0 queries the package manager
     * again on every call.
     */
    public static int getVersionCode(){
        if (sVersionCode>0){
            return sVersionCode;
        }
        PackageManager manager = getAppContext().getPackageManager();
        PackageInfo info = null;
        try{
            info = manager.getPackageInfo(getAppContext().getPackageName(),0);
            sVersionCode = info.versionCode;
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        return sVersionCode;
    }


    /**
     * Returns an empty string rather than throwing when the lookup fails.
     */
    public static String getVersionName() {
        try {
            String pkName = getAppContext().getPackageName();
            String versionName = getAppContext().getPackageManager ().
                    getPackageInfo(pkName, 0).versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getPackageName() {
        return getAppContext().getPackageName();
    }

    /**
     * Reads the distribution channel as configured for the Umeng analytics library.
     */
    public static String getChannel(){
        return AnalyticsConfig.getChannel(AppCore.getApplicationContext());
    }
    public static String getAppName() {
        try {
            // labelRes is 0 when the label is a literal string rather than a resource, so
            // getString throws and the method returns an empty string.
            int labelRes = getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0).applicationInfo.labelRes;
            return getAppContext().getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns a fixed string regardless of the installed package.
     */
    public static String getAppx(){
        return "yuntu";
    }

}
