package com.zaltatro.fanxing.modul.information.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;

/** An album thumbnail loaded: its view remembers the URL so it is not loaded again. */
final class AvatarLoadCallback implements ImageLoader.LoadListener {
	private final MyInformationActivity activity;
	private final ImageView imageView;
	private final String url;

	AvatarLoadCallback(MyInformationActivity activity, ImageView imageView, String url) {
		this.activity = activity;
		this.imageView = imageView;
		this.url = url;
	}

	@Override
	public void onLoadComplete(String loadedUrl, Bitmap bitmap) {
		// The URL given at creation is stored, not loadedUrl; a failed load leaves the tag as it
		// was.
		imageView.setTag(R.id.image, url);
	}

	@Override
	public void onLoadFailed(String loadedUrl) {
	}
}
