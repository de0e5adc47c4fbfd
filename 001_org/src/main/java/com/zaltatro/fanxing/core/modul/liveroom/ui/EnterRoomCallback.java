package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.protocol.DataCallback;

/**
 * The answer to entering a room: the room is built and made ready, or a full room / failure is told.
 * An answer for another room than the one asked last is dropped.
 */
final class EnterRoomCallback implements DataCallback<LiveRoomInfo> {

	/** Server error code: the room is full. */
	static final int ERROR_ROOM_FULL = 1105;

	private final BaseLiveRoomActivity activity;
	private final int roomId;

	EnterRoomCallback(BaseLiveRoomActivity activity, int roomId) {
		this.activity = activity;
		this.roomId = roomId;
	}

	private boolean current() {
		// Answers are ignored when the screen is finishing, when no request is pending (null), or
		// when they are for another room.
		if (activity.isFinishing() || activity.enterRequestId == null || activity.enterRequestId != roomId) {
			return false;
		}
		// Cleared so that a second answer for the same request is dropped too.
		activity.enterRequestId = null;
		activity.getPageStatus().hide();
		return true;
	}

	@Override
	public void onSuccess(LiveRoomInfo data) {
		if (!current()) {
			return;
		}
		// A success without data is shown as an enter failure.
		if (data == null) {
			activity.showEnterFailTip(null);
			return;
		}
		activity.initRoomViews();
		activity.initRoomData();
		activity.onRoomReady();
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		if (!current()) {
			return;
		}
		if (errorCode == ERROR_ROOM_FULL) {
			activity.showRoomFullTips(errorMessage);
		} else {
			activity.showEnterFailTip(errorMessage);
		}
	}
}
