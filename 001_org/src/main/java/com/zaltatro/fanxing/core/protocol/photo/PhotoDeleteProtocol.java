package com.zaltatro.fanxing.core.protocol.photo;

import android.content.Context;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** Deletes one of the user's photos. */
public final class PhotoDeleteProtocol extends BaseProtocol {

	public PhotoDeleteProtocol(Context context) {
		super(context);
	}

	public void request(int photoId, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("photoId", photoId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/photo/delete", params, callback);
	}
}
