package com.sohu.cyan.android.sdk.entity;

/** Stand-in for the Sohu Changyan comment SDK (not served): one comment of a topic. */
public class Comment {
  public String content;
  public long create_time;
  public String metadata;
  public int support_count;
  public int oppose_count;
  public Passport passport;
}
