package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): the outcome of a share. */
public interface UMShareListener {
  default void onStart(SHARE_MEDIA platform) {
  }

  default void onResult(SHARE_MEDIA platform) {
  }

  default void onError(SHARE_MEDIA platform, Throwable t) {
  }

  default void onCancel(SHARE_MEDIA platform) {
  }
}
