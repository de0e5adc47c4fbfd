/*
 * Sends a GET to the get_conf path with the requested keys and the app's version name. On failure
 * it logs the response text, and on success it does nothing.
 */
package org.evvovo.v3.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.Utils;

public class ConfigResultManager {

	private String urlCurrent = "get_conf";
	private RequestParams params = new RequestParams();
	private String keys;

	private TextHttpResponseHandler eventResponseHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			Utils.Logging("conf fail :" + responseString);
		}
	};

	public void connect(String keys, Context context) {
		this.keys = keys;
		// params is a field created once, so each call writes into the same RequestParams object
		// before sending it.
		params.put("keys", keys);
		String versionName = Utils.getVersionName(context);
		params.put("versionName", versionName);
		PostClientWithCookie.probeGet(urlCurrent, params, eventResponseHandler,
				context);
	}
}
