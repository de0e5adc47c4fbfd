/*
 * Image-loader listener for the entrance screen: however the picture load ends, success or
 * failure, it hides the activity's loading progress bar so the spinner does not stay up.
 */
package com.zaltatro.fanxing.modul.entrance.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;

/** The entrance picture answered (loaded or not): the progress bar goes away. */
final class EntranceImageCallback implements ImageLoader.LoadListener {
	private final FXEntranceActivity activity;

	EntranceImageCallback(FXEntranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(String url, Bitmap bitmap) {
		activity.loadingProgress.setVisibility(View.GONE);
	}

	@Override
	public void onLoadFailed(String url) {
		activity.loadingProgress.setVisibility(View.GONE);
	}
}
