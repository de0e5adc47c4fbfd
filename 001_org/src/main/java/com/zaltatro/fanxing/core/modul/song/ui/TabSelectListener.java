/*
 * Moves the song screen's ViewPager to the page of the tab just selected, while swipes update the
 * tab bar through PageChangeListener.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import com.zaltatro.fanxing.core.widget.TabBar;

/** A tab shows its page. */
final class TabSelectListener implements TabBar.OnTabListener {
	private final SongMainActivity activity;

	TabSelectListener(SongMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int index) {
		activity.viewPager.setCurrentItem(index);
	}
}
