package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): the old line's settings. */
public class SocializeConfig {
  private final UMSsoHandler handler = new UMSsoHandler();

  public UMSsoHandler getSsoHandler(int requestCode) {
    return handler;
  }
}
