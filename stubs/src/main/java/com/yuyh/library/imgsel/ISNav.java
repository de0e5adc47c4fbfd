package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * Stand-in for ImageSelector (smuyyh, not served): keeps the image loader; its image list screen is not
 * here, so toListActivity opens nothing and no result comes back.
 */
public final class ISNav {
  public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
  }

  private static final ISNav INSTANCE = new ISNav();
  private ImageLoader loader;

  public static ISNav getInstance() {
    return INSTANCE;
  }

  public void init(ImageLoader loader) {
    this.loader = loader;
  }

  public void toListActivity(Activity activity, ISListConfig config, int requestCode) {
  }
}
