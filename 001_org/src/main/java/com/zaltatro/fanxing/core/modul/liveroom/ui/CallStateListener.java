package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Phone calls pause the live video: a ringing or answered call stops it, and it plays again when the
 * call ends.
 */
final class CallStateListener extends PhoneStateListener {

	private final BaseLiveRoomActivity activity;
	/**
	 * Only a video this listener stopped is restarted; one already paused stays paused after the
	 * call.
	 */
	private boolean stoppedByCall;

	CallStateListener(BaseLiveRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallStateChanged(int state, String phoneNumber) {
		VideoDelegate video = activity.getVideoPresenter();
		if (video == null) {
			return;
		}
		if (state == TelephonyManager.CALL_STATE_IDLE) {
			if (stoppedByCall) {
				stoppedByCall = false;
				video.startPlay();
			}
		} else if (video.isPlaying()) {
			stoppedByCall = true;
			video.stopPlay();
		}
	}
}
