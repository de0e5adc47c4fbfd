package com.umeng.login.net.a;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the app key that requests carry (the SDK's obfuscated class). */
public final class a {
  private static volatile String appKey;

  private a() {
  }

  public static void a(String key) {
    appKey = key;
  }
}
