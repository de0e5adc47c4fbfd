package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for ViewPagerIndicator (LuckyJayce/shizhefei, not served): a bar inflated from a layout, at the layout's own height. */
public class LayoutBar implements ScrollBar {
  private final View view;
  private final Gravity gravity;

  public LayoutBar(Context context, int layoutId, Gravity gravity) {
    this.view = LayoutInflater.from(context).inflate(layoutId, null);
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
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    return lp != null && lp.height > 0 ? lp.height : tabHeight;
  }
}
