package com.zaltatro.fanxing.core.protocol.song;

import android.content.Context;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** A paid request for the star to sing a song, with the user's message. */
public final class SingSongRequest extends BaseProtocol {

	public SingSongRequest(Context context) {
		super(context);
	}

	public void request(long userId, String songName, String songHash, String message, String singerName, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("userId", userId);
			params.put("songName", songName);
			params.put("songHash", songHash);
			params.put("message", message);
			params.put("singerName", singerName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/song/sing", params, callback);
	}
}
