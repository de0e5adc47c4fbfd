package com.zaltatro.fanxing.core.modul.information.ui;

import android.graphics.Bitmap;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;

/** The avatar loaded: it is marked as shown and blurred into the header background. */
final class UserLogoLoadListener implements ImageLoader.LoadListener {
	private final GuestInformationActivity activity;
	private final String url;

	UserLogoLoadListener(GuestInformationActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onLoadComplete(String loadedUrl, Bitmap bitmap) {
		// The tag is set before the blur, with the requested URL. A failure leaves the view
		// untouched.
		activity.photoView.setTag(R.id.image, url);
		activity.onUserLogoLoaded(bitmap);
	}

	@Override
	public void onLoadFailed(String loadedUrl) {
	}
}
