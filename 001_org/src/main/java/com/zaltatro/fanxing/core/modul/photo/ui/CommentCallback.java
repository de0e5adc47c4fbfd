/*
 * Passes each CommentPresenter result to static helpers and fields of PhotoCommentListActivity. A
 * text sent from the input becomes an addComment call aimed at the activity's current replyTarget.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.text.TextUtils;
import android.view.View;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.photo.entity.PhotoCommentInfo;
import com.zaltatro.fanxing.core.modul.photo.helper.CommentPresenter;

import java.util.List;

/** Results of the comment helpers, shown on the screen. */
final class CommentCallback implements CommentPresenter.Callback {
	private final PhotoCommentListActivity activity;

	CommentCallback(PhotoCommentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCommentsLoaded(List<PhotoCommentInfo> list, boolean first) {
		// The first page replaces the list; later pages are appended to it.
		if (first) {
			PhotoCommentListActivity.setComments(activity, list);
		} else {
			PhotoCommentListActivity.addComments(activity, list);
		}
		PhotoCommentListActivity.showCommentList(activity);
		PhotoCommentListActivity.finishRefresh(activity);
	}

	@Override
	public void onLoadFailed(String message) {
		PhotoCommentListActivity.finishRefresh(activity);
		// The error view replaces the list only when no rows are loaded yet. If rows are already
		// shown, a failure only ends the refresh.
		if (activity.commentAdapter.getCount() == 0) {
			activity.commentList.setVisibility(View.GONE);
			activity.loadingView.setVisibility(View.GONE);
			activity.refreshView.setVisibility(View.VISIBLE);
			// If the server sends no message, a fixed text is shown instead.
			PhotoCommentListActivity.setRefreshText(activity, TextUtils.isEmpty(message) ? "加载失败，下拉重试" : message);
		}
	}

	@Override
	public void onCommentAdded(PhotoCommentInfo info) {
		PhotoCommentListActivity.onCommentAdded(activity, info);
	}

	@Override
	public void onCommentDeleted(int position, PhotoCommentInfo info) {
		PhotoCommentListActivity.onCommentDeleted(activity, position, info);
	}

	@Override
	public void onActionFailed(String message) {
		ToastUtils.show(activity, TextUtils.isEmpty(message) ? "操作失败" : message);
	}

	@Override
	public void onSendComment(String content) {
		// replyTarget is read at send time. A null target reaches the presenter as no reply, which
		// it sends as id 0.
		activity.commentPresenter.addComment(content, activity.replyTarget);
	}
}
