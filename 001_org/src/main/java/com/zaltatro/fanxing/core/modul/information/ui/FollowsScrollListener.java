/*
 * Asks for the next follow page when scrolling stops with the last row visible, reading hasMore
 * from the InformationHelper and the pending state from the LoadingHelper.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.widget.AbsListView;

/** Reaching the end of the follow list loads the next page. */
final class FollowsScrollListener implements AbsListView.OnScrollListener {
	private final FollowsListActivity activity;

	FollowsScrollListener(FollowsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Idle scroll, last row visible, a helper present, more pages left and no load running
		// must all be true; false marks a further page, not a refresh.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= view.getCount() - 1
				&& activity.informationHelper != null && activity.informationHelper.hasMore()
				&& !activity.loadingHelper.isLoading()) {
			activity.loadingHelper.loadData(false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
