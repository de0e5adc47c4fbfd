/*
 * Asks the server whether a notice subscription is in place for a user. queryState builds a JSON
 * body with the target user id, the numeric code of the notice type and the current requester id,
 * and posts it to "/focus/isNotice". The NoticeEntity result goes to the given callback through
 * BaseProtocol.request.
 */
package com.zaltatro.fanxing.core.protocol.notice;

import android.content.Context;

import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.modul.focus.entity.NoticeEntity;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.DataCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetSubscribeStateProtocal extends BaseProtocol {

	public GetSubscribeStateProtocal(Context context) {
		super(context, true, false);
	}

	public final void queryState(boolean paramBoolean, long userId,
			NoticeType noticeType,
			DataCallback<NoticeEntity> callback) {
		JSONObject params = new JSONObject();
		try {
			params.putOpt("userId", userId);
			// noticeType must not be null, or value() throws before the request is made.
			params.putOpt("type", noticeType.value());
			params
					.putOpt("requestUserId", UserSession.getRequesterId());
		} catch (JSONException e) {
			// A JSON error is only printed, and the request below is still sent with whichever
			// keys were added before the failure.
			e.printStackTrace();
		}
		request(false, "/focus/isNotice", params, callback);
	}

	/**
	 * The int codes are what the server receives as "type": SHOW sends 1 and INTERVIEW sends 2.
	 */
	public enum NoticeType {
		SHOW(1),

		INTERVIEW(2);

		private int val;

		private NoticeType(int value) {
			this.val = value;
		}

		public final int value() {
			return this.val;
		}

	}

}
