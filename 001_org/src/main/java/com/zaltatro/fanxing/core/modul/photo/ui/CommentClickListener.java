/*
 * Passes a tap on a comment row to PhotoCommentListActivity.replyToComment, with the row's
 * position unchanged.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import com.zaltatro.fanxing.core.modul.photo.adapter.PhotoCommentAdapter;

/** A tapped comment is answered. */
final class CommentClickListener implements PhotoCommentAdapter.OnCommentListener {
	private final PhotoCommentListActivity activity;

	CommentClickListener(PhotoCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComment(int position) {
		PhotoCommentListActivity.replyToComment(activity, position);
	}
}
