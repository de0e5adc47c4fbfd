/*
 * Wires the bottom panel's entry views to one click listener and turns each click into a message
 * for the room screen. ENTRIES pairs a view id with the message code sent for it, and both the
 * constructor and onClick walk that table, so one new pair there wires a new entry.
 */
package com.zaltatro.fanxing.core.modul.liveroom.controller;

import android.os.Message;
import android.view.View;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.modul.liveroom.ui.BaseLiveRoomActivity;

/**
 * The room's bottom panel of entries (gift, send star, fans rank, seats, news, stars); each entry
 * asks the room screen for its panel by message code.
 */
public class PanelController implements View.OnClickListener {

	private static final int[][] ENTRIES = {
			{ R.id.liveroom_panel_gift, 801 }, { R.id.liveroom_panel_send_star, 1204 },
			{ R.id.liveroom_panel_rank, 1200 }, { R.id.liveroom_panel_seat, 1104 },
			{ R.id.liveroom_panel_news, 1206 }, { R.id.liveroom_panel_star, 1201 } };

	private final BaseLiveRoomActivity activity;
	private final View panel;

	public PanelController(BaseLiveRoomActivity activity) {
		this.activity = activity;
		this.panel = activity.findViewById(R.id.liveroom_panel_layout);
		// Without the panel layout no listener is set, and show and dismiss do nothing.
		if (panel != null) {
			for (int[] entry : ENTRIES) {
				View view = panel.findViewById(entry[0]);
				if (view != null) {
					view.setOnClickListener(this);
				}
			}
		}
	}

	public void show() {
		if (panel != null) {
			panel.setVisibility(View.VISIBLE);
		}
	}

	public void dismiss() {
		if (panel != null) {
			panel.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		for (int[] entry : ENTRIES) {
			if (entry[0] == v.getId()) {
				// The message has no target handler and goes straight to handleMessage, so it is
				// handled during this click; ids not in ENTRIES do nothing.
				activity.handleMessage(Message.obtain(null, entry[1]));
				return;
			}
		}
	}
}
