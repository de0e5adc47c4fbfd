package com.zaltatro.fanxing.core.modul.song.adapter;

import com.zaltatro.fanxing.core.modul.song.entity.SongEntity;

/** The "request" button of a song row was tapped. */
public interface SongAdapterListener {
	/**
	 * SongAdapter calls this from a row's long press, passing that row's item.
	 */
	void onSongRequest(SongEntity entity);
}
