package com.zaltatro.fanxing.core.protocol.song;

import android.content.Context;
import com.zaltatro.fanxing.core.modul.song.entity.SongListEntity;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import org.json.JSONException;
import org.json.JSONObject;

/** A star's preset songs, a page at a time, with the request price. */
public final class PresetSongListRequest extends BaseProtocol {

	public PresetSongListRequest(Context context) {
		super(context);
	}

	public void request(long userId, int page, int pageSize, DataCallback<SongListEntity> callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("userId", userId);
			params.put("page", page);
			params.put("pageSize", pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request(true, "/song/presetList", params, callback);
	}
}
