package com.zaltatro.fanxing.core.widget;

import android.view.KeyEvent;

/** Every 5 s the banner moves one item on, back to the first after the last. */
final class AutoScrollTask implements Runnable {
	private final BannerGallery gallery;

	AutoScrollTask(BannerGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		if (!gallery.running) {
			return;
		}
		int position = gallery.getSelectedItemPosition();
		if (BannerGallery.hasNextItem(gallery, position)) {
			gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		} else if (gallery.getCount() > 0) {
			gallery.setSelection(0);
		}
		gallery.handler.postDelayed(this, 5000);
	}
}
