/*
 * Lists the comments on one photo, with pull-to-refresh and load-more, and lets the user add,
 * reply to and delete comments. start packs UserId, PhotoId and PhotoIndex into the intent.
 * onCreate reads them back, defaulting to -1, and passes them to a CommentPresenter that loads
 * comments and reports back through the CommentCallback, which the InputHelper also uses. The
 * static helpers take the activity explicitly and update the adapter, the pull-to-refresh state,
 * and the visibility of the list, loading and refresh views. replyTarget and dialog are shared
 * state set by the reply and menu helpers. Sliding is turned off while the input is open.
 */
package com.zaltatro.fanxing.core.modul.photo.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.BaseUIActivity;
import com.zaltatro.fanxing.core.common.global.GlobalUser;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.modul.information.helper.CommentMenuHelper;
import com.zaltatro.fanxing.core.modul.photo.adapter.PhotoCommentAdapter;
import com.zaltatro.fanxing.core.modul.photo.entity.PhotoCommentInfo;
import com.zaltatro.fanxing.core.modul.photo.helper.CommentPresenter;
import com.zaltatro.fanxing.core.modul.photo.helper.InputHelper;
import com.zaltatro.fanxing.core.widget.ResizeLayout;
import com.zaltatro.fanxing.core.widget.pulltorefresh.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.List;

public class PhotoCommentListActivity extends BaseUIActivity implements
		View.OnClickListener {
	
	/*
	 * enter UserId(long) PhotoId(int) PhotoIndex(int)
	 */

	CommentPresenter commentPresenter;
	InputHelper inputHelper;
	/**
	 * Set to the tapped item by replyToComment and showCommentOptions, and not cleared anywhere in
	 * this class.
	 */
	PhotoCommentInfo replyTarget;
	/**
	 * Holds the last comment menu so onDestroy can dismiss it if it is still showing.
	 */
	Dialog dialog;

	private CommentCallback commentCallback;

	PullToRefreshListView commentList;
	PhotoCommentAdapter commentAdapter;
	View loadingView, refreshView, inputRootLayout;

	/**
	 * -1 means no user was given. In showCommentOptions that also counts as the owner.
	 */
	long userId = -1;
	private int photoId = -1;
	private int photoIndex = -1;

	public static void start(Context context, long userId, int photoId,
			int photo_index) {
		Intent intent = new Intent(context, PhotoCommentListActivity.class);
		intent.putExtra("UserId", userId);
		intent.putExtra("PhotoId", photoId);
		intent.putExtra("PhotoIndex", photo_index);
		context.startActivity(intent);
	}

	/**
	 * position indexes the adapter. A comment whose nickName is A produces the hint 回复A:.
	 */
	static void replyToComment(PhotoCommentListActivity activity, int position) {
		activity.replyTarget = activity.commentAdapter.getItem(position);
		String hint = String.format("回复%s:", activity.replyTarget.nickName);
		activity.inputHelper.showReplyInput(hint);
		// Sliding stays off until onCommentAdded runs, or until a back key arrives while the input
		// is hidden.
		activity.setSlidingEnabled(false);
	}

	static void onCommentDeleted(PhotoCommentListActivity activity, int position,
			PhotoCommentInfo comment) {
		// The item is removed by position first, then the list is redrawn.
		activity.commentAdapter.removeItem(position);
		activity.commentAdapter.notifyDataSetChanged();
	}

	// 新评论插到列表顶部
	static void onCommentAdded(PhotoCommentListActivity activity, PhotoCommentInfo comment) {
		// The input is cleared and sliding restored before the new item is inserted at index 0.
		activity.inputHelper.resetInput();
		activity.setSlidingEnabled(true);
		activity.commentAdapter.addItem(0, comment);
		activity.commentAdapter.notifyDataSetChanged();
	}

	static void setRefreshText(PhotoCommentListActivity activity, String text) {
		((TextView) activity.refreshView.findViewById(R.id.fx_common_refresh_text)).setText(text);
	}

	/**
	 * A null list, or a missing adapter, is ignored without any error.
	 */
	static void setComments(PhotoCommentListActivity activity, List list) {
		if (activity.commentAdapter != null && list != null) {
			activity.commentAdapter.setComments(list);
		}
	}

	// 本人或未指定用户时可删除评论
	static void showCommentOptions(PhotoCommentListActivity activity, int position) {
		boolean isOwner = activity.userId == GlobalUser.getUserId() || activity.userId == -1L;
		activity.replyTarget = activity.commentAdapter.getItem(position);
		// The dialog is stored so onDestroy can dismiss it. Only the isOwner flag changes which
		// options the menu offers.
		activity.dialog = CommentMenuHelper.showMenu(activity, isOwner,
				new CommentOptionListener(activity, position));
	}

	static void addComments(PhotoCommentListActivity activity, List list) {
		if (activity.commentAdapter != null && list != null) {
			activity.commentAdapter.addComments(list);
		}
	}

	static void showCommentList(PhotoCommentListActivity activity) {
		// Shows the list and hides both the loading view and the refresh view.
		activity.commentList.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.GONE);
		activity.refreshView.setVisibility(View.GONE);
	}

	static void showLoadedList(PhotoCommentListActivity activity) {
		// Same visibility change as showCommentList: the list is shown, and the loading and
		// refresh views are hidden.
		activity.commentList.setVisibility(View.VISIBLE);
		activity.loadingView.setVisibility(View.GONE);
		activity.refreshView.setVisibility(View.GONE);
	}

	static void finishRefresh(PhotoCommentListActivity activity) {
		// Ends the pull-to-refresh indicator, and is skipped if the list view was never found.
		if (activity.commentList != null) {
			activity.commentList.onRefreshComplete();
		}
	}

	/**
	 * Initial state set in onCreate. The list stays hidden until one of the show helpers is
	 * called.
	 */
	final void showLoading() {
		commentList.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		refreshView.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		int id = v.getId();
		// Only add_comment_btn is handled here. Any other view id that reaches this listener is
		// ignored.
		if (id == R.id.add_comment_btn) {
			inputHelper.showInput();
			setSlidingEnabled(false);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.showHomeAsUpLayout(true);
		setContentView(R.layout.fx_photo_comment_list_activity);

		commentList = (PullToRefreshListView) findViewById(R.id.fx_common_pulltorefresh_layout);
		loadingView = findViewById(R.id.fx_common_loading_layout);
		refreshView = findViewById(R.id.fx_common_refresh_layout);
		inputRootLayout = findViewById(R.id.input_root_layout);
		// Uses the shared image loader from ActivityHelper for comment images.
		commentAdapter = new PhotoCommentAdapter(this, ActivityHelper.getImageLoader());
		commentList.setListAdapter(commentAdapter);
		commentList.setOnRefreshListener(new CommentRefreshListener(this));
		commentList.setOnLoadMoreListener(new CommentLoadMoreListener(this));
		commentAdapter.setOnCommentClickListener(new CommentClickListener(this));
		commentAdapter.setOnCommentLongClickListener(new CommentLongClickListener(this));

		ResizeLayout root = (ResizeLayout) this
				.findViewById(R.id.resizelayout);
		root.setResizeListener(new InputResizeListener(this));

		// 右上角视图
		View commentButton = getLayoutInflater().inflate(
				R.layout.fx_photo_comment_list_top_right_layout, null);
		commentButton.setOnClickListener(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.rightMargin = AppUtils.dipToPx(this, 10.0F);
		params.gravity = Gravity.CENTER;
		this.addTopRightView(commentButton, params);
		// Loading is shown before the extras are read and the first load is started.
		showLoading();

		// Created before the presenter and the InputHelper because both take it as an argument.
		commentCallback = new CommentCallback(this);

		userId = getIntent().getLongExtra("UserId", -1);
		photoId = getIntent().getIntExtra("PhotoId", -1);
		photoIndex = getIntent().getIntExtra("PhotoIndex", -1);

		commentPresenter = new CommentPresenter(this,
				commentCallback, userId, photoId, photoIndex);
		// Loading starts before inputHelper exists, so inputHelper is still null until the
		// constructor call below.
		commentPresenter.loadComments();
		inputHelper = new InputHelper(this,
				inputRootLayout, commentCallback);

	}

	@Override
	protected void onDestroy() {
		// The presenter is released and the menu dialog closed before super.onDestroy runs.
		commentPresenter.release();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// handleBack runs first, on every back key. If it returns true the key is consumed;
			// otherwise the default back handling runs. In both cases sliding is re-enabled when
			// the input layout is no longer shown.
			boolean b = inputHelper.handleBack();
			if (!inputRootLayout.isShown()) {
				// 如果评论隐藏,alt同样打开
				setSlidingEnabled(true);
			}
			if (b) {
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

}
