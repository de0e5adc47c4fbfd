package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): content for a WeChat chat. */
public class WeiXinShareContent extends BaseShareContent {
}
