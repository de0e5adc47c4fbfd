package com.zaltatro.fanxing.core.modul.liveroom.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;

/** The live room's tips: the play tip, the guest tip and the first-visit guide. */
public final class LiveRoomTipController {

	/**
	 * Static, so it outlives the screen: a re-created screen for the same room shows no second
	 * enter tip.
	 */
	private static int lastPlayTipRoom;

	private LiveRoomTipController() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("fx_liveroom", Context.MODE_PRIVATE);
	}

	/** Once a room: the live show is about to play (on entering) or plays on (after a break). */
	public static void showPlayTip(Activity activity, int roomId, boolean onEnter) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// Only the enter tip is once per room. The resume tip always shows and still updates the
		// remembered room.
		if (onEnter && lastPlayTipRoom == roomId) {
			return;
		}
		lastPlayTipRoom = roomId;
		ToastUtils.showResToast(activity, onEnter ? R.string.fx_liveroom_play_tip_enter : R.string.fx_liveroom_play_tip_resume);
	}

	/** A guest is told that logging in lets them chat and send stars. */
	public static void checkTips(Activity activity) {
		if (activity != null && !UserSession.isLoggedIn()) {
			ToastUtils.showResToast(activity, R.string.fx_liveroom_guest_tips);
		}
	}

	/** The first room the user enters shows the guide once. */
	public static void checkGuide(Activity activity) {
		// The guide flag shares the "fx_liveroom" file with RoomEnterRecorder, so keys must not
		// clash.
		if (activity == null || prefs(activity).getBoolean("guide_shown", false)) {
			return;
		}
		// The flag is written before the toast, so a later call never shows the guide again.
		prefs(activity).edit().putBoolean("guide_shown", true).apply();
		ToastUtils.showResToast(activity, R.string.fx_liveroom_guide_tips);
	}
}
