package com.zaltatro.fanxing.core.widget.pulltorefresh;

/** Told when the user pulled a PullToRefreshListView down to refresh it. */
public interface OnRefreshListener {
	void onRefresh();
}
