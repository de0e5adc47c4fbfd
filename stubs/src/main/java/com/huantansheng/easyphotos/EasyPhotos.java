package com.huantansheng.easyphotos;

import android.app.Activity;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * Stand-in for EasyPhotos (not served): its camera and album screens are not here, so a started pick ends
 * as cancelled (onCancel), on the main thread.
 */
public final class EasyPhotos {
  private EasyPhotos() {
  }

  public static Builder createCamera(Activity activity, boolean isCrop) {
    return new Builder(activity);
  }

  public static Builder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine engine) {
    return new Builder(activity);
  }

  /** One pick request. */
  public static final class Builder {
    private final Activity activity;
    private String fileProviderAuthority;

    Builder(Activity activity) {
      this.activity = activity;
    }

    public Builder setFileProviderAuthority(String authority) {
      this.fileProviderAuthority = authority;
      return this;
    }

    public void start(SelectCallback callback) {
      activity.runOnUiThread(callback::onCancel);
    }
  }
}
