package com.zaltatro.fanxing.core.modul.song.ui;

import android.view.View;

/** The button searches, or cancels a search (its tag says which). */
final class SearchClickListener implements View.OnClickListener {
	private final SongPresetedFragment fragment;

	SearchClickListener(SongPresetedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Any tag other than action_cancel, including none, starts a search.
		if ("action_cancel".equals(v.getTag())) {
			fragment.cancelSearch();
		} else {
			fragment.startSearch();
		}
	}
}
