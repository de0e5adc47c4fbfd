package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

/** Stand-in for ViewPagerIndicator (LuckyJayce/shizhefei, not served): a plain coloured bar; height 0 means the tab's full height. */
public class ColorBar implements ScrollBar {
  private final View view;
  private final int height;
  private final Gravity gravity;

  public ColorBar(Context context, int color, int height) {
    this(context, color, height, Gravity.BOTTOM);
  }

  public ColorBar(Context context, int color, int height, Gravity gravity) {
    this.view = new View(context);
    this.view.setBackgroundColor(color);
    this.height = height;
    this.gravity = gravity;
  }

  @Override
  public View getSlideView() {
    return view;
  }

  @Override
  public Gravity getGravity() {
    return gravity;
  }

  @Override
  public int getHeight(int tabHeight) {
    return height == 0 ? tabHeight : height;
  }
}
