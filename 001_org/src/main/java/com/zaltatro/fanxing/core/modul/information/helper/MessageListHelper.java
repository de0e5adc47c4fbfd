/*
 * Loads a user's board in pages of 20 and adds or deletes messages, posting every outcome to the
 * handler as a MSG_* code with arg1 and obj. The loading flag lets one page request run at a time.
 * page and hasMore change only on success, so a failed load-more retries the same page. MSG_SEND
 * is never posted here; it is the code the input helpers use to hand typed text to a screen's
 * handler. After release, results that arrive later are not posted.
 */
package com.zaltatro.fanxing.core.modul.information.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zaltatro.fanxing.core.modul.information.entity.MessageInfo;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import com.zaltatro.fanxing.core.protocol.user.MessageProtocol;

import org.json.JSONObject;

import java.util.List;

/**
 * Loads a message board page by page and leaves or deletes messages; every result goes to the
 * screen's handler as a message (MSG_*).
 */
public class MessageListHelper {

	/**
	 * Payloads: MSG_LOADED and MSG_MORE_LOADED carry the page number in arg1 and the list in obj;
	 * MSG_LOAD_FAILED and MSG_ACTION_FAILED carry the error code and the message; MSG_ADDED
	 * carries the new message; MSG_DELETED carries the row position and the deleted message.
	 */
	public static final int MSG_LOADED = 1;
	public static final int MSG_MORE_LOADED = 2;
	public static final int MSG_LOAD_FAILED = 3;
	public static final int MSG_ADDED = 4;
	public static final int MSG_DELETED = 5;
	public static final int MSG_ACTION_FAILED = 6;
	public static final int MSG_SEND = 7;
	public static final int PAGE_SIZE = 20;

	private final Context context;
	/**
	 * Not final, because release clears it.
	 */
	private Handler handler;
	private final long userId;
	private int page;
	private boolean hasMore = true;
	private boolean loading;

	public MessageListHelper(Context context, Handler handler, long userId) {
		this.context = context;
		this.handler = handler;
		this.userId = userId;
	}

	/**
	 * arg2 is always 0; a null handler drops the result without posting.
	 */
	private void send(int what, int arg1, Object obj) {
		if (handler != null) {
			Message.obtain(handler, what, arg1, 0, obj).sendToTarget();
		}
	}

	public void loadData() {
		// Always page 1, even when hasMore is false, so a reload starts paging over and hasMore is
		// recomputed from its result.
		load(1);
	}

	public void loadMore() {
		// After a short last page, loadMore does nothing until loadData succeeds with a full page.
		if (hasMore) {
			load(page + 1);
		}
	}

	private void load(final int next) {
		// A call made while a request is pending is dropped, not queued; a refresh during a
		// load-more, for example, does nothing.
		if (loading) {
			return;
		}
		loading = true;
		new MessageProtocol(context).getMessages(userId, next, PAGE_SIZE, new DataCallback<List<MessageInfo>>() {
			@Override
			public void onSuccess(List<MessageInfo> data) {
				loading = false;
				page = next;
				hasMore = data != null && data.size() >= PAGE_SIZE;
				// Page 1 always reports MSG_LOADED, which replaces the list; any later page
				// reports MSG_MORE_LOADED, which appends.
				send(next == 1 ? MSG_LOADED : MSG_MORE_LOADED, next, data);
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				loading = false;
				send(MSG_LOAD_FAILED, errorCode, errorMessage);
			}
		});
	}

	/** Leaves a message on the board, or a reply to the given one (null = a new message). */
	public void addMessage(String content, MessageInfo replyTo) {
		// 0 stands for no parent message.
		new MessageProtocol(context).addMessage(userId, content, replyTo == null ? 0L : replyTo.messageId,
				new DataCallback<MessageInfo>() {
					@Override
					public void onSuccess(MessageInfo data) {
						send(MSG_ADDED, 0, data);
					}

					@Override
					public void onFail(int errorCode, String errorMessage) {
						send(MSG_ACTION_FAILED, errorCode, errorMessage);
					}
				});
	}

	public void deleteMessage(final int position, final MessageInfo info) {
		// Only the message id goes to the server; position comes back in arg1 so the screen can
		// find the row.
		new MessageProtocol(context).deleteMessage(info.messageId, new ProtocolCallback() {
			@Override
			public void onSuccess(JSONObject data) {
				send(MSG_DELETED, position, info);
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				send(MSG_ACTION_FAILED, errorCode, errorMessage);
			}
		});
	}

	/** The screen is closing: later results are dropped. */
	public void release() {
		handler = null;
	}
}
