package com.umeng.comm.core.beans;

/** Stand-in for the Umeng Community SDK (discontinued, not served): a feed (a post of the community). */
public class FeedItem extends BaseBean {
  public String id;
  public String publishTime;
  public CommUser creator;
}
