/*
 * Carries the row position from the options dialog to the board screen: reply goes to
 * MessageListActivity.replyToMessage, delete asks the presenter to delete that row's message.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import com.zaltatro.fanxing.core.modul.information.helper.MessageDialogHelper;

/** The option chosen for the message at position. */
final class MessageOptionCallback implements MessageDialogHelper.OptionCallback {
	private final MessageListActivity activity;
	private final int position;

	MessageOptionCallback(MessageListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onReply() {
		MessageListActivity.replyToMessage(activity, position);
	}

	@Override
	public void onDelete() {
		// position is fixed when the dialog is built, but the item is read from the adapter only
		// when delete is tapped.
		activity.presenter.deleteMessage(position, activity.adapter.getItem(position));
	}
}
