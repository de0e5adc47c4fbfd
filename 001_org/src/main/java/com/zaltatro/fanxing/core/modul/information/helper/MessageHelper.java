/*
 * Connects a MessageInputHelper to a profile screen and turns its send events into board messages
 * for the visited user. The input posts MSG_SEND to a main-looper handler built here, whose only
 * action is to call send. send checks login, then leaves a top-level message (parent id 0) for the
 * user id the callback supplies, and hands the result to callback.onMessageSent. The remaining
 * methods pass straight through to the input.
 */
package com.zaltatro.fanxing.core.modul.information.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.information.entity.MessageInfo;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.user.MessageProtocol;

/** Leaving a message on a visited user's board, from the profile screen's input. */
public class MessageHelper {

	private final Activity activity;
	private final FollowHelper.Callback callback;
	private final MessageInputHelper input;

	public MessageHelper(Activity activity, View inputRoot, FollowHelper.Callback callback) {
		this.activity = activity;
		this.callback = callback;
		// Built on the main looper, so send runs on the UI thread.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == MessageListHelper.MSG_SEND) {
					send((String) msg.obj);
				}
			}
		};
		this.input = new MessageInputHelper(activity, inputRoot, handler);
	}

	void send(String content) {
		// When not logged in, the login screen opens and the text is lost, because the input
		// cleared its field before posting it.
		if (!UserSession.isLoggedIn()) {
			ActivityHelper.startLogin(activity);
			return;
		}
		new MessageProtocol(activity).addMessage(callback.getGuestUserId(), content, 0L, new DataCallback<MessageInfo>() {
			@Override
			public void onSuccess(MessageInfo data) {
				// A success with null data shows nothing.
				if (data != null) {
					callback.onMessageSent(data);
				}
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				// On failure the server's message is toasted, or a fixed fallback text when it is
				// empty.
				ToastUtils.show(activity, TextUtils.isEmpty(errorMessage) ? "留言失败" : errorMessage);
			}
		});
	}

	public void showInput() {
		input.showInput();
	}

	public void hideInput() {
		input.hideInput();
	}

	public boolean handleBackKey() {
		return input.handleBack();
	}
}
