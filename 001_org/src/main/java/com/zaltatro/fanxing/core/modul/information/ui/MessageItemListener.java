/*
 * Any action on a message row of the profile screen opens the full board; the message and its
 * position are not used.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import com.zaltatro.fanxing.core.modul.information.adapter.MessageAdapter;
import com.zaltatro.fanxing.core.modul.information.entity.MessageInfo;

/** A tapped message opens the whole board. */
final class MessageItemListener implements MessageAdapter.OnItemActionListener {
	private final GuestInformationActivity activity;

	MessageItemListener(GuestInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction(MessageInfo info, int position) {
		activity.openMessageList();
	}
}
