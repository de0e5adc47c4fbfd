package com.zaltatro.common.player.liveplayer;

/** Playback reached the end. */
public interface OnCompletionListener {
	/**
	 * Delivered through PlayEventHandler on the looper the controller was made on.
	 */
	void onCompletion(PlayController controller);
}
