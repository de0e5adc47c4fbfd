/*
 * Turns a tap on a fans list row into opening that fan's profile through the activity.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.view.View;
import android.widget.AdapterView;

import com.zaltatro.fanxing.core.modul.information.entity.FansInfo;

/** A tapped fan opens that user's profile. */
final class FansItemClickListener implements AdapterView.OnItemClickListener {
	private final FansListActivity activity;

	FansItemClickListener(FansListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows whose item is not a FansInfo, null included, fail the type check and are ignored.
		Object item = parent.getItemAtPosition(position);
		if (item instanceof FansInfo) {
			activity.openUserInfo((FansInfo) item);
		}
	}
}
