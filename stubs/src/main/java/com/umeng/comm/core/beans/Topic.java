package com.umeng.comm.core.beans;

/** Stand-in for the Umeng Community SDK (discontinued, not served): a topic of the community. */
public class Topic extends BaseBean {
  public String id;
}
