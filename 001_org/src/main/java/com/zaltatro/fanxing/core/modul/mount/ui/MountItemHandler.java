/*
 * Forwards the list's use, stop-using and delete row actions to the matching static helpers of
 * MountMyListActivity for the given mount.
 */
package com.zaltatro.fanxing.core.modul.mount.ui;

import com.zaltatro.fanxing.core.modul.mount.adapter.MountItemListener;
import com.zaltatro.fanxing.core.modul.mount.entity.MountInfo;

/** Row actions of the mount list go to the screen. */
final class MountItemHandler implements MountItemListener {
	private final MountMyListActivity activity;

	MountItemHandler(MountMyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUse(MountInfo info) {
		MountMyListActivity.useMount(activity, info);
	}

	@Override
	public void onUnuse(MountInfo info) {
		MountMyListActivity.unuseMount(activity, info);
	}

	@Override
	public void onDelete(MountInfo info) {
		// A delete only asks for confirmation first. The deletion runs later from the dialog.
		MountMyListActivity.confirmDeleteMount(activity, info);
	}
}
