package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import com.yuyh.library.imgsel.config.ISListConfig;
import com.yuyh.library.imgsel.ui.ISListActivity;

/**
 * Stand-in for ImageSelector (smuyyh, not served): keeps the image loader; toListActivity starts the
 * image list screen (ISListActivity) for a result, the picked paths under "result".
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

  /**
   * The config is ignored in this stub, unlike the library.
   */
  public void toListActivity(Activity activity, ISListConfig config, int requestCode) {
    activity.startActivityForResult(new Intent(activity, ISListActivity.class), requestCode);
  }
}
