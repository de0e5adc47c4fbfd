package com.zaltatro.fanxing.core.protocol.recharge;

import android.content.Context;

import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** State of a recharge order: data.status 1 paid, 0 pending, -1 failed. */
public final class RechargeResultRequest extends BaseProtocol {

	public RechargeResultRequest(Context context) {
		super(context);
	}

	public void query(String orderNo, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("orderNo", orderNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/recharge/result", params, callback);
	}
}
