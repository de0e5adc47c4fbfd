/*
 * Receives the MSG_* results on the main looper and updates MessageListActivity through its static
 * helpers. A loaded page replaces or extends the list and ends the refresh. A failed load shows
 * the retry prompt only when nothing is listed. Add, delete and action failures update rows or
 * show a toast. MSG_SEND forwards typed text to the presenter as a new message or as a reply to
 * selectedMessage.
 */
package com.zaltatro.fanxing.core.modul.information.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.information.entity.MessageInfo;
import com.zaltatro.fanxing.core.modul.information.helper.MessageListHelper;

import java.util.List;

/** Results of the board's helpers, shown on the screen. */
final class MessageListHandler extends Handler {
	private final MessageListActivity activity;

	MessageListHandler(MessageListActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Once the activity is finishing, results are dropped so no views are touched.
		if (activity.isFinishing()) {
			return;
		}
		switch (msg.what) {
		case MessageListHelper.MSG_LOADED:
			MessageListActivity.setMessages(activity, (List) msg.obj);
			MessageListActivity.showMessageList(activity);
			MessageListActivity.completeRefresh(activity);
			break;
		case MessageListHelper.MSG_MORE_LOADED:
			MessageListActivity.appendMessages(activity, (List) msg.obj);
			MessageListActivity.completeRefresh(activity);
			break;
		case MessageListHelper.MSG_LOAD_FAILED:
			MessageListActivity.completeRefresh(activity);
			// When rows are already shown, a failed load-more keeps them and only ends the
			// refresh.
			if (activity.adapter == null || activity.adapter.getCount() == 0) {
				activity.listView.setVisibility(android.view.View.GONE);
				activity.loadingLayout.setVisibility(android.view.View.GONE);
				activity.refreshLayout.setVisibility(android.view.View.VISIBLE);
				MessageListActivity.setRefreshText(activity, "加载失败，下拉重试");
			}
			break;
		case MessageListHelper.MSG_ADDED:
			if (msg.obj != null) {
				MessageListActivity.onMessageAdded(activity, (MessageInfo) msg.obj);
			}
			break;
		case MessageListHelper.MSG_DELETED:
			MessageListActivity.removeMessage(activity, msg.arg1, (MessageInfo) msg.obj);
			break;
		case MessageListHelper.MSG_ACTION_FAILED:
			// An empty or null message toasts a fixed fallback text.
			ToastUtils.show(activity, TextUtils.isEmpty((String) msg.obj) ? "操作失败" : (String) msg.obj);
			break;
		case MessageListHelper.MSG_SEND:
			// A null selectedMessage leaves a new top-level message rather than a reply.
			activity.presenter.addMessage((String) msg.obj, activity.selectedMessage);
			break;
		default:
			break;
		}
	}
}
