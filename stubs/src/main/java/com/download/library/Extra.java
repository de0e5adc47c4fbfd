package com.download.library;

/** Stand-in for AgentWeb's Downloader (not served): the download's settings, handed to listeners. */
public class Extra {
  protected String url;
  protected String target;
  protected boolean uniquePath = true;
  protected boolean forceDownload;

  public String getUrl() {
    return url;
  }
}
