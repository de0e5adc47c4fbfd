package com.zaltatro.fanxing.core.protocol.liveroom;

import android.content.Context;

import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends stars (the free gift earned by watching) from the user to the room's star. */
public final class SendStarProtocol extends BaseProtocol {

	public SendStarProtocol(Context context) {
		super(context);
	}

	/**
	 * num is sent as given, and zero or negative values are not checked here.
	 */
	public void sendStar(long senderKugouId, long starId, int giftId, int num, int roomId, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("senderKugouId", senderKugouId);
			params.put("starId", starId);
			params.put("giftId", giftId);
			params.put("num", num);
			params.put("roomId", roomId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The token is added by BaseProtocol, and failures reach the callback on the main thread.
		post("/liveroom/sendStar", params, callback);
	}
}
