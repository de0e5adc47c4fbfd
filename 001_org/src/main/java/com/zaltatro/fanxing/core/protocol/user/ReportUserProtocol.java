package com.zaltatro.fanxing.core.protocol.user;

import android.content.Context;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** Reports a user. */
public final class ReportUserProtocol extends BaseProtocol {

	public ReportUserProtocol(Context context) {
		super(context);
	}

	public void request(long userId, String content, String contact, long toUserId, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("userId", userId);
			params.put("content", content);
			params.put("contact", contact);
			params.put("toUserId", toUserId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/report/user", params, callback);
	}
}
