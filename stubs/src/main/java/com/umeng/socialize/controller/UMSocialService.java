package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): the old-line service: shares fail and sign-in is refused, through the listeners. */
public class UMSocialService {
  /** eCode of a share that did not go out. */
  public static final int FAILED = 40000;
  private final Handler main = new Handler(Looper.getMainLooper());
  private final SocializeConfig config = new SocializeConfig();
  private BaseShareContent shareMedia;
  private UMImage shareImage;

  UMSocialService() {
  }

  public SocializeConfig getConfig() {
    return config;
  }

  public void setShareMedia(BaseShareContent media) {
    this.shareMedia = media;
  }

  public void setShareImage(UMImage image) {
    this.shareImage = image;
  }

  /** No platform app can be reached here: start, then completion with a failure code. */
  public void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
    // Unlike the Umeng library, which posts to the platform, every share here ends with FAILED.
    main.post(() -> {
      listener.onStart();
      listener.onComplete(platform, FAILED, null);
    });
  }

  /** The share board: no platform can be reached here, so it shows nothing. */
  public void openShare(Activity activity, boolean forceLogin) {
  }

  /** Platform sign-in is refused. */
  public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
    main.post(() -> {
      listener.onStart(platform);
      listener.onError(new SocializeException(FAILED, "platform sign-in is not available"), platform);
    });
  }

  /** No signed-in platform user: completion with a failure status and no data. */
  public void getPlatformInfo(Context context, SHARE_MEDIA platform, SocializeListeners.UMDataListener listener) {
    main.post(() -> {
      listener.onStart();
      listener.onComplete(FAILED, null);
    });
  }
}
