/*
 * Asks for the next page only when scrolling stops, the last adapter item is visible and loading
 * is enabled. The controller also skips the request while a load is running or no page remains.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.support.v7.widget.RecyclerView;

/** Reaching the end of the album grid loads the next page. */
final class PhotoScrollListener extends RecyclerView.OnScrollListener {
	private final PhotoListActivity activity;

	PhotoScrollListener(PhotoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.layoutManager != null
				&& activity.layoutManager.findLastVisibleItemPosition() >= activity.adapter.getItemCount() - 1
				&& activity.listController.isLoadEnabled()) {
			activity.listController.load(false);
		}
	}
}
