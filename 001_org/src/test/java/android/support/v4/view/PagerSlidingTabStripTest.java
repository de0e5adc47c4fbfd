package android.support.v4.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerSlidingTabStripTest {

	@Test
	public void tabsFollowTheAdapterAndTurnThePager() {
		// Robolectric sets up a real activity so the strip and pager have a themed context to
		// build views in.
		Activity activity = Robolectric.setupActivity(Activity.class);
		ViewPager pager = new ViewPager(activity);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return 3;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = new View(container.getContext());
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public CharSequence getPageTitle(int position) {
				// The strip takes each tab's text from these titles, which the second assertion
				// reads back.
				return "tab" + position;
			}
		});
		PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
		strip.setViewPager(pager);
		assertEquals(3, strip.tabContainer.getChildCount());
		assertEquals("tab2", ((TextView) strip.tabContainer.getChildAt(2)).getText().toString());
		// Clicking a tab must move the pager to that tab's position.
		strip.tabContainer.getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
	}
}
