package com.zaltatro.fanxing.core.modul.song.event;

/** Song screen events: type 1 = the user touched the screen (open inputs close their keyboard). */
public class SongEvent {
	/**
	 * No constants exist; callers pass the raw number.
	 */
	public final int type;

	public SongEvent(int type) {
		this.type = type;
	}
}
