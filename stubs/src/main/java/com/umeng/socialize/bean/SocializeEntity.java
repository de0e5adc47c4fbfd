package com.umeng.socialize.bean;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): the shared item as the service knows it. */
public class SocializeEntity {
}
