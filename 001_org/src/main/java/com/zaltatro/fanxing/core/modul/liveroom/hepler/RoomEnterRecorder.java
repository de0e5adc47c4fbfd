package com.zaltatro.fanxing.core.modul.liveroom.hepler;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;

/** Remembers the rooms the user entered: the last room and how many times rooms were entered. */
public final class RoomEnterRecorder {

	private RoomEnterRecorder() {
	}

	public static void record(Context context) {
		LiveRoomInfo info = LiveRoomDataManager.getRoomInfo();
		// Only a known room is recorded, so an enter that gave no room is not counted.
		if (context == null || info == null) {
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences("fx_liveroom", Context.MODE_PRIVATE);
		// The count grows by one per call; a first entry stores 1.
		prefs.edit().putInt("last_room_id", info.roomId)
				.putInt("enter_count", prefs.getInt("enter_count", 0) + 1).apply();
	}
}
