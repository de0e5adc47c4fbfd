/*
 * Receives one page of a star's preset songs and turns each item into a SongEntity in the
 * fragment's presetSongs. It then updates the fragment's paging state, the price and the list. The
 * requesting and canceled flags let the fragment see whether this request is still running and
 * drop its result.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import com.zaltatro.fanxing.core.modul.song.entity.SongEntity;
import com.zaltatro.fanxing.core.modul.song.entity.SongListEntity;
import com.zaltatro.fanxing.core.modul.song.entity.SongListEntity$SongItemEntity;
import com.zaltatro.fanxing.core.protocol.DataCallback;

/** One page of preset songs; page 1 starts the list again. A cancelled request is ignored. */
final class PresetSongCallback implements DataCallback<SongListEntity> {
	private final SongPresetedFragment fragment;
	final int page;
	/**
	 * requesting stays true from creation until either callback runs, and is cleared even for a
	 * cancelled request.
	 */
	boolean requesting = true;
	boolean canceled;

	PresetSongCallback(SongPresetedFragment fragment, int page) {
		this.fragment = fragment;
		this.page = page;
	}

	@Override
	public void onSuccess(SongListEntity data) {
		requesting = false;
		if (canceled) {
			return;
		}
		if (page == 1) {
			fragment.presetSongs.clear();
		}
		int got = 0;
		if (data != null && data.list != null) {
			for (SongListEntity$SongItemEntity item : data.list) {
				fragment.presetSongs.add(new SongEntity(item.songName, item.singerName, item.songHash, item.playNum));
			}
			got = data.list.size();
		}
		fragment.presetPage = page;
		// A page of 10 or more items means more may follow. A page of 7 stops further loading.
		fragment.presetHasMore = got >= 10;
		if (data != null) {
			fragment.updatePrice(data.price);
		}
		// The adapter is fed only when the preset list is on screen and the fragment is attached;
		// otherwise the data waits in presetSongs.
		if (fragment.listType == SongPresetedFragment$ListType.PresetSong && fragment.isAdded()) {
			fragment.songAdapter.setData(fragment.presetSongs);
			fragment.updateNoticeVisibility();
		}
		// The controller hears of a finished, error-free refresh even when data is null.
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
