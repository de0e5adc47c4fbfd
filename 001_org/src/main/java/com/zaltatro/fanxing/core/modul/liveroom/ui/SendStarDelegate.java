/*
 * On each open, shows the session's star count and turns the panel's action view into a send
 * button.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.global.UserSession;

/** The send-star panel (message 1204): the user's stars, and a button that sends one (message 800). */
final class SendStarDelegate extends PanelDelegate {

	SendStarDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	int getTitleRes() {
		return R.string.fx_liveroom_send_star_title;
	}

	@Override
	void bind(View content) {
		setBody(activity.getString(R.string.fx_liveroom_send_star_count, UserSession.getStarCount()));
		View action = content.findViewById(R.id.liveroom_panel_action);
		action.setVisibility(View.VISIBLE);
		((android.widget.TextView) action).setText(R.string.fx_liveroom_send_star_action);
		action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the panel first, then sends code 800 to the room, the same code
				// InputDelegate's star text sends.
				recycle();
				sendMessage(800, null);
			}
		});
	}
}
