package org.melvetor.danmaku.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.app.NotificationManager;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.loopj.android.http.RequestParams;

import com.blankj.utilcode.util.ActivityUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.SelectArg;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import org.brisarex.network.HostManager;
import org.evvovo.feature.share.ShareHandlerCallback;
import org.evvovo.inteface.impl.CopyrightController;
import org.evvovo.v3.Api;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v3.model.BlockConfigItem;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.pay.PayUtils;
import org.evvovo.v3.view.LoginPanelWindow;
import org.evvovo.v5.dialog.RedPacketDialog;
import org.melvetor.danmaku.activity.ConversationNewActivity;
import org.melvetor.danmaku.activity.WebPlayerActivity;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.OrderItem;
import org.melvetor.danmaku.db.ContiesItem;
import org.melvetor.danmaku.db.EventItem;
import org.melvetor.danmaku.activity.OrderAlarmService;
import org.melvetor.danmaku.activity.AlarmReceiver;
import org.evvovo.v5.activity.source.HomeActivity;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.evvovo.common.core.AppCore;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.common.utils.ToastUtils;
import org.evvovo.user.UserSp;
import org.melvetor.danmaku.db.ChannelCategoryItem;
import org.melvetor.danmaku.db.EPGItem;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * App-wide helpers of the danmaku/v3 screens: login state, loading dialog, versions and channel,
 * request signing, dates, network state, installs and market jumps.
 */
public class Utils {

    private static final String TAG = "evvovo";

    /** log line of the app, shown in debug builds */
    public static void Logging(String msg) {
        if (Constants.Debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static boolean isEmpty(String str) {
        // Also true for whitespace only and for the text "null" in any case; e.g. " NULL " is
        // empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isHttp(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** whether a user is logged in (the prefs argument is kept for the callers; the state lives in UserSp) */
    public static boolean isLogin(SharedPreferences prefs) {
        return UserSp.getInstance().isLogin();
    }

    // ---------------------------------------------------------------- loading dialog

    /** a modal progress dialog with the message, shown at once */
    public static Dialog showLoaddingView(Context context, String message) {
        // The caller owns the dialog and closes it with cancelLoaddingView; back and outside
        // touches can't close it.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = dip2px(context, 16);
        layout.setPadding(pad, pad, pad, pad);
        // Black at 0xCC alpha, about 80% opaque.
        layout.setBackgroundColor(0xCC000000);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        layout.addView(text);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, so only the dark layout shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A finishing activity's window may already be gone, and showing a dialog there can throw;
        // the dialog is still returned so the caller's cancel stays the same.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    public static void cancelLoaddingView(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window's activity is already gone
            }
        }
    }

    // ---------------------------------------------------------------- screen

    /** Configuration.ORIENTATION_PORTRAIT (1) or ORIENTATION_LANDSCAPE (2) */
    public static int getActivityOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static boolean isLandscape(Activity activity) {
        return activity != null && getActivityOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The +0.5 rounds to the nearest for positive values: 10 dp at density 2.75 is 27.5 + 0.5,
        // giving 28. Negative values round toward zero: -10 dp gives -27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // E.g. 28 px at density 2.75 is 10.18 + 0.5, giving 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looked up by name in the platform's resources; 0 when it has none.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean morethanAPI19() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** draws the activity under a translucent status bar */
    public static void setImmerseLayout(Activity activity) {
        // The flag exists from API 19 on.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static DisplayImageOptions.Builder getImageloaderBuilder() {
        // The caching flags are already the Builder's defaults; callers add their placeholders.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
    }

    // ---------------------------------------------------------------- app, version, channel

    public static PackageInfo getPackInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // When the app's own package can't be found, a bare PackageInfo with "" version name
            // and versionCode 0 comes back, so callers never get null.
            PackageInfo info = new PackageInfo();
            info.packageName = context.getPackageName();
            info.versionName = "";
            return info;
        }
    }

    public static String getVersionName(Context context) {
        String name = getPackInfo(context).versionName;
        return name == null ? "" : name;
    }

    /** the version name without any suffix after "-" or " " (e.g. "5.2.1" of "5.2.1-beta") */
    public static String getVersionNameTiny(Context context) {
        String name = getVersionName(context);
        int cut = name.length();
        // The name is cut at the first of '-', ' ' or '_': "5.2.1_rc 2" gives "5.2.1"; a name with
        // none of them is returned whole.
        for (char c : new char[]{'-', ' ', '_'}) {
            int i = name.indexOf(c);
            if (i >= 0 && i < cut) {
                cut = i;
            }
        }
        return name.substring(0, cut);
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        return getPackInfo(context).versionCode;
    }

    /** the distribution channel of the build (manifest meta-data UMENG_CHANNEL) */
    public static String getChannel() {
        // "" when the manifest has no UMENG_CHANNEL.
        return ManifestMetaData.getString(AppCore.getApplicationContext(), "UMENG_CHANNEL");
    }

    public static String getMarketInfo() {
        return getChannel();
    }

    public static String getMarketInfo(Context context) {
        return ManifestMetaData.getString(context, "UMENG_CHANNEL");
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getReleaseVersionNumber() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isMIUI() {
        // Checks only Build.MANUFACTURER, ignoring case, not the ROM;
        // SystemUtility.isMiuiV5orUpper reads the ROM.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    // ---------------------------------------------------------------- requests

    /** adds the market, version and device of the app */
    public static RequestParams addMarketInfo(RequestParams params, Context context) {
        // The market comes from the given context, not from AppCore's.
        params.put("market", getMarketInfo(context));
        params.put("version", getVersionNameTiny(context));
        params.put("device_model", getDeviceModel());
        params.put("os_version", getReleaseVersionNumber());
        return params;
    }

    /**
     * The URL with the market, version and device of the app in its query; first: the URL has no
     * query yet (the first parameter comes after '?').
     */
    public static String addMarketInfo(String url, boolean first) {
        return addMarketInfo(url, first, AppCore.getApplicationContext());
    }

    public static String addMarketInfo(String url, boolean first, Context context) {
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        // The URL is not checked: the caller must know whether it already has a query. A null URL
        // is taken as "".
        sb.append(first ? '?' : '&');
        try {
            // Each value is UTF-8 percent-encoded with spaces as '+', e.g. a model "Model A1"
            // gives device_model=Model+A1; a null value is sent as "null".
            sb.append("market=").append(URLEncoder.encode(String.valueOf(getMarketInfo(context)), "UTF-8"))
                    .append("&version=").append(URLEncoder.encode(String.valueOf(getVersionNameTiny(context)), "UTF-8"))
                    .append("&device_model=").append(URLEncoder.encode(String.valueOf(getDeviceModel()), "UTF-8"))
                    .append("&os_version=").append(URLEncoder.encode(String.valueOf(getReleaseVersionNumber()), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always present on Java, so this branch isn't taken in practice.
            if (Constants.Debug) e.printStackTrace();
        }
        return sb.toString();
    }

    /** adds the request time and its signature */
    public static RequestParams encodeParams(RequestParams params) {
        // The sign is made from this very time, so both values must come from the one variable;
        // two reads of the clock could differ.
        int time = SignUtils.getCurrentTime();
        params.put("time", String.valueOf(time));
        params.put("sign", SignUtils.getTimeSign(SignUtils.TAG_SIGN_LIVE, time));
        return params;
    }

    /** the URL with the request time and its signature added to the query */
    public static String signUrl(String url) {
        if (url == null) {
            return null;
        }
        int time = SignUtils.getCurrentTime();
        return url + (url.contains("?") ? "&" : "?") + "time=" + time + "&sign="
                + SignUtils.getTimeSign(SignUtils.TAG_SIGN_LIVE, time);
    }

    /** a CDN download link, signed like {@link #signUrl} */
    public static String getYunShangUrl(String url) {
        // null and "" come back as they are.
        return TextUtils.isEmpty(url) ? url : signUrl(url);
    }

    /** percent-encodes the characters a URL can't carry (non-ASCII, spaces), keeping its structure */
    public static String encodeUri(String uri) {
        if (uri == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < uri.length(); i++) {
            char c = uri.charAt(i);
            // Only characters above 0x7f and spaces are encoded; ASCII such as '#', '&' or '%'
            // passes unchanged, so an already encoded URL isn't encoded twice.
            if (c > 0x7f || c == ' ') {
                try {
                    // URLEncoder writes a space as '+', which is no space in a path, hence %20.
                    // E.g. "中" gives "%E4%B8%AD", " " gives "%20".
                    sb.append(URLEncoder.encode(String.valueOf(c), "UTF-8").replace("+", "%20"));
                } catch (UnsupportedEncodingException e) {
                    sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** {@link #encodeUri} of the URL without its query */
    public static String encodeUriWithNoParameter(String uri) {
        if (uri == null) {
            return null;
        }
        int q = uri.indexOf('?');
        return encodeUri(q >= 0 ? uri.substring(0, q) : uri);
    }

    /** the source kind of a play URL: 2 carousel ("tvnow://"), 1 any other stream */
    public static int whichVideoMode(String url) {
        // Case-sensitive prefix test; null gives 1.
        return url != null && url.startsWith("tvnow://") ? 2 : 1;
    }

    // ---------------------------------------------------------------- location

    /** the user's area as the server reported it at login */
    public static String getCity() {
        return Constants.CURRENT_ISP;
    }

    public static String getLocationCity() {
        return getCity();
    }

    public static double getUserLatitude() {
        // 0 when unset or unreadable, which is also a valid coordinate, so 0 can't tell no
        // location from 0°.
        return parseDouble(prefs().getString("latitude", ""));
    }

    public static double getUserLongitude() {
        return parseDouble(prefs().getString("longitude", ""));
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0d;
        }
    }

    private static SharedPreferences prefs() {
        return AppCore.getApplicationContext().getSharedPreferences(Constants.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    // ---------------------------------------------------------------- dates

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    public static Date longToDate(long time, String pattern) throws ParseException {
        // Locale.CHINA fixes the language of names in patterns such as "EEE"; the time zone is the
        // device's. SimpleDateFormat is not thread-safe, so each call builds its own.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Format and parse back keep only the fields the pattern holds: "yyyy-MM-dd" drops the
        // time of day and gives midnight.
        return format.parse(format.format(new Date(time)));
    }

    public static String longToString(long time, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** whether the time ("yyyy-MM-dd HH:mm") has passed */
    public static boolean compareTime(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
            // Exactly now counts as passed; text that doesn't parse counts as not passed.
            return date.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /** the time from start to end (both in the pattern) as "hours,minutes,seconds", each the whole total */
    public static String dateDiff(String start, String end, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            long diff = format.parse(end).getTime() - format.parse(start).getTime();
            long seconds = diff / 1000;
            // Each figure is the whole span in its own unit, not a split: 1 h 30 min 5 s gives
            // "1,90,5405". An end before the start gives negative figures.
            return (seconds / 3600) + "," + (seconds / 60) + "," + seconds;
        } catch (ParseException e) {
            return "0,0,0";
        }
    }

    /** a programme's time span from start and end in seconds, e.g. "19:30-20:00" */
    public static String getPlayTime(long startTime, long endTime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // Both inputs are Unix seconds; the clock times are in the device's time zone.
        return format.format(new Date(startTime * 1000)) + "-" + format.format(new Date(endTime * 1000));
    }

    /** a time span (ms) as a statistics bucket */
    public static String getTimeQuantumWithLeave(long millis) {
        // Whole minutes, cut down: 59,999 ms gives 0 and the first bucket, 300,000 ms gives 5 and
        // "5-30分钟"; negative spans fall in the first bucket.
        long minutes = millis / 60000;
        if (minutes < 1) {
            return "1分钟以内";
        } else if (minutes < 5) {
            return "1-5分钟";
        } else if (minutes < 30) {
            return "5-30分钟";
        } else if (minutes < 60) {
            return "30-60分钟";
        } else if (minutes < 24 * 60) {
            return "1-24小时";
        }
        return "24小时以上";
    }

    /** fen to yuan with two decimals, e.g. 150 -> "1.50" */
    public static String centToYuan(long cent) {
        // E.g. 5 gives "0.05", 12345 gives "123.45".
        return String.format(Locale.CHINA, "%d.%02d", cent / 100, Math.abs(cent % 100));
    }

    // ---------------------------------------------------------------- probability

    /** picks a key with chance in proportion to its weight; "-1" when there is nothing to pick */
    public static String getProbabilityFromList(Map<String, Integer> map) {
        if (map == null || map.isEmpty()) {
            return "-1";
        }
        // Null, zero and negative weights are left out of both the sum and the draw.
        int total = 0;
        for (Integer w : map.values()) {
            if (w != null && w > 0) {
                total += w;
            }
        }
        // All weights missing or not positive: nothing to pick.
        if (total <= 0) {
            return "-1";
        }
        // r lies in [0, total); each entry's weight is taken off r until r falls inside one.
        // Weights a=1, b=3: r 0 picks a, r 1..3 pick b, i.e. 25% and 75%. Both loops walk the same
        // map, so the order doesn't change the odds.
        int r = new Random().nextInt(total);
        for (Map.Entry<String, Integer> e : map.entrySet()) {
            int w = e.getValue() == null ? 0 : e.getValue();
            if (w <= 0) {
                continue;
            }
            if (r < w) {
                return e.getKey();
            }
            r -= w;
        }
        // Not reached while the map stays the same during the call.
        return "-1";
    }

    // ---------------------------------------------------------------- text similarity

    private static int[][] distanceCache;

    /** forgets the table of the last {@link #calculateStringDistance} */
    public static void clearDistance() {
        distanceCache = null;
    }

    /**
     * Edit distance (insertions, deletions, replacements) between a[aBegin..aEnd] and
     * b[bBegin..bEnd], both ends inclusive.
     */
    public static int calculateStringDistance(String a, int aBegin, int aEnd, String b, int bBegin, int bEnd) {
        // Ends are inclusive: aBegin 0, aEnd 2 is 3 characters. An end before its begin is an
        // empty range, and the distance is then the other range's length. E.g. "kitten" and
        // "sitting" give 3.
        int n = Math.max(0, aEnd - aBegin + 1);
        int m = Math.max(0, bEnd - bBegin + 1);
        // The full (n+1)×(m+1) table is built, so memory grows with n·m.
        int[][] d = new int[n + 1][m + 1];
        for (int i = 0; i <= n; i++) {
            d[i][0] = i;
        }
        for (int j = 0; j <= m; j++) {
            d[0][j] = j;
        }
        for (int i = 1; i <= n; i++) {
            for (int j = 1; j <= m; j++) {
                int cost = a.charAt(aBegin + i - 1) == b.charAt(bBegin + j - 1) ? 0 : 1;
                // The cheapest of deleting, inserting, and replacing (free when the characters
                // match).
                d[i][j] = Math.min(Math.min(d[i - 1][j] + 1, d[i][j - 1] + 1), d[i - 1][j - 1] + cost);
            }
        }
        distanceCache = d;
        return d[n][m];
    }

    // ---------------------------------------------------------------- network

    /** whether any network is connected */
    public static boolean detect(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Connected only, not just connecting.
        return info != null && info.isConnected();
    }

    public static boolean isWifiActive(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only TYPE_WIFI; Ethernet or mobile data give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** the device's Wi-Fi IPv4 address, e.g. "192.168.1.5" ("0.0.0.0" without Wi-Fi) */
    public static String getIP(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    // ---------------------------------------------------------------- system

    /** whether the app may post notifications */
    public static boolean checkNoti(Context context) {
        // Only the app-wide switch; a notification channel turned off on its own still gives true.
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // An empty name is false without asking the system. From Android 11, whether another app
        // is seen depends on the package visibility declared in the manifest.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** whether the activity class is the top one of the app's task */
    @SuppressWarnings("deprecation")
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Lollipop on, getRunningTasks returns only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName top = tasks.get(0).topActivity;
            return top != null && className.equals(top.getClassName());
        }
        return false;
    }

    /** whether the package has a running process */
    public static boolean isRunningApp(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                // A prefix match: the package's ":name" processes count too, and so does any
                // package whose name starts with this one, e.g. "a.b" matches "a.bc". From
                // Lollipop on only the caller's own processes are listed.
                if (p.processName != null && p.processName.startsWith(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** opens the installer for the APK */
    public static void startInstaller(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** opens the app's page in a market app */
    public static void gotoMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            ToastUtils.showTextToast(context, "未找到应用市场", ToastUtils.LENGTH_SHORT);
        }
    }

    public static void gotoMarketNew(Activity activity) {
        if (activity != null) {
            gotoMarket(activity);
        }
    }

    /** starts the activity of another installed app */
    public static void jumpApp(Activity activity, String packageName, String activityName) {
        Intent intent;
        // With an activity name that component is started directly; without one, the package's
        // launch intent, which is null for a missing package or one without a launcher.
        if (!TextUtils.isEmpty(activityName)) {
            intent = new Intent();
            intent.setComponent(new ComponentName(packageName, activityName));
        } else {
            intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        }
        if (intent == null) {
            return;
        }
        // The other app opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Logging("jumpApp failed: " + e);
        }
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // After recycle the bitmap can't be drawn; the bytes are already in the stream.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    /** counts app starts in the prefs ("PREFS_OPEN_TIMES") */
    public static void countOpenTimes(SharedPreferences prefs) {
        prefs.edit().putInt("PREFS_OPEN_TIMES", prefs.getInt("PREFS_OPEN_TIMES", 0) + 1).apply();
    }

    // ---------------------------------------------------------------- EPG categories in the local DB

    /** deletes the stored channel categories of the tag */
    public static void deleteCateByTag(Dao<ChannelCategoryItem, String> cateDao, String tag) throws java.sql.SQLException {
        DeleteBuilder<ChannelCategoryItem, String> delete = cateDao.deleteBuilder();
        // SelectArg binds the tag as a parameter, so quotes in it don't break the SQL.
        delete.where().eq("tag", new com.j256.ormlite.stmt.SelectArg(tag));
        delete.delete();
    }

    /**
     * Before a special list of the category is stored again: takes the category out of the stored
     * channels of the tag that are not in the new list (their other categories stay).
     */
    public static void deleteEpgByTagAndCategory(Dao<EPGItem, Integer> epgDao, List<EPGItem> itemsToInsert,
                                                 String tag, String cate) throws java.sql.SQLException {
        // Ids of the new list are left alone; the insert after this rewrites those rows.
        java.util.Set<Integer> keep = new java.util.HashSet<>();
        if (itemsToInsert != null) {
            for (EPGItem item : itemsToInsert) {
                keep.add(item.getTv_id());
            }
        }
        // The whole table is read and filtered here. tags.contains is a substring test: tag "a"
        // also matches "ab".
        for (EPGItem stored : epgDao.queryForAll()) {
            if (keep.contains(stored.getTv_id()) || stored.getTags() == null || !stored.getTags().contains(tag)) {
                continue;
            }
            String category = stored.getCategory();
            // Categories match whole comma items, unlike the substring test on tags.
            if (category != null && hasCategory(category, cate)) {
                com.j256.ormlite.stmt.UpdateBuilder<EPGItem, Integer> update = epgDao.updateBuilder();
                // A row whose only category was cate is left with "".
                update.updateColumnValue("category", new com.j256.ormlite.stmt.SelectArg(removeCategory(category, cate)));
                update.where().idEq(stored.getTv_id());
                update.update();
            }
        }
    }

    /** the categories of the stored row of the item (comma separated) with cate added */
    public static String genCategoryStr(Dao<EPGItem, Integer> epgDao, EPGItem item, String cate) throws java.sql.SQLException {
        EPGItem stored = epgDao.queryForId(item.getTv_id());
        String category = stored == null || stored.getCategory() == null ? "" : stored.getCategory();
        if (isEmpty(cate) || hasCategory(category, cate)) {
            return category;
        }
        // E.g. stored "a" plus "b" gives "a,b"; a category already there or an empty cate leaves
        // it unchanged.
        return category.length() == 0 ? cate : category + "," + cate;
    }

    private static boolean hasCategory(String categories, String cate) {
        // Items are not trimmed, so " a" doesn't match "a".
        for (String c : categories.split(",")) {
            if (c.equals(cate)) {
                return true;
            }
        }
        return false;
    }

    private static String removeCategory(String categories, String cate) {
        StringBuilder sb = new StringBuilder();
        for (String c : categories.split(",")) {
            // Empty items are dropped too: "a,,b" without "b" gives "a".
            if (c.length() > 0 && !c.equals(cate)) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- hosts

    /** the beta build talks to the test servers */
    public static void betaHost(boolean isBeta) {
        if (isBeta) {
            // false leaves the hosts as they are; it doesn't switch back.
            HostManager.getInstance().initServer(true);
        }
    }

    // ---------------------------------------------------------------- ad draws

    /** picks one config item with chance in proportion to its nPercent; null when there is none */
    public static AdsConfItem getProbabilityFromListNew(Map<String, AdsConfItem> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        Map<String, Integer> weights = new java.util.HashMap<>();
        for (Map.Entry<String, AdsConfItem> e : map.entrySet()) {
            if (e.getValue() != null) {
                // The nPercent values need not add up to 100; they are weights: 30 and 10 give 75%
                // and 25%.
                weights.put(e.getKey(), e.getValue().getnPercent());
            }
        }
        String key = getProbabilityFromList(weights);
        // "-1" from the draw means none was picked.
        return "-1".equals(key) ? null : map.get(key);
    }

    // ---------------------------------------------------------------- channel blocks

    /**
     * Whether a user is kept from a place: in one of the areas, or below both the points and the
     * level asked (the channel rules of CopyrightController, without their time windows).
     */
    public static boolean checkBlockItem(String area, String minPoints, String minExp) {
        // The area is checked first: a blocked area blocks whatever the points and level.
        if (CommonCache.checkBlockArea(area)) {
            return true;
        }
        try {
            // Both must hold to block; any exception here, such as no user entity, counts as not
            // blocked.
            return UserSp.getInstance().getEntity().points < StringUtils.parseInt(minPoints)
                    && CommonCache.isBlockExp(minExp);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean checkBlockItem(String area, int minPoints, int minExp) {
        // The ints go through the text rules so both overloads block alike.
        return checkBlockItem(area, String.valueOf(minPoints), String.valueOf(minExp));
    }

    /** the channel is hidden from lists by the block rules */
    public static boolean isBlockCh(int tvId) {
        return CommonCache.copyrightControl.isBlockShow(tvId);
    }

    /** the channel's list picture is a still frame instead of a live one */
    public static boolean isStaticFrame(int tvId) {
        BlockConfigItem item = CommonCache.copyrightControl.getFitConditionItem(tvId);
        // The constant is compared first, so a null flag gives false.
        return item != null && BlockConfigItem.YES.equals(item.getIfStaticFrame());
    }

    /** the stored guide rows whose tags hold the tag and whose categories hold the category */
    public static List<EPGItem> getEpgByTagAndCategory(Context context, String tag, String category) {
        List<EPGItem> list = new ArrayList<>();
        try {
            Dao<EPGItem, Integer> epgDao = OpenHelperManager.getHelper(context, DBHelper.class).getEPGItemDao();
            // LIKE '%x%' is a substring match on both columns; SelectArg binds the text, but '%'
            // or '_' in it still act as wildcards. Errors give an empty list, never null.
            list.addAll(epgDao.queryBuilder().where()
                    .like("tags", new SelectArg("%" + tag + "%"))
                    .and().like("category", new SelectArg("%" + category + "%"))
                    .query());
        } catch (Exception e) {
            if (Constants.Debug) e.printStackTrace();
        }
        return list;
    }

    /** asks the server's source help for a blocked channel and keeps the answer for its help page */
    public static void setGetSourceHelp(final Context context, final int tvId, String tvName) {
        Api.getSourceHelp(context, tvId, tvName, new AsyncRespHandlerCallback() {
            @Override
            public void call(String... content) {
                // Only the first string is kept, under "source_help_" + tvId; a null answer keeps
                // the older one.
                if (content != null && content.length > 0 && content[0] != null) {
                    PrefsUtils.getPrefs(context).edit().putString("source_help_" + tvId, content[0]).apply();
                }
            }
        }, null);
    }

    // ---------------------------------------------------------------- players

    /** the live player for a channel */
    public static void gotoPlayer(Context context, int tvId, int tvType, String title, String mode) {
        // The title also serves as the list tag, and mode goes in as url, so an http mode plays as
        // an address.
        gotoPlayer(context, 0, title, tvId, tvType, title, mode, "");
    }

    /**
     * The live player for a channel of a list: position is the channel's place in the list, tag
     * the list's tag; url is the channel's address (a custom channel, type 5, plays "url") or a
     * play mode ("backmode" + date for a replay), name the channel's or the replay's name.
     */
    public static void gotoPlayer(Context context, int position, String title, int tvId, int tvType, String tag,
                                  String url, String name) {
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("tvid", tvId);
        bundle.putInt("channeltype", tvType);
        bundle.putInt("selected", position);
        bundle.putString("channeltag", tag);
        // The name falls back to the title when empty or "null".
        bundle.putString("name", isEmpty(name) ? title : name);
        bundle.putString("url", url);
        // An http(s) url becomes a one-item playlist, any other non-empty one the play mode; empty
        // gives neither. url itself is always passed.
        if (isHttp(url)) {
            ArrayList<String> playlist = new ArrayList<>();
            playlist.add(url);
            bundle.putStringArrayList("playlist", playlist);
        } else if (!isEmpty(url)) {
            bundle.putString("mode", url);
        }
        Intent intent = new Intent(context, EvvovoPlayerActivity.class);
        intent.putExtra("player_bundle", bundle);
        // 1 for the live player here; the video player below passes 2.
        intent.putExtra("player_type", 1);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** the video player for a video of an album (topic, album and video ids; bannerUrl may be empty) */
    public static void gotoVideoPlayer2(Activity activity, int topicId, int albumId, int videoId, String bannerUrl,
                                        String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("play_mode", 6);
        bundle.putInt("topicId", topicId);
        bundle.putInt("albumId", albumId);
        bundle.putInt("videoId", videoId);
        bundle.putString("bannerUrl", bannerUrl);
        bundle.putString("albumTitle", title);
        gotoVideoPlayer(activity, bundle);
    }

    /** the video player for one video */
    public static void gotoVideoPlayer3(Activity activity, int videoId, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("play_mode", 1);
        bundle.putInt("videoId", videoId);
        bundle.putString("album_title", title);
        gotoVideoPlayer(activity, bundle);
    }

    private static void gotoVideoPlayer(Activity activity, Bundle bundle) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, EvvovoPlayerActivity.class);
        intent.putExtra("player_bundle", bundle);
        intent.putExtra("player_type", 2);
        activity.startActivity(intent);
    }

    /**
     * The Domob offer wall. Its SDK is not in the checkout (as the Dianle wall's stand-in, it
     * has no offers), so nothing opens.
     */
    public static void gotoDmOfferWall(Activity activity) {
    }

    /** the player straight away, past the block rules (the user's own channels: type 5) */
    public static void gotoPlayerDirectly(Context context, int tvId, int tvType, String title) {
        // Empty url and name: no playlist or mode, and the title serves as name and tag.
        gotoPlayer(context, 0, title, tvId, tvType, title, "", "");
    }

    /** the external site's page of a channel (a blocked channel's way out) */
    public static void gotoOutStationPlayer(Context context, int tvId, String sourceType, String url) {
        if (context == null) {
            return;
        }
        // Falls back to the stored online_url, and with no http address either way opens the
        // player itself, type 1, with sourceType as its title.
        if (!isHttp(url)) {
            url = onlineUrlOf(context, tvId);
        }
        if (!isHttp(url)) {
            gotoPlayerDirectly(context, tvId, 1, sourceType);
            return;
        }
        Intent intent = new Intent(context, WebPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", sourceType);
        intent.putExtra("tvid", tvId);
        intent.putExtra("channelType", 1);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void gotoOutStationPlayerDirectly(Activity activity, int tvId, String sourceType) {
        gotoOutStationPlayer(activity, tvId, sourceType, "");
    }

    /**
     * A blocked channel's jump: params is a page address, or else Baidu's mode: "0" its home page
     * (WebPlayerActivity types the channel's name in), any other its search for the channel.
     */
    public static void gotoBaidu(Activity activity, String params, String jumpMode, int tvId, int channelType, String title) {
        // The stored channel name wins over title; a database error keeps title.
        String name = title;
        try {
            EPGItem item = OpenHelperManager.getHelper(activity, DBHelper.class).getEPGItemDao().queryForId(tvId);
            if (item != null && !isEmpty(item.getTvName())) {
                name = item.getTvName();
            }
        } catch (Exception e) {
            if (Constants.Debug) e.printStackTrace();
        }
        String url = params;
        // An http params is used as it is; "0" opens the home page; anything else searches for the
        // name, or the id when there is no name. E.g. "a b" gives "s?word=a%20b".
        if (!isHttp(url)) {
            url = "0".equals(params) ? "https://www.baidu.com/"
                    : "https://www.baidu.com/s?word=" + encodeUri(isEmpty(name) ? String.valueOf(tvId) : name);
        }
        Intent intent = new Intent(activity, WebPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", name);
        intent.putExtra("tvid", tvId);
        intent.putExtra("channelType", channelType);
        activity.startActivity(intent);
    }

    /** on the Baidu jump page, whether the channel's block rule lets the page go on to the play page */
    public static boolean ifWebViewTap(int tvId) {
        BlockConfigItem item = CommonCache.copyrightControl.getFitConditionItem(tvId);
        return item != null && BlockConfigItem.YES.equals(item.getIfJumpVodHtml());
    }

    private static String onlineUrlOf(Context context, int tvId) {
        try {
            EPGItem item = OpenHelperManager.getHelper(context, DBHelper.class).getEPGItemDao().queryForId(tvId);
            return item == null ? null : item.getOnline_url();
        } catch (Exception e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- sign-in

    /** the sign-in panel over the screen, with the hint; the caller may listen to its dismissal */
    public static LoginPanelWindow login(Activity activity, String hint) {
        LoginPanelWindow window = new LoginPanelWindow(activity, hint, null);
        // Anchored to the activity's decor view at the bottom edge.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return window;
    }

    /** hands the signed-in user to the comment service, so that comments carry the name and picture */
    public static void loginCyInfo(Activity activity, String serialId, String nickname, String avatar) {
        // Without a serial id nothing is handed over.
        if (activity == null || isEmpty(serialId)) {
            return;
        }
        AccountInfo info = new AccountInfo();
        info.isv_refer_id = serialId;
        info.nickname = nickname;
        info.img_url = avatar;
        CyanSdk.getInstance(activity).setAccountInfo(info, null);
    }

    // ---------------------------------------------------------------- share

    /** shares a page to one platform, without the dialog */
    public static void shareToSocial(SHARE_MEDIA platform, Activity activity, String title, String url, String imageUrl,
                                     String content, String umStatistics, String shareMedia) {
        ShareManager manager = new ShareManager.ShareBuilder(activity, url, title)
                .setImageUrl(imageUrl)
                .setShareContent(content)
                .setShareMedia(shareMedia)
                .setSharePlatform(platform)
                .setShareStatistics(true, umStatistics)
                .build();
        // The platform goes both to the builder and to normalShare.
        manager.normalShare(platform);
    }

    /** the icon of the site a video address is on; the app's res hold only the default source icon */
    public static int getVideoSourceImage(String url) {
        return org.evvovo.fungolive.R.drawable.souce_icon_default;
    }

    /** the share board of the old share service, with the content the caller set on it */
    public static void gotoSocialShare(UMSocialService controller, Activity activity) {
        if (controller != null && activity != null) {
            controller.openShare(activity, false);
        }
    }

    /** the share dialog for a page; gainYb asks for the share's coins */
    public static void showShareDialog(Activity activity, String url, String imageUrl, String title, String content,
                                       boolean gainYb, boolean normalCallback, String umStatistics) {
        showShareDialog(activity, url, imageUrl, title, content, gainYb, normalCallback, umStatistics, null, null, null);
    }

    /** as above, counting the dialog's opening under key/value, and telling the listener of coins got */
    public static void showShareDialog(Activity activity, String url, String imageUrl, String title, String content,
                                       boolean gainYb, boolean normalCallback, String umStatistics,
                                       String umKey, String umValue, ShareHandlerCallback listener) {
        ShareManager.ShareBuilder builder = new ShareManager.ShareBuilder(activity, url, title)
                .setImageUrl(imageUrl)
                .setShareContent(content)
                .setGainYb(gainYb, 0)
                .setShareStatistics(normalCallback, umStatistics)
                .setShareListener(listener);
        // Without a key the opening isn't counted; the value may be null.
        if (umKey != null) {
            builder.setUmStatistics(umKey, umValue);
        }
        builder.build().showShareDailog();
    }

    /** the coins-got popup: gain just granted, videoGain offered for a rewarded video */
    public static void showDialogForRedPackt(Activity activity, int gain, int videoGain, SpannableStringBuilder amount) {
        // No popup over a finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new RedPacketDialog(activity, gain, videoGain, amount).showPopupWindow();
    }

    /** opens a WeChat mini program */
    public static void wXLaunchMiniProgram(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, PayUtils.getWxAppId());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // The released mini program, not a trial or development build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    // ---------------------------------------------------------------- downloads

    /** downloads an app with the system's download manager (installs it when already there) */
    public static void downAPK(String url, String name, boolean showToast, boolean hideNotification) {
        DownloadHelper.downAPK(url, name, showToast, hideNotification);
    }

    /** as above, unless the same app is already downloading */
    public static void downAPK(String url, String name) {
        // A download of the same name in progress shows the toast and starts nothing.
        if (CommonCache.ttDownloadingAds.containsValue(name)) {
            org.melvetor.danmaku.helper.ToastUtils.showShort("正在下载...");
            return;
        }
        // The toast shows and the download notification stays visible.
        downAPK(url, name, true, false);
    }

    /** downloads without asking whether the same app is already downloading */
    public static void downApkWithouDowning(String url, String name) {
        downAPK(url, name, true, false);
    }

    // ---------------------------------------------------------------- feedback and reservations

    /** the feedback conversation */
    public static void giveSuggestion(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, ConversationNewActivity.class));
        }
    }

    /** the feedback conversation, with the user's id for the reply */
    public static void giveSuggestion(Activity activity, String serialId) {
        if (activity != null) {
            Intent intent = new Intent(activity, ConversationNewActivity.class);
            intent.putExtra("userserialid", serialId);
            activity.startActivity(intent);
        }
    }

    /**
     * A reservation was cancelled: takes its reminder away if it is showing (the alarm of
     * OrderAlarmService posts it under the channel's id).
     */
    public static void closeAlarm(Context context, OrderItem item, SharedPreferences prefs) {
        if (context == null || item == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            // The notification id is the channel id, so all reminders of one channel share it.
            nm.cancel(item.getChannelID());
        }
    }

    // ---------------------------------------------------------------- more reservations and reminders

    /** arms the reminder of a reserved programme (OrderAlarmService sets the alarm) */
    public static void sendAlarmIntentNew(Context context, OrderItem item, SharedPreferences prefs) {
        if (context == null || item == null) {
            return;
        }
        Intent intent = new Intent(context, OrderAlarmService.class);
        Bundle b = new Bundle();
        // The item travels to the service as a Serializable under "dataBean".
        b.putSerializable("dataBean", item);
        intent.putExtras(b);
        context.startService(intent);
    }

    /** stores a reservation of a recommended programme (data1 is its trailer id) and arms its reminder */
    public static void reserveProgram(Context context, OrderItem item) {
        try {
            // The same id replaces the stored row; a failed store still arms the reminder.
            OpenHelperManager.getHelper(context, DBHelper.class).getOrderItemDao().createOrUpdate(item);
        } catch (Exception e) {
            if (Constants.Debug) e.printStackTrace();
        }
        sendAlarmIntentNew(context, item, PrefsUtils.getPrefs(context));
    }

    /** takes away the reservations of the trailer id */
    public static void reserveCancel(Context context, int reserveId) {
        try {
            Dao<OrderItem, Integer> dao = OpenHelperManager.getHelper(context, DBHelper.class).getOrderItemDao();
            // Reminders are closed before the rows go, as their channel ids are read from the
            // rows.
            for (OrderItem item : dao.queryForEq("data1", new SelectArg(reserveId))) {
                closeAlarm(context, item, null);
            }
            DeleteBuilder<OrderItem, Integer> delete = dao.deleteBuilder();
            delete.where().eq("data1", new SelectArg(reserveId));
            delete.delete();
        } catch (Exception e) {
            if (Constants.Debug) e.printStackTrace();
        }
    }

    /** the reminder of a followed event, at its start (keyed by the event, so it can be called off) */
    public static void sendEventAlarm(Context context, EventItem item) {
        if (context == null || item == null) {
            return;
        }
        Date start = parseTime(item.getStartTime());
        android.app.AlarmManager am = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A past or unreadable start sets nothing. From KitKat on, set() is inexact, so the alarm
        // may fire somewhat late.
        if (start == null || am == null || start.getTime() <= System.currentTimeMillis()) {
            return;
        }
        am.set(android.app.AlarmManager.RTC_WAKEUP, start.getTime(), eventAlarmIntent(context, item));
    }

    /** calls the reminder of an event off */
    public static void closeEventAlarm(Context context, EventItem item) {
        if (context == null || item == null) {
            return;
        }
        android.app.AlarmManager am = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.cancel(eventAlarmIntent(context, item));
        }
    }

    private static android.app.PendingIntent eventAlarmIntent(Context context, EventItem item) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("ordertime");
        intent.putExtra("starttime", item.getStartTime());
        intent.putExtra("tvname", item.getTitle1());
        intent.putExtra("programname", item.getTitle());
        intent.putExtra("tvid", (int) item.getId());
        // The request code is the event id and the action and component are fixed, so set and
        // cancel build equal PendingIntents; extras don't count for that match. FLAG_IMMUTABLE is
        // required when targeting Android 12 and later.
        return android.app.PendingIntent.getBroadcast(context, (int) item.getId(), intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
    }

    private static Date parseTime(String time) {
        if (isEmpty(time)) {
            return null;
        }
        // The seconds pattern comes first because "HH:mm" also parses the start of a text with
        // seconds and would drop them.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        try {
            long t = Long.parseLong(time.trim());
            // Numbers below 10^11 are taken as seconds, others as milliseconds: 12345 gives
            // 12,345,000 ms.
            return new Date(t < 100000000000L ? t * 1000 : t);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** after a sign-in, the reminder to sign in again a day later (SignInRemindReceiver) */
    public static void signInAlarmRemind(Context context) {
        android.app.AlarmManager am = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        // A fixed id: each call replaces the earlier alarm, so at most one reminder is pending.
        int remindId = 20160101;
        // SignInRemindReceiver listens to this action
        Intent intent = new Intent("signin_remind");
        // The package keeps the broadcast inside the app; from Android 8, implicit broadcasts
        // don't reach manifest receivers without it.
        intent.setPackage(context.getPackageName());
        intent.putExtra("remind_id", remindId);
        android.app.PendingIntent pi = android.app.PendingIntent.getBroadcast(context, remindId, intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
        // 24 hours after the call, and inexact like any set().
        am.set(android.app.AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 24L * 3600_000L, pi);
    }

    // ---------------------------------------------------------------- search blocks and lists

    /** the channel is kept out of search results */
    public static boolean isBlockSearch(int tvId) {
        return CommonCache.copyrightControl.isBlockSearch(tvId);
    }

    /** a found channel is played through the block rules (true) or straight away */
    public static boolean isBlockSearchPlay(int tvId) {
        BlockConfigItem item = CommonCache.copyrightControl.getFitConditionItem(tvId);
        // Any fitting rule counts, whatever its flags.
        return item != null;
    }

    /** the stored guide rows whose tags hold the tag */
    public static List<EPGItem> getEpgByTag(Context context, String tag) {
        List<EPGItem> list = new ArrayList<>();
        try {
            list.addAll(OpenHelperManager.getHelper(context, DBHelper.class).getEPGItemDao().queryBuilder()
                    .where().like("tags", new SelectArg("%" + tag + "%")).query());
        } catch (Exception e) {
            if (Constants.Debug) e.printStackTrace();
        }
        return list;
    }

    /** whether the stored channel is a sports channel (its tags hold 体育) */
    public static boolean isSportChannel(int tvId) {
        try {
            EPGItem item = OpenHelperManager.getHelper(AppCore.getApplicationContext(), DBHelper.class)
                    .getEPGItemDao().queryForId(tvId);
            // A substring test on tags; a database error gives false.
            return item != null && item.getTags() != null && item.getTags().contains("体育");
        } catch (Exception e) {
            return false;
        }
    }

    /** the provinces of the local-channel screens; with localFirst the user's own province leads */
    public static List<String> getProvinces(boolean localFirst) {
        // The province data is loaded before the copy; the copy is the caller's to change.
        CommonCache.initProvinceData();
        List<String> list = new ArrayList<>(CommonCache.provinces);
        if (localFirst && !isEmpty(CommonCache.loginArea)) {
            for (String p : CommonCache.provinces) {
                // The first province that starts loginArea moves to the front; the others keep
                // their order.
                if (CommonCache.loginArea.startsWith(p)) {
                    list.remove(p);
                    list.add(0, p);
                    break;
                }
            }
        }
        return list;
    }

    /** the provinces list as the server sends it (Base64 of the JSON text); null when it is no Base64 */
    public static String resoveContiesBase64String(String content) {
        if (isEmpty(content)) {
            return null;
        }
        try {
            // Base64.DEFAULT accepts line breaks; bad Base64 throws IllegalArgumentException,
            // caught here as null.
            return new String(android.util.Base64.decode(content.trim(), android.util.Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            if (Constants.Debug) e.printStackTrace();
            return null;
        }
    }

    /** a local channel of the provinces list; null without a channel id */
    public static ContiesItem resolveEachContiesJson(org.json.JSONObject json) {
        if (json == null) {
            return null;
        }
        // "tv_id" comes first, then "tvId"; with neither, -1 gives null.
        int tvId = JSONUtils.getInt(json, "tv_id", JSONUtils.getInt(json, "tvId", -1));
        if (tvId < 0) {
            return null;
        }
        return new ContiesItem(tvId,
                JSONUtils.getString(json, "tv_name", JSONUtils.getString(json, "tvName", "")),
                JSONUtils.getString(json, "provinceName", JSONUtils.getString(json, "province", "")),
                JSONUtils.getString(json, "url", ""),
                JSONUtils.getString(json, "second_url", ""),
                JSONUtils.getString(json, "path", ""),
                json.optDouble("rating", 0),
                JSONUtils.getString(json, "tv_name_py", ""),
                JSONUtils.getString(json, "tv_name_py_abb", ""),
                JSONUtils.getInt(json, "data1", 0),
                JSONUtils.getInt(json, "stream_valid", 1),
                JSONUtils.getString(json, "backUrl", ""));
    }

    // ---------------------------------------------------------------- more players and navigation

    /** the player for the user's own address */
    public static void gotoPlayerCustom(Activity activity, String url, String name, int tvType) {
        // tvId is 0, and the name serves as title, tag and name; url decides between playlist and
        // play mode.
        gotoPlayer(activity, 0, name, 0, tvType, name, url, name);
    }

    /** back to the home screen (a screen opened from a push has nothing under it) */
    public static void goBackToMainFragmentActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK because a non-activity-started path may have no task under it; CLEAR_TOP closes
        // whatever lies above an existing HomeActivity in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** WeChat is there and new enough to share to */
    public static boolean isWXAppInstalledAndSupported(Context context, IWXAPI api) {
        // Installed, and reporting an API level above 0.
        return api != null && api.isWXAppInstalled() && api.getWXAppSupportAPI() > 0;
    }
}
