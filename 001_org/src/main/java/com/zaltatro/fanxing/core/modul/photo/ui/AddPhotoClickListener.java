/*
 * When the add button is tapped, opens the photo source choice. It does nothing while the activity
 * has no photoSelectHelper.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.view.View;

final class AddPhotoClickListener implements View.OnClickListener {
	private final PhotoListActivity activity;

	AddPhotoClickListener(PhotoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.photoSelectHelper != null) {
			activity.photoSelectHelper.showPicker();
		}
	}
}
