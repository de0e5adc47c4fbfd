package com.umeng.socialize.bean;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): the kind of service asked for. */
public enum RequestType {
  SOCIAL, ANALYTICS
}
