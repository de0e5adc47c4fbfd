/*
 * Keeps the row position fixed from when the options were created and applies the chosen option to
 * it. Reply goes to replyToComment, and delete asks the presenter to remove that row's comment.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import com.zaltatro.fanxing.core.modul.information.helper.MessageDialogHelper;

/** The option chosen for the comment at position. */
final class CommentOptionListener implements MessageDialogHelper.OptionCallback {
	private final PhotoCommentListActivity activity;
	private final int position;

	CommentOptionListener(PhotoCommentListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onReply() {
		PhotoCommentListActivity.replyToComment(activity, position);
	}

	@Override
	public void onDelete() {
		// The comment is read from the adapter at delete time, so the position must still point at
		// the same comment.
		activity.commentPresenter.deleteComment(position, activity.commentAdapter.getItem(position));
	}
}
