package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.shizhefei.view.indicator.Indicator;

/** Stand-in for ViewPagerIndicator (LuckyJayce/shizhefei, not served): colours a tab's text, selected colour to unselected, by how selected it is. */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {
  private int selectColor = 0xFF000000;
  private int unSelectColor = 0xFF888888;

  public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
    this.selectColor = selectColor;
    this.unSelectColor = unSelectColor;
    return this;
  }

  /** The tab's text: the tab itself when it is a TextView, else its first TextView. */
  public TextView getTextView(View tabView, int position) {
    if (tabView instanceof TextView) {
      return (TextView) tabView;
    }
    if (tabView instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) tabView;
      for (int i = 0; i < g.getChildCount(); i++) {
        TextView t = getTextView(g.getChildAt(i), position);
        if (t != null) {
          return t;
        }
      }
    }
    return null;
  }

  @Override
  public void onTransition(View view, int position, float selectPercent) {
    TextView text = getTextView(view, position);
    if (text != null) {
      text.setTextColor(blend(unSelectColor, selectColor, selectPercent));
    }
  }

  private static int blend(int from, int to, float f) {
    int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * f);
    int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * f);
    int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * f);
    int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * f);
    return (a << 24) | (r << 16) | (g << 8) | b;
  }
}
