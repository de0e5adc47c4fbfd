/*
 * Forwards the emoticon panel's events to the fly-screen activity, so its count text is recomputed
 * after each emoticon is inserted or deleted.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.modul.liveroom.entity.EmoticonEntity;
import com.zaltatro.fanxing.core.widget.EmoticonListener;

/** An emoticon went into the text: the count follows. */
final class FlyScreenEmoticonListener implements EmoticonListener {
	private final LiveRoomFlyScreenActivity activity;

	FlyScreenEmoticonListener(LiveRoomFlyScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEmoticonInput(EmoticonEntity entity) {
		// Both callbacks do the same refresh; the entity itself is not read.
		activity.updateCountText();
	}

	@Override
	public void onEmoticonDelete() {
		activity.updateCountText();
	}
}
