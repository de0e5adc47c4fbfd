/*
 * Posts a fly-screen text with the room and room owner ids to the fly-screen path; the reply's
 * data object or the error reaches the callback on the main thread.
 */
package com.zaltatro.fanxing.core.protocol.liveroom;

import android.content.Context;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** A paid fly-screen message (1000 coins) over the room's screen. */
public final class SendFlyScreenProtocol extends BaseProtocol {

	public SendFlyScreenProtocol(Context context) {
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
		post("/liveroom/flyScreen", params, callback);
	}
}
