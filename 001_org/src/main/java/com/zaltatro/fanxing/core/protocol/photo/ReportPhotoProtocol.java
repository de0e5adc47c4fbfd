package com.zaltatro.fanxing.core.protocol.photo;

import android.content.Context;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** Reports a photo. */
public final class ReportPhotoProtocol extends BaseProtocol {

	public ReportPhotoProtocol(Context context) {
		super(context);
	}

	public void request(int photoId, String content, String contact, long userId, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("photoId", photoId);
			params.put("content", content);
			params.put("contact", contact);
			params.put("userId", userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/report/photo", params, callback);
	}
}
