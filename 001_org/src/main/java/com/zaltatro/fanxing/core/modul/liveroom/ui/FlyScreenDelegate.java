package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.socket.entity.SocketEvent;

import org.json.JSONObject;

/** Shows the paid fly-screen messages across the room (socket command 1502): "sender: text". */
public final class FlyScreenDelegate extends SocketTipDelegate {

	static final int CMD_FLY_SCREEN = 1502;

	FlyScreenDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	CharSequence describe(SocketEvent event) {
		return event.cmd == CMD_FLY_SCREEN ? senderText(event.content) : null;
	}

	/** "sendername: content" of a message's content object, or null when it has none. */
	static String senderText(String json) {
		try {
			JSONObject content = new JSONObject(json).optJSONObject("content");
			if (content == null) {
				return null;
			}
			// Missing fields read as empty. For example,
			// {"content":{"sendername":"A","content":"hi"}} gives "A: hi".
			return content.optString("sendername") + ": " + content.optString("content");
		} catch (Exception e) {
			// Null or unparsable JSON gives null.
			return null;
		}
	}
}
