package com.zaltatro.fanxing.core.widget.pulltorefresh;

/** Told when a PullToRefreshListView was scrolled to its last row. */
public interface OnLoadMoreListener {
	void onLoadMore();
}
