/*
 * Recomputes the activity's count text once per edit, after the change has been applied to the
 * text.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the "characters left" count up to date. */
final class FlyScreenTextWatcher implements TextWatcher {
	private final LiveRoomFlyScreenActivity activity;

	FlyScreenTextWatcher(LiveRoomFlyScreenActivity activity) {
		this.activity = activity;
	}

	/**
	 * The before and during callbacks are required by TextWatcher and do nothing here.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateCountText();
	}
}
