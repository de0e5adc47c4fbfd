package com.zaltatro.fanxing.core.common.utils;

import android.content.Context;

import com.zaltatro.fanxing.R;

/**
 * Level badges of the star (anchor) and rich (spender) ranks. The level art is not bundled, so
 * every level shows its rank's badge.
 */
public final class LevelIconHelper {

	static final int MAX_STAR_LEVEL = 30;
	static final int MAX_RICH_LEVEL = 30;
	/** Rich value needed for each rich level (level n needs RICH_STEP * n * n). */
	static final int RICH_STEP = 1000;

	private LevelIconHelper() {
	}

	public static int getStarLevelIcon(Context context, int level) {
		return R.drawable.fx_star_level_icon;
	}

	public static int getRichLevelIcon(Context context, int level) {
		return R.drawable.fx_rich_level_icon;
	}

	public static int getMaxStarLevel() {
		return MAX_STAR_LEVEL;
	}

	public static int getMaxRichLevel() {
		return MAX_RICH_LEVEL;
	}

	/** Rich level reached with this rich value. */
	public static int getRichLevelByValue(int value) {
		int level = 0;
		// Level n needs at least 1000·n², so 999 gives 0, 1000 gives 1, 4000 gives 2 and 900000 or
		// more gives 30. Negative values give 0, and the cap keeps the product far from int
		// overflow.
		while (level < MAX_RICH_LEVEL && value >= RICH_STEP * (level + 1) * (level + 1)) {
			level++;
		}
		return level;
	}
}
