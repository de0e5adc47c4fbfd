package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.socket.entity.SocketEvent;

/**
 * Shows the paid broadcasts (socket command 1503) in a bar over the chat; the bar is there only
 * while the chat panel is shown.
 */
public final class BroadcastDelegate extends SocketTipDelegate {

	static final int CMD_BROADCAST = 1503;

	BroadcastDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	CharSequence describe(SocketEvent event) {
		// Same "sender: text" form as fly-screen messages; any other command gives null.
		return event.cmd == CMD_BROADCAST ? FlyScreenDelegate.senderText(event.content) : null;
	}

	public void onChatPanelShown() {
		setVisible(true);
	}

	public void onChatPanelHidden() {
		setVisible(false);
	}
}
