package com.zaltatro.fanxing.core.modul.user.helper;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;

/** The level detail popup of the profile editor: the same popup as RichStarHelper's. */
public final class LevelDetailHelper {

	private LevelDetailHelper() {
	}

	/**
	 * Returns null and shows nothing when info or anchor is null.
	 */
	public static PopupWindow show(Activity activity, UserInfo info, View anchor) {
		return RichStarHelper.showLevelPopup(activity, info, anchor);
	}
}
