/*
 * When the dialog's positive button is pressed, deletes the photo the pager shows at that moment.
 * Other buttons, or an index outside the photo list, do nothing.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.content.DialogInterface;

final class DeletePhotoConfirmListener implements DialogInterface.OnClickListener {
	private final PhotoFullScreenActivity activity;

	DeletePhotoConfirmListener(PhotoFullScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The index is read when the user confirms, not when the dialog opened.
			int idx = activity.viewPager.getCurrentItem();
			if (idx >= 0 && idx < activity.photos.size()) {
				PhotoFullScreenActivity.deletePhoto(activity, idx, activity.photos.get(idx));
			}
		}
	}
}
