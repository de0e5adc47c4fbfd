package com.zaltatro.fanxing.core.modul.liveroom.hepler;

import android.app.Activity;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;

/** Tells the user who has no star to send how stars are earned. */
public final class NoStarTipHelper {

	private NoStarTipHelper() {
	}

	public static void show(Activity activity) {
		// Null or finishing screens get no toast.
		if (activity != null && !activity.isFinishing()) {
			ToastUtils.showResToast(activity, R.string.fx_liveroom_no_star_tips);
		}
	}
}
