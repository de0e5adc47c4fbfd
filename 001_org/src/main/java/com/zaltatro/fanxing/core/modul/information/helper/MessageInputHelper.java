/*
 * Builds a one-line text field and a send button inside the given root and controls the root's
 * visibility and the soft keyboard. send trims the text, ignores blanks, clears the field and
 * posts the text to the handler as MSG_SEND, so the handler's owner decides what to do with it.
 * showReplyInput opens the root with a hint and raises the keyboard; hideInput hides both.
 * handleBack lets Back close an open input before anything else handles it.
 */
package com.zaltatro.fanxing.core.modul.information.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The message input at the bottom of a board: a text field and a send button, built into the given
 * root. A send goes to the handler as MessageListHelper.MSG_SEND with the text.
 */
public class MessageInputHelper {

	private final Activity activity;
	private final View root;
	private final Handler handler;
	private EditText edit;

	public MessageInputHelper(Activity activity, View inputRoot, Handler handler) {
		this.activity = activity;
		this.root = inputRoot;
		this.handler = handler;
		// Only a ViewGroup root receives the controls; for any other view edit stays null, and
		// send and the hint and keyboard steps then do nothing.
		if (inputRoot instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) inputRoot;
			LinearLayout row = new LinearLayout(activity);
			row.setOrientation(LinearLayout.HORIZONTAL);
			edit = new EditText(activity);
			edit.setSingleLine(true);
			// Width 0 with weight 1 gives the field all the width the button leaves.
			row.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			Button sendButton = new Button(activity);
			sendButton.setText("发送");
			sendButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					send();
				}
			});
			row.addView(sendButton);
			group.addView(row);
		}
		// The root starts hidden until showInput or showReplyInput opens it.
		if (inputRoot != null) {
			inputRoot.setVisibility(View.GONE);
		}
	}

	void send() {
		if (edit == null) {
			return;
		}
		// For example "  hi " is sent as "hi"; input of only spaces sends nothing and leaves the
		// field as it is.
		String text = edit.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			return;
		}
		// The field is cleared before posting, so afterwards the text exists only in the message.
		edit.setText("");
		Message.obtain(handler, MessageListHelper.MSG_SEND, text).sendToTarget();
	}

	public void showInput() {
		showReplyInput(null);
	}

	public void showReplyInput(String hint) {
		if (root == null) {
			return;
		}
		root.setVisibility(View.VISIBLE);
		if (edit != null) {
			// A null hint, as showInput passes, clears a hint left by an earlier reply.
			edit.setHint(hint);
			edit.requestFocus();
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.showSoftInput(edit, 0);
			}
		}
	}

	public void hideInput() {
		if (root == null) {
			return;
		}
		root.setVisibility(View.GONE);
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// The root's window token tells the input method which window's keyboard to hide.
			imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
		}
	}

	/** Back closes an open input first; true when it did. */
	public boolean handleBack() {
		if (root != null && root.getVisibility() == View.VISIBLE) {
			hideInput();
			return true;
		}
		return false;
	}
}
