package com.zaltatro.fanxing.core.protocol.user;

import android.content.Context;

import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** Changes the session user's profile; a null field is left as it is. */
public final class UpdateUserInfoProtocol extends BaseProtocol {

	public UpdateUserInfoProtocol(Context context) {
		super(context);
	}

	public void request(String nickName, String userLogo, Integer sex, String location, ProtocolCallback callback) {
		JSONObject params = new JSONObject();
		try {
			params.putOpt("nickName", nickName);
			params.putOpt("userLogo", userLogo);
			params.putOpt("sex", sex);
			params.putOpt("location", location);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		post("/user/updateUserInfo", params, callback);
	}

	/** A new avatar (the other fields usually null). */
	public void uploadAvatar(String nickName, String userLogo, Integer sex, String location, ProtocolCallback callback) {
		request(nickName, userLogo, sex, location, callback);
	}
}
