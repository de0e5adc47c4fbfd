package cn.bingoogolapple.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** Stand-in for BGAProgressBar (bingoogolapple, not served): a horizontal progress bar. */
public class BGAProgressBar extends ProgressBar {
  public BGAProgressBar(Context context) {
    this(context, null);
  }

  public BGAProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.progressBarStyleHorizontal);
  }
}
