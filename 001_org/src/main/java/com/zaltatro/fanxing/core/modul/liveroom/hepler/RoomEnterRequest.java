/*
 * Sends the room-enter call with the room id and the user's Kugou id. It first marks itself as the
 * pending request, so a later request replaces it. Only a reply to the still-pending request
 * stores its room info, yet the callback hears every reply. Success or failure clears the pending
 * mark only while it is still this request.
 */
package com.zaltatro.fanxing.core.modul.liveroom.hepler;

import android.content.Context;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.DataCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to enter a room. While it is in flight it is the room's pending request; a
 * reply stores the entered room for LiveRoomDataManager before the callback hears it.
 */
public class RoomEnterRequest extends BaseProtocol {

	private final DataCallback<LiveRoomInfo> callback;

	public RoomEnterRequest(Context context, DataCallback<LiveRoomInfo> callback) {
		super(context);
		this.callback = callback;
	}

	public void request(int roomId) {
		JSONObject params = new JSONObject();
		try {
			params.put("roomId", roomId);
			params.put("kugouId", UserSession.getKugouId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Set before sending, so any later request() call replaces this one as pending.
		LiveRoomDataManager.setPendingRequest(this);
		request(true, "/room/enter", params, LiveRoomInfo.class, new DataCallback<LiveRoomInfo>() {
			@Override
			public void onSuccess(LiveRoomInfo data) {
				// Read before done(), which clears the pending mark; if it were read after, it
				// would be false for every reply and no room would be stored.
				boolean current = LiveRoomDataManager.getPendingRequest() == RoomEnterRequest.this;
				done();
				if (current) {
					LiveRoomDataManager.setRoomInfo(data);
				}
				if (callback != null) {
					callback.onSuccess(data);
				}
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				done();
				if (callback != null) {
					callback.onFail(errorCode, errorMessage);
				}
			}
		});
	}

	private void done() {
		if (LiveRoomDataManager.getPendingRequest() == this) {
			LiveRoomDataManager.setPendingRequest(null);
		}
	}
}
