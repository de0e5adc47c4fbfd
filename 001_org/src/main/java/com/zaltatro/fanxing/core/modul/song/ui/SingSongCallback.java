/*
 * Ends a paid song request on SongSingDetailActivity, and the loading dialog closes in both
 * outcomes. On success the user info is refreshed and the screen finishes; on failure the server's
 * message or a default is shown and the screen stays open.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.user.helper.UserInfoHelper;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

/** The song request was paid: the coins are fetched again and the page closes. */
final class SingSongCallback implements ProtocolCallback {
	private final SongSingDetailActivity activity;
	private final long requestTime;

	SingSongCallback(SongSingDetailActivity activity, long requestTime) {
		this.activity = activity;
		this.requestTime = requestTime;
	}

	@Override
	public void onSuccess(JSONObject data) {
		activity.cancelLoadingDialog();
		ToastUtils.show(activity, "点歌成功");
		// The refresh is started before finish, while the activity is still a running context.
		UserInfoHelper.refresh(activity);
		activity.finish();
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		activity.cancelLoadingDialog();
		ToastUtils.show(activity, TextUtils.isEmpty(errorMessage) ? "点歌失败" : errorMessage);
	}
}
