package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMEmoji;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): one share: platform, media, text; it fails through the callback (no platform apps here). */
public class ShareAction {
  private final Activity activity;
  private SHARE_MEDIA platform;
  private Object media;
  private String text;
  private UMShareListener callback;

  public ShareAction(Activity activity) {
    this.activity = activity;
  }

  public ShareAction setPlatform(SHARE_MEDIA platform) {
    this.platform = platform;
    return this;
  }

  public ShareAction withText(String text) {
    this.text = text;
    return this;
  }

  public ShareAction withMedia(UMImage image) {
    media = image;
    return this;
  }

  public ShareAction withMedia(UMWeb web) {
    media = web;
    return this;
  }

  public ShareAction withMedia(UMEmoji emoji) {
    media = emoji;
    return this;
  }

  public ShareAction withMedia(UMMin min) {
    media = min;
    return this;
  }

  public ShareAction setCallback(UMShareListener callback) {
    this.callback = callback;
    return this;
  }

  /** No platform app can be reached here: reports start, then an error. */
  public void share() {
    // Unlike the Umeng library, which hands the share to the platform, every share here fails.
    UMShareListener l = callback;
    if (l != null) {
      new Handler(Looper.getMainLooper()).post(() -> {
        l.onStart(platform);
        l.onError(platform, new IllegalStateException("sharing to " + platform + " is not available"));
      });
    }
  }
}
