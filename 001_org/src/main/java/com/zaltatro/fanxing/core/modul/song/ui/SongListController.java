package com.zaltatro.fanxing.core.modul.song.ui;

import android.app.Activity;

import com.zaltatro.fanxing.core.common.helper.PullListController;

/** Pages of the song list: the star's preset songs, or the search results while searching. */
final class SongListController extends PullListController {
	private final SongPresetedFragment fragment;

	SongListController(SongPresetedFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	protected void requestData(boolean refresh) {
		if (fragment.listType == SongPresetedFragment$ListType.SearchSong) {
			// A refresh restarts at page 1; otherwise the page after the last loaded one is asked
			// for, so searchPage 2 asks for 3.
			fragment.requestSearchSongs(fragment.keyword, refresh ? 1 : fragment.searchPage + 1);
		} else {
			fragment.requestPresetSongs(refresh ? 1 : fragment.presetPage + 1);
		}
	}

	@Override
	public void loadData(boolean refresh) {
		// a newer request replaces a running one (the callbacks know whether they were cancelled)
		requestData(refresh);
	}
}
