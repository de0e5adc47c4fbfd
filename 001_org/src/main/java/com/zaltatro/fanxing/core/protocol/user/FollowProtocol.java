package com.zaltatro.fanxing.core.protocol.user;

import android.content.Context;

import com.zaltatro.fanxing.core.modul.user.entity.UserInfo;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** Another user's profile and the session user's follow of them. */
public final class FollowProtocol extends BaseProtocol {

	public FollowProtocol(Context context) {
		super(context);
	}

	private static JSONObject user(long userId) {
		JSONObject o = new JSONObject();
		try {
			o.put("userId", userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return o;
	}

	public void getUserInfo(long userId, DataCallback<UserInfo> callback) {
		request(true, "/user/getUserInfo", user(userId), UserInfo.class, callback);
	}

	/** Reply data: {"followed":0|1}. */
	public void isFollowed(long userId, ProtocolCallback callback) {
		get("/focus/isFollow", user(userId), callback);
	}

	public void follow(long userId, boolean follow, ProtocolCallback callback) {
		post(follow ? "/focus/add" : "/focus/cancel", user(userId), callback);
	}
}
