package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): content for WeChat Moments. */
public class CircleShareContent extends BaseShareContent {
}
