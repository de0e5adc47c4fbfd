/*
 * Passes a reply tap on a board row, by position, to MessageListActivity.replyToMessage.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import com.zaltatro.fanxing.core.modul.information.adapter.MessageListAdapter;

final class MessageItemReplyListener implements MessageListAdapter.OnReplyListener {
	private final MessageListActivity activity;

	MessageItemReplyListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReply(int position) {
		MessageListActivity.replyToMessage(activity, position);
	}
}
