package com.zaltatro.fanxing.core.common.base;

/** Module-wide switches set by the host app. */
public final class GlobalState {

	/**
	 * volatile, so a value the host sets on any thread is seen by readers on every other thread.
	 */
	private static volatile boolean shareDisabled;

	private GlobalState() {
	}

	public static boolean isShareDisabled() {
		return shareDisabled;
	}

	public static void setShareDisabled(boolean disabled) {
		shareDisabled = disabled;
	}
}
