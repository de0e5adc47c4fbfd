package com.zaltatro.fanxing.core.protocol.me;

import android.content.Context;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** Collects the star card's gift of the day. */
public final class StarCardGiftProtocol extends BaseProtocol {

	public StarCardGiftProtocol(Context context) {
		super(context);
	}

	public void requestStarCardGift(ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("_", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/user/starCardGift", params, callback);
	}
}
