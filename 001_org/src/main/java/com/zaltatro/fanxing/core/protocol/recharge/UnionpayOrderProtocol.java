package com.zaltatro.fanxing.core.protocol.recharge;

import android.content.Context;

import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** Creates a UnionPay order (type 01 savings card, 02 credit card); the reply's data holds the tn. */
public final class UnionpayOrderProtocol extends BaseProtocol {

	public UnionpayOrderProtocol(Context context) {
		super(context);
	}

	public void request(String userId, String token, String type, String money, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("userId", userId);
			params.put("token", token);
			params.put("type", type);
			params.put("money", money);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/recharge/unionpayOrder", params, callback);
	}
}
