/*
 * Receives one page of song search results and turns each into a SongEntity in the fragment's
 * searchSongs. It then updates the paging state and, while search results are on screen, the list.
 * The requesting and canceled flags work as in PresetSongCallback: a cancelled result is dropped
 * but still ends the request.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import com.zaltatro.fanxing.core.modul.song.entity.SearchSongInfoEntity;
import com.zaltatro.fanxing.core.modul.song.entity.SongEntity;
import com.zaltatro.fanxing.core.protocol.DataCallback;

import java.util.List;

/**
 * One page of search results; page 1 starts the list again. The file name reads
 * "singer - song".
 */
final class SearchSongCallback implements DataCallback<List<SearchSongInfoEntity>> {
	private final SongPresetedFragment fragment;
	final int page;
	boolean requesting = true;
	boolean canceled;

	SearchSongCallback(SongPresetedFragment fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}

	/**
	 * The split is at the first " - ", so "Ann - Blue Sky" gives singer "Ann" and name "Blue Sky".
	 * A name without the separator keeps its full text with an empty singer, a null file name
	 * gives an empty name, and the sung count is always 0.
	 */
	static SongEntity toSong(SearchSongInfoEntity info) {
		String name = info.filename == null ? "" : info.filename;
		String singer = "";
		int dash = name.indexOf(" - ");
		if (dash >= 0) {
			singer = name.substring(0, dash).trim();
			name = name.substring(dash + 3).trim();
		}
		return new SongEntity(name, singer, info.hash, 0);
	}

	@Override
	public void onSuccess(List<SearchSongInfoEntity> data) {
		requesting = false;
		if (canceled) {
			return;
		}
		if (page == 1) {
			fragment.searchSongs.clear();
		}
		if (data != null) {
			for (SearchSongInfoEntity info : data) {
				fragment.searchSongs.add(toSong(info));
			}
		}
		fragment.searchPage = page;
		// A null list, or fewer than 10 results, ends paging for this keyword.
		fragment.searchHasMore = data != null && data.size() >= 10;
		if (fragment.listType == SongPresetedFragment$ListType.SearchSong && fragment.isAdded()) {
			fragment.songAdapter.setData(fragment.searchSongs);
			fragment.updateNoticeVisibility();
		}
		fragment.listController.onRefreshComplete(false, System.currentTimeMillis());
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		requesting = false;
		if (!canceled) {
			fragment.listController.onRefreshComplete(true, System.currentTimeMillis());
		}
	}
}
