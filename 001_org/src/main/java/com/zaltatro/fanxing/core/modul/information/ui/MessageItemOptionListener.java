/*
 * Passes an option tap on a board row, by position, to MessageListActivity.showMessageOptions.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import com.zaltatro.fanxing.core.modul.information.adapter.MessageListAdapter;

final class MessageItemOptionListener implements MessageListAdapter.OnOptionListener {
	private final MessageListActivity activity;

	MessageItemOptionListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOption(int position) {
		MessageListActivity.showMessageOptions(activity, position);
	}
}
