package com.zaltatro.fanxing.core.modul.song.ui;

import android.view.View;

/** The clean icon empties the keyword; during a search it goes back to the preset list. */
final class SearchEditClickListener implements View.OnClickListener {
	private final SongPresetedFragment fragment;

	SearchEditClickListener(SongPresetedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// While results are shown, cancelSearch replaces clearing the text, so the preset list
		// returns too.
		if (fragment.listType == SongPresetedFragment$ListType.SearchSong) {
			fragment.cancelSearch();
		} else {
			fragment.searchEdit.setText("");
		}
	}
}
