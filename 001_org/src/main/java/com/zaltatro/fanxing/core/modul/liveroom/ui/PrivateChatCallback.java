/*
 * Holds the room id, target and text captured when a private message was sent. On success, if the
 * activity is not finishing and is still in that room, it builds a JSON object shaped like a
 * command-501 chat with the secret flag set to 1. It posts that as a SocketEvent on EventBus, so
 * SocketEvent subscribers receive it the same way as a socket message.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.liveroom.entity.ChatTargetEntity;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.LiveRoomDataManager;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import com.zaltatro.fanxing.core.socket.entity.SocketEvent;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * The answer to a private message: once sent, the message shows in the private chat of the room it
 * was sent from (as the socket's own secret message); a failure is told.
 */
final class PrivateChatCallback implements ProtocolCallback {

	private final LiveRoomActivity activity;
	/**
	 * The room id at send time; it is compared with the current room so that an answer arriving
	 * after a room switch is dropped.
	 */
	private final int fromRoomId;
	private final ChatTargetEntity target;
	private final String content;

	PrivateChatCallback(LiveRoomActivity activity, int fromRoomId, ChatTargetEntity target, String content) {
		this.activity = activity;
		this.fromRoomId = fromRoomId;
		this.target = target;
		this.content = content;
	}

	@Override
	public void onSuccess(JSONObject data) {
		LiveRoomInfo info = LiveRoomDataManager.getRoomInfo();
		if (activity.isFinishing() || info == null || info.roomId != fromRoomId) {
			return;
		}
		try {
			JSONObject c = new JSONObject();
			c.put("chatmsg", content);
			c.put("issecrect", 1);
			c.put("senderid", UserSession.getKugouId());
			c.put("sendername", UserSession.getUserInfo() == null ? "" : UserSession.getUserInfo().getNickName());
			c.put("receiverid", target.userId);
			c.put("receivername", target.userName);
			JSONObject json = new JSONObject();
			json.put("cmd", 501);
			json.put("content", c);
			// The 501 used here matches InputDelegate.CMD_CHAT.
			EventBus.getDefault().post(new SocketEvent(501, json.toString()));
		} catch (JSONException e) {
			// A JSON failure only prints the stack trace, and nothing is posted.
			e.printStackTrace();
		}
	}

	@Override
	public void onFail(int errorCode, String errorMessage) {
		// A failure is shown only when the server gave a message.
		if (!activity.isFinishing() && errorMessage != null) {
			ToastUtils.showToast(activity, errorMessage);
		}
	}
}
