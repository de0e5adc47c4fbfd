package com.umeng.socialize.controller.listener;

import android.os.Bundle;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;
import java.util.Map;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): old-line listeners. */
public final class SocializeListeners {
  private SocializeListeners() {
  }

  public interface SnsPostListener {
    void onStart();

    void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
  }

  public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(Bundle value, SHARE_MEDIA platform);

    void onError(SocializeException e, SHARE_MEDIA platform);

    void onCancel(SHARE_MEDIA platform);
  }

  public interface UMDataListener {
    void onStart();

    void onComplete(int status, Map<String, Object> info);
  }
}
