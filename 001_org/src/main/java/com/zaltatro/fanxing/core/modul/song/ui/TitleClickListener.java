/*
 * Hides the soft keyboard when the song screen's title bar is tapped, and does nothing else.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import android.view.View;

import com.zaltatro.fanxing.core.common.utils.AppUtils;

/** Tapping the title bar closes the keyboard. */
final class TitleClickListener implements View.OnClickListener {
	private final SongMainActivity activity;

	TitleClickListener(SongMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.hideSoftInput(activity);
	}
}
