/*
 * Receives the loaded mount list. It sorts the list in place, gives it to the adapter, and
 * switches the loading helper to content, empty or error.
 */
package com.zaltatro.fanxing.core.modul.mount.ui;

import com.zaltatro.fanxing.core.modul.mount.entity.MountInfo;
import com.zaltatro.fanxing.core.protocol.DataCallback;

import java.util.Collections;
import java.util.List;

/** The mounts came: sorted, shown, or the empty/error state. */
final class MountListCallback implements DataCallback<List<MountInfo>> {
	private final MountMyListActivity activity;

	MountListCallback(MountMyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<MountInfo> data) {
		if (data != null) {
			// The order comes from MountInfo's natural ordering. The caller's list is sorted in
			// place.
			Collections.sort(data);
		}
		// null goes to the adapter unchanged. It is then shown as the empty state, the same as an
		// empty list.
		activity.mountAdapter.setData(data);
		if (data == null || data.isEmpty()) {
			activity.loadingHelper.showEmpty();
		} else {
			activity.loadingHelper.showContent();
		}
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		// A failure shows the error state and leaves the adapter's earlier data in place.
		activity.loadingHelper.showError();
	}
}
