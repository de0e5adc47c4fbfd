/*
 * Passes a long press on a comment row to PhotoCommentListActivity.showCommentOptions, with the
 * held row's position unchanged.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import com.zaltatro.fanxing.core.modul.photo.adapter.PhotoCommentAdapter;

/** A held comment shows its options. */
final class CommentLongClickListener implements PhotoCommentAdapter.OnCommentListener {
	private final PhotoCommentListActivity activity;

	CommentLongClickListener(PhotoCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComment(int position) {
		PhotoCommentListActivity.showCommentOptions(activity, position);
	}
}
