/*
 * The loading helper's refresh, such as a retry from the error view, reloads the mounts through
 * the activity's loadMounts.
 */
package com.zaltatro.fanxing.core.modul.mount.ui;

import com.zaltatro.fanxing.core.common.helper.LoadingHelper;

final class MountRefreshHandler implements LoadingHelper.RefreshHandler {
	private final MountMyListActivity activity;

	MountRefreshHandler(MountMyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadMounts();
	}
}
