/*
 * Asks for the next fans page when scrolling stops with the last row on screen.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.widget.AbsListView;

/** Reaching the end of the fans list loads the next page. */
final class FansScrollListener implements AbsListView.OnScrollListener {
	private final FansListActivity activity;

	FansScrollListener(FansListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// All conditions must hold: the scroll is idle, the last row is visible (for example
		// position 19 of 20 rows), a helper exists, more pages remain and no request is pending;
		// loadData(false) asks for a further page, not a refresh.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1
				&& activity.refreshHelper != null && activity.refreshHelper.hasMore && !activity.refreshHelper.isLoading()) {
			activity.refreshHelper.loadData(false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
