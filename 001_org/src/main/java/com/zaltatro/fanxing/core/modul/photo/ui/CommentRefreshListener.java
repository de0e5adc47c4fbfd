/*
 * A pull-to-refresh restarts the comments at page 1, and the presenter's first-page result then
 * replaces the list.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import com.zaltatro.fanxing.core.widget.pulltorefresh.OnRefreshListener;

final class CommentRefreshListener implements OnRefreshListener {
	private final PhotoCommentListActivity activity;

	CommentRefreshListener(PhotoCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.commentPresenter.loadComments();
	}
}
