/*
 * Receives the week-star event rules from the protocol. It shows them through the activity, or on
 * failure shows a toast with the server's message or a fixed fallback text.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.liveroom.entity.WeekStarIntroEntity;
import com.zaltatro.fanxing.core.protocol.DataCallback;

/** The event's rules came: they are shown. */
final class WeekStarIntroCallback implements DataCallback<WeekStarIntroEntity> {
	private final LiveRoomWeekStarIntroduceActivity activity;

	WeekStarIntroCallback(LiveRoomWeekStarIntroduceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(WeekStarIntroEntity data) {
		// A null result is ignored without any message, and both paths skip work once the activity
		// is finishing.
		if (data != null && !activity.isFinishing()) {
			LiveRoomWeekStarIntroduceActivity.showIntro(activity, data);
		}
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		if (!activity.isFinishing()) {
			// An empty or null server message is replaced by the built-in failure text.
			ToastUtils.show(activity, errorMessage == null || errorMessage.length() == 0 ? "加载失败" : errorMessage);
		}
	}
}
