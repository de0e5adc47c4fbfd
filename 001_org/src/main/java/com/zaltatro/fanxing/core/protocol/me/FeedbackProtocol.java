package com.zaltatro.fanxing.core.protocol.me;

import android.content.Context;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** Sends the user's feedback. */
public final class FeedbackProtocol extends BaseProtocol {

	public FeedbackProtocol(Context context) {
		super(context);
	}

	public void request(long userId, String content, String contact, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("userId", userId);
			params.put("content", content);
			params.put("contact", contact);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/report/feedback", params, callback);
	}
}
