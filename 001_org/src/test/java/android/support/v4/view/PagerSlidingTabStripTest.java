/*
 * Checks PagerSlidingTabStrip under Robolectric, using a small adapter of plain views. The first
 * test connects the strip from outside with setViewPager. The second test places the strip as a
 * child of the pager and then detaches the pager from the activity window and attaches it again.
 * This shows the tab count following attach state. The class sits in the strip's package so it can
 * read tabContainer directly.
 */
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

/**
 * The strip's tabs follow the pager's adapter and a tap turns the pager; a strip inside the pager
 * (a decor view) stops following the adapter when detached from the window and follows it again
 * when attached once more.
 */
@RunWith(RobolectricTestRunner.class)
public class PagerSlidingTabStripTest {

	static final class Pages extends PagerAdapter {
		/**
		 * Not final, so a test can grow the page count and then call notifyDataSetChanged.
		 */
		int count = 3;

		@Override
		public int getCount() {
			return count;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page view is itself the key object that instantiateItem returns.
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
			return "tab" + position;
		}
	}

	@Test
	public void tabsFollowTheAdapterAndTurnThePager() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ViewPager pager = new ViewPager(activity);
		pager.setAdapter(new Pages());
		PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
		strip.setViewPager(pager);
		assertEquals(3, strip.tabContainer.getChildCount());
		assertEquals("tab2", ((TextView) strip.tabContainer.getChildAt(2)).getText().toString());
		// Tapping the third tab, at index 2, must set the pager's current item to 2.
		strip.tabContainer.getChildAt(2).performClick();
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void aStripInsideThePagerLetsGoOfItWhenDetached() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ViewPager pager = new ViewPager(activity);
		Pages pages = new Pages();
		pager.setAdapter(pages);
		PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
		// Placed inside the pager rather than linked with setViewPager. The strip is only attached
		// to a window once setContentView runs.
		pager.addView(strip);
		activity.setContentView(pager);
		assertEquals(3, strip.tabContainer.getChildCount());

		((ViewGroup) pager.getParent()).removeView(pager);
		pages.count = 4;
		pages.notifyDataSetChanged();
		// Still 3 and not 4, because the detached strip no longer hears the adapter's change.
		assertEquals(3, strip.tabContainer.getChildCount());

		activity.setContentView(pager);
		// Attaching the pager again rebuilds the tabs from the adapter's current count, which is
		// now 4.
		assertEquals(4, strip.tabContainer.getChildCount());
	}
}
