package com.umeng.socialize.media;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): content for QQ. */
public class QQShareContent extends BaseShareContent {
}
