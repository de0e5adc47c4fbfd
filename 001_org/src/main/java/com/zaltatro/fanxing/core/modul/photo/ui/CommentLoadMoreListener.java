/*
 * Passes the list's load-more gesture to the presenter. The presenter ignores it once a page has
 * come back shorter than the page size.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import com.zaltatro.fanxing.core.widget.pulltorefresh.OnLoadMoreListener;

final class CommentLoadMoreListener implements OnLoadMoreListener {
	private final PhotoCommentListActivity activity;

	CommentLoadMoreListener(PhotoCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.commentPresenter.loadMore();
	}
}
