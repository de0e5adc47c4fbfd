/*
 * On each open, writes the star's name, level, company and live times from the current room info
 * into the panel. Without room or star info, the panel shows its empty tip.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.LiveRoomDataManager;

/** The star's panel (message 1201): name, star level, company and live times. */
final class StarDelegate extends PanelDelegate {

	StarDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	int getTitleRes() {
		return R.string.fx_liveroom_star_title;
	}

	@Override
	void bind(View content) {
		LiveRoomInfo info = LiveRoomDataManager.getRoomInfo();
		if (info == null || info.mmInfo == null) {
			setBody(null);
			return;
		}
		LiveRoomInfo.MmInfo star = info.mmInfo;
		// A null company or null live times become empty strings, so the formatted text does not
		// show "null".
		setBody(activity.getString(R.string.fx_liveroom_star_info, star.nickName, star.starLevel,
				star.companyName == null ? "" : star.companyName, star.liveTimes == null ? "" : star.liveTimes));
	}
}
