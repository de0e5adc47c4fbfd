package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Stand-in for EasyPhotos (not served): how the album screen loads a photo into a view. */
public interface ImageEngine {
  void loadPhoto(Context context, Uri uri, ImageView imageView);
}
