/*
 * Turns a socket event of command 1401 into a tip built from the nickname in its inner content
 * object. Other commands, or content that fails to parse, give null, and the tip base shows
 * nothing for null.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.socket.entity.SocketEvent;

import org.json.JSONObject;

/** Shows who took a seat in the room (socket command 1401). */
public final class GrabSeatAnimDelegate extends SocketTipDelegate {

	static final int CMD_GRAB_SEAT = 1401;

	GrabSeatAnimDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	CharSequence describe(SocketEvent event) {
		if (event.cmd != CMD_GRAB_SEAT) {
			return null;
		}
		try {
			JSONObject content = new JSONObject(event.content).optJSONObject("content");
			// A missing nickname comes back from optString as an empty string, so the tip still
			// shows, without a name.
			return content == null ? null : activity.getString(com.zaltatro.fanxing.R.string.fx_liveroom_grab_seat, content.optString("nickname"));
		} catch (Exception e) {
			return null;
		}
	}
}
