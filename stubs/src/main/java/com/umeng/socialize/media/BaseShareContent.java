package com.umeng.socialize.media;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): old-line share content: text, title, link and image. */
public abstract class BaseShareContent {
  private String shareContent;
  private String title;
  private String targetUrl;
  private UMImage shareImage;

  public void setShareContent(String content) {
    this.shareContent = content;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setTargetUrl(String url) {
    this.targetUrl = url;
  }

  public void setShareImage(UMImage image) {
    this.shareImage = image;
  }
}
