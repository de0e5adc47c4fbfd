package com.umeng.comm.core.constants;

/** Stand-in for the Umeng Community SDK (discontinued, not served): the community's app key (none until given). */
public final class Constants {
  public static String UMENG_APPKEY = "";

  private Constants() {
  }
}
