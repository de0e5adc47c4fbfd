package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.common.base.LifecycleObserver;

/** A part of the live room that is put away (its panel closed) when the room switches to another view. */
interface RecyclableObserver extends LifecycleObserver {

	/**
	 * Closes the part's panel; may be called when none is open.
	 */
	void recycle();
}
