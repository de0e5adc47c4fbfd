package com.zaltatro.fanxing.core.widget;

import com.zaltatro.fanxing.core.modul.liveroom.entity.EmoticonEntity;

/** An emoticon page's cells: one was picked, or the delete cell was tapped. */
public interface AdapterListener {
	void onEmoticonClick(EmoticonEntity entity);

	void onDeleteClick();
}
