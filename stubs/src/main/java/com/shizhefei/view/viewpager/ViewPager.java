package com.shizhefei.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for ViewPagerIndicator (LuckyJayce/shizhefei, not served): the pager the indicator drives (a support-library ViewPager). */
public class ViewPager extends android.support.v4.view.ViewPager {
  public ViewPager(Context context) {
    super(context);
  }

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
