package com.umeng.login.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import com.umeng.login.bean.SHARE_MEDIA;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the platforms' tokens and user ids kept on the device. A platform counts as signed in once its access token is saved and until it expires. */
public final class OauthHelper {
  private static final String PREFS = "umeng_login_oauth";

  private OauthHelper() {
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  private static String key(SHARE_MEDIA platform, String name) {
    return platform + "_" + name;
  }

  public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
    SharedPreferences p = prefs(context);
    if (TextUtils.isEmpty(p.getString(key(platform, "access_key"), null))) {
      return false;
    }
    long expiresAt = p.getLong(key(platform, "expires_at"), 0);
    return expiresAt == 0 || System.currentTimeMillis() < expiresAt;
  }

  public static String getUsid(Context context, SHARE_MEDIA platform) {
    return prefs(context).getString(key(platform, "usid"), null);
  }

  public static void setUsid(Context context, SHARE_MEDIA platform, String usid) {
    prefs(context).edit().putString(key(platform, "usid"), usid).apply();
  }

  public static void saveAccessToken(Context context, SHARE_MEDIA platform, String accessKey, String accessSecret) {
    prefs(context).edit()
        .putString(key(platform, "access_key"), accessKey)
        .putString(key(platform, "access_secret"), accessSecret)
        .apply();
  }

  /** Keeps when the token expires, from its lifetime in seconds (none kept for no number). */
  public static void saveTokenExpiresIn(Context context, SHARE_MEDIA platform, String expiresIn) {
    long expiresAt = 0;
    try {
      expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
    } catch (NumberFormatException e) {
      // no lifetime given: the token is kept until removed
    }
    prefs(context).edit().putLong(key(platform, "expires_at"), expiresAt).apply();
  }

  public static void removeTokenExpiresIn(Context context, SHARE_MEDIA platform) {
    prefs(context).edit().remove(key(platform, "expires_at")).apply();
  }

  public static void saveRefreshToken(Context context, SHARE_MEDIA platform, String refreshToken) {
    prefs(context).edit().putString(key(platform, "refresh_token"), refreshToken).apply();
  }

  public static void saveRefreshTokenExpires(Context context, SHARE_MEDIA platform, long expires) {
    prefs(context).edit().putLong(key(platform, "refresh_token_expires"), expires).apply();
  }

  /** Forgets the platform's token and user id. */
  public static void remove(Context context, SHARE_MEDIA platform) {
    prefs(context).edit()
        .remove(key(platform, "access_key"))
        .remove(key(platform, "access_secret"))
        .remove(key(platform, "usid"))
        .remove(key(platform, "refresh_token"))
        .remove(key(platform, "refresh_token_expires"))
        .apply();
  }
}
