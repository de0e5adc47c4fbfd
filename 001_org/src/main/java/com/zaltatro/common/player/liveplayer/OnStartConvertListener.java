package com.zaltatro.common.player.liveplayer;

/** Converting the recording started. */
public interface OnStartConvertListener {
	/**
	 * Event 6 of PlayEventHandler, delivered only while a listener is set.
	 */
	void onStartConvert(PlayController controller);
}
