/*
 * Runs a shake-to-discover screen. A ShakeDetector callback, gated by notDouble and isOnTop,
 * vibrates, plays a sound, spins an icon and sends a signed GET; the JSON array in the reply is
 * parsed off the UI thread into ShakeItem rows for a grid. The result panel is hidden while the
 * shake runs and shown again 1500 ms later, then hidden again if Utils.detect reports no
 * connection. Tapping a row opens the player with a bundle built from that item. The detector runs
 * between onStart and onStop and isOnTop follows onResume/onPause, so a shake only counts while
 * the screen is in front.
 */
package org.melvetor.danmaku.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.JSONUtils;
import org.melvetor.danmaku.helper.MD5Utils;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.ShakeDetector;
import org.melvetor.danmaku.helper.ToastUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.EvvovoPlayerActivity;
import org.melvetor.danmaku.swipeback.app.SwipeBackActivity;

public class ShakeActivity extends SwipeBackActivity implements
		View.OnClickListener {
	private ImageButton backButton, ringButton, cancelButton;
	private TextView titleView;
	private Vibrator mVibrator; // 震动对象
	private GridView contentView; // 频道推送列表
	private View shakingTip; // 摇晃时的文字
	private ImageView shakeTip, shakeIcon; // 摇晃前的提示图标，摇晃时转动的图标
	private Animation operatingAnim; // 摇晃时图标的动画
	private SoundPool soundPool; // 音效对象
	private HashMap<Integer, Integer> spMap; // 音效ID
	private ShakeDetector shakeDetector;
	private List<ShakeItem> items = new ArrayList<ShakeItem>(); // 频道集合
	private ShakeAdapter adapter;
	/**
	 * Number of requests sent so far; encodeUri appends it before asyncInfo increments it, so the
	 * first request carries count=0.
	 */
	private int shakeCount = 0;
	/**
	 * Cleared when a shake is handled and set again 2000 ms later, so the listener ignores further
	 * shakes inside that window.
	 */
	private boolean notDouble = true;
	/**
	 * True only between onResume and onPause; the listener drops shakes arriving at any other
	 * time.
	 */
	private boolean isOnTop = false;
	private LinearLayout shakeContentView;
	private Animation enterAnimation, exitAnimation;
	private boolean showDialogOnce = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The title feature must be requested before the content view is set; the custom title
		// layout is installed afterwards with setFeatureInt.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shake);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.shake_titlebar);
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		ringButton = (ImageButton) findViewById(R.id.ring_button);
		ringButton.setOnClickListener(this);
		// The "shakering" preference defaults to true, so the closed ring icon appears only after
		// the user has turned the sound off.
		if (!prefs.getBoolean("shakering", true))
			ringButton.setImageResource(R.drawable.ic_ring_close);
		cancelButton = (ImageButton) findViewById(R.id.cancel);
		cancelButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.appname);
		titleView.setText("摇一摇");
		mVibrator = (Vibrator) getApplication().getSystemService(
				Context.VIBRATOR_SERVICE);
		contentView = (GridView) findViewById(R.id.shake_content);
		shakingTip = (View) findViewById(R.id.shaking_tip);
		shakeTip = (ImageView) findViewById(R.id.shake_tip);
		shakeIcon = (ImageView) findViewById(R.id.shake_icon);
		operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate);
		LinearInterpolator lin = new LinearInterpolator();
		operatingAnim.setInterpolator(lin);
		// Pool of up to 2 simultaneous streams; load returns a sound ID, stored under key 1, which
		// playSounds(1, …) looks up.
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		spMap = new HashMap<Integer, Integer>();
		spMap.put(1, soundPool.load(this, R.raw.shake_sound, 1));
		shakeDetector = new ShakeDetector(this);
		shakeDetector.setOnShakeListener(shakeListener); // 监听摇晃
		contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, /*
															 * The
															 * AdapterView
															 * where the
															 * click
															 * happened
															 */
					View view, /*
								 * The view within the AdapterView that
								 * was clicked (this will be a view
								 * provided by the adapter)
								 */
					int position, /* The position of the view in the adapter */
					long id /* The row id of the item that was clicked */
			) {
				// position indexes the same items list that the current adapter was built from.
				gotoPlayer(items.get(position));
			}
		});
		shakeContentView = (LinearLayout) findViewById(R.id.content_area);
		enterAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_enter);
		exitAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_exit);
		// The banner is loaded only when ads are not blocked.
		if (!AdsHelper.isBlockAds()) {
			RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.bannercontainer);
			AdsHelper.showBannerAds(this, adLayout,
					"YOUR_BANNER_AD_ID");
		}
		MobclickAgent.onEvent(this, "shake_enter");
	}

	// 响应摇晃监听
	ShakeDetector.OnShakeListener shakeListener = new ShakeDetector.OnShakeListener() {
		@Override
		public void onShake() {
			// Both conditions must hold: the screen is in front and no shake was handled in the
			// last 2000 ms.
			if (notDouble && isOnTop) {
				MobclickAgent.onEvent(ShakeActivity.this, "shake_haveashake");
				// The detector stays stopped for the 1500 ms shake phase, so the sensor cannot
				// trigger again until the delayed runnable restarts it.
				shakeDetector.stop();
				startVibrato(); // 开始 震动
				playSounds(1, 1); // 开始播放提示音
				rockIcon(); // 开始摇动小图标
				asyncInfo(); // 开始请求摇晃对应频道信息
				// The panel is hidden before the request is answered; the reply fills the grid
				// behind it.
				hideShakeContent();
				shakeTip.setVisibility(View.GONE);
				shakingTip.setVisibility(View.VISIBLE);
				MobclickAgent.onEvent(ShakeActivity.this, "shake_cusom");
				// After 1500 ms the shake phase ends: vibration is cut, the detector restarts and
				// the panel reappears with whatever the response has put in the grid by then.
				new Handler().postDelayed(new Runnable() {
					public void run() {
						mVibrator.cancel();
						shakeDetector.start();
						showShakeContent();
						shakeTip.setVisibility(View.VISIBLE);
						shakingTip.setVisibility(View.GONE);
						// With no connection, the panel that was just shown is hidden again and a
						// toast explains why.
						if (!Utils.detect(ShakeActivity.this)) {
							String showText = "好像没联网哎亲，检查下再摇呗～";
							Toast.makeText(ShakeActivity.this, showText,
									Toast.LENGTH_SHORT).show();
							hideShakeContent();
						}
					}
				}, 1500L);
				notDouble = false;
			}
			// Posted on every onShake call, handled or not. For example, a shake handled at 0 ms
			// allows handling again at 2000 ms, after the detector came back at 1500 ms.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					notDouble = true;
				}
			}, 2000L);
		}
	};

	/**
	 * The player receives a one-entry playlist holding the item's stream URL plus its name, frame,
	 * web and type fields; play mode and portrait flag are the same for every shake item.
	 */
	private void gotoPlayer(ShakeItem item) {
		Intent intent = new Intent(ShakeActivity.this, EvvovoPlayerActivity.class);
		ArrayList<String> list = new ArrayList<String>();
		list.add(item.StreamUrl);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("playlist", list);
		bundle.putString("name", item.tvName);
		bundle.putString("frame_url", item.frameUrl);
		bundle.putString("web_url", item.webUrl);
		bundle.putString("type", item.type);
		bundle.putInt("play_mode", 3);
		bundle.putBoolean("portrait_able", false);
		intent.putExtra("player_bundle", bundle);
		startActivity(intent);
		MobclickAgent.onEvent(this, "shake_watch", item.tvName);
	}

	// 异步摇晃请求
	private TextHttpResponseHandler asyncShakeResponseHandler = new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			if (responseString != null) {
				new resoliveShake().execute(responseString);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			MobclickAgent.onEvent(ShakeActivity.this, "account_fetchshake_failed");
		}
	};

	/**
	 * 异步摇晃请求信息
	 */
	private void asyncInfo() {
		String url = PostClient.nowtvUrl("shake/shake_result_new.php"); // the nowtv host setting (ServiceHostManager)
		// Adds the time, signature and count query parameters before the request is sent.
		url = encodeUri(url);
		PostClient.get(url, asyncShakeResponseHandler);
		// Incremented after the URL is built, so each request reports the count of earlier
		// requests.
		shakeCount++;
	}

	/**
	 * Maps one JSON object to a ShakeItem, with defaults for missing fields: an object without
	 * "title" gets the name 未定义频道, and one without "video_src_url" gets the string "null". A null
	 * object gives a null item.
	 */
	private ShakeItem resoliveEachShakeItem(JSONObject obj) {
		ShakeItem item = null;
		if (obj == null) {
			
		} else {
			String tvName = JSONUtils.getString(obj, "title", "未定义频道");
			String frameUrl = JSONUtils.getString(obj, "img", "null");
			String streamUrl = JSONUtils.getString(obj, "video_src_url",
					"null");
			String webUrl = JSONUtils.getString(obj, "web_url", "null");
			String type = JSONUtils.getString(obj, "type", "");
			item = new ShakeItem(tvName, frameUrl, streamUrl, webUrl, type);
		}
		return item;
	}

	/**
	 * 解析摇晃返回的内容
	 */
	private class resoliveShake extends AsyncTask<String, Void, String[]> {
		/**
		 * Stays null when the body cannot be parsed as a JSON array, so onPostExecute keeps the
		 * previous items.
		 */
		private List<ShakeItem> parsed;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String[] doInBackground(String... params) {

			JSONArray arrays;
			try {
				// Any parse failure, including a body that is not an array, ends the task with
				// parsed still null.
				arrays = new JSONArray(params[0]);
			} catch (Exception e) {
				if (org.melvetor.danmaku.helper.Constants.Debug)
					e.printStackTrace();
				return null;
			}
			// A separate list is filled on the background thread; onPostExecute swaps it into
			// items on the UI thread when it sets the new adapter.
			parsed = new ArrayList<ShakeItem>();
			for (int i = 0; i < arrays.length(); i++) {
				JSONObject obj = null;
				try {
					obj = (JSONObject) arrays.get(i);
				} catch (JSONException e) {
					if (org.melvetor.danmaku.helper.Constants.Debug)
						e.printStackTrace();
				}
				parsed.add(resoliveEachShakeItem(obj));
			}
			// The return value is not used; the result travels through parsed.
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			super.onPostExecute(result);
			if (parsed != null)
				items = parsed;
			// The adapter is rebuilt even when parsing failed, and in that case it shows the
			// previous items again.
			adapter = new ShakeAdapter(ShakeActivity.this, items, contentView);
			contentView.setAdapter(adapter);
		}
	}

	// 进行震动
	public void startVibrato() {
		// The pattern starts off: wait 500 ms, vibrate 200 ms, pause 500 ms, vibrate 200 ms. That
		// is about 1400 ms in total, ending before the 1500 ms cancel in the shake runnable.
		mVibrator.vibrate(new long[] { 500L, 200L, 500L, 200L }, -1); // 第一个参数表示开启、停止震动的时间，单位毫秒
																		// 第二个参数-1表示不重复
	}

	/**
	 * 播放提示音
	 * 
	 * @param sound
	 *            音效在spMap中的键
	 * @param number
	 *            循环次数
	 */
	public void playSounds(int sound, int number) {
		// The preference is read on each call, so a toggle from the ring button takes effect at
		// the next shake.
		if (prefs.getBoolean("shakering", true)) {
			AudioManager am = (AudioManager) this
					.getSystemService(Context.AUDIO_SERVICE);// 实例化AudioManager对象
			float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 返回当前AudioManager对象的最大音量值
			float audioCurrentVolumn = am.getStreamVolume(AudioManager.STREAM_MUSIC); // 返回当前AudioManager对象的音量值
			// Scales playback by the music stream's level; for example, volume 5 of max 15 plays
			// at about 0.33, and volume 0 plays silently.
			float volumnRatio = audioCurrentVolumn / audioMaxVolumn;
			// With number = 1 from onShake, SoundPool plays the clip once and repeats it once.
			soundPool.play(spMap.get(sound), volumnRatio, // 左声道音量
					volumnRatio, // 右声道音量
					1, // 优先级，0最低
					number, // 循环次数，0无不循环，-1无永远循环
					1 // 回放速度，0.5-2.0之间。1为正常速度
			);
		}
	}

	/**
	 * 摇一摇icon动画
	 */
	public void rockIcon() {
		// The animation is started only when it was loaded in onCreate.
		if (operatingAnim != null) {
			shakeIcon.startAnimation(operatingAnim);
		}
	}

	/**
	 * Appends nwtime (current Unix time in whole seconds), sign (MD5Utils digest of a fixed salt
	 * followed by that time) and count to a URL that has no query yet. For example, getTime() of
	 * 1234567890123 ms gives nwtime=1234567890. If hashing throws, the URL is returned unchanged.
	 */
	private String encodeUri(String url) {
		Date date = new Date();
		int time = (int) (date.getTime() / 1000);
		try {
			String md5Url = MD5Utils.getStringMD5String("YOUR_SHAKE_SIGN_SALT" + time);
			StringBuffer sb = new StringBuffer(url);
			sb.append("?nwtime=").append(time).append("&sign=").append(md5Url)
					.append("&count=" + shakeCount);
			url = sb.toString();
		} catch (Exception e) {
			if (Constants.Debug)
				e.printStackTrace();
		}
		return url;
	}

	/**
	 * Plays the enter animation on every call, even when the panel is already visible.
	 */
	private void showShakeContent() {
		shakeContentView.startAnimation(enterAnimation);
		shakeContentView.setVisibility(View.VISIBLE);
	}

	private void hideShakeContent() {
		// The check keeps the exit animation from replaying on a panel that is already gone.
		if (shakeContentView.getVisibility() != View.GONE) {
			shakeContentView.startAnimation(exitAnimation);
			shakeContentView.setVisibility(View.GONE);
		}
	}

	/**
	 * isShown is true only when this view and all its ancestors are visible and attached to a
	 * window.
	 */
	private boolean isShakeContentShown() {
		return shakeContentView.isShown();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (shakeDetector != null)
			shakeDetector.stop();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with the stop in onStop, so the sensor listener runs only while the activity is
		// started.
		if (shakeDetector != null)
			shakeDetector.start();
	}

	@Override
	protected void onStop() {
		if (shakeDetector != null)
			shakeDetector.stop();
		super.onStop();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// Set before super.onResume and cleared after super.onPause, so shakes count only while
		// the activity is resumed.
		isOnTop = true;
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		isOnTop = false;
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back first closes a visible result panel; once it is closed, the next press finishes
			// the activity.
			if (isShakeContentShown())
				hideShakeContent();
			else
				finish();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			hideShakeContent();
			break;
		case R.id.back_button:
			finish();
			break;
		case R.id.ring_button:
			// Flips the stored flag, swaps the icon and shows a toast. commit writes
			// synchronously, so the next playSounds call sees the new value.
			SharedPreferences.Editor editor = prefs.edit();
			if (prefs.getBoolean("shakering", true)) {
				editor.putBoolean("shakering", false);
				ringButton.setImageResource(R.drawable.ic_ring_close);
				ToastUtils.showTextToast(ShakeActivity.this, "摇一摇铃声已关闭",
						ToastUtils.LENGTH_SHORT);
			} else {
				editor.putBoolean("shakering", true);
				ringButton.setImageResource(R.drawable.ic_ring_open);
				ToastUtils.showTextToast(ShakeActivity.this, "摇一摇铃声已开启",
						ToastUtils.LENGTH_SHORT);
			}
			editor.commit();
			break;
		}
	}
}
