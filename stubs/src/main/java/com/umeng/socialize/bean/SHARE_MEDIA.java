package com.umeng.socialize.bean;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): the platforms the app shares to. */
public enum SHARE_MEDIA {
  WEIXIN("com.tencent.mm"),
  WEIXIN_CIRCLE("com.tencent.mm"),
  QQ("com.tencent.mobileqq"),
  QZONE("com.tencent.mobileqq"),
  SINA("com.sina.weibo");

  private final String clientPackage;

  SHARE_MEDIA(String clientPackage) {
    this.clientPackage = clientPackage;
  }

  /** The package of the platform's own app. */
  public String getClientPackage() {
    return clientPackage;
  }
}
