/*
 * Posts a private chat message as a JSON body to the private chat path and hands the raw data
 * object or the error to the callback on the main thread; the session token is added by the base.
 */
package com.zaltatro.fanxing.core.protocol.liveroom;

import android.content.Context;

import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** A private message from the user to someone in the room. */
public final class PrivateChatProtocol extends BaseProtocol {

	public PrivateChatProtocol(Context context) {
		super(context);
	}

	public void sendMessage(long senderKugouId, int receiverId, String content, int roomId, String senderName,
			String receiverName, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			// The ids go as JSON numbers; a null content, sender name or receiver name removes
			// that key rather than sending null.
			params.put("senderKugouId", senderKugouId);
			params.put("receiverId", receiverId);
			params.put("content", content);
			params.put("roomId", roomId);
			params.put("senderName", senderName);
			params.put("receiverName", receiverName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/liveroom/privateChat", params, callback);
	}
}
