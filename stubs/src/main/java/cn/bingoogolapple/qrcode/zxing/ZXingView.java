package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for BGAQRCode's camera scan view (not served): no camera here, so it shows and scans nothing. */
public class ZXingView extends FrameLayout {
  public ZXingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
