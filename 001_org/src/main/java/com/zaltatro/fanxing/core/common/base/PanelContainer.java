package com.zaltatro.fanxing.core.common.base;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds the screen's layout when the sliding menu is not used. */
public class PanelContainer extends FrameLayout {
	/**
	 * A plain FrameLayout; only the type differs, and it adds no behaviour.
	 */
	public PanelContainer(Context context) {
		super(context);
	}
}
