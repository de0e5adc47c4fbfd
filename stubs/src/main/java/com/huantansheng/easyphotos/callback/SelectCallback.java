package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import java.util.ArrayList;

/** Stand-in for EasyPhotos (not served): the outcome of picking photos. */
public abstract class SelectCallback {
  public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

  public abstract void onCancel();
}
