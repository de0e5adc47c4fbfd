/*
 * Connects SongAdapter's long-press request to the preset-song fragment, which shows the sing
 * detail for the pressed song.
 */
package com.zaltatro.fanxing.core.modul.song.ui;

import com.zaltatro.fanxing.core.modul.song.adapter.SongAdapterListener;
import com.zaltatro.fanxing.core.modul.song.entity.SongEntity;

final class AdapterItemListener implements SongAdapterListener {
	private final SongPresetedFragment fragment;

	AdapterItemListener(SongPresetedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSongRequest(SongEntity entity) {
		fragment.showSingDetail(entity);
	}
}
