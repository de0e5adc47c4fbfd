package com.hpplay.sdk.source.api;

/** Stand-in for the Lebo (HPPlay) cast SDK's media to push (not served): its address, type and request header. */
public class LelinkPlayerInfo {
  private String url;
  private int type;
  private String header;

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setHeader(String header) {
    this.header = header;
  }
}
