/*
 * Instances are plain holders for one ad's size, position, status, type, target URL, reward and
 * count, while the static methods do the work. Ad JSON is screened by isSupportedAd before
 * getAlistItem reads it; deep links pass through replaceMacros and canOpenDeepLink before
 * createIntent builds the Intent that startInstalledApp or buildLaunchIntent use. Other statics
 * check external storage and APK files, build trace URLs, map download error codes to messages,
 * gather info maps from GDTADManager state, and edit URL query strings.
 */
package com.qq.e.v2.plugin.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.util.Pair;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.managers.setting.SM;
import com.qq.e.v2.managers.status.APPStatus;
import com.qq.e.v2.managers.status.DeviceStatus;
import com.qq.e.v2.plugin.download.AdItemInfo;
import com.qq.e.v2.plugin.trace.TraceReporter;
import com.qq.e.v2.plugin.report.applink.AppLinkHandler;
import com.qq.e.v2.plugin.report.applink.DeeplinkParser;
import com.qq.e.v2.util.GDTLogger;
import com.qq.e.v2.util.StringUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class PluginHelper {
  private int adWidth;
  private int adHeight;
  private String posId;
  private int closeDelay;
  private int adPosition;
  private int adStatus;
  private int adType;
  private String targetUrl;
  private JSONObject extJson;
  private int rewardType;
  private int count;

  public final String getPosId() {
    return posId;
  }

  public final void setAdType(int type) {
    this.adType = type;
  }

  public final void setPosId(String posId) {
    this.posId = posId;
  }

  public final void setExtJson(JSONObject json) {
    this.extJson = json;
  }

  public final int getAdType() {
    return this.adType;
  }

  public final void setAdWidth(int adWidth) {
    this.adWidth = adWidth;
  }

  public final void setTargetUrl(String url) {
    this.targetUrl = url;
  }

  public final int getAdWidth() {
    return adWidth;
  }

  // Stores the given height.
  public final void setAdHeight(int adHeight) {
    this.adHeight = adHeight;
  }

  public final int getAdHeight() {
    return adHeight;
  }

  public final void setAdStatus(int adStatus) {
    this.adStatus = adStatus;
  }

  public final int getAdStatus() {
    return adStatus;
  }

  public final void setAdPosition(int adPosition) {
    this.adPosition = adPosition;
  }

  public final int getAdPosition() {
    return adPosition;
  }

  public final void setCloseDelay(int success) {
    this.closeDelay = success;
  }

  public final int getCloseDelay() {
    return closeDelay;
  }

  public final void setRewardType(int rewardType) {
    this.rewardType = rewardType;
  }

  public final String getTargetUrl() {
    return this.targetUrl;
  }

  public final void setCount(int count) {
    this.count = count;
  }

  public final int getCount() {
    return count;
  }

  public final int getRewardType() {
    return this.rewardType;
  }

  public final JSONObject getExtJson() {
    return this.extJson;
  }

  /**
   * True when acttype is 1 or producttype is 19, 12 or 5; optInt gives 0 for a missing key, so an
   * object with neither key is rejected, as is null.
   */
  public static boolean isSupportedAd(JSONObject adJObject) {
    if (adJObject == null) {
      return false;
    }
    int acttype = adJObject.optInt("acttype");
    int producttype = adJObject.optInt("producttype");
    return adJObject != null && (acttype == 1 || producttype == 19 || producttype == 12 || producttype == 5);
  }

  /**
   * Walks ext, then alist, then the "2022" key, returning null when the ad is not supported or any
   * level is missing or not an object.
   */
  public static JSONObject getAlistItem(JSONObject jo) {
    JSONObject alistObj = null;
    if (PluginHelper.isSupportedAd(jo) && jo != null) {
      JSONObject jsonObject = jo.optJSONObject("ext");
      alistObj = null;
      if (jsonObject != null) {
        JSONObject sjo = jsonObject.optJSONObject("alist");
        alistObj = null;
        if (sjo != null) {
          alistObj = sjo.optJSONObject("2022");
        }
      }
    }
    return alistObj;
  }

  public static boolean isHttpUrl(String url) {
    Uri uri = Uri.parse(url);
    return uri != null && (uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https"));
  }

  /**
   * Macros are filled with "unknown" ids, since only whether an activity resolves matters; empty
   * and http(s) links return false.
   */
  public static boolean canOpenDeepLink(Context context, String pkgName, String className, String deeplink) {
    if (StringUtil.isEmpty(deeplink)) {
      return false;
    }
    Uri uri = Uri.parse(replaceMacros(deeplink, null, null));
    if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
      return false;
    }
    Intent intent = createIntent(context, pkgName, className, uri);
    return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
  }

  /**
   * With no uri it returns the package's launcher intent, or null when the package is empty or has
   * none; with a uri it builds an ACTION_VIEW intent, pinned to the package when given and to the
   * class only when the package is given too.
   */
  public static Intent createIntent(Context context, String packageName, String className, Uri uri) {
    Intent intent = null;
    if (uri == null) {
      if (!StringUtil.isEmpty(packageName)) {
        intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
      }
    } else {
      intent = new Intent();
      intent.setData(uri);
      intent.setAction(Intent.ACTION_VIEW);
      if (!StringUtil.isEmpty(packageName)) {
        intent.setPackage(packageName);
        if (!StringUtil.isEmpty(className)) {
          intent.setClassName(packageName, className);
        }
      }
    }
    return intent;
  }

  public static String replaceMacros(String url, String adId, String clickId) {
    if (StringUtil.isEmpty(url)) {
      return url;
    }
    if (StringUtil.isEmpty(adId)) {
      adId = "unknown";
    }
    if (StringUtil.isEmpty(clickId)) {
      clickId = "unknown";
    }
    String rstUrl = url.replaceAll("\\$\\{platform\\}", URLEncoder.encode("e.qq.com"));
    rstUrl = rstUrl.replaceAll("\\$\\{adid\\}", URLEncoder.encode(adId));
    rstUrl = rstUrl.replaceAll("\\$\\{clickid\\}", URLEncoder.encode(clickId));
    return rstUrl.replaceAll("\\$\\{traceurl\\}", "none");
  }

  /**
   * The directory itself is not created here; null means storage is unmounted or its root is
   * absent.
   */
  public static File getDownloadDir() {
    if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) && Environment.getExternalStorageDirectory() != null && Environment.getExternalStorageDirectory().exists()) {

      return new File(Environment.getExternalStorageDirectory(), "GDTDOWNLOAD/apk");
    }
    return null;
  }

  /**
   * Free bytes are available blocks times block size, e.g. 1000 blocks of 4096 bytes give 4096000;
   * returns 0 when storage is unmounted or StatFs throws.
   */
  public static long getAvailableStorage() {
    long availableStorage = 0;
    try {
      if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || Environment.getExternalStorageDirectory() == null || !Environment.getExternalStorageDirectory().exists()) {
        return availableStorage;
      }
      File sdcardDir = Environment.getExternalStorageDirectory();
      StatFs sf = new StatFs(sdcardDir.getPath());
      long blockSize = sf.getBlockSize();
      long availCount = sf.getAvailableBlocks();
      availableStorage = availCount * blockSize;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return availableStorage;
  }

  /**
   * Only values strictly above 1048576 use M: 1572864 gives "1.50 M", while exactly 1048576 gives
   * "1024.00 K".
   */
  public static String formatSize(long size) {
    if (size > (1024 * 1024)) {
      return String.format(Locale.ENGLISH, "%.2f M", ((float) size) / (1024 * 1024));
    } else {
      return String.format(Locale.ENGLISH, "%.2f K", ((float) size) / 1024);
    }
  }

  public static boolean isMatchingPackage(File file, String packageName, String versionName, Context context) {
    if (file == null || !file.exists()) {
      return false;
    }

    // Reads the APK's manifest without installing it; it matches on equal package name plus equal
    // versionName, and an empty versionName accepts any version.
    PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);

    if (packageInfo != null) {
      if (packageInfo.packageName.equals(packageName)) {
        if (StringUtil.isEmpty(versionName) || packageInfo.versionName.equals(versionName)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Returns false when both deeplink and packageName are empty, and also when a deeplink is given
   * but no activity resolves it, without falling back to the launcher. Otherwise it starts the
   * deeplink with adId and clickId filled in, or the launcher intent.
   */
  public static boolean startInstalledApp(Context context, String packageName, String className, String deeplink, String adId, String clickId) {
    boolean ifStartInstalledAppSuccess = false;
    if (!StringUtil.isEmpty(deeplink) || !StringUtil.isEmpty(packageName)) {
      if (!StringUtil.isEmpty(deeplink) && !canOpenDeepLink(context, packageName, null, deeplink)) {
        return false;
      }
      try {
        Uri uri = StringUtil.isEmpty(deeplink) ? null : Uri.parse(replaceMacros(deeplink, adId, clickId));
        Intent intent = createIntent(context, packageName, null, uri);
        if (intent != null) {
          context.startActivity(intent);
          ifStartInstalledAppSuccess = true;
        }
      } catch (Throwable t) {
        // A failing startActivity is reported here and the method returns false.
        GDTLogger.report("ExceptionIn DownClickRunnable.startInstalledAPP", t);
      }

    }
    return ifStartInstalledAppSuccess;
  }

  @SuppressLint("DefaultLocale")
  private static String buildTraceUrl(int actionId, AdItemInfo info) {
    // Both tagetid and sellerid take the advertiser id; actionId is written in decimal, e.g.
    // actionid=5.
    return String.format("http://c.gdt.qq.com/gdt_trace_a.fcg?actionid=%d&targettype=6&tagetid=%s&sellerid=%s&clickid=%s", actionId, info.getAdvertiserId(), info.getAdvertiserId(), info.getClickId());
  }

  /**
   * reportAction5, 6 and 7 differ only in the action id put into the trace URL.
   */
  public static void reportAction5(AdItemInfo info) {
    String traceUrl = buildTraceUrl(5, info);
    TraceReporter.report(traceUrl, true);
  }

  public static void reportAction6(AdItemInfo info) {
    String traceUrl = buildTraceUrl(6, info);
    TraceReporter.report(traceUrl, true);
  }

  public static void reportAction7(AdItemInfo info) {
    String traceUrl = buildTraceUrl(7, info);
    TraceReporter.report(traceUrl, true);
  }

  /**
   * Logs and returns true only for DESTORY; every other state returns false.
   */
  public static boolean checkDestroyed(WebViewState state, String message) {
    if (state == WebViewState.DESTORY) {
      GDTLogger.e("WebView has been destoryed, cant not " + message);
      return true;
    }
    return false;
  }

  /**
   * Starts from the package's launcher intent. An http(s) deep link from ext is fetched as an app
   * link page and used only when its package equals the ad's, falling back to the launcher intent
   * if no intent is built; any other link replaces it only when canOpenDeepLink resolves it, with
   * adId and clickId filled in.
   */
  public static Intent buildLaunchIntent(Context context, AdItemInfo adItemInfo) {
    JSONObject extObj = adItemInfo.getExtJson();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(adItemInfo.getPackageName());
    if (null != extObj) {
      String deeplink = DeeplinkParser.parseDeeplink(extObj);
      if (!StringUtil.isEmpty(deeplink)) {
        if (PluginHelper.isHttpUrl(deeplink)) {
          Pair<Integer, AppLinkHandler> parseRes = AppLinkHandler.fetchAppLinkPage(deeplink, 4000L);
          if (parseRes.second != null && adItemInfo.getPackageName().equals(parseRes.second.getPackageName())) {
            intent = AppLinkHandler.buildAppLinkIntent(context, parseRes.second, adItemInfo.getAdId(), adItemInfo.getClickId());
            if (intent == null) {
              intent = context.getPackageManager().getLaunchIntentForPackage(adItemInfo.getPackageName());
            }
          }

        } else if (PluginHelper.canOpenDeepLink(context, adItemInfo.getPackageName(), null, deeplink)) {
          deeplink = PluginHelper.replaceMacros(deeplink, adItemInfo.getAdId(), adItemInfo.getClickId());

          intent = PluginHelper.createIntent(context, adItemInfo.getPackageName(), null, Uri.parse(deeplink));
        }
      }
    }
    if (intent != null) {
      // FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context that is not an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    return intent;
  }

  /**
   * Joins with a double underscore, e.g. ("pos", "12") gives "pos__12"; an empty suffix or the
   * text "null" in any case returns prex unchanged.
   */
  public static String appendSuffix(String prex, String suffix) {
    if (StringUtil.isEmpty(suffix) || "null".equalsIgnoreCase(suffix)) {
      return prex;
    } else {
      return prex + "__" + suffix;
    }
  }

  /**
   * Fills posid, adw, adh and adtype, skipping nulls; a null placement gives an empty map.
   */
  public static Map<String, Object> buildPlacementInfo(PlacementInfo placementInfo) {
    GDTLogger.d("TimeStampBeforeBuildPlacementInfo:" + System.currentTimeMillis());
    Map<String, Object> rst = new HashMap<String, Object>();
    if (null != placementInfo) {
      putIfNotNull("posid", placementInfo.getPosId(), rst);
      putIfNotNull("adw", placementInfo.getWidth(), rst);
      putIfNotNull("adh", placementInfo.getHeight(), rst);
      putIfNotNull("adtype", placementInfo.getAdType().getCode(), rst);
    }
    GDTLogger.d("TimeStampAfterBuildPlacementInfo:" + System.currentTimeMillis());
    return rst;
  }

  /**
   * True for DESTORY or OPENOVERLAY, each logged with message; false for any other state.
   */
  public static boolean isWebViewBlocked(WebViewState state, String message) {
    boolean intercept = true;
    boolean extraCheck = false;
    if (!checkDestroyed(state, message)) {
      if (state == WebViewState.OPENOVERLAY) {
        GDTLogger.e("WebView has been expand, can not " + message);
        extraCheck = true;
      }
      if (extraCheck) {
        intercept = true;
      } else {
        intercept = false;
      }

    }
    return intercept;
  }

  /**
   * The network check runs first, so a code with both kinds of bits gets the network message. Then
   * any bit of 0xfd00 picks the storage message: 0x0100 does, but 0x0200 lies outside the mask and
   * gets the generic retry message.
   */
  public static String getErrorMessage(int errorCode) {
    if (isNetworkError(errorCode)) {
      return "看起来网络出问题了，快去检查网络正常后点这里重试吧！";
    }
    if ((errorCode & 0xfd00) > 0) {
      return "存储卡不可用或者存储空间不足，快去检查存储卡状态后点这里重试吧！";
    }
    return "真遗憾，下载失败了，稍后点这里重试吧";
  }

  /**
   * Tests the upper 16 bits, e.g. 0x00010000 is a network error. Since the int result is compared
   * with > 0, a code with the sign bit set gives a negative value and counts as not a network
   * error.
   */
  public static boolean isNetworkError(int errorCode) {
    return (errorCode & 0xffff0000) > 0;
  }

  /**
   * Adds suid and sid from the manager's SM, omitting keys when SM or a value is null.
   */
  public static Map<String, Object> buildCommonInfo() {
    GDTLogger.d("TIMESTAMP_BEFORE_BUILDCOMMONINFO:" + System.currentTimeMillis());
    Map<String, Object> rst = new HashMap<String, Object>();
    SM sm = GDTADManager.getInstance().getSM();
    if (sm != null) {
      putIfNotNull("suid", sm.getSuid(), rst);
      putIfNotNull("sid", sm.getSid(), rst);
    }
    GDTLogger.d("TIMESTAMP_AFTER_BUILDCOMMONINFO:" + System.currentTimeMillis());
    return rst;
  }

  public static Map<String, Object> buildAppInfo() {
    Map<String, Object> rst = new HashMap<String, Object>();
    APPStatus status = GDTADManager.getInstance().getAppStatus();
    if (status != null) {
      putIfNotNull("an", status.getAPPName(), rst);
      putIfNotNull("appkey", status.getAPPID(), rst);
      putIfNotNull("appv", status.getAPPVersion(), rst);
    }

    return rst;
  }

  /**
   * Adds so, dn, lat and lng, then merges every entry of getLacAndCeilId into the same map.
   */
  public static Map<String, Object> buildContextInfo() {
    GDTLogger.d("TimeStampBeforeBuildCTXInfo:" + System.currentTimeMillis());
    Map<String, Object> rst = new HashMap<String, Object>();
    DeviceStatus status = GDTADManager.getInstance().getDeviceStatus();
    if (status != null) {
      putIfNotNull("so", status.getScreenOrientation(), rst);
      putIfNotNull("dn", status.getDataNet(), rst);
      putIfNotNull("lat", status.getLat(), rst);
      putIfNotNull("lng", status.getLng(), rst);
      rst.putAll(status.getLacAndCeilId());
    }
    GDTLogger.d("TimeStampAfterBuildCTXInfo:" + System.currentTimeMillis());
    return rst;
  }

  /**
   * Unlike the other builders it stores all three keys even when a value is null, which HashMap
   * allows.
   */
  public static Map<String, Object> buildBizInfo(String threadid, String req, Map<String, Object> resp) {
    GDTLogger.d("TimeStampBeforeBuildBizInfo:" + System.currentTimeMillis());
    Map<String, Object> rst = new HashMap<String, Object>();
    rst.put("threadid", threadid);
    rst.put("req", req);
    rst.put("resp", resp);
    GDTLogger.d("TimeStampAfterBuildBizInfo:" + System.currentTimeMillis());
    return rst;
  }

  /**
   * Keeps nulls out so the builders' maps hold only keys that have data.
   */
  private static void putIfNotNull(String name, Object value, Map<String, Object> rst) {
    if (value != null) {
      rst.put(name, value);
    }
  }

  /**
   * Falls back to the default AdActivity name when the manager throws or returns null;
   * getDownloadServiceClass does the same for the download service.
   */
  public static String getAdActivityClass() {
    String actClass = null;
    try {
      actClass = GDTADManager.getInstance().getADActivityClazz();
    } catch (Throwable t) {
    }
    if (actClass == null) {
      actClass = "com.qq.e.ads.AdActivity";
    }
    return actClass;
  }

  public static String getDownloadServiceClass() {
    String actClass = null;
    try {
      actClass = GDTADManager.getInstance().getDownLoadClazz();
    } catch (Throwable t) {
    }
    if (actClass == null) {
      actClass = "com.qq.e.comm.DownloadService";
    }
    return actClass;
  }

  public static String appendQuery(String url, String name, String value) {
    if (StringUtil.isEmpty(name) || StringUtil.isEmpty(value) || StringUtil.isEmpty(url)) {
      return url;
    }

    String q = "&";
    if (!url.contains("?")) {
      q = "?";
    }
    return url + q + name + "=" + value;
  }

  public static String replaceOrAppendQuery(String url, String name, String value) {
    String patternStr = "(\\?|&|#)" + name + "=([^&#]*)";
    String replaceStr = name + "=" + value;
    Pattern p = Pattern.compile(patternStr);
    Matcher m = p.matcher(url);
    StringBuffer sb = new StringBuffer();
    boolean found = false;
    while (m.find()) {
      m.appendReplacement(sb, m.group(1) + replaceStr);
      found = true;
    }
    m.appendTail(sb);
    Pair<Boolean, String> p1 = new Pair<Boolean, String>(found, sb.toString());
    if (p1.first) {
      return p1.second;
    }
    return PluginHelper.appendQuery(url, name, value);
  }

}
