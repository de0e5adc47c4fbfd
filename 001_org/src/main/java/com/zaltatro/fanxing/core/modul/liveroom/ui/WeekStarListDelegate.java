/*
 * Acts as the pull-list controller of the week-star screen. Each load requests the star's gift
 * list by the activity's starId, puts the list into the activity's adapter and shows the begin and
 * end dates, then reports to PullListController whether the load failed.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.app.Activity;

import com.zaltatro.fanxing.core.common.helper.PullListController;
import com.zaltatro.fanxing.core.modul.liveroom.entity.WeekStarGiftListEntity;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.liveroom.WeekStarListProtocol;

/** Loads the star's week-star gifts into the screen's list and shows the week's dates. */
final class WeekStarListDelegate extends PullListController {
	private final LiveRoomWeekStarActivity activity;

	/**
	 * activity supplies starId and the adapter, and host is the Activity handed to
	 * PullListController. The two are passed separately.
	 */
	WeekStarListDelegate(LiveRoomWeekStarActivity activity, Activity host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void requestData(boolean refresh) {
		// A refresh and a further load send the same request, and the result replaces the
		// adapter's data instead of appending to it.
		new WeekStarListProtocol(activity).request(activity.starId, new DataCallback<WeekStarGiftListEntity>() {
			@Override
			public void onSuccess(WeekStarGiftListEntity data) {
				if (data != null) {
					// data.list goes to the adapter as it is, and the dates are shown only when a
					// result object arrived.
					activity.adapter.setData(data.list);
					LiveRoomWeekStarActivity.showWeekTime(activity, data.beginData, data.endData);
				}
				// A null result still counts as a successful load, so the pull state ends without
				// an error.
				onLoadFinished(false, System.currentTimeMillis());
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				// The failure is only passed to PullListController as an error flag. The error
				// code and message are not shown here.
				onLoadFinished(true, System.currentTimeMillis());
			}
		});
	}
}
