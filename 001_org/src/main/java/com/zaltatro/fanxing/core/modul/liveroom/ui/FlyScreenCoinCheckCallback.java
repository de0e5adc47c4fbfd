/*
 * Runs after the user's info is fetched again before a paid send. With enough coins it calls
 * performSend with the kept text. If coins are short or the fetch fails, it closes the waiting
 * dialog and shows the not-enough-coins dialog.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.common.utils.DialogUtils2;
import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.modul.user.helper.UserInfoCallback;

/** The coins were fetched again: enough now sends the message, else the coin dialog shows. */
final class FlyScreenCoinCheckCallback implements UserInfoCallback {
	private final LiveRoomFlyScreenActivity activity;
	private final String content;

	FlyScreenCoinCheckCallback(LiveRoomFlyScreenActivity activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void onSuccess(UserInfo data) {
		if (activity.hasEnoughCoin()) {
			// The waiting dialog is not closed here; it stays up while the send runs.
			LiveRoomFlyScreenActivity.performSend(activity, content);
		} else {
			activity.dismissWaitingDialog();
			DialogUtils2.showCoinNotEnoughDialog(activity);
		}
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		activity.dismissWaitingDialog();
		DialogUtils2.showCoinNotEnoughDialog(activity);
	}
}
