/*
 * Opens the profile of the followed user behind a tapped follow list row.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.modul.information.entity.FollowInfo;

/** A tapped star opens that user's profile. */
final class FollowsItemListener implements AdapterView.OnItemClickListener {
	private final FollowsListActivity activity;

	FollowsItemListener(FollowsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Only FollowInfo items act, and the profile opened is followUserId's, not the session
		// user's.
		if (item instanceof FollowInfo) {
			ActivityHelper.startUserInformation(activity, ((FollowInfo) item).followUserId);
		}
	}
}
