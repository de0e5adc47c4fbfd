/*
 * Handles the outcome of an album upload. Success reloads the album from its first page and does
 * not use the returned URL or size. Failure shows a long toast with a fixed message.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.widget.Toast;

import com.zaltatro.fanxing.core.modul.user.helper.AvatarUploadCallback;

/** A picture was added to the album: the album reloads. */
final class AlbumUploadCallback implements AvatarUploadCallback {
	private final PhotoListActivity activity;

	AlbumUploadCallback(PhotoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUploadSuccess(String fileUrl, long fileSize) {
		activity.listController.load(true);
	}

	@Override
	public void onUploadFailed(String message) {
		Toast.makeText(activity, "上传相片失败", Toast.LENGTH_LONG).show();
	}
}
