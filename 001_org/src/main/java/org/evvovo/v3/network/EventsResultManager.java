/*
 * Fetches event lists from the server and turns the JSON text into event models. A caller makes a
 * manager for one statistics type, sets a content callback and an optional finish callback, then
 * calls one of the connect methods. The shared response handler records the outcome under that
 * type, passes the raw text to the callback, and clears the loading flag when the request ends.
 * makeEventsList is static and parses the text the callback receives, keeping only the entries
 * whose eventType it recognises.
 */
package org.evvovo.v3.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.v3.model.EventRealtime;
import org.evvovo.v3.model.EventsModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.db.EventItem;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.StringUtils;

public class EventsResultManager {
	public static final String URL_CURRENT = "v3/event/list_current.json";
	public final static String URL_UPCOMING = "v3/event/list_upcoming.json";
	public final static String URL_MY_EVENT = "v3/event/list_mine.json";

	public static final String STAT_LIST_CURRENT = "events_list_current";
	public static final String STAT_LIST_UPCOMING = "events_list_upcoming";
	public static final String STAT_LIST_MINE = "events_list_mine";

	private Context context;
	private RequestParams params;
	private AsyncHandlerManager.CallbackWithContent callback;
	private AsyncHandlerManager.Callback finishCallback;
	/**
	 * True from the moment a request is sent until the handler's onFinish runs, so callers can
	 * avoid overlapping page loads.
	 */
	private boolean isLoading = false;

	private TextHttpResponseHandler eventResponseHandler;

	public EventsResultManager(Context context, final String type) {
		this.context = context;
		// The type string is stored in the handler and read back as getInfo(0), so success and
		// failure are counted under the analytics event id this manager was created with.
		this.eventResponseHandler = new AsyncHttpRespHandlerWithInfo(type) {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String content) {
				MobclickAgent.onEvent(EventsResultManager.this.context,
						getInfo(0), "success");
				// A blank success body never reaches the callback. A failure always reaches it as
				// an empty string.
				if (!StringUtils.isBlank(content)) {
					callback.call(content);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				MobclickAgent.onEvent(EventsResultManager.this.context,
						getInfo(0), "failure");
				callback.call("");
			}

			@Override
			public void onFinish() {
				// onFinish runs after success or failure, so the flag is cleared and the finish
				// callback fires on either path.
				isLoading = false;
				if (finishCallback != null) {
					finishCallback.call();
				}
			}
		};
	}

	public void connect(int start, int count) {
		initParamWithPage(start, count);
		connect();
	}

	public void connectWithPtype(int start, int count, int ptype) {
		initParamWithPage(start, count);
		params.put("ptype", "" + ptype);
		connect();
	}

	public void connectWithTvid(int start, int count, int tvid) {
		initParamWithPage(start, count);
		params.put("tvId", "" + tvid);
		connect();
	}

	/**
	 * Each page request starts from a fresh params object, so a ptype or tvId from an earlier call
	 * is not sent again.
	 */
	private void initParamWithPage(int start, int count) {
		params = new RequestParams();
		params.put("offset", "" + start);
		params.put("rowCount", "" + count);
	}

	/**
	 * The plain, ptype and tvId variants all go to URL_CURRENT and differ only in their
	 * parameters.
	 */
	private void connect() {
		if (params == null) {
			params = new RequestParams();
		}
		isLoading = true;
		PostClientWithCookie.probeGet(URL_CURRENT, params, eventResponseHandler,
				context);
	}

	/**
	 * Always asks for the first ten upcoming events, at offset 0.
	 */
	public void connectForUpcoming() {
		params = new RequestParams();
		params.put("offset", "" + 0);
		params.put("rowCount", "" + 10);
		isLoading = true;
		PostClientWithCookie.probeGet(URL_UPCOMING, params,
				eventResponseHandler, context);
	}

	public void connectForMyEvent(int start, int count, String uid) {
		initParamWithPage(start, count);
		params.put("uid", uid);
		isLoading = true;
		PostClientWithCookie.probeGet(URL_MY_EVENT, params,
				eventResponseHandler, context);
	}

	/**
	 * The response handler calls this without a null check, so it must be set before any request
	 * completes.
	 */
	public void setCallback(AsyncHandlerManager.CallbackWithContent callback) {
		this.callback = callback;
	}

	public static List<EventsModel> makeEventsList(String content, String key) {
		JSONObject obj = null;
		try {
			obj = NBSJSONObjectInstrumentation.init(content);
		} catch (JSONException e) {
			if (Constants.Debug) {
				e.printStackTrace();
			}
		}
		EventsModel em;
		List<EventsModel> events = new ArrayList<EventsModel>();
		// If the content failed to parse, obj stays null and the result depends on
		// JSONUtils.getJSONArray for a null object.
		JSONArray array = JSONUtils.getJSONArray(obj, key, null);
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				try {
					em = null;
					JSONObject event = array.getJSONObject(i);
					int eventType = event.getInt("eventType");
					// Types 0 to 3 become EventItem and type 4 becomes EventRealtime. For example,
					// an entry with eventType 5 leaves em null and is dropped.
					if (eventType < 4) {
						em = new EventItem(event);
					} else if (eventType == 4) { // 实时竞猜
						em = new EventRealtime(event);
					}
					if (em != null) {
						events.add(em);
					}
				} catch (JSONException e) {
					if (Constants.Debug) {
						e.printStackTrace();
					}
				}
			}
		}
		return events;
	}

	public boolean isLoading() {
		return isLoading;
	}

	public void setFinishCallback(AsyncHandlerManager.Callback finishCallback) {
		this.finishCallback = finishCallback;
	}
}
