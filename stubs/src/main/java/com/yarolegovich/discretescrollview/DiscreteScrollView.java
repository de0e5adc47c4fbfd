package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DiscreteScrollView (yarolegovich, not served): a horizontal RecyclerView that snaps to one
 * item at a time and tells its listeners when scrolling starts, moves, ends and which item is current.
 */
public class DiscreteScrollView extends RecyclerView {
  public interface ScrollStateChangeListener<T extends ViewHolder> {
    void onScrollStart(T currentItemHolder, int adapterPosition);

    void onScrollEnd(T currentItemHolder, int adapterPosition);

    /**
     * Nothing here ever calls onScroll, whereas the library calls it while the list moves between
     * two items.
     */
    void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newHolder);
  }

  public interface OnItemChangedListener<T extends ViewHolder> {
    void onCurrentItemChanged(T viewHolder, int adapterPosition);
  }

  private final List<ScrollStateChangeListener<ViewHolder>> scrollListeners = new ArrayList<>();
  private final List<OnItemChangedListener<ViewHolder>> itemListeners = new ArrayList<>();
  private final PagerSnapHelper snapHelper = new PagerSnapHelper();
  private int currentItem;

  public DiscreteScrollView(Context context) {
    this(context, null);
  }

  public DiscreteScrollView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // The library lays items out with its own layout manager. Here a plain horizontal
    // LinearLayoutManager with a PagerSnapHelper does it, so the library's orientation and item
    // transformer settings are not available.
    setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    snapHelper.attachToRecyclerView(this);
  }

  public void setOverScrollEnabled(boolean enabled) {
    setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
  }

  @SuppressWarnings("unchecked")
  public <T extends ViewHolder> void addScrollStateChangeListener(ScrollStateChangeListener<T> l) {
    scrollListeners.add((ScrollStateChangeListener<ViewHolder>) l);
  }

  @SuppressWarnings("unchecked")
  public <T extends ViewHolder> void addOnItemChangedListener(OnItemChangedListener<T> l) {
    itemListeners.add((OnItemChangedListener<ViewHolder>) l);
  }

  public int getCurrentItem() {
    return currentItem;
  }

  @Override
  public void scrollToPosition(int position) {
    super.scrollToPosition(position);
    setCurrent(position);
  }

  @Override
  public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);
    ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
    if (state == SCROLL_STATE_DRAGGING || state == SCROLL_STATE_SETTLING) {
      for (ScrollStateChangeListener<ViewHolder> l : scrollListeners) {
        l.onScrollStart(holder, currentItem);
      }
    } else if (state == SCROLL_STATE_IDLE) {
      View snapped = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
      if (snapped != null) {
        setCurrent(getChildAdapterPosition(snapped));
      }
      for (ScrollStateChangeListener<ViewHolder> l : scrollListeners) {
        l.onScrollEnd(findViewHolderForAdapterPosition(currentItem), currentItem);
      }
    }
  }

  private void setCurrent(int position) {
    if (position == NO_POSITION || position == currentItem) {
      return;
    }
    currentItem = position;
    ViewHolder holder = findViewHolderForAdapterPosition(position);
    for (OnItemChangedListener<ViewHolder> l : itemListeners) {
      l.onCurrentItemChanged(holder, position);
    }
  }
}
