/*
 * Image-loader listener for the profile avatar. On success it tags the avatar view with the URL
 * and passes the bitmap to applyBackground; a failed load changes nothing.
 */
package com.zaltatro.fanxing.modul.information.ui;

import android.graphics.Bitmap;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;

/** The avatar loaded: marked as shown and blurred into the header background. */
final class PhotoLoadCallback implements ImageLoader.LoadListener {
	private final MyInformationActivity activity;
	private final String url;

	PhotoLoadCallback(MyInformationActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onLoadComplete(String loadedUrl, Bitmap bitmap) {
		// Stores the URL given at construction, not the URL the loader reports back.
		activity.avatarView.setTag(R.id.image, url);
		MyInformationActivity.applyBackground(activity, bitmap);
	}

	@Override
	public void onLoadFailed(String loadedUrl) {
	}
}
