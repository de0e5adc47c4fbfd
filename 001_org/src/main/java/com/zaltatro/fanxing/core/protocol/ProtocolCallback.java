package com.zaltatro.fanxing.core.protocol;

import org.json.JSONObject;

/** Result of a Fanxing request, on the main thread: the reply's data object, or the error. */
public interface ProtocolCallback {
	/**
	 * From BaseProtocol, data is never null: a missing data arrives as an empty object.
	 */
	void onSuccess(JSONObject data);

	void onFail(int errorCode, String errorMessage);
}
