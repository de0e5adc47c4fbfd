package com.umeng.comm.ui.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/** Stand-in for the Umeng Community SDK (discontinued, not served): a pull-to-refresh layout that also loads more at the end. */
public class RefreshLayout extends SwipeRefreshLayout {
  /** Asked for the next page. */
  public interface OnLoadListener {
    void onLoad();
  }

  private boolean mLoading;

  public RefreshLayout(Context context) {
    super(context);
  }

  public RefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Starts or ends the loading-more state. */
  public void setLoading(boolean loading) {
    mLoading = loading;
  }
}
