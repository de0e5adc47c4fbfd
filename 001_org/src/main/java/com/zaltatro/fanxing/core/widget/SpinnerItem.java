package com.zaltatro.fanxing.core.widget;

/** One named entry of a TabBar. */
public class SpinnerItem {
	public final String name;

	public SpinnerItem(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
