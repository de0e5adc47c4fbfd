package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** The text a list shows while it has no rows. */
public class EmptyTip extends TextView {

	public EmptyTip(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
		setPadding(pad, pad, pad, pad);
	}

	public void setTipText(CharSequence text) {
		setText(text);
	}
}
