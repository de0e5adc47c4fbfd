package cn.lanvovo.sdk.alipay;

import org.json.JSONObject;

/** The Alipay order string from the mall page's order data ({"orderInfo": "..."}, or the string itself). */
public final class PayUtils {

	private PayUtils() {
	}

	/**
	 * Tries orderInfo, then payInfo. Input that is not JSON, or JSON with neither key, comes back
	 * unchanged.
	 */
	public static String getPayInfo(String data) {
		try {
			JSONObject json = new JSONObject(data);
			String info = json.optString("orderInfo", null);
			return info != null ? info : json.optString("payInfo", data);
		} catch (Exception e) {
			return data;
		}
	}
}
