package com.qiniu.android.storage;

/**
 * Stand-in for Qiniu SDK 8.x's GlobalConfiguration (only 7.5.2 is served, which has no such class): the
 * upload-wide switches the app sets. The served 7.5.2 uploader resolves hosts through the system resolver,
 * which is what isDnsOpen = false asks for.
 */
public final class GlobalConfiguration {
  private static final GlobalConfiguration INSTANCE = new GlobalConfiguration();
  public boolean isDnsOpen = true;

  private GlobalConfiguration() {
  }

  public static GlobalConfiguration getInstance() {
    return INSTANCE;
  }
}
