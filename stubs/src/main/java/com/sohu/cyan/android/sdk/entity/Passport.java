package com.sohu.cyan.android.sdk.entity;

/** Stand-in for the Sohu Changyan comment SDK (not served): the author of a comment. */
public class Passport {
  public String nickname;
  public String img_url;
  public boolean is_official;
}
