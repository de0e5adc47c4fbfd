/*
 * Completes a photo delete that was started for one pager index. The progress dialog is closed in
 * both cases. On failure, the server's message or a fixed text is shown.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.photo.event.PhotoEvent;
import com.zaltatro.fanxing.core.modul.user.entity.PhotoInfo;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/** The photo was deleted: the album hears it, the viewer shows the next photo or closes. */
final class PhotoDeleteCallback implements ProtocolCallback {
	private final PhotoFullScreenActivity activity;
	private final int idx;
	private final PhotoInfo info;

	PhotoDeleteCallback(PhotoFullScreenActivity activity, int idx, PhotoInfo info) {
		this.activity = activity;
		this.idx = idx;
		this.info = info;
	}

	@Override
	public void onSuccess(JSONObject data) {
		activity.dismissDialog();
		// The event carries the deleted photo's id as an Integer and is posted before the local
		// list changes.
		EventBus.getDefault().post(new PhotoEvent(PhotoEvent.TYPE_DELETED, Integer.valueOf(info.photoId)));
		// The photo is removed by object, not by idx.
		activity.photos.remove(info);
		if (activity.photos.isEmpty()) {
			activity.finish();
			return;
		}
		activity.photoAdapter.setPhotos(activity.photos);
		// After the removal, the same index shows the next photo. Deleting the last photo moves to
		// the new end; for example, idx 4 of 5 photos shows index 3 of the remaining 4.
		PhotoFullScreenActivity.showPageAt(activity, Math.min(idx, activity.photos.size() - 1));
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		activity.dismissDialog();
		ToastUtils.show(activity, TextUtils.isEmpty(errorMessage) ? "删除失败" : errorMessage);
	}
}
