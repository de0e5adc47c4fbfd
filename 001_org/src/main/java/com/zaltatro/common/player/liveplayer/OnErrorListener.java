package com.zaltatro.common.player.liveplayer;

/** A player error (what, extra as the native player reports them). */
public interface OnErrorListener {
	/**
	 * what and extra pass unchanged from the native event's arg1 and arg2.
	 */
	void onError(PlayController controller, int what, int extra);
}
