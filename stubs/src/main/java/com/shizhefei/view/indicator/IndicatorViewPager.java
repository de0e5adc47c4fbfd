package com.shizhefei.view.indicator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for ViewPagerIndicator (LuckyJayce/shizhefei, not served): keeps an Indicator and a ViewPager in step: a tab tap turns the page, a page turn selects
 * the tab, and each change is reported to the page-change listener.
 */
public class IndicatorViewPager {
  public interface OnIndicatorPageChangeListener {
    void onIndicatorPageChange(int preItem, int currentItem);
  }

  public interface IndicatorPagerAdapter {
    Indicator.IndicatorAdapter getIndicatorAdapter();

    PagerAdapter getPagerAdapter();
  }

  private final Indicator indicator;
  private final ViewPager viewPager;
  private OnIndicatorPageChangeListener pageChangeListener;
  private int current;

  public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
    this.indicator = indicator;
    this.viewPager = viewPager;
    indicator.setOnItemSelectListener((view, select, preSelect) -> viewPager.setCurrentItem(select, true));
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        int pre = current;
        current = position;
        indicator.setCurrentItem(position, true);
        if (pageChangeListener != null) {
          pageChangeListener.onIndicatorPageChange(pre, position);
        }
      }
    });
  }

  public void setAdapter(IndicatorPagerAdapter adapter) {
    indicator.setAdapter(adapter.getIndicatorAdapter());
    viewPager.setAdapter(adapter.getPagerAdapter());
    current = viewPager.getCurrentItem();
    indicator.setCurrentItem(current, false);
  }

  public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
    this.pageChangeListener = listener;
  }

  public int getCurrentItem() {
    return viewPager.getCurrentItem();
  }

  public void setCurrentItem(int item, boolean anim) {
    viewPager.setCurrentItem(item, anim);
    indicator.setCurrentItem(item, anim);
  }

  /** Tabs and pages built from one count: pages are fragments. */
  public abstract static class IndicatorFragmentPagerAdapter implements IndicatorPagerAdapter {
    private final Indicator.IndicatorAdapter tabs = new Indicator.IndicatorAdapter() {
      @Override
      public int getCount() {
        return IndicatorFragmentPagerAdapter.this.getCount();
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        return getViewForTab(position, convertView, parent);
      }
    };
    private final FragmentPagerAdapter pages;

    public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
      pages = new FragmentPagerAdapter(fragmentManager) {
        @Override
        public Fragment getItem(int position) {
          return getFragmentForPage(position);
        }

        @Override
        public int getCount() {
          return IndicatorFragmentPagerAdapter.this.getCount();
        }
      };
    }

    public abstract int getCount();

    public abstract View getViewForTab(int position, View convertView, ViewGroup container);

    public abstract Fragment getFragmentForPage(int position);

    @Override
    public Indicator.IndicatorAdapter getIndicatorAdapter() {
      return tabs;
    }

    @Override
    public PagerAdapter getPagerAdapter() {
      return pages;
    }
  }

  /** Tabs and pages built from one count: pages are plain views. */
  public abstract static class IndicatorViewPagerAdapter implements IndicatorPagerAdapter {
    private final Indicator.IndicatorAdapter tabs = new Indicator.IndicatorAdapter() {
      @Override
      public int getCount() {
        return IndicatorViewPagerAdapter.this.getCount();
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        return getViewForTab(position, convertView, parent);
      }
    };
    private final PagerAdapter pages = new PagerAdapter() {
      @Override
      public int getCount() {
        return IndicatorViewPagerAdapter.this.getCount();
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        // convertView is always null in this stub, so page views are never reused, unlike the
        // library's adapter, which recycles page views and hands them back as convertView.
        View page = getViewForPage(position, null, container);
        container.addView(page);
        return page;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        return view == object;
      }
    };

    public abstract int getCount();

    public abstract View getViewForTab(int position, View convertView, ViewGroup container);

    public abstract View getViewForPage(int position, View convertView, ViewGroup container);

    @Override
    public Indicator.IndicatorAdapter getIndicatorAdapter() {
      return tabs;
    }

    @Override
    public PagerAdapter getPagerAdapter() {
      return pages;
    }
  }
}
