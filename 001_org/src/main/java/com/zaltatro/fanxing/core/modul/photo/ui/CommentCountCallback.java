/*
 * Stores a fetched comment count on its PhotoInfo. The screen is updated only if the pager still
 * shows that same object.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import com.zaltatro.fanxing.core.modul.user.entity.PhotoInfo;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONObject;

/** The photo's comment count came (data.count): it is kept and shown. */
final class CommentCountCallback implements ProtocolCallback {
	private final PhotoFullScreenActivity activity;
	private final PhotoInfo info;

	CommentCountCallback(PhotoFullScreenActivity activity, PhotoInfo info) {
		this.activity = activity;
		this.info = info;
	}

	@Override
	public void onSuccess(JSONObject data) {
		// A missing count field becomes 0.
		info.discussCount = data.optInt("count", 0);
		int current = activity.viewPager.getCurrentItem();
		// The photo is compared by identity. If the user has swiped to another page, or the photo
		// is gone from the list, only the stored value changes.
		if (current >= 0 && current < activity.photos.size() && activity.photos.get(current) == info) {
			PhotoFullScreenActivity.updatePageCommentCount(activity, info.discussCount);
		}
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
	}
}
