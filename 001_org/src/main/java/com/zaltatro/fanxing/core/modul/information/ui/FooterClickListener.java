package com.zaltatro.fanxing.core.modul.information.ui;

import android.view.View;

/** "All messages" under the list opens the board. */
final class FooterClickListener implements View.OnClickListener {
	private final GuestInformationActivity activity;

	FooterClickListener(GuestInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This goes to the same place as tapping a single message.
		activity.openMessageList();
	}
}
