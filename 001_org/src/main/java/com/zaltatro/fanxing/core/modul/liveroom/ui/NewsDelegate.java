/*
 * Fills the panel with the current room's public message on each open. With no room info, no live
 * data or an empty message, setBody shows the panel's empty tip.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.LiveRoomDataManager;

/** The room's news panel (message 1206): the star's notice. */
final class NewsDelegate extends PanelDelegate {

	NewsDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	int getTitleRes() {
		return R.string.fx_liveroom_news_title;
	}

	@Override
	void bind(View content) {
		LiveRoomInfo info = LiveRoomDataManager.getRoomInfo();
		setBody(info == null || info.liveData == null ? null : info.liveData.publicMesg);
	}
}
