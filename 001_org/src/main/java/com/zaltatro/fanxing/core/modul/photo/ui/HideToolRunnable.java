package com.zaltatro.fanxing.core.modul.photo.ui;

/** Two seconds after opening, the tools hide unless the user has touched the screen. */
final class HideToolRunnable implements Runnable {
	private final PhotoFullScreenActivity activity;

	HideToolRunnable(PhotoFullScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The isFinishing check keeps the delayed run from toggling a closing screen.
		if (!activity.isTouched && !activity.isFinishing()) {
			activity.toggleBottomTool();
		}
	}
}
