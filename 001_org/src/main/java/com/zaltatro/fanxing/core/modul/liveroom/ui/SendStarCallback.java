/*
 * On success, reports how long the send took and then, if the activity is not finishing, calls
 * LiveRoomActivity.onStarSent. On failure, a non-null message is toasted.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import com.zaltatro.fx.ums.UmsAgent;

import org.json.JSONObject;

/** The answer to sending a star: the star flies and the count drops, or the failure is told. */
final class SendStarCallback implements ProtocolCallback {

	private final LiveRoomActivity activity;
	private final long sendTime;

	SendStarCallback(LiveRoomActivity activity, long sendTime) {
		this.activity = activity;
		this.sendTime = sendTime;
	}

	@Override
	public void onSuccess(JSONObject data) {
		// The duration comes from the wall clock: a sendTime of 1000 and a current time of 1350
		// reports "350". It is reported even when the activity is finishing.
		UmsAgent.onEventValue(activity, "fx_liveroom_send_star_ms", String.valueOf(System.currentTimeMillis() - sendTime));
		if (!activity.isFinishing()) {
			LiveRoomActivity.onStarSent(activity);
		}
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		if (!activity.isFinishing() && errorMessage != null) {
			ToastUtils.showToast(activity, errorMessage);
		}
	}
}
