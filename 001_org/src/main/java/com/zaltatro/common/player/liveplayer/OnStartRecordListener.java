/*
 * Called for event 5, which PlayEventHandler delivers on its looper.
 */
package com.zaltatro.common.player.liveplayer;

/** Recording started. */
public interface OnStartRecordListener {
	void onStartRecord(PlayController controller);
}
