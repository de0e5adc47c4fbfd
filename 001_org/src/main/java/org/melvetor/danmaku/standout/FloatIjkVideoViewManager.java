/*
 * Runs live-channel playback inside a floating window: it binds the window's player and overlay
 * views, resolves each playlist entry's source into a playable URL, and plays it. A source goes
 * through encodeUri, reload (a script parse retried at most once), startVideo (a second URL parse)
 * and then mVideoView on the UI thread. When a source fails, playback moves on to the next
 * playlist entry until the last one, which shows an error text. Two Handlers run alongside: one
 * hides the control bar after a delay, the other updates a network-speed label every two seconds
 * until release() runs.
 */
package org.melvetor.danmaku.standout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.evgenii.jsevaluator.interfaces.JsCallback;

import java.util.ArrayList;
import java.util.List;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.epg.entity.SourceItem;
import org.evvovo.fungolive.R;
import org.evvovo.jsparser.Parser;
import org.evvovo.parser.ParseCallback;
import org.evvovo.parser.UrlParser;
import org.evvovo.v4.emum.LivePlayType;
import org.evvovo.v4.utils.DiyHelper;
import org.evvovo.v5.activity.source.SourcePlayerActivity;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.PlayerPopupSourceVertical;

import tv.danmaku.ijk.media.example.application.Settings;
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;

import wei.mark.standout.ui.Window;

@SuppressLint("SetTextI18n")
public class FloatIjkVideoViewManager
		implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener,
		IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
		IMediaPlayer.OnSeekCompleteListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
	public IjkVideoView mVideoView;

	private static final int MSG_CTL_ALL = 0;
	private static final int MSG_CTL_BOTTOM = 1;
	public View videoViewWrapper;
	private ProgressBar pb;
	private TextView mSpeed;
	private TextView mLoadingTxt;
	private TextView mProgramText;
	private Context mParamContext;
	private View mParamView;
	private Window mWindow;
	private Intent mGlobalIntent;
	private RelativeLayout mRelativeLayoutControlBar;
	private ImageButton mImageButtonTogglePlay;
	private ArrayList<SourceItem.SourceLabelsBean> mPlayListArray = null;
	/**
	 * Index that came in through the intent; stays -1 until initFloatViewManager reads it.
	 */
	private int mPlayListSelected = -1;
	private int mPlayListSize = 0;
	/**
	 * Index of the entry now playing; onError and the source popup move it forward or set it.
	 */
	private int mSourceIndex = 0;
	private String mTVTitle;
	private String mTVName;
	private int mTvId;
	private boolean mX86Arch = false;
	private PlayerPopupSourceVertical mSourceVerticalHandler;
	/**
	 * True only while an auto-hide is pending for a control bar the user opened; a manual hide
	 * clears it so the delayed message does nothing.
	 */
	private boolean mDoHandleAll = false;

	public FloatIjkVideoViewManager(Context context, View view) {
		mParamContext = context;
		mParamView = view;
	}

	public void setWindow(Window window) {
		mWindow = window;
	}

	@SuppressLint("HandlerLeak")
	public void initFloatViewManager(Intent intent) {
		videoViewWrapper = mParamView.findViewById(R.id.video_view_wrapper);
		mVideoView = mParamView.findViewById(R.id.buffer);
		pb = mParamView.findViewById(R.id.player_prepairing);
		mSpeed = mParamView.findViewById(R.id.player_speed);
		mLoadingTxt = mParamView.findViewById(R.id.player_tvname);
		mGlobalIntent = intent;
		// The views are bound before this check, so a null intent leaves them found but with no
		// listeners, no playback and no speed task.
		if (mGlobalIntent == null) return;
		mPlayListSelected = mGlobalIntent.getIntExtra("selected", 0);
		mPlayListArray = (ArrayList<SourceItem.SourceLabelsBean>) mGlobalIntent.getSerializableExtra("playlist");
		mTVTitle = mGlobalIntent.getStringExtra("tvtitle");
		mTVName = mGlobalIntent.getStringExtra("tvname");
		mTvId = mGlobalIntent.getIntExtra("tvid", 0);
		mPlayListSize = mPlayListArray.size();
		mSourceIndex = mPlayListSelected;
		int _settingarchtype = MMKVUtils.getInstance().getInt("system_abi_type", 1000);
		mX86Arch = _settingarchtype == 3;
		enableFloatCtl();
		enableListener();
		// Clamps an out-of-range selection to the first entry, e.g. selected 5 with 3 entries
		// plays entry 0.
		if (mSourceIndex >= mPlayListArray.size()) {
			mSourceIndex = 0;
			mPlayListSelected = 0;
		}
		reload(mPlayListArray.get(mSourceIndex).source);
		initNetSpeed();
	}

	private void enableFloatCtl() {
		mRelativeLayoutControlBar = (RelativeLayout) mParamView.findViewById(R.id.player_control_bar);
		mParamView.findViewById(R.id.player_button_closefloat).setOnClickListener(this);
		mParamView.findViewById(R.id.player_button_floattofull).setOnClickListener(this);
		mParamView.findViewById(R.id.vertical_source).setOnClickListener(this);
		mProgramText = (TextView) mParamView.findViewById(R.id.player_float_program);
		mImageButtonTogglePlay = (ImageButton) mParamView.findViewById(R.id.player_button_toggle_play);
		mImageButtonTogglePlay.setOnClickListener(this);
		mImageButtonTogglePlay.setVisibility(View.VISIBLE);
		mImageButtonTogglePlay.setBackgroundResource(R.drawable.ic_float_pause);
	}

	@Override
	public void onClick(View view) {
		boolean isPlaying = false;
		// isPlaying is read before the toggle, so a player that was playing pauses and shows the
		// play icon, and a paused one starts and shows the pause icon.
		switch (view.getId()) {
			case R.id.player_button_floattofull: {
				try {
					Intent _fullintent = new Intent(mParamContext, SourcePlayerActivity.class);
					mParamContext.startActivity(_fullintent);
				} catch (Exception _e) {
					_e.printStackTrace();
				}
				// Runs even if the activity failed to start, so the floating window closes in both
				// cases.
				release();
			}
			break;
			case R.id.player_button_closefloat: {
				release();
			}
			break;
			case R.id.player_button_toggle_play: {
				if (mVideoView != null) {
					isPlaying = mVideoView.isPlaying();
				}
				if (isPlaying) {
					if (mVideoView != null) {
						mVideoView.pause();
					}
				} else {
					if (mVideoView != null) {
						mVideoView.start();
					}
				}
				int _imgid = isPlaying ? R.drawable.ic_float_play : R.drawable.ic_float_pause;
				mImageButtonTogglePlay.setBackgroundResource(_imgid);
			}
			break;
			case R.id.vertical_source:
				showVerticalSource();
				AnalyticsCore.getInstance().onEvent(mParamContext,
						"v3_source_btn_v");
				break;
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mDismissCTLHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				// Any exception, such as mWindow not yet set through setWindow, is caught here and
				// printed only in debug builds.
				mWindow.onFocus(false);
				if (msg.what == MSG_CTL_ALL && mDoHandleAll) {
					mRelativeLayoutControlBar.setVisibility(View.GONE);
					mDoHandleAll = false;
				}
			} catch (Exception _e) {
				if (Constants.Debug) {
					_e.printStackTrace();
				}
			}
		}
	};

	private void endCTLGesture(int msgWhat, long delay) {
		mDismissCTLHandler.removeMessages(msgWhat);
		mDismissCTLHandler.sendEmptyMessageDelayed(msgWhat, delay);
	}

	/**
	 * Toggles the control bar. Showing it resets the 3000 ms auto-hide timer, because
	 * endCTLGesture first removes any queued MSG_CTL_ALL message.
	 */
	public void FloatIjkVideoWindow() {
		if (mRelativeLayoutControlBar != null) {
			if (mRelativeLayoutControlBar.getVisibility() != View.VISIBLE) {
				mRelativeLayoutControlBar.setVisibility(View.VISIBLE);
				mDoHandleAll = true;
				endCTLGesture(MSG_CTL_ALL, 3000);
			} else {
				mDoHandleAll = false;
				mRelativeLayoutControlBar.setVisibility(View.GONE);
			}
		}
	}

	public void changeSurfaceSize(Window window) {
	}

	@Override
	public void onSeekComplete(IMediaPlayer iMediaPlayer) {

	}

	@Override
	public boolean onInfo(IMediaPlayer iMediaPlayer, int arg1, int arg2) {
		Log.e("FloatPlayerWindow", "onInfo: " + arg1 + "   " + arg2);
		switch (arg1) {
			case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
				// Pauses while buffering and resumes on buffering end or first rendered frame;
				// returning true marks every info event as handled.
				if (mVideoView.isPlaying()) {
					mVideoView.pause();
				}
				showBufferIndicator();
				break;
			case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
			case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
				mVideoView.start();
				hideBufferIndicator();
				break;
		}
		return true;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	private String encodeUri(String url) {
		// Adds a time and signature only to agency URLs that lack "nwtime", so a URL run through
		// here twice is signed once. For example "…agency…?id=7" becomes
		// "…agency…?id=7&nwtime=T&sign=S". The "&" join expects the URL to already have a query,
		// and if signing throws, the URL is returned unchanged.
		if (url.contains(CommonCache.serverConfig.agency_address)
				&& !url.contains("nwtime")) {
			try {
				int nowtime = SignUtils.getCurrentTime();
				String sign = SignUtils.getTimeSign("YOUR_SIGN_KEY",
						nowtime);
				StringBuffer _urlSB = new StringBuffer(url);
				_urlSB.append("&nwtime=").append(nowtime).append("&sign=").append(sign);
				url = _urlSB.toString();
			} catch (Exception e1) {
				if (Constants.Debug) e1.printStackTrace();
			}
		}
		return url;
	}

	/**
	 * Shared retry state for reload: isReload marks a retry in progress and reloadCount counts the
	 * retries already made.
	 */
	private boolean isReload = false;
	private int reloadCount = 0;

	/**
	 * Script-parses a source with one retry. First call: parse; if no result matches, isReload
	 * becomes true and reload runs again with reloadCount going 0→1. If the second parse also
	 * fails, the third call sees reloadCount>=1, resets both fields and returns without playing
	 * anything.
	 */
	private void reload(String url) {
		if (isReload) {
			if (reloadCount >= 1) {
				isReload = false;
				reloadCount = 0;
				return;
			}
			reloadCount++;
		}
		url = encodeUri(url);
		String finalUrl = url;
		Parser.parse(url, new JsCallback() {
			@Override
			public void onResult(String result) {
				JSONArray array = JSON.parseArray(result);
				List<String> strS = new ArrayList<>();
				List<String> lineNames = new ArrayList<>();
				for (Object obj : array) {
					String strItem = "普通线路";
					if (obj != null) {
						strS.add("defini://" + obj);
						String[] s = ((String) obj).split("#");
						if (s.length > 1) {
							strItem = s[1];
						}
					}
					lineNames.add(strItem);

				}
				JSONObject obj = JSON.parseObject(CommonCache.serverConfig.source_config);
				// Only the first result is checked, and it counts as valid only if it contains the
				// configured encrypt_source_host.
				if (strS.size() > 0 && strS.get(0).contains(obj.getString("encrypt_source_host"))) {
					isReload = false;
					reloadCount = 0;
					String videoUrl = strS.get(0);
					startVideo(videoUrl);
				} else {
					if (strS.size() == 0) {
						strS.add("htmlContentInvalid");
					}
					isReload = true;
					reload(finalUrl);
				}
			}

			@Override
			public void onError(String error) {
				// If the script parse itself errors, the signed URL is played directly without any
				// retry.
				startVideo(finalUrl);
			}
		});
	}

	private void startVideo(String encodeUrl) {
		try {
			Settings mSettings = new Settings(mParamContext);
			//开启硬解
			if (CommonCache.enableHardCodec(mParamContext)) {
				if (!mSettings.getUsingMediaCodec()) {
					mSettings.setUsingMediaCodec(true);
				}
			} else {
				mSettings.setUsingMediaCodec(false);
			}

			if (encodeUrl.startsWith("defini://")) {
				encodeUrl = encodeUrl.split("#")[0].replace("defini://", "");
			}
			encodeUrl = Utils.encodeUri(encodeUrl);
			UrlParser.parseUrl(mParamContext.getApplicationContext(),
					0L,
					encodeUrl, new ParseCallback() {
						@Override
						public void onSuccess(String... urls) {
							try {
								// Parse callbacks are not assumed to run on the UI thread, so the
								// player is driven through post().
								mVideoView.post(new Runnable() {
									@Override
									public void run() {
										Log.e("FloatPlayerWindow", "onSuccess 源解析成功: " + urls[0]);
										mVideoView.setVideoPath(urls[0]);
										mVideoView.setRender(1);
										mVideoView.toggleAspectRatio(1);
										mVideoView.start();
									}
								});
							} catch (Exception e) {
								Log.e("FloatPlayerWindow", "onSuccess 源解析失败: " + e.getMessage());
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(List<String> failUrls, String error) {
							mVideoView.post(new Runnable() {
								@Override
								public void run() {
									hideBufferIndicator();
									// A failed URL parse goes through the same path as a player
									// error, which advances to the next source.
									FloatIjkVideoViewManager.this.onError(null, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
								}
							});
						}
					});
			// These run right after parseUrl is called, so the loading overlay shows while the
			// parse is still pending.
			showBufferIndicator();
			mSpeed.setText("--KB/s");
			mProgramText.setText(mTVTitle);
			mLoadingTxt.setText(mTVName);
		} catch (Exception _e) {
			_e.printStackTrace();
		}
	}

	@Override
	public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {

	}

	@Override
	public void onPrepared(IMediaPlayer iMediaPlayer) {

	}

	@Override
	public void onCompletion(IMediaPlayer iMediaPlayer) {

	}

	@Override
	public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
		// Only updates while the loading overlay is up. For example, 40% shows "name<40%>", and
		// the overlay hides once it reaches 100% or the player is playing.
		if (isBufferIndicatorShown()) {
			mLoadingTxt.setText(mTVName + "<" + percent + "%>");
			if (percent >= 100 || (mVideoView != null && mVideoView.isPlaying())) {
				hideBufferIndicator();
			}
		}
	}

	private void showBufferIndicator() {
		pb.setVisibility(View.VISIBLE);
		mSpeed.setVisibility(View.VISIBLE);
		mLoadingTxt.setVisibility(View.VISIBLE);
	}

	private void hideBufferIndicator() {
		pb.setVisibility(View.GONE);
		mSpeed.setVisibility(View.GONE);
		mLoadingTxt.setVisibility(View.GONE);
	}

	/**
	 * The progress bar's visibility stands for the whole overlay, since show and hide always
	 * change all three views together.
	 */
	private boolean isBufferIndicatorShown() {
		return pb.getVisibility() == View.VISIBLE;
	}

	private void showError() {
		mLoadingTxt.setVisibility(View.VISIBLE);
		mLoadingTxt.setText("当前频道线路异常，\n可返回全屏切换其他频道");
	}

	private void enableListener() {
		mVideoView.setOnInfoListener(this);
		mVideoView.setOnBufferingUpdateListener(this);
		mVideoView.setOnPreparedListener(this);
		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnErrorListener(this);
	}

	/**
	 * Closes the float services and stops the speed ticks. Without removeCallbacks, mNetTask would
	 * keep posting itself every 2000 ms.
	 */
	private void release() {
		FloatWindowCommon.stopAllFloatService(mParamContext);
		mNetSpeedHandler.removeCallbacks(mNetTask);
	}

	private void showVerticalSource() {
		mRelativeLayoutControlBar.setVisibility(View.GONE);
		// Creates the popup only once; later calls reuse it with the current playlist and index.
		if (mSourceVerticalHandler == null) {
			mSourceVerticalHandler = new PlayerPopupSourceVertical(mParamContext, mGlobalIntent.getIntExtra("tvid", 0) + "",
					new PlayerPopupSourceVertical.CallBack() {
						@Override
						public void onClick(int postion) {
							mSourceIndex = postion;
							refreshSourceVertical(postion);
							reload(mPlayListArray.get(postion).source);
							AnalyticsCore.getInstance().onEvent(mParamContext,
									"v3_source_sel_v");
						}
					});
		}

		mSourceVerticalHandler.show(videoViewWrapper,
				mPlayListArray,
				mSourceIndex,
				LivePlayType.live,
				DiyHelper.getInstance().isDiyChannel(mTvId),
				true);
	}

	private void refreshSourceVertical(int postion) {
		if (mSourceVerticalHandler != null) {
			mSourceVerticalHandler.refreshSelection(postion);
		}
	}

	@Override
	public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
		// Stops playback, then tries the next entry. With 3 entries, an error at index 0 or 1
		// loads index 1 or 2, and an error at index 2 shows the error text instead.
		Log.e("FloatPlayerWindow", "onSuccess 播放失败: " + what + "   " + extra);
		mVideoView.stopPlayback();
		if (mSourceIndex != (mPlayListSize - 1)) {
			mSourceIndex++;
			reload(mPlayListArray.get(mSourceIndex).source);
			refreshSourceVertical(mSourceIndex);
		} else {
			showError();
		}
		return true;
	}

	private Runnable mNetTask;
	private Handler mNetSpeedHandler = new Handler();
	private long mLastTotalBytes = 0;

	private void initNetSpeed() {
		mNetTask = new Runnable() {
			public void run() {
				// A zero baseline means not yet sampled, so the first tick only records the
				// counter. Each later tick shows the bytes received since the previous tick
				// divided by 1024, e.g. 409600 bytes gives "400KB/S". Ticks are 2000 ms apart, so
				// the shown value covers two seconds.
				if (mLastTotalBytes == 0) {
					mLastTotalBytes = TrafficStats.getTotalRxBytes();
				} else {
					long totalRxBytes = TrafficStats.getTotalRxBytes();
					long recieve = totalRxBytes - mLastTotalBytes;
					mSpeed.setText(Long.toString(recieve / 1024) + "KB/S");
					mLastTotalBytes = totalRxBytes;
				}
				mNetSpeedHandler.postDelayed(mNetTask, 2000);
			}
		};
		mNetSpeedHandler.post(mNetTask);
	}
}
