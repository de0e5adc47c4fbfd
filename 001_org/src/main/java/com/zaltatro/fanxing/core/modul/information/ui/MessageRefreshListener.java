/*
 * A pull-to-refresh asks the activity's presenter to load the board again.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import com.zaltatro.fanxing.core.widget.pulltorefresh.OnRefreshListener;

final class MessageRefreshListener implements OnRefreshListener {
	private final MessageListActivity activity;

	MessageRefreshListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.presenter.loadData();
	}
}
