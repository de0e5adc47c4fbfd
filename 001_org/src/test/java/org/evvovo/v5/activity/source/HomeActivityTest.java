package org.evvovo.v5.activity.source;

import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import org.evvovo.fungolive.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen builds its bottom tabs: Channels, Drama, Config, Settings (no drama block in the config). */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
  @Test
  public void homeShowsFourTabsWhenDramaIsNotBlocked() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().start().resume().get();
    ViewPager2 pager = home.findViewById(R.id.tabmain_viewPager);
    assertEquals(4, pager.getAdapter().getItemCount());
  }
}
