package com.huantansheng.easyphotos;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.util.ArrayList;

/**
 * Stand-in for EasyPhotos (not served): its screens are not here. The album hands back the newest picture
 * in the device's storage (MediaStore), or cancels when there is none; the camera (none here) cancels.
 * Either answer comes on the main thread.
 */
public final class EasyPhotos {
  private EasyPhotos() {
  }

  public static Builder createCamera(Activity activity, boolean isCrop) {
    return new Builder(activity, false);
  }

  public static Builder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine engine) {
    return new Builder(activity, true);
  }

  /** One pick request. */
  public static final class Builder {
    private final Activity activity;
    private final boolean album;
    private String fileProviderAuthority;

    Builder(Activity activity, boolean album) {
      this.activity = activity;
      this.album = album;
    }

    /**
     * Stored but unused here; EasyPhotos's camera needs this FileProvider authority to share the
     * photo file.
     */
    public Builder setFileProviderAuthority(String authority) {
      this.fileProviderAuthority = authority;
      return this;
    }

    public void start(SelectCallback callback) {
      String path = null;
      if (album) {
        try (Cursor c = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            new String[] {MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
          if (c != null && c.moveToFirst()) {
            path = c.getString(0);
          }
        }
      }
      if (path == null) {
        activity.runOnUiThread(callback::onCancel);
        return;
      }
      ArrayList<Photo> photos = new ArrayList<>();
      photos.add(new Photo(path));
      activity.runOnUiThread(() -> callback.onResult(photos, false));
    }
  }
}
