package com.umeng.login.common;

/** Stand-in for the Umeng social-login SDK (the login copy of the Umeng Share SDK's old line; not served): the app key the SDK was given (none until then). */
public final class SocializeConstants {
  public static String APPKEY = "";

  private SocializeConstants() {
  }
}
