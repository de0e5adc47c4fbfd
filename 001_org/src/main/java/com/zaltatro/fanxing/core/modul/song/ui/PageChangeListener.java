/*
 * Keeps the song screen's tab bar in step with the ViewPager and hides the keyboard whenever a new
 * page becomes current. Scroll progress and scroll state changes are ignored.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import android.support.v4.view.ViewPager;

import com.zaltatro.fanxing.core.common.utils.AppUtils;

/** A swiped-to page marks its tab and closes the keyboard. */
final class PageChangeListener implements ViewPager.OnPageChangeListener {
	private final SongMainActivity activity;

	PageChangeListener(SongMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Together with TabSelectListener this links both ways: tab taps move the pager, and
		// swipes move the tab.
		activity.tabBar.setCurrent(position);
		AppUtils.hideSoftInput(activity);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
