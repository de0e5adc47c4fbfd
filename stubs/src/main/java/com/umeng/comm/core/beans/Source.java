package com.umeng.comm.core.beans;

/** Stand-in for the Umeng Community SDK (discontinued, not served): where a community user's account comes from. */
public enum Source {
  SELF_ACCOUNT, SINA, QQ, WEIXIN
}
