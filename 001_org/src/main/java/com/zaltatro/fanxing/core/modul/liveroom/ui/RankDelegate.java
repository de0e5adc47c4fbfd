/*
 * Shows the star's fans count, read from the current room info on each open. Missing room or star
 * info passes null, so the panel shows its empty tip.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.LiveRoomDataManager;

/** The star's fans panel (message 1200). */
final class RankDelegate extends PanelDelegate {

	RankDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	int getTitleRes() {
		return R.string.fx_liveroom_rank_title;
	}

	@Override
	void bind(View content) {
		LiveRoomInfo info = LiveRoomDataManager.getRoomInfo();
		setBody(info == null || info.mmInfo == null ? null
				: activity.getString(R.string.fx_liveroom_rank_fans, info.mmInfo.fansCount));
	}
}
