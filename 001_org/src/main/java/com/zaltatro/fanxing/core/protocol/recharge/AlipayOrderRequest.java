package com.zaltatro.fanxing.core.protocol.recharge;

import android.content.Context;

import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** Creates an Alipay order for a coin amount; the reply's data holds the signed orderInfo. */
public final class AlipayOrderRequest extends BaseProtocol {

	public AlipayOrderRequest(Context context) {
		super(context);
	}

	public void submit(String userId, String kugouId, String amount, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("userId", userId);
			params.put("kugouId", kugouId);
			params.put("amount", amount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/recharge/alipayOrder", params, callback);
	}
}
