package com.zaltatro.fanxing.core.modul.liveroom.hepler;

import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.socket.entity.RoomInfo;

import org.json.JSONObject;

/** What the room's socket and title bar take from the entered room. */
public final class RoomInfoProvider {

	private RoomInfoProvider() {
	}

	/** The socket's view of the entered room, or null when no room (or no socket address) is known. */
	public static RoomInfo getRoomInfo() {
		LiveRoomInfo info = LiveRoomDataManager.getRoomInfo();
		if (info == null || info.socketLidy == null) {
			return null;
		}
		RoomInfo roomInfo = new RoomInfo();
		roomInfo.roomId = info.roomId;
		// User fields are read from the session on each call, so a later login shows on the next
		// call.
		roomInfo.kugouId = UserSession.getKugouId();
		roomInfo.token = UserSession.getToken();
		roomInfo.nickName = UserSession.getUserInfo() == null ? null : UserSession.getUserInfo().getNickName();
		for (LiveRoomInfo.SocketLidy lidy : info.socketLidy) {
			// Entries without an ip are skipped; if none remain the socket gets null, not an empty
			// address list.
			if (lidy != null && !TextUtils.isEmpty(lidy.ip)) {
				roomInfo.addresses.add(lidy.ip);
			}
		}
		return roomInfo.addresses.isEmpty() ? null : roomInfo;
	}

	/**
	 * The star's place in the week-star ranking from a cmd 315 message
	 * ({"content":{"rank":n}}): "周星第n名", or "" when not ranked.
	 */
	public static String parseWeekStarRank(String content) {
		try {
			JSONObject json = new JSONObject(content);
			JSONObject inner = json.optJSONObject("content");
			// A missing or non-positive rank gives "". For example, {"content":{"rank":3}} gives
			// "周星第3名".
			int rank = inner == null ? 0 : inner.optInt("rank");
			return rank > 0 ? "周星第" + rank + "名" : "";
		} catch (Exception e) {
			return "";
		}
	}
}
