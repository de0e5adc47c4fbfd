package com.umeng.login.bean;

import android.content.Context;
import android.content.pm.PackageManager;
import com.umeng.login.sso.UMSsoHandler;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the sign-in settings, one for the app. */
public class SocializeConfig {
  private static final SocializeConfig CONFIG = new SocializeConfig();
  private final Map<String, SnsPlatform> platforms = new HashMap<>();
  private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<>();

  public static SocializeConfig getSocializeConfig() {
    return CONFIG;
  }

  /** The platforms shown on the sign-in board, by platform name (none configured here). */
  public Map<String, SnsPlatform> getPlatformMap() {
    return platforms;
  }

  /** The single sign-on handler of the platform with that request code (null for no such platform). */
  public synchronized UMSsoHandler getSsoHandler(int reqCode) {
    UMSsoHandler handler = ssoHandlers.get(reqCode);
    if (handler == null) {
      for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
        if (platform.getReqCode() == reqCode) {
          handler = new UMSsoHandler(platform);
          ssoHandlers.put(reqCode, handler);
        }
      }
    }
    return handler;
  }

  /** Sina Weibo single sign-on needs the Weibo app installed. */
  public static boolean isSupportSinaSSO(Context context) {
    try {
      context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }
}
