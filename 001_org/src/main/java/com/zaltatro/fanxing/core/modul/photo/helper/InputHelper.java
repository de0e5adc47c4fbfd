package com.zaltatro.fanxing.core.modul.photo.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.zaltatro.fanxing.core.modul.information.helper.MessageInputHelper;
import com.zaltatro.fanxing.core.modul.information.helper.MessageListHelper;

/** The comment input (the same input as the message boards'); a sent text goes to the callback. */
public class InputHelper {

	private final MessageInputHelper input;

	public InputHelper(Activity activity, View inputRoot, final CommentPresenter.Callback callback) {
		// The handler runs on the main looper, so onSendComment reaches the screen on the UI
		// thread. Only MSG_SEND is handled, and its obj must be the sent String.
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == MessageListHelper.MSG_SEND) {
					callback.onSendComment((String) msg.obj);
				}
			}
		};
		input = new MessageInputHelper(activity, inputRoot, handler);
	}

	public void showInput() {
		input.showInput();
	}

	public void showReplyInput(String hint) {
		input.showReplyInput(hint);
	}

	/** A comment was sent: the input closes. */
	public void resetInput() {
		input.hideInput();
	}

	public boolean handleBack() {
		return input.handleBack();
	}
}
