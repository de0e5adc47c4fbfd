package com.zaltatro.fanxing.core.protocol.mount;

import android.content.Context;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** Rides a mount in the rooms. */
public final class MountUseProtocol extends BaseProtocol {

	public MountUseProtocol(Context context) {
		super(context);
	}

	public void request(int mountId, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("mountId", mountId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/mount/use", params, callback);
	}
}
