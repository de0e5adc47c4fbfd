package com.shizhefei.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for ViewPagerIndicator (LuckyJayce/shizhefei, not served): the pager the indicator drives (an AndroidX ViewPager: the app's activities are AndroidX). */
public class ViewPager extends androidx.viewpager.widget.ViewPager {
  public ViewPager(Context context) {
    super(context);
  }

  public ViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
