package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/** Stand-in for ViewPagerIndicator (LuckyJayce/shizhefei, not served): the marker drawn at the selected tab. */
public interface ScrollBar {
  enum Gravity { TOP, BOTTOM, CENTENT, CENTENT_BACKGROUND }

  View getSlideView();

  Gravity getGravity();

  /** The bar's height for a tab of {@code tabHeight}. */
  int getHeight(int tabHeight);
}
