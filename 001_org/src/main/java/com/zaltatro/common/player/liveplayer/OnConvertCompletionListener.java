package com.zaltatro.common.player.liveplayer;

/** Converting the recording finished. */
public interface OnConvertCompletionListener {
	/**
	 * Event 7 of PlayEventHandler, delivered only while a listener is set.
	 */
	void onConvertCompletion(PlayController controller);
}
