package com.umeng.comm.core.beans;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the signed-in community user. */
public class CommConfig {
  private static final CommConfig INSTANCE = new CommConfig();
  public CommUser loginedUser = new CommUser();

  public static CommConfig getConfig() {
    return INSTANCE;
  }
}
