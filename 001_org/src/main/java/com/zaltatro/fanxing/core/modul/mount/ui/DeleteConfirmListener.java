/*
 * Runs the delete of the captured mount through MountMyListActivity.deleteMount only when the
 * confirm dialog's positive button is pressed.
 */
package com.zaltatro.fanxing.core.modul.mount.ui;

import android.content.DialogInterface;

import com.zaltatro.fanxing.core.modul.mount.entity.MountInfo;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final MountMyListActivity activity;
	private final MountInfo info;

	DeleteConfirmListener(MountMyListActivity activity, MountInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The negative button and other buttons do nothing here, and the dialog is not dismissed
		// in this code.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			MountMyListActivity.deleteMount(activity, info);
		}
	}
}
