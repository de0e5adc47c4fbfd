package com.zaltatro.fanxing.core.modul.liveroom.hepler;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;

/**
 * Data of the open live room: the entered room (kept by RoomInfoHelper) and the enter request in
 * flight.
 */
public final class LiveRoomDataManager {

	/**
	 * Guarded by the class lock. RoomEnterRequest clears it only while it is still the pending
	 * one.
	 */
	private static RoomEnterRequest pendingRequest;

	private LiveRoomDataManager() {
	}

	public static LiveRoomInfo getRoomInfo() {
		return RoomInfoHelper.getRoomInfo();
	}

	static void setRoomInfo(LiveRoomInfo info) {
		RoomInfoHelper.setRoomInfo(info);
	}

	public static synchronized RoomEnterRequest getPendingRequest() {
		return pendingRequest;
	}

	static synchronized void setPendingRequest(RoomEnterRequest request) {
		pendingRequest = request;
	}

	/** The room is the logged-in user's own (the user is its star). */
	public static boolean isOwnRoom() {
		LiveRoomInfo info = getRoomInfo();
		// A guest never owns a room, even if the star's user id would match.
		return info != null && UserSession.isLoggedIn() && info.mmInfo != null
				&& info.mmInfo.userId == UserSession.getUserId();
	}

	/** The star's user id. */
	public static long getStarUserId() {
		LiveRoomInfo info = getRoomInfo();
		// 0 means no room, or no star details.
		return info == null || info.mmInfo == null ? 0L : info.mmInfo.userId;
	}

	/** The star's Kugou id (the room's owner). */
	public static long getStarKugouId() {
		LiveRoomInfo info = getRoomInfo();
		// 0 means no room entered.
		return info == null ? 0L : info.userId;
	}

	public static void clear() {
		setRoomInfo(null);
		setPendingRequest(null);
	}
}
