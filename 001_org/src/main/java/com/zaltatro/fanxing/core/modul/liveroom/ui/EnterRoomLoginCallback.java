package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.content.DialogInterface;

/**
 * The login prompt before entering a room: either answer enters the room (the login screen, when
 * chosen, opens over it).
 */
final class EnterRoomLoginCallback implements DialogInterface.OnClickListener {

	private final BaseLiveRoomActivity activity;
	private final int roomId;

	EnterRoomLoginCallback(BaseLiveRoomActivity activity, int roomId) {
		this.activity = activity;
		this.roomId = roomId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Both buttons enter the room because which is ignored, so a guest who declines login
		// enters too.
		activity.requestEnterRoom(roomId);
	}
}
