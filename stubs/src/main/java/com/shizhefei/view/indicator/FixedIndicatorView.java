package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * Stand-in for ViewPagerIndicator (LuckyJayce/shizhefei, not served): the adapter's tab views side by side, sharing the width equally (or at their own width
 * when wrapped in a ScrollIndicatorView); a tap selects a tab, the transition listener styles selected and
 * unselected tabs, and the scroll bar is drawn at the selected tab.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {
  private IndicatorAdapter adapter;
  private OnItemSelectedListener onItemSelectedListener;
  private OnTransitionListener onTransitionListener;
  private ScrollBar scrollBar;
  private int currentItem;
  private boolean split = true;
  private final Runnable observer = this::rebuild;

  public FixedIndicatorView(Context context) {
    this(context, null);
  }

  public FixedIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setWillNotDraw(false);
  }

  void setSplitAuto(boolean split) {
    this.split = split;
  }

  @Override
  public void setAdapter(IndicatorAdapter adapter) {
    if (this.adapter != null) {
      this.adapter.unregisterObserver(observer);
    }
    this.adapter = adapter;
    adapter.registerObserver(observer);
    rebuild();
  }

  private void rebuild() {
    int count = adapter.getCount();
    for (int i = 0; i < count; i++) {
      View old = i < getChildCount() ? getChildAt(i) : null;
      View tab = adapter.getView(i, old, this);
      if (tab != old) {
        if (old != null) {
          removeViewAt(i);
        }
        LayoutParams lp = split ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
            : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(tab, i, lp);
      }
      final int position = i;
      tab.setOnClickListener(v -> select(position, true));
    }
    while (getChildCount() > count) {
      removeViewAt(getChildCount() - 1);
    }
    if (currentItem >= count) {
      currentItem = Math.max(0, count - 1);
    }
    applyTransition();
  }

  private void select(int position, boolean fromUser) {
    int pre = currentItem;
    currentItem = position;
    applyTransition();
    if (fromUser && onItemSelectedListener != null) {
      onItemSelectedListener.onItemSelected(getChildAt(position), position, pre);
    }
  }

  private void applyTransition() {
    for (int i = 0; i < getChildCount(); i++) {
      View tab = getChildAt(i);
      tab.setSelected(i == currentItem);
      if (onTransitionListener != null) {
        // selectPercent is only ever 1 or 0 in this stub, so listeners see a jump between styles,
        // unlike ViewPagerIndicator, which passes fractions while the pager is dragged between
        // tabs.
        onTransitionListener.onTransition(tab, i, i == currentItem ? 1f : 0f);
      }
    }
    invalidate();
  }

  @Override
  public void setOnItemSelectListener(OnItemSelectedListener listener) {
    this.onItemSelectedListener = listener;
  }

  @Override
  public void setOnTransitionListener(OnTransitionListener listener) {
    this.onTransitionListener = listener;
    applyTransition();
  }

  @Override
  public void setScrollBar(ScrollBar scrollBar) {
    this.scrollBar = scrollBar;
    invalidate();
  }

  @Override
  public void setCurrentItem(int item) {
    setCurrentItem(item, true);
  }

  @Override
  public void setCurrentItem(int item, boolean anim) {
    // anim is ignored in this stub, so the selection and the bar move at once, unlike the library,
    // which slides the bar to the new tab when anim is true.
    if (adapter != null && item >= 0 && item < adapter.getCount()) {
      select(item, false);
    }
  }

  @Override
  public int getCurrentItem() {
    return currentItem;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    if (scrollBar != null && scrollBar.getGravity() == ScrollBar.Gravity.CENTENT_BACKGROUND) {
      drawBar(canvas);
    }
    super.dispatchDraw(canvas);
    if (scrollBar != null && scrollBar.getGravity() != ScrollBar.Gravity.CENTENT_BACKGROUND) {
      drawBar(canvas);
    }
  }

  private void drawBar(Canvas canvas) {
    View tab = getChildAt(currentItem);
    if (tab == null) {
      return;
    }
    View bar = scrollBar.getSlideView();
    int width = tab.getWidth();
    int height = scrollBar.getHeight(tab.getHeight());
    bar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    bar.layout(0, 0, width, height);
    int top;
    switch (scrollBar.getGravity()) {
      case TOP:
        top = 0;
        break;
      case BOTTOM:
        top = getHeight() - height;
        break;
      default:
        top = (getHeight() - height) / 2;
        break;
    }
    int save = canvas.save();
    canvas.translate(tab.getLeft(), top);
    bar.draw(canvas);
    canvas.restoreToCount(save);
  }
}
