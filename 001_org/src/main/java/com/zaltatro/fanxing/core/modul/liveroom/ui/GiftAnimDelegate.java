package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.google.gson.Gson;
import com.zaltatro.fanxing.core.socket.entity.GiftSendMsg;
import com.zaltatro.fanxing.core.socket.entity.SocketEvent;

/** Shows the gifts sent in the room (socket command 601): who sent how many of which gift to whom. */
public final class GiftAnimDelegate extends SocketTipDelegate {

	static final int CMD_GIFT = 601;

	GiftAnimDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	CharSequence describe(SocketEvent event) {
		// Every socket event reaches every tip delegate; other commands are ignored here.
		if (event.cmd != CMD_GIFT) {
			return null;
		}
		try {
			GiftSendMsg msg = new Gson().fromJson(event.content, GiftSendMsg.class);
			if (msg == null || msg.content == null) {
				return null;
			}
			return msg.content.sendername + " 送给 " + msg.content.receivername + " " + msg.content.num + "个" + msg.content.giftname;
		} catch (RuntimeException e) {
			return null;
		}
	}
}
