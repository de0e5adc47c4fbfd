package com.zaltatro.fanxing.core.modul.mount.adapter;

import com.zaltatro.fanxing.core.modul.mount.entity.MountInfo;

/** Actions on one mount of the list. */
public interface MountItemListener {
	/**
	 * Called when a row that is not in use is tapped.
	 */
	void onUse(MountInfo info);

	/**
	 * Called when the row in use is tapped.
	 */
	void onUnuse(MountInfo info);

	/**
	 * Called when a row is long-pressed.
	 */
	void onDelete(MountInfo info);
}
