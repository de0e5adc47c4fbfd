package com.zaltatro.fanxing.core.protocol.mount;

import android.content.Context;
import com.zaltatro.fanxing.core.modul.mount.entity.MountInfo;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/** The session user's mounts. */
public final class MountListProtocol extends BaseProtocol {

	public MountListProtocol(Context context) {
		super(context);
	}

	public void request(DataCallback<List<MountInfo>> callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("_", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request(true, "/mount/myList", params, callback);
	}
}
