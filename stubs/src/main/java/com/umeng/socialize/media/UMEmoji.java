package com.umeng.socialize.media;

import android.content.Context;
import java.io.File;

/** Stand-in for the Umeng Share SDK (old UMSocialService line and new UMShareAPI line; not served): an animated image to share. */
public class UMEmoji {
  private final File file;
  private UMImage thumb;

  public UMEmoji(Context context, File file) {
    this.file = file;
  }

  public void setThumb(UMImage thumb) {
    this.thumb = thumb;
  }
}
