package com.zaltatro.fanxing.core.modul.information.ui;

import com.zaltatro.fanxing.core.modul.information.entity.FollowInfo;
import com.zaltatro.fanxing.core.modul.information.helper.InformationHelper;

import java.util.List;

/** Hands the follow pages to the screen: the first page replaces the list, the others extend it. */
final class FollowsDataSource implements InformationHelper.DataSource {
	private final FollowsListActivity activity;

	FollowsDataSource(FollowsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFollowsLoaded(List<FollowInfo> list, boolean first) {
		// first is the refresh flag from InformationHelper, not whether the list was empty.
		if (first) {
			activity.onFollowsLoaded(list);
		} else {
			activity.onMoreFollowsLoaded(list);
		}
	}

	@Override
	public void onFollowsFailed(int errorCode, String errorMessage) {
		// A failure only ends the loading state with its error flag set. The list stays as it was
		// and no message is shown.
		activity.loadingHelper.onLoadFinished(true, System.currentTimeMillis());
	}
}
