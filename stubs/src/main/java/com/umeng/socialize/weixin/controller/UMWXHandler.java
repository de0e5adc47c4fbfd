package com.umeng.socialize.weixin.controller;

import android.content.Context;
import com.umeng.socialize.sso.UMSsoHandler;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): the WeChat platform handler. */
public class UMWXHandler extends UMSsoHandler {
  private final String appId;
  private final String appSecret;
  private boolean toCircle;

  public UMWXHandler(Context context, String appId, String appSecret) {
    this.appId = appId;
    this.appSecret = appSecret;
  }

  public void setToCircle(boolean toCircle) {
    this.toCircle = toCircle;
  }

  public void addToSocialSDK() {
  }
}
