package com.zaltatro.fanxing.core.common.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a screen's resume, pause and destroy on to the parts registered with it, in the order they
 * were registered; destroy also forgets them.
 */
public class LifecycleHelper {

	private final List<LifecycleObserver> observers = new ArrayList<LifecycleObserver>();

	public void register(LifecycleObserver observer) {
		// Null and duplicates are ignored, so each observer hears each event once.
		if (observer != null && !observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public List<LifecycleObserver> getObservers() {
		// Dispatch loops over this copy, so registering during a dispatch does not disturb the
		// loop.
		return new ArrayList<LifecycleObserver>(observers);
	}

	public void dispatchResume() {
		for (LifecycleObserver observer : getObservers()) {
			observer.onResume();
		}
	}

	public void dispatchPause() {
		for (LifecycleObserver observer : getObservers()) {
			observer.onPause();
		}
	}

	public void dispatchDestroy() {
		for (LifecycleObserver observer : getObservers()) {
			observer.onDestroy();
		}
		// Observers registered during this dispatch are dropped without hearing destroy.
		observers.clear();
	}
}
