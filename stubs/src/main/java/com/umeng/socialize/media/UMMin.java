package com.umeng.socialize.media;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): a WeChat mini-program page to share. */
public class UMMin {
  private final String webPageUrl;
  private String title;
  private String description;
  private String path;
  private String userName;
  private UMImage thumb;

  public UMMin(String webPageUrl) {
    this.webPageUrl = webPageUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setThumb(UMImage thumb) {
    this.thumb = thumb;
  }
}
