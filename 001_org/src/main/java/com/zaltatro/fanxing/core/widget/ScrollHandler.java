package com.zaltatro.fanxing.core.widget;

import android.os.Handler;
import android.os.Looper;

/** Main-thread handler that runs a BannerGallery's auto-scroll steps. */
final class ScrollHandler extends Handler {
	private final BannerGallery gallery;

	ScrollHandler(BannerGallery gallery) {
		super(Looper.getMainLooper());
		this.gallery = gallery;
	}
}
