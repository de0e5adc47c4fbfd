package com.sohu.cyan.android.sdk.entity;

/** Stand-in for the Sohu Changyan comment SDK (not served): the app's own user, handed over for its comments. */
public class AccountInfo {
  public String isv_refer_id;
  public String nickname;
  public String img_url;
}
