/*
 * Only page selection is handled. It calls showPageAt with the new index, the same routine
 * PhotoDeleteCallback uses after a delete. Scroll progress and scroll state changes are ignored.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.support.v4.view.ViewPager;

/** A swiped-to photo gets its title and comment count. */
final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
	private final PhotoFullScreenActivity activity;

	PhotoPageChangeListener(PhotoFullScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		PhotoFullScreenActivity.showPageAt(activity, position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
