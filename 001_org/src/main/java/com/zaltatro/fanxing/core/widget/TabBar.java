package com.zaltatro.fanxing.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A row of equal tabs; the selected one is highlighted and reported to the listener. */
public class TabBar extends LinearLayout {

	public interface OnTabListener {
		void onTabSelected(int index);
	}

	private OnTabListener listener;
	private int current = -1;

	public TabBar(Context context) {
		this(context, null);
	}

	public TabBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setItems(List<SpinnerItem> items, int selected) {
		removeAllViews();
		current = -1;
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < items.size(); i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(items.get(i).name);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(pad, pad, pad, pad);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select(index, true);
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		select(selected, false);
	}

	public void setTabItems(List<SpinnerItem> items) {
		setItems(items, 0);
	}

	public int getCurrent() {
		return current;
	}

	/** Highlights the tab; notify tells the listener. */
	public void select(int index, boolean notify) {
		if (index < 0 || index >= getChildCount()) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			tab.setSelected(i == index);
			tab.setTextColor(i == index ? Color.rgb(0x7B, 0x4B, 0xDB) : Color.DKGRAY);
		}
		boolean changed = index != current;
		current = index;
		if (notify && changed && listener != null) {
			listener.onTabSelected(index);
		}
	}

	public void setCurrent(int index) {
		select(index, false);
	}

	public void setOnTabListener(OnTabListener listener) {
		this.listener = listener;
	}

	public void setOnTabSelectListener(OnTabListener listener) {
		setOnTabListener(listener);
	}
}
