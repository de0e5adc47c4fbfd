package com.zaltatro.fanxing.core.protocol.song;

import android.content.Context;
import com.zaltatro.fanxing.core.modul.song.entity.SearchSongInfoEntity;
import com.zaltatro.fanxing.core.protocol.BaseProtocol;
import com.zaltatro.fanxing.core.protocol.DataCallback;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/** Song search by keyword, a page at a time. */
public final class SearchSongRequest extends BaseProtocol {

	public SearchSongRequest(Context context) {
		super(context);
	}

	public void request(String keyword, int page, int pageSize, DataCallback<List<SearchSongInfoEntity>> callback) {
		JSONObject params = new JSONObject();
		try {
			params.put("keyword", keyword);
			params.put("page", page);
			params.put("pageSize", pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		request(true, "/song/search", params, callback);
	}
}
