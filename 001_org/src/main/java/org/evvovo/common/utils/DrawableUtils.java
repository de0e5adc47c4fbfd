/*
 * Builds background drawables in code: rounded rectangles with a single fill color, with a
 * one-pixel border, or with a linear gradient, plus selector drawables that switch between two
 * drawables by view state. Corner radii are given in dp and converted to pixels with
 * DensityUtil.dip2px. The two-color round overloads build two plain round shapes and pass them to
 * the private selector builder. The String-color overloads parse hex strings with Color.parseColor
 * and return a fallback drawable when parsing throws.
 */
package org.evvovo.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;

@SuppressWarnings("deprecation")
public class DrawableUtils {
	/**
	 * 获取圆角背景，自适应颜色
	 */
	public final static Drawable getRoundDrawable(Context context, int dp,
			int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		// Without a context the dp value cannot be converted, so the corners are left square
		// instead of failing.
		if (context != null)
			drawable.setCornerRadius(DensityUtil.dip2px(context, dp));
		drawable.setShape(GradientDrawable.RECTANGLE);

		return drawable;
	}

	/**
	 * 获取圆角背景，自适应颜色
	 * 
	 * @param dp
	 *            顺序为左上，右上，右下，左下
	 */
	public final static Drawable getRoundDrawable(Context context, int[] dp,
			String color) {
		GradientDrawable drawable = new GradientDrawable();
		// An empty color string leaves the fill unset. A non-empty string that does not parse
		// throws from parseColor, because this overload has no catch.
		if (!StringUtils.isEmpty(color))
		drawable.setColor(Color.parseColor(color));
		// Converts each radius in place, so the caller's array holds pixels afterwards, and
		// passing the same array again converts it twice.
		for (int i = 0; i < dp.length; i++) {
			dp[i] = DensityUtil.dip2px(context, dp[i]);
		}
		// setCornerRadii takes an x and a y radius per corner, so each value is repeated. For {8,
		// 8, 0, 0} only the two top corners are rounded. The array needs at least four entries,
		// and entries past the fourth are ignored.
		float[] floatArr = new float[] { dp[0], dp[0], dp[1], dp[1], dp[2],
				dp[2], dp[3], dp[3] };
		drawable.setCornerRadii(floatArr);
		drawable.setGradientType(GradientDrawable.RECTANGLE);

		return drawable;
	}

	/**
	 * 获取圆角背景，未选中颜色和选中颜色 （颜色为String值，例如"#FFFFFF"）
	 */
	public final static Drawable getRoundDrawable(Context context, int dp,
			String notSelectColor, String selectColor) {
		try {
			// If either string fails to parse, the caller gets an empty StateListDrawable with no
			// states, which draws nothing.
			return getRoundDrawable(context, dp,
					Color.parseColor(notSelectColor),
					Color.parseColor(selectColor));
		} catch (Exception e) {
			e.printStackTrace();
			return new StateListDrawable();
		}
	}

	/**
	 * 获取圆角背景，未选中颜色和选中颜色
	 */
	public final static Drawable getRoundDrawable(Context context, int dp,
			int notSelectColor, int selectColor) {
		// Both shapes use the same radius, and the selectColor shape is shown while the view is
		// selected, pressed or checked.
		Drawable start = getRoundDrawable(context, dp, notSelectColor);
		Drawable end = getRoundDrawable(context, dp, selectColor);
		return getSelectDrawable(context, start, end);
	}

	/**
	 * 获取圆角背景，自动颜色 （颜色为String值，例如"#FFFFFF"）
	 */
	public final static Drawable getRoundDrawable(Context context, int dp,
			String color) {
		try {
			return getRoundDrawable(context, dp, Color.parseColor(color));
		} catch (Exception e) {
			e.printStackTrace();
			// Falls back to a white rounded shape with the same radius when the string does not
			// parse.
			return getRoundDrawable(context, dp, Color.WHITE);
		}
	}

	/**
	 * 填充一个new StateListDrawable()
	 * 
	 * @param resId0
	 *            选中
	 * @param resId1
	 *            未选中
	 */
	public final static Drawable getSelectDrawable(Context context,
			int resId0, int resId1) {
		if (context == null) {
			return new StateListDrawable();
		}

		// resId1 is the unselected drawable and resId0 the selected one, so the ids reach the
		// private overload in swapped order.
		return getSelectDrawable(context, context.getResources().getDrawable(
				resId1), context.getResources().getDrawable(resId0));
	}

	/**
	 * 用能选中的drawable和不能选中的drawable填充一个new StateListDrawable()
	 * 
	 * @param notenable
	 *            不能选中的drawable
	 * @param enable
	 *            能选中的drawable
	 */
	private final static Drawable getSelectDrawable(Context context,
			Drawable notenable, Drawable enable) {
		if (context == null) {
			return new StateListDrawable();
		}

		// A StateListDrawable uses the first entry whose state spec matches, so the selected,
		// pressed and checked entries must come before state_enabled; otherwise an enabled,
		// pressed view would match the enabled entry first. The empty spec at the end matches
		// every other case, such as a disabled view.
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_selected }, enable);
		drawable.addState(new int[] { android.R.attr.state_pressed }, enable);
		drawable.addState(new int[] { android.R.attr.state_checked }, enable);
		drawable.addState(new int[] { android.R.attr.state_enabled }, notenable);
		drawable.addState(new int[] {}, notenable);
		return drawable;
	}

	/**
	 * 获取圆角描边背景
	 * 
	 * @param color
	 *            背景色
	 * @param strokeColor
	 *            描边色
	 */
	public final static Drawable getStrokeRoundDrawable(Context context,
			int dp, String color, String strokeColor) {
		try {
			return getStrokeRoundDrawable(context, dp, Color.parseColor(color),
					Color.parseColor(strokeColor));
		} catch (Exception e) {
			e.printStackTrace();
			// Falls back to a white fill and a white border if either color fails to parse.
			return getStrokeRoundDrawable(context, dp, Color.WHITE, Color.WHITE);
		}
	}

	/**
	 * 获取圆角描边背景
	 * 
	 * @param bgcolor
	 *            背景色
	 * @param strokeColor
	 *            描边色
	 */
	public final static Drawable getStrokeRoundDrawable(Context context,
			int dp, int bgcolor, int strokeColor) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(bgcolor);
		// The border width is one raw pixel, not converted from dp as the radius is.
		drawable.setStroke(1, strokeColor);
		if (context != null)
			drawable.setCornerRadius(DensityUtil.dip2px(context, dp));
		drawable.setShape(GradientDrawable.RECTANGLE);
		return drawable;
	}

	/**
	 * 获取滴流背景
	 * 
	 * @param direction
	 *            方向，本方法自带4个方向 0：BOTTOM_TOP-由下至上流动 1：TOP_BOTTOM-由上至下流动 2：
	 *            LEFT_RIGHT-由左至右流动 3：RIGHT_LEFT-由右至左流动
	 * @param color
	 *            数组，从方向流动的起始颜色到末尾的颜色
	 *            例如BOTTOM_TOP-由下至上流动，已知有一个颜色由下往上流动，由原色变为绿色，则color[]中有原色和绿色即可
	 */
	public final static Drawable getGradualChangeDrawable(Context context,
			int dp, int direction, int[] color) {
		GradientDrawable drawable;
		// Directions 0 to 3 map to the four orientations, and any other value, including a
		// negative one, also gives RIGHT_LEFT.
		if (direction == 0)
			drawable = new GradientDrawable(Orientation.BOTTOM_TOP, color);
		else if (direction == 1)
			drawable = new GradientDrawable(Orientation.TOP_BOTTOM, color);
		else if (direction == 2)
			drawable = new GradientDrawable(Orientation.LEFT_RIGHT, color);
		else
			drawable = new GradientDrawable(Orientation.RIGHT_LEFT, color);
		drawable.setCornerRadius(DensityUtil.dip2px(context, dp));
		drawable.setGradientType(GradientDrawable.RECTANGLE);

		return drawable;
	}

	/**
	 * 获取滴流背景（自定义圆角）
	 * 
	 * @param dp
	 *            顺序为左上，右上，右下，左下
	 * @param direction
	 *            方向，本方法自带4个方向 0：BOTTOM_TOP-由下至上流动 1：TOP_BOTTOM-由上至下流动 2：
	 *            LEFT_RIGHT-由左至右流动 3：RIGHT_LEFT-由右至左流动
	 * @param color
	 *            数组，从方向流动的起始颜色到末尾的颜色
	 *            例如BOTTOM_TOP-由下至上流动，已知有一个颜色由下往上流动，由原色变为绿色，则color[]中有原色和绿色即可
	 */
	public final static Drawable getGradualChangeDrawable(Context context,
			float[] dp, int direction, int[] color) {
		GradientDrawable drawable;
		if (direction == 0)
			drawable = new GradientDrawable(Orientation.BOTTOM_TOP, color);
		else if (direction == 1)
			drawable = new GradientDrawable(Orientation.TOP_BOTTOM, color);
		else if (direction == 2)
			drawable = new GradientDrawable(Orientation.LEFT_RIGHT, color);
		else
			drawable = new GradientDrawable(Orientation.RIGHT_LEFT, color);
		// As in the int[] round overload, the radii are converted in place and doubled into x/y
		// pairs, so dp needs at least four entries.
		for (int i = 0; i < dp.length; i++) {
			dp[i] = DensityUtil.dip2px(context, dp[i]);
		}
		float[] floatArr = new float[] { dp[0], dp[0], dp[1], dp[1], dp[2],
				dp[2], dp[3], dp[3] };
		drawable.setCornerRadii(floatArr);

		drawable.setGradientType(GradientDrawable.RECTANGLE);

		return drawable;
	}
}
