package com.zaltatro.fanxing.core.modul.liveroom.event;

/** Posted when the live video switches between the half-screen and the full-screen layout. */
public class ScreenModeEvent {

	public final boolean isSmallScreen;

	/**
	 * True for the half-screen layout, false for full screen.
	 */
	public ScreenModeEvent(boolean isSmallScreen) {
		this.isSmallScreen = isSmallScreen;
	}
}
