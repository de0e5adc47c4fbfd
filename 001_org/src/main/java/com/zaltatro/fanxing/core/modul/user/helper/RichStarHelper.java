/*
 * Builds a two-line text of the user's star and rich levels, adding current/next values for each
 * level whose info object exists. It shows that text in a focusable popup dropped under the anchor
 * and returns the popup so the caller can dismiss it. A null info or anchor shows nothing and
 * returns null.
 */
package com.zaltatro.fanxing.core.modul.user.helper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;

/** A small popup under the level bar telling the user's star and rich levels and values. */
public final class RichStarHelper {

	private RichStarHelper() {
	}

	public static PopupWindow showLevelPopup(Activity activity, UserInfo info, View anchor) {
		if (info == null || anchor == null) {
			return null;
		}
		TextView text = new TextView(activity);
		// Ten density-independent pixels; on a density 3.0 screen the padding is 30 px.
		int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
		text.setPadding(pad, pad, pad, pad);
		text.setTextColor(Color.WHITE);
		StringBuilder sb = new StringBuilder();
		sb.append("明星等级 ").append(info.getStarLevel());
		if (info.getStarInfo() != null) {
			sb.append("（").append(info.getStarInfo().starValue).append("/").append(info.getStarInfo().starNextValue).append("）");
		}
		sb.append("\n财富等级 ").append(info.getRichLevel());
		if (info.getRichInfo() != null) {
			// The cast to long prints richValue as a whole number.
			sb.append("（").append((long) info.getRichInfo().richValue).append("/").append(info.getRichInfo().getRichNextValue()).append("）");
		}
		text.setText(sb);
		PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// Partly transparent black; with a background set and outside touch enabled, a tap outside
		// closes the popup.
		popup.setBackgroundDrawable(new ColorDrawable(0xCC000000));
		popup.setOutsideTouchable(true);
		popup.showAsDropDown(anchor);
		return popup;
	}
}
