package com.zaltatro.fanxing.core.protocol.liveroom;

import android.content.Context;

import com.zaltatro.fanxing.core.modul.liveroom.entity.WeekStarIntroEntity;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.DataCallback;

import org.json.JSONObject;

/** The week-star event's rules and awards (showLoading only matters to the caller's screen). */
public final class WeekStarIntroProtocol extends BaseProtocol {

	public WeekStarIntroProtocol(Context context) {
		super(context, false, false);
	}

	public void request(boolean showLoading, DataCallback<WeekStarIntroEntity> callback) {
		request(true, "/weekstar/intro", new JSONObject(), callback);
	}
}
