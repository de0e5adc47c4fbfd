package com.umeng.login.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import com.umeng.login.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): helpers: the manifest's app key, the platforms' keys and secrets kept on the device, error logging, dialogs. */
public final class SocializeUtils {
  private static final String TAG = "SocializeUtils";
  private static final String KEYS = "umeng_login_platform_keys";
  private static final String SECRETS = "umeng_login_platform_secrets";

  private SocializeUtils() {
  }

  /** The manifest's UMENG_APPKEY meta-data, or null. */
  public static String getAppkey(Context context) {
    try {
      ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      return ai.metaData == null ? null : ai.metaData.getString("UMENG_APPKEY");
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }

  /** Sign-in works only for a named platform. */
  public static boolean platformCheck(Context context, SHARE_MEDIA platform) {
    return platform != null;
  }

  /** Logs a request's failure status. */
  public static void errorHanding(Context context, SHARE_MEDIA platform, int status) {
    Log.w(TAG, "request failed, status " + status + (platform == null ? "" : " (" + platform + ")"));
  }

  /** Shows the dialog unless its activity is finishing. */
  public static void safeShowDialog(Dialog dialog) {
    Activity owner = dialog.getOwnerActivity();
    if (owner == null || !owner.isFinishing()) {
      dialog.show();
    }
  }

  public static Map<String, Object> getPlatformKey(Context context) {
    return new HashMap<String, Object>(context.getSharedPreferences(KEYS, Context.MODE_PRIVATE).getAll());
  }

  public static Map<String, String> getPlatformSecret(Context context) {
    Map<String, String> secrets = new HashMap<>();
    for (Map.Entry<String, ?> e : context.getSharedPreferences(SECRETS, Context.MODE_PRIVATE).getAll().entrySet()) {
      secrets.put(e.getKey(), String.valueOf(e.getValue()));
    }
    return secrets;
  }

  public static void savePlatformKey(Context context, Map<String, Object> keys) {
    SharedPreferences.Editor editor = context.getSharedPreferences(KEYS, Context.MODE_PRIVATE).edit();
    for (Map.Entry<String, Object> e : keys.entrySet()) {
      editor.putString(e.getKey(), e.getValue() == null ? null : e.getValue().toString());
    }
    editor.apply();
  }

  public static void savePlatformSecret(Context context, Map<String, String> secrets) {
    SharedPreferences.Editor editor = context.getSharedPreferences(SECRETS, Context.MODE_PRIVATE).edit();
    for (Map.Entry<String, String> e : secrets.entrySet()) {
      editor.putString(e.getKey(), e.getValue());
    }
    editor.apply();
  }
}
