/*
 * Receives the result of loading the full-size image. A loaded bitmap goes to
 * PhotoFullScreenActivity.savePhoto, and a failed load shows a short toast. The URL is not used in
 * either case.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;

/** The full picture loaded: it is saved to the pictures folder. */
final class PhotoDownloadListener implements ImageLoader.LoadListener {
	private final PhotoFullScreenActivity activity;

	PhotoDownloadListener(PhotoFullScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadComplete(String url, Bitmap bitmap) {
		PhotoFullScreenActivity.savePhoto(activity, bitmap);
	}

	@Override
	public void onLoadFailed(String url) {
		Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
	}
}
