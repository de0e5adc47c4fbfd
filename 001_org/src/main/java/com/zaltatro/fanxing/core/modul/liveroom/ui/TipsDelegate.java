/*
 * Turns socket events with command 702 into tip text by parsing them as a SystemMsg. All other
 * events return null.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.socket.entity.SocketEvent;
import com.zaltatro.fanxing.core.socket.entity.SystemMsg;

/** Shows the room's tips (socket command 702). */
public final class TipsDelegate extends SocketTipDelegate {

	TipsDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	CharSequence describe(SocketEvent event) {
		// SystemMsg.parse is only reached for command 702, so events of other commands are never
		// parsed here.
		return event.cmd == 702 ? SystemMsg.parse(event.cmd, event.content).content : null;
	}
}
