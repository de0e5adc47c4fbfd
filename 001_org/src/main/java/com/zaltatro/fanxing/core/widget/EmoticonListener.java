package com.zaltatro.fanxing.core.widget;

import com.zaltatro.fanxing.core.modul.liveroom.entity.EmoticonEntity;

/** Told after the panel put an emoticon into the input (or deleted one). */
public interface EmoticonListener {
	void onEmoticonInput(EmoticonEntity entity);

	void onEmoticonDelete();
}
