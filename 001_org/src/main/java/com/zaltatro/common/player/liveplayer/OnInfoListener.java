package com.zaltatro.common.player.liveplayer;

/** A player notice (what, extra as the native player reports them). */
public interface OnInfoListener {
	/**
	 * The codes come straight from arg1 and arg2; the native player defines them.
	 */
	void onInfo(PlayController controller, int what, int extra);
}
