package com.angcyo.tablayout.delegate2;

import androidx.viewpager2.widget.ViewPager2;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.TabPagerLink;

/** Stand-in for DslTabLayout's ViewPager2 delegate (not served): keeps the tab strip and the pager on the same index. */
public final class ViewPager2Delegate {
  private ViewPager2Delegate() {
  }

  public static void install(ViewPager2 viewPager, DslTabLayout tabLayout, boolean forceSmoothScroll) {
    TabPagerLink.listen(tabLayout, (index, fromUser) -> {
      if (viewPager.getCurrentItem() != index) {
        viewPager.setCurrentItem(index, forceSmoothScroll);
      }
    });
    viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        tabLayout.setCurrentItem(position, false);
      }
    });
  }
}
