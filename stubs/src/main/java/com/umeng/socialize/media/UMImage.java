package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): an image to share, by URL or bitmap. */
public class UMImage {
  private final String url;
  private final Bitmap bitmap;

  public UMImage(Context context, String url) {
    this.url = url;
    this.bitmap = null;
  }

  public UMImage(Context context, Bitmap bitmap) {
    this.url = null;
    this.bitmap = bitmap;
  }
}
