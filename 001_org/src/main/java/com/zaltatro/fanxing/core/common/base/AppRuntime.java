package com.zaltatro.fanxing.core.common.base;

import com.zaltatro.fanxing.core.common.imageloader.ImageLoader;

/** Older name of the module runtime; the image loader is ActivityHelper's. */
public final class AppRuntime {

	private AppRuntime() {
	}

	public static ImageLoader getImageLoader() {
		// Returns ActivityHelper's instance; there is no separate loader.
		return ActivityHelper.getImageLoader();
	}
}
