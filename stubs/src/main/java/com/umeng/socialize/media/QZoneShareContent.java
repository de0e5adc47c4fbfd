package com.umeng.socialize.media;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): content for QZone. */
public class QZoneShareContent extends BaseShareContent {
}
