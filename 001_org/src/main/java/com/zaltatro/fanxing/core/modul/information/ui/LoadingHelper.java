package com.zaltatro.fanxing.core.modul.information.ui;

import com.zaltatro.fanxing.core.common.helper.PullListController;

/** Pages of the follow list; the pages come back through FollowsDataSource. */
final class LoadingHelper extends PullListController {
	private final FollowsListActivity activity;

	LoadingHelper(FollowsListActivity activity, android.app.Activity host) {
		super(host);
		this.activity = activity;
	}

	@Override
	protected void requestData(boolean refresh) {
		// The result does not come back here. FollowsDataSource ends the loading state on failure.
		activity.informationHelper.loadFollows(refresh);
	}
}
