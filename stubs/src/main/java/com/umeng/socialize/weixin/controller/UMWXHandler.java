package com.umeng.socialize.weixin.controller;

import android.content.Context;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.sso.UMSsoHandler;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): the WeChat platform handler (its WeChat API is the served OpenSDK). */
public class UMWXHandler extends UMSsoHandler {
  private final String appId;
  private final String appSecret;
  private final IWXAPI wxApi;
  private boolean toCircle;

  public UMWXHandler(Context context, String appId, String appSecret) {
    this.appId = appId;
    this.appSecret = appSecret;
    this.wxApi = WXAPIFactory.createWXAPI(context, appId);
  }

  /** The served WeChat OpenSDK API for this app id. */
  public IWXAPI getWXApi() {
    return wxApi;
  }

  public void setToCircle(boolean toCircle) {
    this.toCircle = toCircle;
  }

  /**
   * Registers nothing here; the Umeng SDK adds the WeChat handler to its platforms.
   */
  public void addToSocialSDK() {
  }
}
