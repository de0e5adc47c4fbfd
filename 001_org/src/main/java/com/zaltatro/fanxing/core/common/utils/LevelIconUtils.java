package com.zaltatro.fanxing.core.common.utils;

import android.content.Context;

/** Older name of the level badges; every call goes to LevelIconHelper. */
public final class LevelIconUtils {

	private LevelIconUtils() {
	}

	/**
	 * The level is passed on but does not change the icon.
	 */
	public static int getStarLevelIcon(Context context, int level) {
		return LevelIconHelper.getStarLevelIcon(context, level);
	}

	public static int getRichLevelIcon(Context context, int level) {
		return LevelIconHelper.getRichLevelIcon(context, level);
	}

	/**
	 * Same thresholds as LevelIconHelper: level n needs 1000·n², capped at 30.
	 */
	public static int getRichLevelByValue(int value) {
		return LevelIconHelper.getRichLevelByValue(value);
	}
}
