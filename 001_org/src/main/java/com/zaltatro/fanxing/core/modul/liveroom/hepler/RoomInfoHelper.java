package com.zaltatro.fanxing.core.modul.liveroom.hepler;

import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;

/** The live room the user is in (set by the live room on entering, cleared on leaving). */
public final class RoomInfoHelper {

	private static LiveRoomInfo roomInfo;

	private RoomInfoHelper() {
	}

	public static synchronized void setRoomInfo(LiveRoomInfo info) {
		roomInfo = info;
	}

	public static synchronized LiveRoomInfo getRoomInfo() {
		return roomInfo;
	}

	/**
	 * True until a room is set, and again after clearing.
	 */
	public static synchronized boolean isNotInRoom() {
		return roomInfo == null;
	}

	/** The room owner's (star's) user id. */
	public static synchronized long getRoomOwnerId() {
		if (roomInfo == null) {
			return 0L;
		}
		// Falls back to the room's own userId when the star's details are missing; gives 0 with no
		// room.
		return roomInfo.mmInfo != null ? roomInfo.mmInfo.userId : roomInfo.userId;
	}
}
