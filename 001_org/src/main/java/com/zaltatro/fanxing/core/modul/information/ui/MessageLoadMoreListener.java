/*
 * Passes the pull list's load-more event to the activity's presenter.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import com.zaltatro.fanxing.core.widget.pulltorefresh.OnLoadMoreListener;

final class MessageLoadMoreListener implements OnLoadMoreListener {
	private final MessageListActivity activity;

	MessageLoadMoreListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.presenter.loadMore();
	}
}
