/*
 * Holds WeChat payment parameters read once from a JSON object, exposed through getters only.
 * Missing keys take defaults: appid a fixed string, the other strings empty, timestamp -1. Its
 * fields match those PayUtils.wechatPay copies into a PayReq.
 */
package org.evvovo.v3.pay;

import org.evvovo.common.utils.JSONUtils;
import org.json.JSONObject;

/**
 * @desc WechatPayResult
 */
public class WechatPayResult {
	private String appId;
	private String partnerId;
	private String prepayId;
	private String nonceStr;
	private long timeStamp;
	private String sign;

	/**
	 * Leaves every string null and timeStamp 0, unlike the JSON constructor's defaults.
	 */
	public WechatPayResult() {}

	public WechatPayResult(JSONObject object) {
		this.appId = JSONUtils.getString(object, "appid", "YOUR_WX_APP_ID");
		this.partnerId = JSONUtils.getString(object, "partnerid", "");
		this.prepayId = JSONUtils.getString(object, "prepayid", "");
		this.nonceStr = JSONUtils.getString(object, "noncestr", "");
		this.sign = JSONUtils.getString(object, "sign", "");
		// -1 is the value supplied when JSONUtils falls back to the default.
		this.timeStamp = JSONUtils.getLong(object, "timestamp", -1L);
	}

	/**
	 * @return the appId
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * @return the partnerId
	 */
	public String getPartnerId() {
		return partnerId;
	}

	/**
	 * @return the prepayId
	 */
	public String getPrepayId() {
		return prepayId;
	}

	/**
	 * @return the nonceStr
	 */
	public String getNonceStr() {
		return nonceStr;
	}

	/**
	 * @return the sign
	 */
	public String getSign() {
		return sign;
	}

	/**
	 * @return the timeStamp
	 */
	public long getTimeStamp() {
		return timeStamp;
	}
}
