package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/** Stand-in for the ijkplayer example app's ScreenResolution (not served): the display size in pixels. */
public final class ScreenResolution {
  private ScreenResolution() {
  }

  public static Point getResolution(Context context) {
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    return new Point(dm.widthPixels, dm.heightPixels);
  }
}
