package com.zaltatro.fanxing.core.protocol.recharge;

import android.content.Context;

import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** Recharge with a prepaid phone card; the reply's data holds the orderNo to poll. */
public final class MobileRechargeRequest extends BaseProtocol {

	public MobileRechargeRequest(Context context) {
		super(context);
	}

	public void submit(String userId, String kugouId, String amount, String operator, String cardNumber, String cardPassword, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("userId", userId);
			params.put("kugouId", kugouId);
			params.put("amount", amount);
			params.put("operator", operator);
			params.put("cardNo", cardNumber);
			params.put("cardPwd", cardPassword);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/recharge/mobileCard", params, callback);
	}
}
