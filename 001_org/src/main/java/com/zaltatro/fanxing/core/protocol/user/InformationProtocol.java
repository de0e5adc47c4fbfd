package com.zaltatro.fanxing.core.protocol.user;

import android.content.Context;

import com.zaltatro.fanxing.core.modul.information.entity.FansInfo;
import com.zaltatro.fanxing.core.modul.information.entity.FollowInfo;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.DataCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** A user's fans and the stars the user follows, a page at a time (pages count from 1). */
public final class InformationProtocol extends BaseProtocol {

	public InformationProtocol(Context context) {
		super(context);
	}

	private static JSONObject page(long userId, int page, int pageSize) {
		JSONObject params = new JSONObject();
		try {
			params.put("userId", userId);
			params.put("page", page);
			params.put("pageSize", pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return params;
	}

	public void getFans(long userId, int page, int pageSize, DataCallback<List<FansInfo>> callback) {
		request(true, "/user/fans", page(userId, page, pageSize), callback);
	}

	public void getFollows(long userId, int page, int pageSize, DataCallback<List<FollowInfo>> callback) {
		request(true, "/user/follows", page(userId, page, pageSize), callback);
	}
}
