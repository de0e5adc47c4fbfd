package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;
import java.util.List;

/**
 * Stand-in for BannerViewPager (zhpan, not served): a ViewPager2 showing the adapter's pages, turning to the
 * next page every few seconds while its lifecycle is resumed, and passing page clicks to the listener.
 */
public class BannerViewPager<T> extends FrameLayout {
  public interface OnPageClickListener {
    void onPageClick(View clickedView, int position);
  }

  private long interval = 3000;
  private final ViewPager2 pager;
  private BaseBannerAdapter<T> adapter;
  private OnPageClickListener clickListener;
  private boolean looping;
  private final Runnable next = new Runnable() {
    @Override
    public void run() {
      if (looping && adapter != null && adapter.getItemCount() > 1) {
        // After the last page this turns back to page 0, while the library's default looping keeps
        // moving forward through repeated pages.
        pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount(), true);
        postDelayed(this, interval);
      }
    }
  };

  public BannerViewPager(Context context) {
    this(context, null);
  }

  public BannerViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    pager = new ViewPager2(context);
    addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
    this.adapter = adapter;
    adapter.clickRelay = v -> {
      if (clickListener != null) {
        clickListener.onPageClick(v, (Integer) v.getTag());
      }
    };
    pager.setAdapter(adapter);
    return this;
  }

  public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
    this.clickListener = listener;
    return this;
  }

  public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
    lifecycle.addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onResume(LifecycleOwner owner) {
        startLoop();
      }

      @Override
      public void onPause(LifecycleOwner owner) {
        stopLoop();
      }
    });
    return this;
  }

  /** Milliseconds between two automatic page turns. */
  public BannerViewPager<T> setInterval(int interval) {
    this.interval = interval;
    return this;
  }

  /** The page indicator is not drawn by this stand-in; its settings are taken and left unused. */
  public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
    return this;
  }

  public BannerViewPager<T> setIndicatorGravity(int gravity) {
    return this;
  }

  public BannerViewPager<T> setIndicatorStyle(int style) {
    return this;
  }

  public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
    return this;
  }

  public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
    return this;
  }

  public BannerViewPager<T> setIndicatorHeight(int height) {
    return this;
  }

  public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
    return this;
  }

  /** Builds the banner with its first pages. */
  public void create(List<T> list) {
    refreshData(list);
  }

  public void refreshData(List<T> list) {
    adapter.data.clear();
    adapter.data.addAll(list);
    adapter.notifyDataSetChanged();
    startLoop();
  }

  private void startLoop() {
    stopLoop();
    looping = true;
    postDelayed(next, interval);
  }

  private void stopLoop() {
    looping = false;
    removeCallbacks(next);
  }
}
