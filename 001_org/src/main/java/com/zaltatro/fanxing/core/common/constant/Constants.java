package com.zaltatro.fanxing.core.common.constant;

/** Fixed values of the module. */
public final class Constants {

	/** Where saved photos go when the app's picture folder is not available. */
	public static final String PHOTO_SAVE_DIR = "/sdcard/Pictures/fanxing/";

	/**
	 * Holds constants only, so it is not meant to be instantiated.
	 */
	private Constants() {
	}
}
