/*
 * Owns the chat EditText and the target label. The chat target, the private flag and the
 * panel-open flag are set from outside and read when sending. Every send goes to the room through
 * sendMessage codes, with 800 for a star. send checks the text, the login and, for private chat,
 * the target, then builds the message and clears the input only after it has been handed on.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.liveroom.entity.ChatTargetEntity;
import com.zaltatro.fanxing.core.modul.liveroom.event.PrivateChatEvent;
import com.zaltatro.fanxing.core.modul.liveroom.event.RoomEnterEvent;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.LiveRoomDataManager;

/**
 * The room's input bar: the user's stars (tap to send one), and the chat input, public (to everyone
 * or to a target) or private (to the target). Sending hands the message to the room: public as a
 * socket message (901), private through the server (902).
 */
final class InputDelegate extends LiveRoomDelegate {

	/** Socket command of a chat message. */
	static final int CMD_CHAT = 501;

	/**
	 * Null until the view is attached.
	 */
	private EditText input;
	private ChatTargetEntity target;
	private boolean privateChat;
	/**
	 * Set by RootResizeListener from the root's height changes, and read by handleKey.
	 */
	private boolean panelOpen;

	InputDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	void onViewAttached(View view) {
		input = (EditText) view.findViewById(R.id.liveroom_input_edit);
		view.findViewById(R.id.liveroom_input_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		view.findViewById(R.id.liveroom_send_star_text).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same message code the send-star panel's button uses, with no payload.
				sendMessage(800, null);
			}
		});
	}

	public View getInputView() {
		// Returns the EditText, which is null before onViewAttached.
		return input;
	}

	public void setStarCount(int count) {
		// Does nothing before a view is attached, because find returns null then.
		TextView star = (TextView) find(R.id.liveroom_send_star_text);
		if (star != null) {
			star.setText(activity.getString(R.string.fx_liveroom_input_star_count, count));
		}
	}

	public void setPanelOpen(boolean open) {
		panelOpen = open;
		// Closing hides the soft keyboard; opening leaves the keyboard as it is.
		if (!open) {
			AppUtils.hideSoftInput(activity);
		}
	}

	public void setPrivateChat(boolean privateChat) {
		this.privateChat = privateChat;
		showTarget();
	}

	public void setChatTarget(ChatTargetEntity target) {
		this.target = target;
		showTarget();
	}

	public void showPublicInput() {
		setPrivateChat(false);
	}

	public void showPrivateInput() {
		setPrivateChat(true);
	}

	private void showTarget() {
		TextView label = (TextView) find(R.id.liveroom_input_target);
		if (label == null) {
			return;
		}
		if (target == null) {
			// With no target, the label shows the no-target text in private mode and the everyone
			// text in public mode.
			label.setText(privateChat ? R.string.fx_liveroom_input_no_target : R.string.fx_liveroom_input_everyone);
		} else {
			label.setText(activity.getString(privateChat ? R.string.fx_liveroom_input_private_to
					: R.string.fx_liveroom_input_to, target.userName));
		}
	}

	/** Back closes an open input panel first. */
	public boolean handleKey(int keyCode) {
		// Consumes the back key only while the panel is open; otherwise the key is left to the
		// caller.
		if (keyCode == KeyEvent.KEYCODE_BACK && panelOpen) {
			setPanelOpen(false);
			return true;
		}
		return false;
	}

	void send() {
		// The text is trimmed, so whitespace-only input counts as empty and ends here. A null
		// input also ends here, so input is non-null when it is cleared below.
		String text = input == null ? "" : input.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			return;
		}
		if (!UserSession.isLoggedIn()) {
			ActivityHelper.startLogin(activity);
			return;
		}
		if (privateChat) {
			// Private chat with no target shows a toast and keeps the typed text.
			if (target == null) {
				ToastUtils.showResToast(activity, R.string.fx_liveroom_input_no_target);
				return;
			}
			sendMessage(902, new PrivateChatEvent(target, text));
		} else {
			// Without room info, the room id is 0.
			RoomEnterEvent event = new RoomEnterEvent(LiveRoomDataManager.getRoomInfo() == null ? 0
					: LiveRoomDataManager.getRoomInfo().roomId, CMD_CHAT, text);
			event.senderName = UserSession.getUserInfo() == null ? null : UserSession.getUserInfo().getNickName();
			if (target != null) {
				event.receiverName = target.userName;
				try {
					// A non-numeric user id gives a receiver id of 0, while the receiver name is
					// still set.
					event.receiverId = Long.parseLong(target.userId);
				} catch (NumberFormatException e) {
					event.receiverId = 0;
				}
			}
			sendMessage(901, event);
		}
		// Reached only after a message was handed on; every early return above keeps the text.
		input.setText("");
	}
}
