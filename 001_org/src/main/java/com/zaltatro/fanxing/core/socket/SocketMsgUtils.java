package com.zaltatro.fanxing.core.socket;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds socket messages in the server's format (see socket.entity.ChatMsg). */
public final class SocketMsgUtils {

	private SocketMsgUtils() {
	}

	/** A secret (private) chat message, cmd 501, from the sender to the user. */
	public static String buildPrivateMessage(String senderUserId, String message, long senderKugouId, String senderName) throws JSONException {
		JSONObject content = new JSONObject();
		content.put("chatmsg", message);
		content.put("issecrect", 1);
		content.put("senderid", senderKugouId);
		content.put("sendername", senderName);
		JSONObject json = new JSONObject();
		json.put("cmd", 501);
		json.put("senderid", senderUserId);
		json.put("time", System.currentTimeMillis());
		json.put("content", content);
		return json.toString();
	}
}
