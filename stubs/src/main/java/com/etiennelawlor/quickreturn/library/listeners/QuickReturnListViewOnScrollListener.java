package com.etiennelawlor.quickreturn.library.listeners;

import android.view.View;
import android.widget.AbsListView;
import com.etiennelawlor.quickreturn.library.enums.QuickReturnType;

/**
 * Stand-in for QuickReturn (not served): while the list scrolls down the header/footer slide out (up to
 * their translation), and scrolling up brings them back.
 */
public class QuickReturnListViewOnScrollListener implements AbsListView.OnScrollListener {
  private final QuickReturnType type;
  private final View header;
  private final int headerTranslation;
  private final View footer;
  private final int footerTranslation;
  private int lastFirst = -1;
  private boolean canSlideInIdleScrollState;

  public QuickReturnListViewOnScrollListener(QuickReturnType type, View header, int headerTranslation,
      View footer, int footerTranslation) {
    this.type = type;
    this.header = header;
    this.headerTranslation = headerTranslation;
    this.footer = footer;
    this.footerTranslation = footerTranslation;
  }

  /** whether the header/footer slide back in when the list comes to rest */
  public void setCanSlideInIdleScrollState(boolean canSlideInIdleScrollState) {
    this.canSlideInIdleScrollState = canSlideInIdleScrollState;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    if (canSlideInIdleScrollState && scrollState == SCROLL_STATE_IDLE) {
      if (header != null && type != QuickReturnType.FOOTER) {
        header.animate().translationY(0);
      }
      if (footer != null && type != QuickReturnType.HEADER) {
        footer.animate().translationY(0);
      }
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // The bars move only when the first visible row changes, and they jump to the full offset. The
    // library follows the list's scroll distance in pixels instead.
    if (lastFirst >= 0 && firstVisibleItem != lastFirst) {
      boolean down = firstVisibleItem > lastFirst;
      if (header != null && type != QuickReturnType.FOOTER) {
        header.animate().translationY(down ? headerTranslation : 0);
      }
      if (footer != null && type != QuickReturnType.HEADER) {
        footer.animate().translationY(down ? footerTranslation : 0);
      }
    }
    lastFirst = firstVisibleItem;
  }
}
