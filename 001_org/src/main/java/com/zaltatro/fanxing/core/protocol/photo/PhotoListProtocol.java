package com.zaltatro.fanxing.core.protocol.photo;

import android.content.Context;
import com.zaltatro.fanxing.core.modul.user.entity.PhotoInfo;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/** A user's album (-1 = the session user's), a page at a time. */
public final class PhotoListProtocol extends BaseProtocol {

	public PhotoListProtocol(Context context) {
		super(context);
	}

	public void request(long userId, int page, int pageSize, DataCallback<List<PhotoInfo>> callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("userId", userId);
			params.put("page", page);
			params.put("pageSize", pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request(true, "/photo/list", params, callback);
	}
}
