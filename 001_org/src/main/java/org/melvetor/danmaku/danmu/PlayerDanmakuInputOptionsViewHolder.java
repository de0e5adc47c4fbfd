/*
 * Holds the views of the danmaku input options panel, tracks the chosen color and text size, and
 * animates the panel between a basic row and a wider color palette. initView must run first: it
 * looks up the child views from the given root and wires the shared click and checked-change
 * listeners, and most other methods use those fields. Checking a color radio button copies its tag
 * into the color fields and paints the current-color swatch, and the getters read those fields or
 * the text-size group's checked id. A click on the "more" area calls toggleColorsGroup, which
 * picks expand or collapse from the palette's measured width and runs width and rotation
 * animations.
 */
package org.melvetor.danmaku.danmu;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.helper.StringUtils;

/**
 * 包含弹幕输入中的一些基本选项的部件。比如当前弹幕大小，当前弹幕颜色等。
 */
public class PlayerDanmakuInputOptionsViewHolder {

	/**
	 * Outer container found in initView; its measured width minus the "more" area's width gives
	 * the palette's expanded width.
	 */
	private ViewGroup mDanmakuInputOptionsRootLayout;
	private ViewGroup mDanmakuInputOptionsBasic;
	private ViewGroup mDanmakuInputOptionsMore;

	private RadioGroup mDanmakuInputOptionsColorsGroup;
	private RadioButton mDanmakuInputOptionsColorCurrent;
	private RadioGroup mDanmakuInputOptionGroupTextSize;
	private View mMoreSwitchIcon;

	/**
	 * Cached on the first toggle that sees a positive value; -1 and 0 both count as not yet
	 * measured, because the check is <= 0.
	 */
	private int mOriginWidthBasic = -1;
	private int mOriginWidthColorsGroup;

	/**
	 * Last checked color string, taken from the radio button's tag; it starts as white so a read
	 * before any check still gives a color.
	 */
	private String checkedColorStr = DanmuUtils.COLOR_WHITE;

	private String colorCheckedTag = "";

	private ViewGroup mRootView;

	private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// RadioGroup reports -1 when its selection is cleared, and nothing is updated then.
			if (checkedId != -1) {
				RadioButton rbChecked = (RadioButton) mRootView.findViewById(checkedId);
				checkedColorStr = (String) rbChecked.getTag();
				colorCheckedTag = checkedColorStr;
				int color = Color.WHITE;
				// If Color.parseColor rejects the tag, the swatch stays white while
				// checkedColorStr still keeps the raw tag.
				try {
					color = Color.parseColor(checkedColorStr);
				} catch (Exception e) {

				}
				mDanmakuInputOptionsColorCurrent.setBackgroundColor(color);
			}
		}
	};

	private WidthResizeAnimation mAnimCollapseIn;

	private WidthResizeAnimation mAnimCollapseOut;

	private WidthResizeAnimation mAnimExpandIn;

	private WidthResizeAnimation mAnimExpandOut;

	private RotateAnimation mAnimRotateIn;

	private RotateAnimation mAnimRotateOut;

	public String getCheckedColor() {
		// Falls back to white when initView has not yet found the color group.
		if (mDanmakuInputOptionsColorsGroup == null) {
			return DanmuUtils.COLOR_WHITE;
		} else {
			return checkedColorStr;
		}
	}

	public String getColorCheckedTag() {
		if (mDanmakuInputOptionsColorsGroup == null) {
			return "";
		} else {
			return colorCheckedTag;
		}
	}

	/**
	 * Only the button with id input_options_medium_textsize maps to "medium"; any other checked
	 * id, including none (-1), maps to "small".
	 */
	public String getTextSizeCheckTag() {
		if (mDanmakuInputOptionGroupTextSize == null) {
			return "small";
		} else {
			int textSizeId = mDanmakuInputOptionGroupTextSize.getCheckedRadioButtonId();
			if (textSizeId == R.id.input_options_medium_textsize) {
				return "medium";
			}
			return "small";
		}
	}

	/**
	 * Needs initView to have run, because a blank string goes straight to the swatch. Checking the
	 * button found by its tag fires mOnCheckedChangeListener, which updates the color fields and
	 * the swatch.
	 */
	public void setColorGroupButtonChecked(String colorStr) {
		if (StringUtils.isBlank(colorStr)) {
			mDanmakuInputOptionsColorCurrent.setBackgroundResource(R.drawable.danmu_default_small);
		}
		if (mDanmakuInputOptionsColorsGroup != null && !StringUtils.isBlank(colorStr)) {
			RadioButton rbtn = (RadioButton) mRootView.findViewWithTag(colorStr);
			if (rbtn != null) {
				rbtn.setChecked(true);
			}
		}
	}

	public void setTextSizeGroupButtonChecked(String textSizeStr) {
		if (mDanmakuInputOptionGroupTextSize != null && !StringUtils.isBlank(textSizeStr)) {
			// Buttons are looked up by tag across the whole root view, so the argument must equal
			// a button's tag; an unknown tag is ignored.
			RadioButton rbtn = (RadioButton) mRootView.findViewWithTag(textSizeStr);
			if (rbtn != null) {
				rbtn.setChecked(true);
			}
		}
	}

	/**
	 * True only when the medium text-size button is checked; false before initView or for any
	 * other selection.
	 */
	public boolean getCheckedTextSizeLarge() {
		if (mDanmakuInputOptionGroupTextSize == null) {
			return false;
		} else {
			int textSizeId = mDanmakuInputOptionGroupTextSize.getCheckedRadioButtonId();
			if (textSizeId == R.id.input_options_medium_textsize) {
				return true;
			}
			return false;
		}
	}

	public void initView(ViewGroup root) {
		mRootView = root;
		mDanmakuInputOptionsRootLayout = (ViewGroup) mRootView.findViewById(R.id.danmaku_input_options);
		mDanmakuInputOptionsRootLayout.setOnClickListener(mOnClickListener);

		mDanmakuInputOptionsBasic = (ViewGroup) mDanmakuInputOptionsRootLayout
				.findViewById(R.id.input_options_basic);
		mDanmakuInputOptionsMore = (ViewGroup) mDanmakuInputOptionsRootLayout
				.findViewById(R.id.input_options_more);
		mDanmakuInputOptionsMore.setOnClickListener(mOnClickListener);

		mDanmakuInputOptionsColorsGroup = (RadioGroup) mDanmakuInputOptionsRootLayout
				.findViewById(R.id.input_options_color_group);
		mDanmakuInputOptionsColorsGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);

		mDanmakuInputOptionsColorCurrent = (RadioButton) mDanmakuInputOptionsRootLayout
				.findViewById(R.id.input_options_color_current);

		mMoreSwitchIcon = mDanmakuInputOptionsRootLayout.findViewById(R.id.input_options_color_more_icon);

		mDanmakuInputOptionGroupTextSize = (RadioGroup) mDanmakuInputOptionsRootLayout
				   .findViewById(R.id.input_options_group_textsize);
	}

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NBSEventTrace.onClickEvent(v);
			int id = v.getId();
			// Of the ids handled here, initView registers this listener only on the "more" area;
			// the root layout's own id matches no case, so a tap on it only reaches the trace
			// call.
			switch (id) {
			case R.id.input_options_color_current:
			case R.id.input_options_color_more_icon:
			case R.id.input_options_more:
				toggleColorsGroup();
				return;

			default:
				break;
			}
		}
	};

	protected void toggleColorsGroup() {
		// Measured widths stay 0 until layout has run, so the cache waits until a toggle finds a
		// positive value.
		if (mOriginWidthBasic <= 0) {
			mOriginWidthBasic = mDanmakuInputOptionsBasic.getMeasuredWidth();
		}
		if (mOriginWidthColorsGroup <= 0) {
			mOriginWidthColorsGroup = mDanmakuInputOptionsColorsGroup.getMeasuredWidth();
		}
		// Stopping running animations first means a quick second tap restarts from the current
		// state instead of stacking animations.
		mDanmakuInputOptionsBasic.clearAnimation();
		mDanmakuInputOptionsColorsGroup.clearAnimation();
		mMoreSwitchIcon.clearAnimation();

		// A palette width of 0 means it is collapsed, so this branch expands it; any other width
		// collapses it.
		if (mDanmakuInputOptionsColorsGroup.getMeasuredWidth() == 0) {// 展开
			// Each animation is built once and then reused. WidthResizeAnimation records the
			// view's measured width when it is built, and reset() restores that start width. The
			// widths are therefore those seen on the first expand: with a root of 600 and a "more"
			// area of 100, every later expand targets 500.
			if (mAnimCollapseIn == null) {
				mAnimCollapseIn = new WidthResizeAnimation(mDanmakuInputOptionsBasic, 0, false);
				mAnimCollapseIn.setDuration(1000);
				mAnimCollapseIn.setFillAfter(true);
			}
			mAnimCollapseIn.reset();
			if (mAnimExpandIn == null) {
				mAnimExpandIn = new WidthResizeAnimation(
						mDanmakuInputOptionsColorsGroup,
						mDanmakuInputOptionsRootLayout.getMeasuredWidth() - mDanmakuInputOptionsMore.getMeasuredWidth(),

						false);
				mAnimExpandIn.setDuration(1000);
				mAnimExpandIn.setFillAfter(true);
			}
			mAnimExpandIn.reset();
			// The arrow turns 0 to 180 degrees about its center, starting at 300 ms and ending at
			// 600 ms, while the width animations run for 1000 ms.
			if (mAnimRotateIn == null) {
				mAnimRotateIn = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				mAnimRotateIn.setDuration(300);
				mAnimRotateIn.setStartOffset(300);
				mAnimRotateIn.setFillAfter(true);
			}
			mDanmakuInputOptionsBasic.startAnimation(mAnimCollapseIn);
			mDanmakuInputOptionsColorsGroup.startAnimation(mAnimExpandIn);
			mMoreSwitchIcon.startAnimation(mAnimRotateIn);
		} else { // 折叠
			// Collapsing returns the basic row to the width cached in mOriginWidthBasic and
			// shrinks the palette to 0.
			if (mAnimCollapseOut == null) {
				mAnimCollapseOut = new WidthResizeAnimation(mDanmakuInputOptionsBasic, mOriginWidthBasic,
						false);
				mAnimCollapseOut.setDuration(1000);
				mAnimCollapseOut.setFillAfter(true);
			}
			mAnimCollapseOut.reset();
			if (mAnimExpandOut == null) {
				mAnimExpandOut = new WidthResizeAnimation(mDanmakuInputOptionsColorsGroup, 0,
						false);
				mAnimExpandOut.setDuration(1000);
				mAnimExpandOut.setFillAfter(true);
			}
			mAnimExpandOut.reset();
			if (mAnimRotateOut == null) {
				mAnimRotateOut = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				mAnimRotateOut.setDuration(300);
				mAnimRotateOut.setStartOffset(300);
				mAnimRotateOut.setFillAfter(true);
			}
			mDanmakuInputOptionsBasic.startAnimation(mAnimCollapseOut);
			mDanmakuInputOptionsColorsGroup.startAnimation(mAnimExpandOut);
			mMoreSwitchIcon.startAnimation(mAnimRotateOut);
		}
	}

}
