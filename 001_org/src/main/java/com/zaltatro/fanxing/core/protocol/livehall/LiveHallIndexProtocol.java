/*
 * Requests the live hall index by GET, with no parameters beyond the session token the base adds,
 * and delivers the data parsed as LiveHallIndexEntity.
 */
package com.zaltatro.fanxing.core.protocol.livehall;

import android.content.Context;

import com.zaltatro.fanxing.core.modul.livehall.entity.LiveHallIndexEntity;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.DataCallback;

import org.json.JSONObject;

/** The live hall's index: the anchors of each category. */
public final class LiveHallIndexProtocol extends BaseProtocol {

	public LiveHallIndexProtocol(Context context) {
		super(context);
	}

	public void request(DataCallback<LiveHallIndexEntity> callback) {
		// The type is passed explicitly, so the callback need not be a class that names its type
		// argument.
		request(true, "/livehall/index", new JSONObject(), LiveHallIndexEntity.class, callback);
	}
}
