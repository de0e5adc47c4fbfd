package com.zaltatro.fanxing.core.protocol.me;

import android.content.Context;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** The VIP's online visibility: mode 1 shown online, 0 hidden. */
public final class OnlineStatusProtocol extends BaseProtocol {

	public OnlineStatusProtocol(Context context) {
		super(context);
	}

	public void request(int mode, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("mode", mode);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/user/onlineStatus", params, callback);
	}
}
