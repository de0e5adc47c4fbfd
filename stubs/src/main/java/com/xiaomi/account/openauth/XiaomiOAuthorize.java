package com.xiaomi.account.openauth;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the Xiaomi account OAuth SDK (not served): builds the request; the sign-in it starts is refused (see {@link XiaomiOAuthFuture}). */
public class XiaomiOAuthorize {
  private Long appId;
  private String redirectUrl;
  private int[] scope;
  private boolean keepCookies;
  private boolean noMiui;
  private boolean skipConfirm;

  public XiaomiOAuthorize setAppId(Long appId) {
    this.appId = appId;
    return this;
  }

  public XiaomiOAuthorize setRedirectUrl(String redirectUrl) {
    this.redirectUrl = redirectUrl;
    return this;
  }

  public XiaomiOAuthorize setScope(int[] scope) {
    this.scope = scope;
    return this;
  }

  public XiaomiOAuthorize setKeepCookies(boolean keepCookies) {
    this.keepCookies = keepCookies;
    return this;
  }

  public XiaomiOAuthorize setNoMiui(boolean noMiui) {
    this.noMiui = noMiui;
    return this;
  }

  public XiaomiOAuthorize setSkipConfirm(boolean skipConfirm) {
    this.skipConfirm = skipConfirm;
    return this;
  }

  /**
   * Opens no sign-in, unlike the SDK. The activity and all settings go unused, and the returned
   * future's getResult always throws OperationCanceledException.
   */
  public XiaomiOAuthFuture startGetAccessToken(Activity activity) {
    return new XiaomiOAuthFuture();
  }

  public XiaomiOAuthFuture callOpenApi(Context context, Long appId, String path, String accessToken,
      String macKey, String macAlgorithm) {
    return new XiaomiOAuthFuture();
  }
}
