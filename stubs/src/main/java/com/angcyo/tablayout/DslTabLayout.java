package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DslTabLayout (angcyo, JitPack-only, not served): its child views are the tabs, side by side;
 * tapping one selects it (selected state on the view) and tells the listeners, which a pager delegate uses
 * to switch pages.
 */
public class DslTabLayout extends LinearLayout {
  interface OnTabSelected {
    void onSelected(int index, boolean fromUser);
  }

  private final List<OnTabSelected> listeners = new ArrayList<>();
  private int currentItemIndex = -1;

  public DslTabLayout(Context context) {
    this(context, null);
  }

  public DslTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  @Override
  public void onViewAdded(View child) {
    super.onViewAdded(child);
    child.setOnClickListener(v -> setCurrentItem(indexOfChild(v), true));
    if (currentItemIndex < 0) {
      setCurrentItem(0, false);
    }
  }

  void addOnTabSelected(OnTabSelected l) {
    listeners.add(l);
  }

  public int getCurrentItemIndex() {
    return currentItemIndex;
  }

  public void setCurrentItem(int index, boolean fromUser) {
    if (index < 0 || index >= getChildCount() || index == currentItemIndex) {
      return;
    }
    currentItemIndex = index;
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setSelected(i == index);
    }
    for (OnTabSelected l : new ArrayList<>(listeners)) {
      l.onSelected(index, fromUser);
    }
  }
}
