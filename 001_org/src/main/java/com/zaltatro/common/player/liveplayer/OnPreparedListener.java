package com.zaltatro.common.player.liveplayer;

/** The stream is ready to play. */
public interface OnPreparedListener {
	/**
	 * Event 1 of PlayEventHandler, on the controller's looper.
	 */
	void onPrepared(PlayController controller);
}
