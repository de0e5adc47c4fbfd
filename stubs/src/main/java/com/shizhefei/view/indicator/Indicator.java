package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for ViewPagerIndicator (LuckyJayce/shizhefei, not served): a row of tabs, one selected, with a bar under the selected one. */
public interface Indicator {
  void setAdapter(IndicatorAdapter adapter);

  void setOnItemSelectListener(OnItemSelectedListener listener);

  void setOnTransitionListener(OnTransitionListener listener);

  void setScrollBar(ScrollBar scrollBar);

  void setCurrentItem(int item);

  void setCurrentItem(int item, boolean anim);

  int getCurrentItem();

  interface OnItemSelectedListener {
    void onItemSelected(View selectItemView, int select, int preSelect);
  }

  interface OnTransitionListener {
    /** {@code selectPercent}: 1 for the selected tab, 0 for the others. */
    void onTransition(View view, int position, float selectPercent);
  }

  abstract class IndicatorAdapter {
    private final List<Runnable> observers = new ArrayList<>();

    public abstract int getCount();

    public abstract View getView(int position, View convertView, ViewGroup parent);

    public void notifyDataSetChanged() {
      for (Runnable r : new ArrayList<>(observers)) {
        r.run();
      }
    }

    void registerObserver(Runnable r) {
      observers.add(r);
    }

    void unregisterObserver(Runnable r) {
      observers.remove(r);
    }
  }
}
