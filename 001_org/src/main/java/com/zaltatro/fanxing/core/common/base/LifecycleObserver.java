package com.zaltatro.fanxing.core.common.base;

/**
 * A part of a screen that follows the screen's resume, pause and destroy (registered with the
 * screen's LifecycleHelper).
 */
public interface LifecycleObserver {

	/**
	 * Called in registration order, along with the helper's other observers.
	 */
	void onResume();

	void onPause();

	void onDestroy();
}
