/*
 * Posts a broadcast text with the room and room owner ids to the broadcast path; the reply's data
 * object or the error reaches the callback on the main thread.
 */
package com.zaltatro.fanxing.core.protocol.liveroom;

import android.content.Context;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** A paid broadcast message (500 coins) to all rooms. */
public final class SendBroadcastProtocol extends BaseProtocol {

	public SendBroadcastProtocol(Context context) {
		super(context);
	}

	public void send(int roomId, long roomOwnerId, String content, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("roomId", roomId);
			params.put("roomOwnerId", roomOwnerId);
			// A null content leaves the key out of the body rather than sending null.
			params.put("content", content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/liveroom/broadcast", params, callback);
	}
}
