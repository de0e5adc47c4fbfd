/*
 * Submits a bet on an event and records the result on the device. connect stores the event id,
 * options and points in fields, then sends the GET request. The response handler reads those
 * fields back, so a second connect before the first reply arrives would overwrite them. On an
 * accepted reply the handler saves a MyEvents row through ORMLite and writes the new coin total to
 * shared preferences. On code -4 it shows the shared low-balance dialog. The caller's callback
 * runs after any parsed reply or a network failure.
 */
package org.evvovo.v3.network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.Date;

import org.apache.http.Header;
import org.json.JSONObject;
import org.melvetor.danmaku.activity.YunbiActivity;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.MyEvents;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.PostClientWithCookie;
import org.melvetor.danmaku.helper.Utils;

public class EventsVoteManager {
	private String urlVote = "v3/event/vote.json";
	private String urlRealtime = "v3/event/realtime_vote.json";
	private AsyncHandlerManager.Callback callback;
	private Context context;
	private RequestParams params;
	/**
	 * optionGroup is always -1 here because connect sets it, and it is stored as-is in the
	 * MyEvents row.
	 */
	private int optionGroup, points;
	private long eventId;
	private String options;
	private JSONObject resultObj;
	public AlertDialog.Builder builder;

	SharedPreferences prefs;

	private TextHttpResponseHandler eventResponseHandler = new TextHttpResponseHandler() {
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			Utils.Logging("onSuccess:" + responseString);
			JSONObject obj = JSONUtils.getJSONObject(responseString);
			// If the reply is not valid JSON, nothing is updated and the callback is not called.
			if (obj != null) {
				EventsVoteManager.this.resultObj = obj;
				int code = JSONUtils.getInt(obj, "error_code", -1);
				CommonCache.isTakeEvent = true;
				// 添加到我参与的赛事
				if (code == 1 || code == -104) {
					try {
						JSONObject data = JSONUtils.getJSONObject(obj, "data",
								null);
						try {
							// The server's vote string replaces the submitted options. If it
							// cannot be read, the options passed to connect are kept.
							options = data.getString("vote");
						} catch (Exception e) {
							if (Constants.Debug) {
								e.printStackTrace();
							}
						}
						Dao<MyEvents, Long> myEventsDao = OpenHelperManager
								.getHelper(context, DBHelper.class)
								.getMyEventsDao();
						MyEvents me = new MyEvents(eventId, optionGroup,
								options, points, new Date(), 1, 0);
						// The server's points value becomes the new balance. Without one, the bet
						// is subtracted locally, so a balance of 100 and a bet of 30 gives 70.
						Constants.total_money = JSONUtils.getInt(data,
								"points", Constants.total_money - points);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putInt("totalmoney", Constants.total_money);
						editor.commit();

						// The balance is committed before the row is saved, so an SQLException
						// here still leaves the new total in preferences.
						myEventsDao.createOrUpdate(me);
					} catch (SQLException e) {
						if (Constants.Debug) {
							e.printStackTrace();
						}
					}
				} else if (code == -4) {// 云币余额不足
					builder.show();
				}
				// Runs for every parsed reply, including codes other than 1, -104 and -4.
				callback.call();
			}

		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			// 下注失败
			Toast.makeText(context, "网络异常，请稍后再试！", Toast.LENGTH_SHORT).show();
			callback.call();
		}
	};

	public EventsVoteManager(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences(Constants.SHAREPREFERENCE_NAME,
				Context.MODE_PRIVATE);
		// The builder is built once and shown both by showNotEnoughDialog and by the -4 reply.
		builder = new AlertDialog.Builder(context);
		builder.setTitle("操作失败")
				.setMessage("云币不足，攒多点云币再来吧！")
				.setPositiveButton("现在就去",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// 点击可进入云币功能入口
								MobclickAgent.onEvent(
										EventsVoteManager.this.context,
										"event_tips_to_yunbi_yes");
								Intent i = new Intent(
										EventsVoteManager.this.context,
										YunbiActivity.class);
								EventsVoteManager.this.context
										.startActivity(i);
							}
						}).setNegativeButton("稍后", null);
	}

	public void showNotEnoughDialog(String statJoin) {
		MobclickAgent.onEvent(context, "event_tips_to_yunbi", statJoin);
		builder.show();
	}

	public void connect(long eventId, String options, int points,
			AsyncHandlerManager.Callback callback) {
		this.callback = callback;
		this.eventId = eventId;
		this.options = options;
		this.points = points;
		// optionGroup is reset on every call and never set from its arguments.
		this.optionGroup = -1;
		initParamWithPage(eventId, options, points);
		PostClientWithCookie.probeGet(urlVote, params, eventResponseHandler,
				context);
	}

	public JSONObject getResultObject() {
		return resultObj;
	}

	private void initParamWithPage(long eventId, String options, int points) {
		params = new RequestParams();
		params.put("eventId", "" + eventId);
		params.put("options", options);
		params.put("points", "" + points);
	}
}
