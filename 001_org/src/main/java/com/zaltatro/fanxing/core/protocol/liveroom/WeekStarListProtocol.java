package com.zaltatro.fanxing.core.protocol.liveroom;

import android.content.Context;
import com.zaltatro.fanxing.core.modul.liveroom.entity.WeekStarGiftListEntity;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** A star's week-star gift ranking. */
public final class WeekStarListProtocol extends BaseProtocol {

	public WeekStarListProtocol(Context context) {
		super(context);
	}

	public void request(long starId, DataCallback<WeekStarGiftListEntity> callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("starId", starId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request(true, "/weekstar/giftList", params, callback);
	}
}
