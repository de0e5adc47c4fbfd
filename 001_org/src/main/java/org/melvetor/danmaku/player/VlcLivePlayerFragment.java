/*
 * Runs a live TV player screen. It picks one of two player back ends from the stored decode
 * setting, shows that back end's SurfaceView, and lets the surface callbacks create and release
 * the player. Player callbacks are wrapped as Messages for mEventHandler, so buffering, prepare,
 * error, completion and size events change views on the thread that built the handler. A
 * ReloadHandler watchdog counts down unless playback progress resets it, then retries the source
 * once and after that moves to the next source through onCurrentStreamError. Playlist, source
 * choice and error reporting live in the static mChannelSourceViewHolder, which newInstance must
 * create before onActivityCreated runs.
 */
package org.melvetor.danmaku.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.togic.mediacenter.player.AbsMediaPlayer;
import com.togic.mediacenter.player.DefMediaPlayer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.apache.http.Header;
import org.evvovo.fungolive.R;
import org.melvetor.danmaku.danmu.PlayerDanmakuViewHolder;
import org.melvetor.danmaku.db.ContiesItem;
import org.melvetor.danmaku.db.EPGItem;
import org.melvetor.danmaku.db.ProgramInfo;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.AsyncHandlerManager;
import org.melvetor.danmaku.helper.ClockShutdownHandler;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.PostClient;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.SystemUtility;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.standout.FloatVideoActivity;
import org.melvetor.danmaku.standout.FloatWindowCommon;

/**
 * One instance is registered as every listener of the current AbsMediaPlayer in createMediaPlayer,
 * and also as the View and SeekBar listener, so all player events and clicks come back to this
 * class. Through PlayerActivityInterface the two view holders reach the views and state kept here.
 */
public class VlcLivePlayerFragment extends Fragment implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener, AbsMediaPlayer.OnBufferingUpdateListener,
		AbsMediaPlayer.OnCompletionListener, AbsMediaPlayer.OnErrorListener, AbsMediaPlayer.OnInfoListener,
		AbsMediaPlayer.OnPreparedListener, AbsMediaPlayer.OnProgressUpdateListener,
		AbsMediaPlayer.OnVideoSizeChangedListener, PlayerActivityInterface {
	static final String LOGTAG = "EvvovoLive-PlayerActivity";
	/**
	 * Compares exact class names rather than using instanceof, so null gives false and so would a
	 * subclass of DefMediaPlayer. Callers use the result to pick mSurfaceViewDef or
	 * mSurfaceViewVlc for the current player.
	 */
	private static boolean isDefMediaPlayer(Object mp) {
		if(mp != null && mp.getClass().getName().compareTo(DefMediaPlayer.class.getName()) == 0) {
			return true;
		} else {
			return false;
		}
	}
	@SuppressWarnings("unused")
	private static boolean isVlcMediaPlayer(Object mp) {
		return false;
	}
	/**
	 * Builds a new PlayerChannelSourceViewHolder into the static field each time, so a fragment
	 * made this way discards any playlist state left by an earlier instance. onActivityCreated
	 * dereferences that field, so fragments must be obtained here rather than by the bare
	 * constructor.
	 */
	public static VlcLivePlayerFragment newInstance() {
		VlcLivePlayerFragment classic = new VlcLivePlayerFragment();

		mChannelSourceViewHolder = new PlayerChannelSourceViewHolder();

		return classic;
	}

	/**
	 * mPortraitCallback is read without a null check in the MEDIA_PLAYER_PREPARED branch, so it
	 * has to be set before the first prepare event. Other uses guard against null.
	 */
	public void addPortraitCallback(PlayerPortraitViewInterface cb) {
		mPortraitCallback = cb;
	}

	/** shows a comment just sent from the portrait comment tab as the user's own danmaku */
	public void sendVerticalSelfDanmu(String content) {
		mPlayerDanmakuViewHolder.sendVerticalSelfDanmu(content);
	}

	private View mParentView;
	private Activity mFragmentContext;
	private PlayerPortraitViewInterface mPortraitCallback;


	/**
	 * True from the moment onActivityCreated computes the first URL until either surface's
	 * surfaceCreated runs. While it is true, startVideo only records the URL and shows a surface
	 * instead of calling reload.
	 */
	private boolean mFirstCome;
	/**
	 * URL that each surfaceCreated callback hands to createMediaPlayer. reload and startVideo
	 * overwrite it, so a surface created again later, for example after the window is hidden,
	 * starts the latest source rather than the first one.
	 */
	private String mFirstUrl;
	/**
	 * Values 0 to 3 form the landscape aspect cycle used by the ratio button. SURFACE_MAX is the
	 * modulus of that cycle and equals SURFACE_VERTICAL, the value used in portrait. SURFACE_NONE
	 * makes changeSurfaceSize use the video's own width and height as the ratio.
	 */
	private static final int SURFACE_NONE = 100;
	private static final int SURFACE_FILL = 0;
	private static final int SURFACE_4_3 = 1;
	private static final int SURFACE_16_9 = 2;
	private static final int SURFACE_16_10 = 3;
	private static final int SURFACE_VERTICAL = 4;
	private static final int SURFACE_MAX = 4;

	/**
	 * Message codes for ReloadHandler: COUNTDOWN ticks once a second, and COUNTZERO is the timeout
	 * check sent after the last tick.
	 */
	private static final int COUNTDOWN = 1;
	private static final int COUNTZERO = 3;

	/**
	 * Shared by every instance and reset by newInstance. It holds the play list, the selected
	 * index, the channel type, the DAOs and the HTML parser that this fragment reads and writes
	 * throughout.
	 */
	public static PlayerChannelSourceViewHolder mChannelSourceViewHolder;

	private static boolean isExit = false;
	/**
	 * Set true after a user pause, an error or a finished source. While true, the COUNTZERO check
	 * reports no timeout and does not reload. startMediaPlayer and the play toggles set it back to
	 * false.
	 */
	private boolean isVideoStop = false;
	/**
	 * Seconds left before the watchdog fires. It is reset to INIT_LEFT_SEOND on prepare, whenever
	 * the reported playback position changes, and after every COUNTZERO.
	 */
	private int leftSecond = INIT_LEFT_SEOND;
	private Bundle mBundle;
	/**
	 * Read from the supportvlc preference in initializeControls, where 1 or a missing key gives
	 * true. Together with decodeMode equal to soft1 it selects the VLC surface, and it also gates
	 * the watchdog's timeout handling.
	 */
	private boolean isSupportVlc = true;

	// 控制布局
	private FrameLayout mPortraitBottomLayout;
	private RelativeLayout mRelativeLayoutVerticalContBar;
	private RelativeLayout mRelativeLayoutVideoArea;
	private RelativeLayout mRelativeLayoutGuideBar;
	private LinearLayout mPlayerChSrcBar;
	private RelativeLayout mRelativeLayoutControlBar;
	private RelativeLayout mRelativeLayoutInfoBar;
	private ImageButton mImageButtonLockDown;
	private ImageButton mImageButtonLockUp;
	private LinearLayout mImamgeButtonSource;
	private LinearLayout mImageButtonChannel;

	private ProgressBar mProgressBarPreparing;
	private TextView mPercentTxt;

	private View mVolumeBrightnessLayout;
	private ImageView mOperationBg;
	private ImageView mOperationPercent;
	private AudioManager mAudioManager;
	/** 最大声音 */
	private int mMaxVolume;
	/** 当前声音 */
	private int mVolume = -1;
	/** 当前亮度 */
	private float mBrightness = -1f;
	private GestureDetector mGestureDetector;

	private SurfaceView mSurfaceViewVlc;
	private SurfaceHolder mSurfaceHolderVlc;
	private SurfaceView mSurfaceViewDef;
	private SurfaceHolder mSurfaceHolderDef;
	/**
	 * The single active player, or null between destroyMediaPlayer and createMediaPlayer. The
	 * surface it draws on matches its type as reported by isDefMediaPlayer.
	 */
	private AbsMediaPlayer mMediaPlayer = null;
	/**
	 * Gates the play toggle, the aspect button and startMediaPlayer. resetMediaPlayer clears it
	 * for every new player. It becomes true on prepare for the def player, when buffering reaches
	 * 100, or in onCurrentStreamError so that the loading views can be hidden.
	 */
	private boolean mMediaPlayerLoaded = false;
	/**
	 * Stops startMediaPlayer from calling start twice on the same player. destroyMediaPlayer
	 * clears it, so the next player can be started once.
	 */
	private boolean mMediaPlayerStarted = false;

	/**
	 * what codes for the Messages that the listener methods post to mEventHandler. arg1, arg2 and
	 * obj carry the callback's arguments and the player object.
	 */
	private static final int MEDIA_PLAYER_BUFFERING_UPDATE = 16385;
	private static final int MEDIA_PLAYER_COMPLETION = 16386;
	private static final int MEDIA_PLAYER_ERROR = 16387;
	private static final int MEDIA_PLAYER_INFO = 16388;
	private static final int MEDIA_PLAYER_PREPARED = 16389;
	private static final int MEDIA_PLAYER_PROGRESS_UPDATE = 16390;
	private static final int MEDIA_PLAYER_VIDEO_SIZE_CHANGED = 16391;

	/**
	 * Created in initializeEvents and set to null in onDestroy. The listener methods check it for
	 * null, so callbacks that arrive after onDestroy are dropped.
	 */
	private Handler mEventHandler;

	// 当前缩放模式
	private int mCurrentRatio = SURFACE_FILL;
	/**
	 * Ratio applied when the screen turns to landscape. getLandscapeDefaultRatio fills it from
	 * settings, and the ratio button overwrites it with the user's choice.
	 */
	private int mLandscapeRatio = SURFACE_FILL;
	/**
	 * Once the ratio button has been pressed, onConfigurationChanged keeps mLandscapeRatio instead
	 * of reloading the default from settings.
	 */
	private boolean mAspectClicked = false;

	private boolean isFirstTime = true;
	private SharedPreferences prefs;
	private SharedPreferences settingPrefs;
	
	private PlayerPopupMenu mPlayerPopupMenu; 
	private ImageView mFavouriteToggleButton;
	private PlayerDanmakuViewHolder mPlayerDanmakuViewHolder = new PlayerDanmakuViewHolder();
	private Toast toast = null;
	/**
	 * mCurSrcLoadTimes equal to INIT_LOAD_TIMES means the watchdog has not yet retried the current
	 * source. COUNTZERO raises it to 2 on the first retry, and later timeouts go to
	 * onCurrentStreamError instead.
	 */
	private static final int INIT_LOAD_TIMES = 1;
	private int mCurSrcLoadTimes = INIT_LOAD_TIMES;
	
	/**
	 * Watchdog length in seconds. ReloadHandler counts leftSecond from 12 down to 0 over twelve
	 * one-second COUNTDOWN ticks and sends COUNTZERO a second after the last one, so a timeout
	 * comes about 13 seconds after the last reset.
	 */
	private static int INIT_LEFT_SEOND = 12;
	
	private int postTime = 5000;
	private Handler postHandler = new Handler();
	private String postUrl;

	ArrayList<ProgramInfo> arrayList;
	String open;
	private TextView mTimeView;
	private ImageButton landscapeOriButton;
	private ImageButton danmuSwitchButton;
	private ImageButton danmuSwitchVerticalButton;
	View decorView;
	private String decodeMode;
	private ImageView mLunBoImg;
	private TextView mLunBoTitle;
	private TextView mLunBoTime;
	private RelativeLayout mLunBoRLView;
	private ImageView mLunBoImgVertical;
	private TextView mLunBoTitleVertical;
	private TextView mLunBoTimeVertical;
	private RelativeLayout mLunBoRLViewVertical;
	SharedPreferences.Editor editorBri;
	private View vShare;
	private View vShareH;
	Dialog shareHDailog;
	public String mTvName;
	private ImageButton mDanumToggleArea;
	private boolean firstUseFloatWindow;
	private boolean isFirst = true;
	private View mMoreButton;
	/**
	 * Set by hideBlankAndShowCtls, so the cover image is removed and the portrait bar is shown
	 * only for the first buffer or prepare event of this fragment.
	 */
	private boolean mFirstBufferDone = false;
	/**
	 * Set in onDown when a tap closed the channel panel or the comment bar. The single tap that
	 * follows then only hides the navigation bar instead of toggling the controls.
	 * onSingleTapConfirmed clears it.
	 */
	public boolean flagCtrl = false;

	private TextHttpResponseHandler errorInfoResponseHandler = new TextHttpResponseHandler() {

		@Override
		public void onFailure(int statusCode, Header[] headers, String response,
				Throwable e) {

		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String arg2) {
		}

	};

	/**
	 * Only inflates the layout. Wiring needs the activity and the arguments, so it waits for
	 * onActivityCreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.player, container, false);

		return view;
	}

	/**
	 * Runs the fixed start-up sequence: stop floating playback, build the event handler, look up
	 * views and preferences, load channel data, then work out the first URL and the layout for the
	 * current orientation.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mParentView = getView();
		mFragmentContext = getActivity();
		mBundle = getArguments();
		
		// Stops any floating-window playback before this screen starts its own player.
		FloatWindowCommon.stopAllFloatService(mFragmentContext.getApplicationContext());

		// Order matters. initializeControls needs mBundle and sets decodeMode and the views that
		// initializeData fills, and the holder's play list must be built in initializeData before
		// the checks below.
		initializeEvents();
		initializeControls();
		initializeData();
		if(mChannelSourceViewHolder.playListIsNone()) {
			mChannelSourceViewHolder.noSourceFinish();
		} else {
			// The raw URL goes through the same steps reload uses: backup for the lunbo case,
			// video mode detection, encodeUri and then rebuildUrl. The result is stored for
			// surfaceCreated.
			String uri = mChannelSourceViewHolder.getCurrentUrl();
			mChannelSourceViewHolder.backUpLunboUrl(uri);
			mChannelSourceViewHolder.mVideoMode = Utils.whichVideoMode(uri);
			uri = mChannelSourceViewHolder.encodeUri(uri);
			uri = mChannelSourceViewHolder.rebuildUrl(uri);
			mFirstUrl = uri;
			mFirstCome = true;

			mChannelSourceViewHolder.initHtmlContentParser();
			// When needSecondParse returns true, selectMediaPlayer is skipped here, so the surface
			// choice, and with it player creation, is left to startVideo or reload once a final
			// URL exists.
			if(decodeMode.equals("soft1") && isSupportVlc) {
				if(!mChannelSourceViewHolder.mHtmlContentParser.needSecondParse(uri, false, mChannelSourceViewHolder.lunboItemId, false)) {
					selectMediaPlayer(uri, true);
				}
			} else {
				MobclickAgent.onEvent(mFragmentContext, "player_sdk4_3");
				if(!mChannelSourceViewHolder.mHtmlContentParser.needSecondParse(uri, false, mChannelSourceViewHolder.lunboItemId, false)) {
					selectMediaPlayer(uri, false);
				}
				// The keep-screen-on window flag is added only on this non-VLC path.
				mFragmentContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}

			if (Utils.getActivityOrientation(mFragmentContext) != Configuration.ORIENTATION_LANDSCAPE) {
				mProgressBarPreparingVertical.setVisibility(View.VISIBLE);
				PlayerUtils.setFullScreen(false, mFragmentContext);
			}

			// With no player yet, mMediaPlayer is still null and only the video area and view sets
			// change. The surface is sized later by surfaceChanged or by the size-changed event.
			if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
				if (mMediaPlayer != null) {
					changeSurfaceSize(mMediaPlayer, isDefMediaPlayer(mMediaPlayer) ? mSurfaceViewDef : mSurfaceViewVlc, SURFACE_FILL);
				}
				changeVideoArea();
				showLandscapeViews();
				hidePortraitViews();

				PlayerUtils.setFullScreen(true, mFragmentContext);
				if (mPortraitCallback != null) {
					mPortraitCallback.hidePortraitBottomView();
				}
			} else {
				// Portrait forces SURFACE_VERTICAL, a 16:9 box across the display width, whatever
				// mCurrentRatio holds.
				if (mMediaPlayer != null) {
					changeVerticalSurfaceSize(mMediaPlayer, isDefMediaPlayer(mMediaPlayer) ? mSurfaceViewDef : mSurfaceViewVlc, SURFACE_VERTICAL);
				}
				changeVerticalVideoArea();
				hideLandscapeViews();
				showPortraitViews();

				PlayerUtils.setFullScreen(false, mFragmentContext);
				showPortraitBottomView();
			}
		}
	}

	private Animation infoExitAnim;
	private Animation controlExitAnim;
	private Animation chSrcExitAnim;

	/**
	 * Loads the exit animations that hideAllCtrlViews and toggleCtlViewsVisibility play before
	 * setting the bars to GONE.
	 */
	private void initAnim() {
		infoExitAnim = AnimationUtils.loadAnimation(mFragmentContext,
				R.anim.info_panel_exit);

		controlExitAnim = AnimationUtils.loadAnimation(mFragmentContext,
				R.anim.control_panel_exit);

		chSrcExitAnim = AnimationUtils.loadAnimation(mFragmentContext,
				R.anim.channel_panel_exit);
	}

	/**
	 * True until the first MEDIA_PLAYER_PREPARED. The first prepare starts comment fetching and
	 * the block task; buffering to 100 after that counts as a block in blockCount.
	 */
	private boolean firstPrepared = true;

	protected void initializeEvents() {

		// A Handler built with no Looper binds to the thread running this method, the main thread
		// during onActivityCreated, so player callbacks posted from any thread reach these views
		// on the UI thread.
		mEventHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Landscape shows the landscape spinner and percent text, while portrait hides
				// those and the logo and uses the vertical pair. arg1 holds the percent.
				case MEDIA_PLAYER_BUFFERING_UPDATE: {
					if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
						mPercentTxt.setVisibility(View.VISIBLE);
						mProgressBarPreparing.setVisibility(View.VISIBLE);

						// A positive percent shows the buffer_percent label plus the number, for
						// example 45 gives the label followed by 45%. Zero or less shows the
						// generic buffering text.
						if (msg.arg1 > 0) {
							mPercentTxt.setText(getResources().getString(
									R.string.buffer_percent)
									+ String.valueOf(msg.arg1) + "%");
						} else {
							mPercentTxt.setText(getResources().getString(
									R.string.buffer_ing));
						}
					} else {
						mProgressBarPreparing.setVisibility(View.GONE);
						mPercentTxt.setVisibility(View.GONE);
						mPlayerLogoView.setVisibility(View.GONE);
						
						mPercentTxtVertical.setVisibility(View.VISIBLE);
						mProgressBarPreparingVertical
								.setVisibility(View.VISIBLE);

						if (msg.arg1 > 0) {
							mPercentTxtVertical.setText(getResources()
									.getString(R.string.buffer_percent)
									+ String.valueOf(msg.arg1) + "%");
						} else {
							mPercentTxtVertical.setText(getResources()
									.getString(R.string.buffer_ing));
						}
					}

					// Reaching 100 marks the player loaded and hides every loading view in both
					// orientations, whichever orientation is active.
					if (msg.arg1 >= 100) {
						mMediaPlayerLoaded = true;
						mPercentTxt.setVisibility(View.GONE);
						mProgressBarPreparing.setVisibility(View.GONE);
						mPlayerLogoView.setVisibility(View.GONE);

						mProgressBarPreparingVertical.setVisibility(View.GONE);
						mPercentTxtVertical.setVisibility(View.GONE);
						
						// Buffering that completes after the first prepare counts as a block, so
						// blockCount grows on each rebuffer during playback but not on the initial
						// load.
						if (!firstPrepared) {
							mChannelSourceViewHolder.blockCount++;
						}
						
						// In video mode 2 the lunbo overlays shown on completion are hidden again
						// once the next stream has buffered.
						if (mChannelSourceViewHolder.mVideoMode == 2) {
							mLunBoRLView.setVisibility(View.GONE);
							mLunBoRLViewVertical.setVisibility(View.GONE);
						}
						if(!mFirstBufferDone) {
							hideBlankAndShowCtls();
						}
					}
					break;
				}
				// Video mode 2 shows the lunbo title and time overlay for the current orientation
				// and asks the holder for the next lunbo URL. Any other mode simply reloads the
				// same source.
				case MEDIA_PLAYER_COMPLETION: {

					if (mChannelSourceViewHolder.mVideoMode == 2) {
						mLunBoTitle.setText(mChannelSourceViewHolder.mLunBoTitleStr);
						mLunBoTime.setText(mChannelSourceViewHolder.mLunBoTimeStr);
						mLunBoTitleVertical.setText(mChannelSourceViewHolder.mLunBoTitleStr);
						mLunBoTimeVertical.setText(mChannelSourceViewHolder.mLunBoTimeStr);

						if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
							mLunBoRLView.setVisibility(View.VISIBLE);
							mLunBoRLViewVertical.setVisibility(View.GONE);
						} else if(Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_PORTRAIT) {
							mLunBoRLView.setVisibility(View.GONE);
							mLunBoRLViewVertical.setVisibility(View.VISIBLE);
						}
						mChannelSourceViewHolder.reloadLunBoUrl();
					} else {
						reload(null);

						MobclickAgent.onEvent(mFragmentContext,
								"player_vlc_live_complite", mTvName);
					}
					break;
				}
				// Every error is reported. sequenceFaileCount counts errors, and on the third one
				// a dead-source report is posted and the count starts again at 0. The player then
				// moves on through onCurrentStreamError.
				case MEDIA_PLAYER_ERROR:
					mChannelSourceViewHolder.postPlaySourceError(mTVID, false);
					mChannelSourceViewHolder.sequenceFaileCount++;
					if(mChannelSourceViewHolder.sequenceFaileCount >= 3) {
						mChannelSourceViewHolder.postPlayerSourceErrorDead(mTVID);
						mChannelSourceViewHolder.sequenceFaileCount = 0;
					}
					onCurrentStreamError(msg.obj);
					break;
				case MEDIA_PLAYER_INFO: {
					if (msg.arg1 == 801) {
					}
					break;
				}
				// Only the def player is marked loaded here. Loading views are hidden only when
				// the player is marked loaded, then the watchdog is reset and playback started.
				case MEDIA_PLAYER_PREPARED: {
					if (isDefMediaPlayer(msg.obj) || isVlcMediaPlayer(msg.obj)) {
						mMediaPlayerLoaded = true;
					}
					// 去除播放器背景
					if(!mFirstBufferDone && isDefMediaPlayer(msg.obj)) {
						// Only the def player clears the cover on prepare. Other players wait for
						// buffering to reach 100 in the MEDIA_PLAYER_BUFFERING_UPDATE case.
						hideBlankAndShowCtls();
					}

					// 去除loading页
					if (mMediaPlayerLoaded) {
						mProgressBarPreparing.setVisibility(View.GONE);
						mPercentTxt.setVisibility(View.GONE);
						mPlayerLogoView.setVisibility(View.GONE);

						mProgressBarPreparingVertical.setVisibility(View.GONE);
						mPercentTxtVertical.setVisibility(View.GONE);
					}

					leftSecond = INIT_LEFT_SEOND;
					// Does nothing unless mMediaPlayerLoaded is true and this player has not been
					// started.
					startMediaPlayer();

					// Comment fetching, delayed comment posting and the block task are started
					// once per fragment, not again on each source change.
					if (firstPrepared) {
						mPlayerDanmakuViewHolder.fetchFirstComments();
						mPlayerDanmakuViewHolder.postDanmuDelay();
						mChannelSourceViewHolder.postBlockTask();

						firstPrepared = false;
					}

					// When the portrait side reports an ad is showing, playback that just started
					// is paused right away through togglePlay(false).
					if (mPortraitCallback.isShowYoumiVideoAD()) {
						togglePlay(false);
					}
					break;
				}

				// arg1 is the elapsed time. Any non-negative value that differs from the last one
				// resets the watchdog, so a stream whose position keeps moving never reaches
				// COUNTZERO. A stalled position lets the countdown run out.
				case MEDIA_PLAYER_PROGRESS_UPDATE:
					if (mMediaPlayer != null) {
						int duration = msg.arg2;

						int currentMS = msg.arg1;
						if(currentMS >= 0) {
							if(lastProgressTime != currentMS) {
								leftSecond = INIT_LEFT_SEOND;
								lastProgressTime = currentMS;
							}
						}
					}
					break;

				// Re-sizes the surface that belongs to the reporting player using mCurrentRatio,
				// through the landscape or the portrait sizing method depending on orientation.
				case MEDIA_PLAYER_VIDEO_SIZE_CHANGED: {
					// 初始化视频窗口
					AbsMediaPlayer mp = (AbsMediaPlayer) msg.obj;
					SurfaceView sv = isDefMediaPlayer(mp) ? mSurfaceViewDef : mSurfaceViewVlc;
					int ratio = mCurrentRatio;
					if(Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
						changeSurfaceSize(mp, sv, ratio);
					} else {
						changeVerticalSurfaceSize(mp, sv, ratio);
					}
					break;
				}
				}
			}
		};
	}

	private int lastProgressTime;
	private ImageView mBatteryImageView;
	private TextView mBatteryTextView;

	/**
	 * Registered in initializeControls and unregistered in onDestroy. It drives the battery icon
	 * and text and the clock shown in the landscape info bar.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if( intent.getAction().equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED) )
			{
				// A missing level extra counts as 0 and a missing status as 1, so missing data
				// shows the lowest icon rather than the charging one.
				int level = intent.getIntExtra("level", 0);
				int plugged = intent.getIntExtra("status", 1);
				
				// 2 = 充电中
				if(plugged == 2) {
					mBatteryImageView.setBackgroundResource(R.drawable.battery_icon_charge);
				} else {
					// Buckets by upper bound, for example level 45 fails the 10 and 30 checks and
					// gets battery_icon_6. A level above 100 changes no icon, though the text
					// still updates.
					if (level <= 10) {
						mBatteryImageView.setBackgroundResource(R.drawable.battery_icon_8);
					} else if (level <= 30) {
						mBatteryImageView.setBackgroundResource(R.drawable.battery_icon_7);
					} else if (level <= 50) {
						mBatteryImageView.setBackgroundResource(R.drawable.battery_icon_6);
					} else if (level <= 70) {
						mBatteryImageView.setBackgroundResource(R.drawable.battery_icon_5);
					} else if (level <= 100) {
						mBatteryImageView.setBackgroundResource(R.drawable.battery_icon_4);
					}
				}
				
				mBatteryTextView.setText(String.format("%d%%", level));
			}
			else if(intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		        Date curDate = new Date(System.currentTimeMillis());
		        String time = sdf.format(curDate);

				mTimeView.setText(time);
			}
		}
	};

	/**
	 * Shows the landscape loading views and the bars for the landscape layout. The comment layer
	 * is shown only when the switchdanmu preference is on, which is the default.
	 */
	private void showLandscapeViews() {
		mProgressBarPreparing.setVisibility(View.VISIBLE);
		mPercentTxt.setVisibility(View.VISIBLE);
		mPlayerLogoView.setVisibility(View.VISIBLE);

		mRelativeLayoutInfoBar.setVisibility(View.VISIBLE);
		mPlayerChSrcBar.setVisibility(View.VISIBLE);

		// 是否开启弹幕
		if (prefs.getBoolean("switchdanmu", true)) {
			mPlayerDanmakuViewHolder.getDanmakuView().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides everything shown by showLandscapeViews, including the comment layer through the
	 * holder.
	 */
	private void hideLandscapeViews() {
		mProgressBarPreparing.setVisibility(View.GONE);
		mPercentTxt.setVisibility(View.GONE);
		mRelativeLayoutInfoBar.setVisibility(View.GONE);
		mPlayerChSrcBar.setVisibility(View.GONE);
		mPlayerLogoView.setVisibility(View.GONE);

		mPlayerDanmakuViewHolder.setDanmuViewGone();
	}

	private void showPortraitViews() {
		mProgressBarPreparingVertical.setVisibility(View.VISIBLE);
		mPercentTxtVertical.setVisibility(View.VISIBLE);
	}

	/**
	 * Also hides the vertical control bar, which showPortraitViews does not touch.
	 */
	private void hidePortraitViews() {
		mProgressBarPreparingVertical.setVisibility(View.GONE);
		mPercentTxtVertical.setVisibility(View.GONE);
		mRelativeLayoutVerticalContBar.setVisibility(View.GONE);
	}

	/**
	 * Handles a failed or timed-out source. It drops any pending URL parse, hides loading views,
	 * marks playback stopped so the watchdog stays quiet, advances the source index, and then
	 * either reports that every source failed or reloads with the next one.
	 */
	private void onCurrentStreamError(Object mpObj) {
		if(mChannelSourceViewHolder.mHtmlContentParser != null) {
			mChannelSourceViewHolder.mHtmlContentParser.cancelExistParser(null, true);
		}
		if (isDefMediaPlayer(mpObj)) {
			mMediaPlayerLoaded = true;
			if (mMediaPlayerLoaded) {
				mProgressBarPreparing.setVisibility(View.GONE);
				mPercentTxt.setVisibility(View.GONE);
				mPlayerLogoView.setVisibility(View.GONE);

				mProgressBarPreparingVertical.setVisibility(View.GONE);
				mPercentTxtVertical.setVisibility(View.GONE);
			}
			isVideoStop = true;

			// Moves mPlayListSelected on. If it reaches numofUris, no source is left to try. For
			// example with 3 URIs, a failure on index 2 takes it to 3, which opens the dialog.
			mChannelSourceViewHolder.parseErrorOnChannelIndex();
			if (mChannelSourceViewHolder.mPlayListSelected >= mChannelSourceViewHolder.numofUris) {
				MobclickAgent.onEvent(mFragmentContext, "play_all_error",
						mTvName);
				new AlertDialog.Builder(mFragmentContext)
						.setTitle(
								getResources().getString(
										R.string.dialog_cannot_play_title))
						.setMessage(
								getResources().getString(
										R.string.dialog_cannot_play_content))
						.setPositiveButton(
								getResources().getString(
										R.string.dialog_cannot_play_ok),
								new DialogInterface.OnClickListener() {

									// OK keeps the screen open and, in landscape, shows the
									// controls again if the channel panel is hidden, so the user
									// can pick another channel.
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										if (Utils
												.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
											boolean ctlBarShow = mChannelSourceViewHolder.mRootView.getVisibility() == View.VISIBLE;

											if (!ctlBarShow) {
												toggleCtlViewsVisibility(0);
											}
										}
									}
								})
						.setNegativeButton("退出",
								new DialogInterface.OnClickListener() {

									// The negative button closes the whole activity.
									@Override
									public void onClick(
											DialogInterface arg0,
											int arg1) {
										mFragmentContext.finish();
									}
								})
						.show();
			} else {
				// Saves the new source choice, refreshes the landscape and portrait source lists,
				// and reloads from the holder's current URL.
				mChannelSourceViewHolder.setSourceRecord();
				mChannelSourceViewHolder.refreshSourceView();
				refreshSourceVertical(mChannelSourceViewHolder.mPlayListSelected);
				reload(null);
			}
		} else if(isVlcMediaPlayer(mpObj)) {
			mCurSrcLoadTimes = INIT_LOAD_TIMES;

			mMediaPlayerLoaded = true;
			if (mMediaPlayerLoaded) {
				mProgressBarPreparing.setVisibility(View.GONE);
				mPercentTxt.setVisibility(View.GONE);
				mPlayerLogoView.setVisibility(View.GONE);

				mProgressBarPreparingVertical.setVisibility(View.GONE);
				mPercentTxtVertical.setVisibility(View.GONE);
			}
			isVideoStop = true;

			mChannelSourceViewHolder.parseErrorOnChannelIndex();
			if (mChannelSourceViewHolder.mPlayListSelected >= mChannelSourceViewHolder.numofUris) {
				MobclickAgent.onEvent(mFragmentContext, "play_all_error", mTvName);
				new AlertDialog.Builder(mFragmentContext)
						.setTitle(
								getResources().getString(
										R.string.dialog_cannot_play_title))
						.setMessage(
								getResources().getString(
										R.string.dialog_cannot_play_content))
						.setPositiveButton(
								getResources().getString(
										R.string.dialog_cannot_play_ok),
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										if (Utils
												.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
											boolean ctlBarShow = mChannelSourceViewHolder.mRootView
													.getVisibility() == View.VISIBLE;

											if (!ctlBarShow) {
												toggleCtlViewsVisibility(0);
											}
										}
									}
								}).setNegativeButton("退出", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								mFragmentContext.finish();
							}
						}).show();
				mChannelSourceViewHolder.setSourceRecord(null);
			} else {
				mChannelSourceViewHolder.setSourceRecord();
				mChannelSourceViewHolder.refreshSourceView();
				refreshSourceVertical(mChannelSourceViewHolder.mPlayListSelected);
				reload(null);
			}
		}
	}

	/**
	 * Reads the tvid argument and the two preference files, sets up both surfaces, requests
	 * orientation from settings, and binds every control to this click listener. It must run
	 * before initializeData, which writes into these views.
	 */
	@SuppressLint("NewApi")
	protected void initializeControls() {
		// -1 when the argument is missing. It is then used as the key for database lookups and
		// reports.
		mTVID = mBundle.getInt("tvid", -1);
		decorView = mFragmentContext.getWindow().getDecorView();

		// SharePreference
		settingPrefs = mFragmentContext.getSharedPreferences(Constants.SETTINGSPREFERENCE_NAME, Context.MODE_PRIVATE);
		prefs = mFragmentContext.getSharedPreferences(Constants.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);

		// soft1, the default, chooses the VLC path when isSupportVlc is also true. Any other
		// value, or a false isSupportVlc, uses the def player.
		decodeMode = settingPrefs.getString("player_decode_mode", "soft1");

		// 检测虚拟键盘选项
		autoHideVirtualKey = settingPrefs.getBoolean("show_virtual_setting_check", true);

		if (prefs.getInt("supportvlc", 1) == 1) {
			isSupportVlc = true;
		} else {
			isSupportVlc = false;
		}

		// 初始化SurfaceHolder
		mSurfaceViewVlc = (SurfaceView) mParentView
				.findViewById(R.id.player_surface_vlc);
		mSurfaceHolderVlc = mSurfaceViewVlc.getHolder();
		mSurfaceHolderVlc.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);

		// Each surface creates its own player type when it comes up, from mFirstUrl. Making a
		// surface VISIBLE in selectMediaPlayer is what leads to surfaceCreated and so to a new
		// player.
		mSurfaceHolderVlc.addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceCreated(SurfaceHolder sh) {
				// From here on startVideo calls reload instead of only recording the URL.
				mFirstCome = false;
				if(mChannelSourceViewHolder != null) {
					createMediaPlayer(false, mFirstUrl, mSurfaceHolderVlc);
				}
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// destroyMediaPlayer(false) releases the player only if it is not a
				// DefMediaPlayer, so tearing down the hidden surface does not stop a player
				// drawing on the other one.
				destroyMediaPlayer(false);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {

				// Re-attaches the holder whenever the surface changes and re-sizes it only in
				// landscape. Portrait sizing comes from onConfigurationChanged and the
				// size-changed event.
				if (mMediaPlayer != null) {
					mMediaPlayer.setDisplay(holder);

					if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
						changeSurfaceSize(mMediaPlayer, isDefMediaPlayer(mMediaPlayer) ? mSurfaceViewDef : mSurfaceViewVlc, mCurrentRatio);
					}
				}
			}

		});

		// 初始化SurfaceHolder
		mSurfaceViewDef = (SurfaceView) mParentView
				.findViewById(R.id.player_surface_def);
		mSurfaceHolderDef = mSurfaceViewDef.getHolder();

		mSurfaceHolderDef.addCallback(new SurfaceHolder.Callback() {

			@Override
			public void surfaceCreated(SurfaceHolder sh) {
				mFirstCome = false;
				if(mChannelSourceViewHolder != null) {
					createMediaPlayer(true, mFirstUrl, mSurfaceHolderDef);
				}
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				destroyMediaPlayer(true);
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {

				if (mMediaPlayer != null) {
					mMediaPlayer.setDisplay(holder);

					if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
						changeSurfaceSize(mMediaPlayer, isDefMediaPlayer(mMediaPlayer) ? mSurfaceViewDef : mSurfaceViewVlc, mCurrentRatio);
					}
				}
			}

		});

		initAnim();

		// A stored landscape choice locks the sensor to landscape and, when allowed, hides the
		// navigation bar. portrait, the default, locks portrait. Other values leave orientation
		// unchanged.
		String ori = settingPrefs.getString("player_ori_setting_v3", "portrait");
		if (ori.equals("landscape")) {
			// SCREEN_ORIENTATION_SENSOR_LANDSCAPE exists only from API 9, so older devices get the
			// fixed landscape value.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
				mFragmentContext
						.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				mFragmentContext
						.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && autoHideVirtualKey) {
				int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
				decorView.setSystemUiVisibility(uiOptions);
			}
		} else if (ori.equals("portrait")) {
			mFragmentContext
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		mVideoViewBlank = (ImageView) mParentView.findViewById(R.id.video_view_blank);
		// 弹幕
		mPlayerDanmakuViewHolder.initView((ViewGroup) mParentView.findViewById(R.id.player_danmu_view),
				(ViewGroup) mParentView.findViewById(R.id.player_danmu_control_view), this);
		// 频道/节目源
		mChannelSourceViewHolder.initView((ViewGroup) mParentView.findViewById(R.id.player_channel_view), this, mTVID);

		mImageButtonTogglePlay = (ImageButton) this.mParentView.findViewById(R.id.player_button_toggle_play);
		mImageButtonTogglePlay.setOnClickListener(this);

		mImageButtonSwitchAspectRatio = (ImageButton) this.mParentView.findViewById(R.id.player_button_switch_aspect_ratio);
		mImageButtonSwitchAspectRatio.setOnClickListener(this);

		mImageButtonChannel = (LinearLayout) this.mParentView.findViewById(R.id.player_button_change_channel);
		mImageButtonChannel.setOnClickListener(this);

		mImamgeButtonSource = (LinearLayout) this.mParentView.findViewById(R.id.player_button_change_source);
		mImamgeButtonSource.setOnClickListener(this);

		mImageButtonLockUp = (ImageButton) this.mParentView.findViewById(R.id.player_lock);
		mImageButtonLockUp.setOnClickListener(this);

		mImageButtonLockDown = (ImageButton) this.mParentView.findViewById(R.id.player_lock_down);
		mImageButtonLockDown.setOnClickListener(this);

		mFavouriteToggleButton = (ImageView) this.mParentView.findViewById(R.id.favourite);
		mFavouriteToggleButton.setOnClickListener(this);
		
		mMoreButton = mParentView.findViewById(R.id.player_more);
		mMoreButton.setOnClickListener(this);

		mImageButtonExit = (ImageButton) this.mParentView.findViewById(R.id.exit_button);
		mImageButtonExit.setOnClickListener(this);

		mImageButtonFloat = (ImageButton) mParentView.findViewById(R.id.player_button_toggle_float);
		mImageButtonFloat.setOnClickListener(this);

		// 节目信息
		mTvNameView = (TextView) this.mParentView.findViewById(R.id.player_tvname);
		// 频道码流
		mTVSourceView = (TextView) this.mParentView.findViewById(R.id.player_tvsource);
		mTvTitleView = (TextView) this.mParentView.findViewById(R.id.player_title);
		mPlayerTimeView = (TextView) this.mParentView.findViewById(R.id.player_time);
		
		mBatteryImageView = (ImageView) this.mParentView.findViewById(R.id.player_battery_icon);
		mBatteryTextView = (TextView) this.mParentView.findViewById(R.id.player_battery_text);
		mTimeView = (TextView) this.mParentView.findViewById(R.id.player_systime);

		// 切换弹幕
		danmuSwitchButton = (ImageButton) mParentView.findViewById(R.id.player_button_switch_danmu);
		danmuSwitchButton.setOnClickListener(this);

		danmuSwitchVerticalButton = (ImageButton) mParentView.findViewById(R.id.player_button_switch_danmu_vertical);
		danmuSwitchVerticalButton.setOnClickListener(this);

		// 互动
		mParentView.findViewById(R.id.player_button_hudong).setOnClickListener(this);

		// 切换弹幕
		mDanumToggleArea = (ImageButton) mParentView
				.findViewById(R.id.danmu_togglearea);
		mDanumToggleArea.setOnClickListener(this);

		// 切换横竖屏
		landscapeOriButton = (ImageButton) mParentView
				.findViewById(R.id.player_button_change_ori);
		landscapeOriButton.setOnClickListener(this);

		// 设置时间
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Date curDate = new Date(System.currentTimeMillis());
		String time = sdf.format(curDate);

		mTimeView.setText(time);

		mRelativeLayoutControlBar = (RelativeLayout) mParentView
				.findViewById(R.id.player_control_bar);
		mPlayerChSrcBar = (LinearLayout) mParentView
				.findViewById(R.id.player_ch_src_bar);
		mRelativeLayoutInfoBar = (RelativeLayout) mParentView
				.findViewById(R.id.player_info_bar);

		// 提示栏
		mRelativeLayoutGuideBar = (RelativeLayout) mParentView
				.findViewById(R.id.player_guide_bar);

		mPortraitBottomLayout = (FrameLayout) mParentView
				.findViewById(R.id.bottom_view);

		mRelativeLayoutVerticalContBar = (RelativeLayout) mParentView
				.findViewById(R.id.vertical_player_control_bar);
		mRelativeLayoutVideoArea = (RelativeLayout) mParentView
				.findViewById(R.id.video_area);
		
		// The comment layer sits above the video, so it gets the same touch listener; otherwise
		// touches on it would never reach the gesture detectors.
		mPlayerDanmakuViewHolder.getDanmakuView().setOnTouchListener(new VideoTouchListener());
		
		isFirstTime = prefs.getBoolean("isfirsttime",true);
		mRelativeLayoutVideoArea.setOnTouchListener(new VideoTouchListener());
		
		mVerticalBackButton = (ImageButton) mParentView
				.findViewById(R.id.vertical_back);
		mVerticalTitleView = (TextView) mParentView
				.findViewById(R.id.vertical_title);
		verticalSourceButton = (ImageView) mParentView
				.findViewById(R.id.vertical_source);
		mVerticalOriButton = (ImageButton) mParentView
				.findViewById(R.id.vertical_change_ori);
		mVerticalFavButton = (ImageView) mParentView
				.findViewById(R.id.vertical_fav);
		
		mVerticalBackButton.setOnClickListener(this);
		verticalSourceButton.setOnClickListener(this);
		mVerticalOriButton.setOnClickListener(this);
		mVerticalFavButton.setOnClickListener(this);

		// The guide bar shows only on the very first landscape visit. Touches, or the navigation
		// bar coming back, clear isfirsttime in the preferences.
		if (isFirstTime && Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
			mRelativeLayoutGuideBar.setVisibility(View.VISIBLE);
		} else {
			mRelativeLayoutGuideBar.setVisibility(View.GONE);
		}

		mProgressBarPreparing = (ProgressBar) mParentView
				.findViewById(R.id.player_prepairing);
		mPercentTxt = (TextView) mParentView
				.findViewById(R.id.buffer_percent);
		mPlayerLogoView = (ImageView) mParentView.findViewById(R.id.player_logo);
		
		mProgressBarPreparingVertical = (ProgressBar) mParentView
				.findViewById(R.id.player_prepairing_vertical);
		mPercentTxtVertical = (TextView) mParentView
				.findViewById(R.id.buffer_percent_vertical);

		// Shared editor used by onBrightnessSlide to save the brightness on every slide step.
		editorBri = prefs.edit();

		initGuesture();

		// battery && time receiver
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		filter.addAction(Intent.ACTION_TIME_TICK);

		mFragmentContext.registerReceiver(mReceiver, filter);

		mLunBoRLView = (RelativeLayout) mParentView.findViewById(R.id.lunbo_view);
		mLunBoTitle = (TextView) mParentView.findViewById(R.id.lunbo_title);
		mLunBoImg = (ImageView) mParentView.findViewById(R.id.lunbo_img);
		mLunBoTime = (TextView) mParentView.findViewById(R.id.lunbo_time);

		mLunBoRLViewVertical = (RelativeLayout) mParentView.findViewById(R.id.lunbo_view_vertical);
		mLunBoTitleVertical = (TextView) mParentView.findViewById(R.id.lunbo_title_vertical);
		mLunBoImgVertical = (ImageView) mParentView.findViewById(R.id.lunbo_img_vertical);
		mLunBoTimeVertical = (TextView) mParentView.findViewById(R.id.lunbo_time_vertical);

		vShare = mParentView.findViewById(R.id.share_icon);
		vShareH = mParentView.findViewById(R.id.share_icon_h);
		vShare.setOnClickListener(this);
		vShareH.setOnClickListener(this);

		setOnVirtualKeyVisibilityListener();
	}

	/**
	 * The platform clears SYSTEM_UI_FLAG_HIDE_NAVIGATION on the user's next interaction. This
	 * listener reacts when the flags become 0 by dismissing the first-time guide and, in
	 * landscape, showing the controls if the channel panel is hidden.
	 */
	@SuppressLint("NewApi")
	private void setOnVirtualKeyVisibilityListener(){
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && autoHideVirtualKey) {
			decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
				@Override
				public void onSystemUiVisibilityChange(int visibilityFlags) {
					if(visibilityFlags == 0){
						if (isFirstTime) {
							isFirstTime = false;
							mRelativeLayoutGuideBar.setVisibility(View.GONE);

							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("isfirsttime", false);
							editor.commit();
						}

						if(Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE){
							int visibility = mChannelSourceViewHolder.mRootView.getVisibility();
							if(visibility != View.VISIBLE){
								toggleCtlViewsVisibility(0);
							}
						}
					}
				}
			});
		}
	}

	/**
	 * Sends touches to the landscape or the portrait detector based on the orientation at the
	 * moment of the touch. Landscape touches also dismiss the first-time guide.
	 */
	private class VideoTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
				if(isFirstTime == true){
					isFirstTime = false;
					mRelativeLayoutGuideBar.setVisibility(View.GONE);
					
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("isfirsttime", false);
					editor.commit();
				}
				// The end of any landscape touch finishes a volume or brightness gesture, so the
				// next drag captures a new baseline and the overlay hides a second later.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_UP:
					endALGesture();
					break;
				}
				// The return value ends up as onDown's result for ACTION_DOWN. Because onDown
				// returns true, the view keeps receiving the rest of the touch stream that scroll
				// and tap detection need.
				return mGestureDetector.onTouchEvent(event);
			} else {
				return mVerticalGestureDector.onTouchEvent(event);
			}
		}

	}

	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

		/** 双击 */
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			// Consumes double taps so they do nothing.
			return true;
		}

		/** 滑动 */
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// While locked, drags neither change volume nor brightness.
			if (isLock) {
				return true;
			}

			if (e1 == null || e2 == null) {
				return true;
			}

			float mOldX = e1.getX();
			float mOldY = e1.getY();
			int rawY = (int) e2.getRawY();
			Display disp = mFragmentContext.getWindowManager()
					.getDefaultDisplay();
			int width = disp.getWidth();
			int height = disp.getHeight();

			// 右侧调节音量，左侧调节亮度
			if (mOldX > (width * 3.0) / 5) {
				// The vertical move from the touch-down point is taken as a fraction of the screen
				// height, positive when the finger moves up. On a 1920-wide screen x above 1152
				// adjusts volume, x at or below 768 adjusts brightness, and the middle fifth does
				// nothing.
				onVolumeSlide((mOldY - rawY) / height);
			} else if (mOldX <= (width * 2.0) / 5) {
				onBrightnessSlide((mOldY - rawY) / height);
			}
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		/** 按下 */
		@Override
		public boolean onDown(MotionEvent e) {

			// Closes an open channel panel or comment bar on touch-down and sets flagCtrl, so the
			// tap that closed it does not also toggle the player controls.
			int visibility = mChannelSourceViewHolder.mRootView.getVisibility();
			if (visibility == View.VISIBLE) {
				mChannelSourceViewHolder.hideChannelSourcePanel();
				flagCtrl = true;
			}

			if (mPlayerDanmakuViewHolder.getDanmuLayoutBar().getVisibility() == View.VISIBLE) {
				mPlayerDanmakuViewHolder.hideDanmuView();
				mPlayerDanmakuViewHolder.hideEmojListView();
				flagCtrl = true;
			}

			return true;
		}

		/** 单击 */
		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// A plain tap toggles the controls. A tap that closed a panel only re-hides the
			// navigation bar.
			if (!flagCtrl) {
				toggleCtlViewsVisibility(0);
			} else {
				hideNavigatieonbar();
			}
			flagCtrl = false;

			return true;
		}

	}

	/**
	 * Portrait toggles only the vertical control bar on each touch-down and restarts the 3-second
	 * auto-hide.
	 */
	private class VerticalGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDown(MotionEvent arg0) {
			if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_PORTRAIT) {
				autoDissmissCtlsDelayed();

				int visibility = mRelativeLayoutVerticalContBar.getVisibility();
				if (visibility == View.GONE) {
					mRelativeLayoutVerticalContBar.setVisibility(View.VISIBLE);
				} else if (visibility == View.VISIBLE) {
					mRelativeLayoutVerticalContBar.setVisibility(View.GONE);
				}
			}

			return true;
		}
	}

	/**
	 * Fills the holder and the title views according to the channel type from the arguments: 1
	 * uses the EPG tables, 2 the conties tables, and 5 a custom URL and name from the arguments.
	 * It ends by choosing the starting ratio and starting the watchdog.
	 */
	@SuppressLint("NewApi")
	protected void initializeData() {
		long startTime = 0;
		long endTime = 0;

		mChannelSourceViewHolder.initData();
		mPlayerDanmakuViewHolder.initDanmu();

		// Defaults are source index 0 and channel type 1 when the arguments lack them.
		mChannelSourceViewHolder.mPlayListSelected = mBundle.getInt("selected", 0);
		mChannelSourceViewHolder.currChannelType = mBundle.getInt("channeltype", 1);
		Constants.total_money = prefs.getInt("totalmoney", 0);
		String tag = mBundle.getString("channeltag");

		if (mChannelSourceViewHolder.currChannelType == 1) {
			try {
				mChannelSourceViewHolder.isFavourite = mChannelSourceViewHolder.favouriteDao.idExists(mTVID);
				mChannelSourceViewHolder.buildSourcePlayList(mTVID);
				// A missing local EPG row starts a request to the server. Its callback updates
				// mTvTitle and the portrait bottom view once the row has been stored.
				EPGItem e = mChannelSourceViewHolder.epgDao.queryForId(mTVID);
				if (e != null) {
					mTvName = e.getTvName();
					mTvTitle = e.getTitle();
					startTime = e.getStart_time();
					endTime = e.getEnd_time();
				} else {
					// 本地无节目信息时从服务器获取
					TextHttpResponseHandler asyncEPGResponseHandler = new AsyncHandlerManager(
							"" + mTVID).getAsyncEPGResponseHandler(
							mFragmentContext, "other",
							mChannelSourceViewHolder.epgDao,
							new AsyncHandlerManager.CallbackWithEPG() {

								@Override
								public void call(boolean epgFinish) {
									setTvTitle();
									showPortraitBottomView();
								}
							});
					PostClient.getSourceInfo(mFragmentContext,
							Constants.URL_EPG_FOR_IDS + "?ids=" + mTVID,
							asyncEPGResponseHandler);
				}
			} catch (SQLException e) {
				if (Constants.Debug) {
					e.printStackTrace();
				}
			}
		} else if (mChannelSourceViewHolder.currChannelType == 2) {
			try {
				mChannelSourceViewHolder.isFavourite = mChannelSourceViewHolder.contiesFavouriteDao.idExists(mTVID);
				ContiesItem e = mChannelSourceViewHolder.contiesDao.queryForId(mTVID);
				String streamUrl = e.getStream_url();
				String secondUrls = e.getSecond_url();
				mChannelSourceViewHolder.mPath = e.getPath();
				mChannelSourceViewHolder.addUrl(streamUrl);
				mChannelSourceViewHolder.recordUrl = e == null ? null : e.getString1();
				mChannelSourceViewHolder.initSourceList(secondUrls);
				mTvName = e.getTvName();
				mTvTitle = e.getTitle();
				startTime = e.getStart_time();
				endTime = e.getEnd_time();

				if (mChannelSourceViewHolder.subContiesAdapter != null) {
					mChannelSourceViewHolder.subContiesAdapter.setTvName(mTvName);
					mChannelSourceViewHolder.subContiesAdapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
			}
		} else if (mChannelSourceViewHolder.currChannelType == 5) {
			mChannelSourceViewHolder.mPath = "null";
			String url = mBundle.getString("url");
			mChannelSourceViewHolder.addUrl(url);
			mTvName = mBundle.getString("name");
			mTvTitle = "自定义";
		}

		// numofUris is taken after the list is built, so onCurrentStreamError compares the source
		// index against the real count.
		mChannelSourceViewHolder.numofUris = mChannelSourceViewHolder.listSize();

		mTvNameView.setText(mTvName);
		mVerticalTitleView.setText(mTvName);
		mTvTitleView.setText(mTvTitle);
		mPlayerTimeView.setText(Utils.getPlayTime(startTime, endTime));

		mFavouriteToggleButton.setImageResource(mChannelSourceViewHolder.isFavourite ? R.drawable.ic_fav_checked
				: R.drawable.ic_fav);
		mVerticalFavButton.setImageResource(mChannelSourceViewHolder.isFavourite ? R.drawable.ic_fav_checked
				: R.drawable.ic_fav);

		mChannelSourceViewHolder.initChannelPanel(tag);

		toast = PlayerUtils.createToast(mFragmentContext);

		// Landscape takes the ratio from settings. Portrait uses SURFACE_VERTICAL, which the ratio
		// button turns into SURFACE_4_3 on its first press because (4 + 1) % 4 is 1.
		if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
			getLandscapeDefaultRatio();
		} else if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_PORTRAIT) {
			mCurrentRatio = SURFACE_VERTICAL;
		}

		// The handler is created only if it is missing and then starts its one-second COUNTDOWN
		// chain.
		if (mReloadHandler == null) {
			mReloadHandler = new ReloadHandler();
		}
		mReloadHandler.sendEmptyMessage(COUNTDOWN);
	}

	/**
	 * Runs once per fragment because it sets mFirstBufferDone. In portrait it also shows the
	 * vertical bar and schedules it to hide after 3 seconds.
	 */
	private void hideBlankAndShowCtls() {
		mFirstBufferDone = true;
		mVideoViewBlank.setVisibility(View.GONE);

		if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_PORTRAIT) {
			mRelativeLayoutVerticalContBar.setVisibility(View.VISIBLE);
			autoDissmissCtlsDelayed();
		}
	}

	private void initGuesture() {
		mVolumeBrightnessLayout = mParentView
				.findViewById(R.id.operation_volume_brightness);
		mOperationBg = (ImageView) mParentView
				.findViewById(R.id.operation_bg);
		mOperationPercent = (ImageView) mParentView
				.findViewById(R.id.operation_percent);

		mAudioManager = (AudioManager) mFragmentContext
				.getSystemService(Context.AUDIO_SERVICE);
		// Maximum index of the music stream, the scale onVolumeSlide maps drag fractions onto.
		mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		mGestureDetector = new GestureDetector(mFragmentContext,
				new MyGestureListener());

		mVerticalGestureDector = new GestureDetector(mFragmentContext,
				new VerticalGestureListener());

	}

	/**
	 * Called before each new player. Clearing mMediaPlayerLoaded makes the play and ratio buttons
	 * ignore clicks until the new source prepares or fully buffers, and the landscape bars are
	 * hidden.
	 */
	protected void resetMediaPlayer() {
		mMediaPlayerLoaded = false;
		mImageButtonTogglePlay.setVisibility(View.VISIBLE);
		int blueId = SystemUtility.getDrawableId("sel_btn_play_1");
		mImageButtonTogglePlay.setBackgroundResource(blueId);

		// 隐藏所有控制面板
		mRelativeLayoutControlBar.setVisibility(View.GONE);

		mPlayerChSrcBar.setVisibility(View.GONE);

		mImageButtonLockDown.setVisibility(View.GONE);
		mRelativeLayoutInfoBar.setVisibility(View.GONE);
	}

	/**
	 * Only switches which surface is visible. The player itself is created by that surface's
	 * surfaceCreated or by reload. urlPath is not read.
	 */
	protected void selectMediaPlayer(String urlPath, boolean isVlc) {
		mSurfaceViewDef.setVisibility(isVlc ? View.GONE : View.VISIBLE);
		mSurfaceViewVlc.setVisibility(!isVlc ? View.GONE : View.VISIBLE);
	}

	/**
	 * Shows the spinner for the current orientation. The percent text is shown only when true is
	 * passed, as pauseVideo does.
	 */
	private void showProgressBarPreparing(boolean isbufferCallback) {
		if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
			mProgressBarPreparing.setVisibility(View.VISIBLE);
			if(isbufferCallback) {
				mPercentTxt.setVisibility(View.VISIBLE);
			}
		} else {
			mProgressBarPreparingVertical.setVisibility(View.VISIBLE);
			if(isbufferCallback) {
				mPercentTxtVertical.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * A blank URL opens the cannot-play dialog and creates no player. Otherwise a player of the
	 * requested type is created, registered with every listener, attached to the holder and
	 * prepared asynchronously, so the outcome arrives later through onPrepared or onError.
	 */
	protected void createMediaPlayer(boolean isDefMediaPlayer, String urlPath, SurfaceHolder holder) {
		resetMediaPlayer();
		
		if (StringUtils.isBlank(urlPath)) {
			new AlertDialog.Builder(mFragmentContext)
			.setTitle(
					getResources().getString(
							R.string.dialog_cannot_play_title))
							.setMessage(
									getResources().getString(
											R.string.dialog_cannot_play_content))
											.setPositiveButton(
													getResources().getString(
															R.string.dialog_cannot_play_ok),
															new DialogInterface.OnClickListener() {

																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	if (Utils
																			.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
																		boolean ctlBarShow = mChannelSourceViewHolder.mRootView
																				.getVisibility() == View.VISIBLE;

																		if (!ctlBarShow) {
																			toggleCtlViewsVisibility(0);
																		}
																	}
																}
															}).setNegativeButton("退出", new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			mFragmentContext.finish();
		}
	}).show();
		} else {
			showProgressBarPreparing(false);

			mMediaPlayer = AbsMediaPlayer.getMediaPlayer(isDefMediaPlayer);
			mMediaPlayer.setOnBufferingUpdateListener(this);
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnErrorListener(this);
			mMediaPlayer.setOnInfoListener(this);
			mMediaPlayer.setOnPreparedListener(this);
			mMediaPlayer.setOnProgressUpdateListener(this);
			mMediaPlayer.setOnVideoSizeChangedListener(this);
			// reset comes before setDisplay and setDataSource so the new player starts from its
			// idle state.
			mMediaPlayer.reset();
			mMediaPlayer.setDisplay(holder);
			// Video mode 2 starts part-way in. The offset is mStartTime plus the seconds since
			// mLunboStartTime, times 1000: with mStartTime 30 and 45 seconds elapsed, the player
			// gets 75000.
			if(mChannelSourceViewHolder.mVideoMode == 2) {
				int seconds = (int) ((System.currentTimeMillis() - mChannelSourceViewHolder.mLunboStartTime) / 1000);
				mMediaPlayer.setDataSource(urlPath, (mChannelSourceViewHolder.mStartTime + seconds) * 1000, 0);
			} else {
				mMediaPlayer.setDataSource(urlPath, 0, 0);
			}
			
			mMediaPlayer.prepareAsync();
		}
	}

	/**
	 * Releases only a player of the given type, so each surface's surfaceDestroyed leaves the
	 * other type's player alone. mMediaPlayerStarted is cleared even when nothing is released.
	 */
	protected void destroyMediaPlayer(boolean isDefMediaPlayer) {
		if (mMediaPlayer != null) {
			mMediaPlayerStarted = false;
			if (isDefMediaPlayer == isDefMediaPlayer(mMediaPlayer)) {
				mMediaPlayer.setDisplay(null);
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
		}
	}

	protected void startMediaPlayer() {
		if (!mMediaPlayerStarted && mMediaPlayerLoaded && mMediaPlayer != null) {
			mMediaPlayer.start();
			isVideoStop = false;

			mMediaPlayerStarted = true;
		}
	}

	/**
	 * Sets the surface buffer to the video's size, then makes the view as tall as the display and
	 * as wide as the ratio needs. On a 1920x1080 display 4:3 gives 1440, 16:10 gives 1728, and
	 * SURFACE_FILL, with no ratio set, gives the full 1920.
	 */
	protected void changeSurfaceSize(AbsMediaPlayer mp, SurfaceView surfaceView, int size) {
		int videoWidth, videoHeight;
		if(mp != null) {
			videoWidth = mp.getVideoWidth();
			videoHeight = mp.getVideoHeight();
		} else {
			videoWidth = 0;
			videoHeight = 0;
		}

		SurfaceHolder surfaceHolder = surfaceView.getHolder();

		// A null player gives 0 for both sizes, and SURFACE_NONE then falls back to the full
		// display width because the ratio check fails.
		surfaceHolder.setFixedSize(videoWidth, videoHeight);

		int defaultHeight = mFragmentContext.getWindowManager()
				.getDefaultDisplay().getHeight();

		int ratioWidth = -1;
		int ratioHeight = -1;

		switch (size) {
		case SURFACE_16_9:
			ratioWidth = 16;
			ratioHeight = 9;
			break;
		case SURFACE_4_3:
			ratioWidth = 4;
			ratioHeight = 3;
			break;
		case SURFACE_16_10:
			ratioWidth = 16;
			ratioHeight = 10;
			break;
		case SURFACE_VERTICAL:
			ratioWidth = 16;
			ratioHeight = 9;
			break;
		case SURFACE_NONE:
			ratioWidth = videoWidth;
			ratioHeight = videoHeight;
			break;
		}

		android.view.ViewGroup.LayoutParams layoutParam = surfaceView.getLayoutParams();
		layoutParam.height = mFragmentContext.getWindowManager()
				.getDefaultDisplay().getHeight();
		if (ratioWidth > 0 && ratioHeight > 0) {
			layoutParam.width = defaultHeight * ratioWidth / ratioHeight;
		} else {
			layoutParam.width = mFragmentContext.getWindowManager()
					.getDefaultDisplay().getWidth();
		}

		surfaceView.setLayoutParams(layoutParam);
		surfaceView.invalidate();

		// 修改视频窗口高度
		layoutParam = mRelativeLayoutVideoArea.getLayoutParams();
		layoutParam.width = mFragmentContext.getWindowManager().getDefaultDisplay().getWidth();
		layoutParam.height = mFragmentContext.getWindowManager().getDefaultDisplay().getHeight();
		mRelativeLayoutVideoArea.setLayoutParams(layoutParam);
		mRelativeLayoutVideoArea.invalidate();
	}

	/**
	 * Both the surface and the video area become a box as wide as the display with height
	 * width*9/16 in integer math, for example 1080 wide gives 607. A null player is allowed and
	 * only affects setFixedSize.
	 */
	protected void changeVerticalSurfaceSize(AbsMediaPlayer mp,
			SurfaceView surfaceView, int size) {
		int videoWidth, videoHeight;
		if(mp != null) {
			videoWidth = mp.getVideoWidth();
			videoHeight = mp.getVideoHeight();
		} else {
			videoWidth = 0;
			videoHeight = 0;
		}

		SurfaceHolder surfaceHolder = surfaceView.getHolder();

		surfaceHolder.setFixedSize(videoWidth, videoHeight);

		int defaultWidth = mFragmentContext.getWindowManager()
				.getDefaultDisplay().getWidth();
		int defaultHeight = mFragmentContext.getWindowManager()
				.getDefaultDisplay().getHeight();

		int ratioWidth = 16;
		int ratioHeight = 9;

		defaultHeight = defaultWidth * ratioHeight / ratioWidth;

		android.view.ViewGroup.LayoutParams layoutParam = surfaceView
				.getLayoutParams();
		layoutParam.width = defaultWidth;
		layoutParam.height = defaultHeight;

		surfaceView.setLayoutParams(layoutParam);
		surfaceView.invalidate();

		layoutParam = mRelativeLayoutVideoArea.getLayoutParams();
		layoutParam.width = defaultWidth;
		layoutParam.height = defaultHeight;
		mRelativeLayoutVideoArea.setLayoutParams(layoutParam);
		mRelativeLayoutVideoArea.invalidate();
	}

	// 控制布局
	private int mTVID;
	private ImageButton mImageButtonTogglePlay;
	private ImageButton mImageButtonSwitchAspectRatio;
	// 频道信息
	private String mTvTitle;
	private TextView mTvNameView;
	private TextView mTvTitleView;
	private TextView mTVSourceView;
	private TextView mPlayerTimeView;

	private ImageButton mImageButtonExit;
	private ImageButton mImageButtonFloat;
	private TextView mVerticalTitleView;
	private ImageButton mVerticalBackButton;
	private ImageView verticalSourceButton;
	private ImageButton mVerticalOriButton;
	private ImageView mVerticalFavButton;
	private GestureDetector mVerticalGestureDector;

	private ImageView mPlayerLogoView;
	private ImageView mVideoViewBlank;
	private ProgressBar mProgressBarPreparingVertical;
	private TextView mPercentTxtVertical;

	private boolean isLock = false;

	/**
	 * Set to null in onPause. Both handler branches check it before sending the next message, so
	 * the countdown chain stops after a pause until initializeData creates a new handler.
	 */
	private ReloadHandler mReloadHandler;
	boolean autoHideVirtualKey;

	/**
	 * Watchdog for stalled playback. COUNTDOWN messages count leftSecond down once per second, and
	 * when it runs out COUNTZERO decides whether the current stream has timed out.
	 */
	@SuppressLint("HandlerLeak")
	class ReloadHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case COUNTDOWN:
				if (mReloadHandler  != null) {
					// Tracing from 12: each tick above 1 schedules another COUNTDOWN and
					// decrements. The tick that sees 1 schedules COUNTZERO instead and leaves
					// leftSecond at 0.
					if (leftSecond > 1) {
						mReloadHandler.sendEmptyMessageDelayed(COUNTDOWN, 1000);
					} else {
						mReloadHandler.sendEmptyMessageDelayed(COUNTZERO, 1000);
					}
					leftSecond--;
				}
				break;
			case COUNTZERO:
				// Times out only for a live player that is not stopped, on the VLC decode path. In
				// other cases the tick only restarts the countdown.
				if(mMediaPlayer != null && !isVideoStop && !decodeMode.equals("hard") && isSupportVlc){
					if (mChannelSourceViewHolder != null) {
						mChannelSourceViewHolder.postPlayerSourceTimeout(mTVID);
					}
					// The first timeout on a source reloads the same source. The next one treats
					// it as a failure and moves on through onCurrentStreamError.
					if(mCurSrcLoadTimes == INIT_LOAD_TIMES){
						mCurSrcLoadTimes++;
						reload(null);
					}else{
						onCurrentStreamError(mMediaPlayer);
					}

					MobclickAgent.onEvent(mFragmentContext, "player_countdown");
				}
				
				// The countdown restarts after every COUNTZERO, whether or not anything was done.
				if (mReloadHandler != null) {
					mReloadHandler.sendEmptyMessageDelayed(COUNTDOWN, 1000);
				}
				leftSecond = INIT_LEFT_SEOND;
				break;
			default:
				;
			}
		}
	};
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (mMediaPlayerLoaded) {
			seekBar.getId();
		}
	}

	/**
	 * This and the listener methods below only copy their arguments into a Message for
	 * mEventHandler, so no view work happens on the player's callback thread.
	 */
	@Override
	public void onBufferingUpdate(AbsMediaPlayer mp, int percent) {
		Message msg = new Message();

		msg.what = MEDIA_PLAYER_BUFFERING_UPDATE;
		msg.arg1 = percent;
		msg.obj = mp;

		if (mEventHandler != null)
			mEventHandler.sendMessage(msg);
	}

	@Override
	public void onCompletion(AbsMediaPlayer mp) {
		Message msg = new Message();

		msg.what = MEDIA_PLAYER_COMPLETION;
		msg.obj = mp;

		if (mEventHandler != null)
			mEventHandler.sendMessage(msg);
	}

	/**
	 * Always reports the error as handled by returning true, even when mEventHandler is null and
	 * the Message is dropped.
	 */
	@Override
	public boolean onError(AbsMediaPlayer mp, int arg1, int arg2) {
		Message msg = new Message();

		msg.what = MEDIA_PLAYER_ERROR;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = mp;

		if (mEventHandler != null) {
			mEventHandler.sendMessage(msg);
		}
		return true;
	}

	@Override
	public boolean onInfo(AbsMediaPlayer mp, int arg1, int arg2) {
		Message msg = new Message();

		msg.what = MEDIA_PLAYER_INFO;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = mp;

		if (mEventHandler != null)
			mEventHandler.sendMessage(msg);
		return true;
	}

	@Override
	public void onPrepared(AbsMediaPlayer mp) {
		Message msg = new Message();

		msg.what = MEDIA_PLAYER_PREPARED;
		msg.obj = mp;

		if (mEventHandler != null) {
			mEventHandler.sendMessage(msg);
		}
	}

	@Override
	public void onProgressUpdate(AbsMediaPlayer mp, int elapsedTime, int duration) {
		Message msg = new Message();

		msg.what = MEDIA_PLAYER_PROGRESS_UPDATE;
		msg.arg1 = elapsedTime;
		msg.arg2 = duration;
		msg.obj = mp;

		if (mEventHandler != null) {
			mEventHandler.sendMessage(msg);
		}
	}
	
	@Override
	public void onVideoSizeChangedListener(AbsMediaPlayer mp, int width,
			int height) {
		Message msg = new Message();

		msg.what = MEDIA_PLAYER_VIDEO_SIZE_CHANGED;
		msg.arg1 = width;
		msg.arg2 = height;
		msg.obj = mp;

		if (mEventHandler != null) {
			mEventHandler.sendMessage(msg);
		}
	}

	/** 滑动改变声音大小 */
	private void onVolumeSlide(float percent) {
		// Scales the drag by 0.8 and raises small moves to a tenth, so any slide changes at least
		// one step. With a maximum of 15, a baseline of 5 and a 30% upward drag, 0.24 * 15 = 3.6
		// truncates to 3 and gives index 8.
		percent *= 0.8;
		if (percent < 0.1 && percent > 0) {
			percent = 0.1f;
		}
		if (percent > -0.1 && percent < 0) {
			percent = -0.1f;
		}

		// mVolume of -1 means a new gesture. The current stream volume becomes the baseline and
		// the overlay appears, so each later move is measured from the volume at gesture start
		// rather than compounding.
		if (mVolume == -1) {
			mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			if (mVolume < 0)
				mVolume = 0;

			mOperationBg.setImageResource(R.drawable.video_volumn_bg);
			mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
		}

		int index = (int) (percent * mMaxVolume) + mVolume;
		if (index > mMaxVolume)
			index = mMaxVolume;
		else if (index < 0)
			index = 0;

		// 变更声音
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);

		// 变更进度条
		ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
		// The bar's width is the full bar width scaled by index over max, so at index 8 of 15 it
		// is 8/15 of the full width.
		lp.width = mParentView.findViewById(R.id.operation_full).getLayoutParams().width
				* index / mMaxVolume;
		mOperationPercent.setLayoutParams(lp);
	}

	/** 滑动改变亮度 */
	private void onBrightnessSlide(float percent) {
		// Halves the drag fraction and adds it to the brightness captured at gesture start. A
		// baseline of 0.5 with a 40% upward drag gives 0.7. The result is clamped to between 0.01
		// and 1.0.
		percent *= 0.5;
		// A window screenBrightness of zero or less, which includes the negative value that means
		// follow the system setting, is replaced by 0.5 as the starting point.
		if (mBrightness < 0) {
			mBrightness = mFragmentContext.getWindow().getAttributes().screenBrightness;
			if (mBrightness <= 0.00f) {
				mBrightness = 0.50f;
			}
			if (mBrightness < 0.01f)
				mBrightness = 0.01f;

			// 显示
			mOperationBg.setImageResource(R.drawable.video_brightness_bg);
			mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
		}
		WindowManager.LayoutParams lpa = mFragmentContext.getWindow().getAttributes();
		lpa.screenBrightness = mBrightness + percent;
		if (lpa.screenBrightness > 1.0f) {
			lpa.screenBrightness = 1.0f;
		} else if (lpa.screenBrightness <= 0.01f) {
			lpa.screenBrightness = 0.01f;
		}
		mFragmentContext.getWindow().setAttributes(lpa);

		ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
		lp.width = (int) (mParentView.findViewById(R.id.operation_full)
				.getLayoutParams().width * lpa.screenBrightness);
		mOperationPercent.setLayoutParams(lp);
		editorBri.putFloat("brightness", mBrightness);
		editorBri.commit();
	}

	/**
	 * Resets both sentinels to -1 so the next drag captures fresh baselines. The overlay hides a
	 * second after the last touch ends, and a new touch-up pushes that back.
	 */
	private void endALGesture() {
		mVolume = -1;
		mBrightness = -1f;
		
		// 隐藏
		mDismissALHandler.removeMessages(0);
		mDismissALHandler.sendEmptyMessageDelayed(0, 1000);
	}

	private Handler mDismissALHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(mVolumeBrightnessLayout.getVisibility() == View.VISIBLE) {
				mVolumeBrightnessLayout.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Run 3 seconds after autoDissmissCtlsDelayed. It animates out any landscape bar still
	 * visible, hides the vertical bar, re-hides the navigation bar in landscape and drops the
	 * popup menu.
	 */
	private void hideAllCtrlViews() {
		if (mImageButtonLockUp.getVisibility() == View.VISIBLE) {
			mImageButtonLockUp.setVisibility(View.GONE);
		}

		if (mRelativeLayoutControlBar.getVisibility() == View.VISIBLE) {
			mRelativeLayoutControlBar.startAnimation(controlExitAnim);
			mRelativeLayoutControlBar.setVisibility(View.GONE);

			if (mPlayerChSrcBar.getVisibility() == View.VISIBLE) {
				mPlayerChSrcBar.startAnimation(chSrcExitAnim);
				mPlayerChSrcBar.setVisibility(View.GONE);
			}

			mImageButtonLockDown.setVisibility(View.GONE);
		}

		if (mRelativeLayoutInfoBar.getVisibility() == View.VISIBLE) {
			mRelativeLayoutInfoBar.startAnimation(infoExitAnim);
			mRelativeLayoutInfoBar.setVisibility(View.GONE);
		}
		
		if (mRelativeLayoutVerticalContBar.getVisibility() == View.VISIBLE) {
			mRelativeLayoutVerticalContBar.setVisibility(View.GONE);
		}

		if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
			hideNavigatieonbar();
		}
		
		releasePopupMenu();
	}

	/**
	 * Adds the hide flag only when no system UI flags are set, so flags set elsewhere are not
	 * overwritten. It does nothing in portrait, before API 14, or when the setting is off.
	 */
	@SuppressLint("NewApi")
	private void hideNavigatieonbar() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE && autoHideVirtualKey){
			int uiOptions = decorView.getSystemUiVisibility();
			if(uiOptions == 0){
				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			}
		}
	}
	
	/**
	 * Clears the flags only when exactly the hide-navigation flag is set.
	 */
	@SuppressLint("NewApi")
	private void showNavigatieonbar() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && autoHideVirtualKey){
			int uiOptions = decorView.getSystemUiVisibility();
			if(uiOptions == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION){
				decorView.setSystemUiVisibility(0);
			}
		}
	}
	
	@SuppressLint("HandlerLeak")
	private Handler mDismissCTLHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideAllCtrlViews();
		}
	};

	/**
	 * Removing the pending message first means each call restarts the 3-second countdown instead
	 * of adding a second hide.
	 */
	private void autoDissmissCtlsDelayed() {
		if (mDismissALHandler != null) {
			mDismissCTLHandler.removeMessages(0);
			mDismissCTLHandler.sendEmptyMessageDelayed(0, 3000);
		}
	}

	/**
	 * Each call also restarts the auto-hide timer. While locked only the unlock button toggles and
	 * the bars are forced hidden. Otherwise the control bar group and the info bar each flip
	 * visibility on their own.
	 */
	private void toggleCtlViewsVisibility(int flags) {
		autoDissmissCtlsDelayed();
		
		int visibility = mImageButtonLockUp.getVisibility();
		if (visibility != View.VISIBLE && isLock) {
			mImageButtonLockUp.setVisibility(View.VISIBLE);
		} else {
			mImageButtonLockUp.setVisibility(View.GONE);

			if (isLock) {
				hideNavigatieonbar();
			}
		}

		if (isLock) {
			if (mRelativeLayoutControlBar.getVisibility() == View.VISIBLE) {
				mRelativeLayoutControlBar.startAnimation(controlExitAnim);
				mRelativeLayoutControlBar.setVisibility(View.GONE);

				if (mPlayerChSrcBar.getVisibility() == View.VISIBLE) {
					mPlayerChSrcBar.startAnimation(chSrcExitAnim);
					mPlayerChSrcBar.setVisibility(View.GONE);
				}

				mImageButtonLockDown.setVisibility(View.GONE);
			}

			if (mRelativeLayoutInfoBar.getVisibility() == View.VISIBLE) {
				mRelativeLayoutInfoBar.startAnimation(infoExitAnim);
				mRelativeLayoutInfoBar.setVisibility(View.GONE);
			}
		} else {
			// Showing the controls also refreshes the programme title for EPG channels. When the
			// current time is past the stored start time, a server request updates the row and
			// setTvTitle runs when it finishes.
			if (mRelativeLayoutControlBar.getVisibility() != View.VISIBLE) {
				mRelativeLayoutControlBar.setVisibility(View.VISIBLE);
				mPlayerChSrcBar.setVisibility(View.VISIBLE);
				mImageButtonLockDown.setVisibility(View.VISIBLE);

				try {
					if (mChannelSourceViewHolder.currChannelType == 1) {
						EPGItem e = mChannelSourceViewHolder.epgDao
								.queryForId(mTVID);
						Date d = new Date();
						if (d.getTime() > e.getStart_time()) {

							TextHttpResponseHandler asyncEPGResponseHandler = new AsyncHandlerManager(
									"" + mTVID).getAsyncEPGResponseHandler(
									mFragmentContext, "other",
									mChannelSourceViewHolder.epgDao,
									new AsyncHandlerManager.CallbackWithEPG() {

										@Override
										public void call(boolean epgFinish) {
											setTvTitle();
										}
									});
							PostClient.getSourceInfo(mFragmentContext,
									Constants.URL_EPG_FOR_IDS + "?ids=" + mTVID,
									asyncEPGResponseHandler);
						}
						mTvTitle = e.getTitle();
					}
				} catch (Exception e) {
				}

				// Shows the title read from the local row now. A newer title from the request
				// reaches mTvTitle later but is shown only the next time the bar opens.
				mTvTitleView.setText(mTvTitle);
			} else {
				// 隐藏所有控制面板
				mRelativeLayoutControlBar.startAnimation(controlExitAnim);
				mRelativeLayoutControlBar.setVisibility(View.GONE);

				if (mPlayerChSrcBar.getVisibility() == View.VISIBLE) {
					mPlayerChSrcBar.startAnimation(chSrcExitAnim);
					mPlayerChSrcBar.setVisibility(View.GONE);
				}

				mImageButtonLockDown.setVisibility(View.GONE);
			}

			// The info bar toggles on its own, so hiding it also re-hides the navigation bar.
			if (mRelativeLayoutInfoBar.getVisibility() != View.VISIBLE) {
				mRelativeLayoutInfoBar.setVisibility(View.VISIBLE);
			} else {
				mRelativeLayoutInfoBar.startAnimation(infoExitAnim);
				mRelativeLayoutInfoBar.setVisibility(View.GONE);
				hideNavigatieonbar();
			}
		}
	}

	/**
	 * Refreshes only the field from the local EPG row. Lookup failures leave the old title in
	 * place.
	 */
	private void setTvTitle() {
		try {
			EPGItem e = mChannelSourceViewHolder.epgDao.queryForId(mTVID);
			mTvTitle = e.getTitle();
		} catch (Exception e) {
		}
	}

	/**
	 * Restarts playback from the given URL, or from the holder's current one when null. The URL
	 * goes through the same steps as at start-up, any pending parse is cancelled, and if no second
	 * parse is needed the old player is released and a new one is built on the right surface.
	 */
	@Override
	public void reload(String url) {
		// Skipped while the activity is finishing, so late callbacks from the watchdog or error
		// paths do not start a player on a closing screen.
		if(mFragmentContext.isFinishing())
			return;
		
		if (url == null) {
			url = mChannelSourceViewHolder.getCurrentUrl();
		}
		mChannelSourceViewHolder.mVideoMode = Utils.whichVideoMode(url);
		url = mChannelSourceViewHolder.encodeUri(url);
		url = mChannelSourceViewHolder.rebuildUrl(url);

		// 创建并播放源
		if(mChannelSourceViewHolder.mHtmlContentParser != null) {
			// With a null mHtmlContentParser nothing is reloaded, so initHtmlContentParser must
			// have run first.
			mChannelSourceViewHolder.mHtmlContentParser.cancelExistParser(url, false);
			if(!mChannelSourceViewHolder.mHtmlContentParser.needSecondParse(url, false, mChannelSourceViewHolder.lunboItemId, false)) {
				mFirstUrl = url;
				if (decodeMode.equals("soft1") && isSupportVlc) {
					// Releasing before building keeps a single player alive. mFirstUrl is updated
					// first, so a later surfaceCreated uses the same URL.
					destroyMediaPlayer(false);
					selectMediaPlayer(url, true); // 隐藏原来的
					createMediaPlayer(false, url, mSurfaceHolderVlc);
					if (mMediaPlayer != null) {
						mMediaPlayer.setDisplay(mSurfaceHolderVlc);
					}
				} else {
					destroyMediaPlayer(true);
					selectMediaPlayer(url, false); // 隐藏原来的
					createMediaPlayer(true, url, mSurfaceHolderDef);
				}
			}
		}
	}
	
	public void onRestart() {
	}

	@Override
	public void onResume() {
		super.onResume();
		// A player that exists but is not playing after the pause is rebuilt from the current URL
		// rather than resumed.
		if(mMediaPlayer != null && !mMediaPlayer.isPlaying()){
			reload(null);
		}
		DanmakuView mDanmakuView = mPlayerDanmakuViewHolder.getDanmakuView();

		// The comment view is resumed only if it was prepared and paused in onPause.
		if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
			mDanmakuView.resume();
		}

		MobclickAgent.onResume(mFragmentContext);
	}

	/**
	 * Cancels URL parsing, pauses the player and the comment view, and stops the watchdog by
	 * clearing mReloadHandler. The player is kept alive for onResume.
	 */
	@Override
	public void onPause() {
		if (mChannelSourceViewHolder != null && mChannelSourceViewHolder.mHtmlContentParser != null) {
			mChannelSourceViewHolder.mHtmlContentParser.cancelExistParser(null, false);
		}
		if (mChannelSourceViewHolder != null) {
			mChannelSourceViewHolder.stopLeService();
		}
		
		if(mMediaPlayer != null) {
			mMediaPlayer.pause();
			mImageButtonTogglePlay
					.setBackgroundResource(R.drawable.sel_btn_play_0);
		}
		
		if (mReloadHandler != null) {
			mReloadHandler.removeMessages(COUNTDOWN);
			mReloadHandler.removeMessages(COUNTZERO);
			mReloadHandler = null;
		}
		
		if (mPlayerDanmakuViewHolder.getDanmakuView() != null && mPlayerDanmakuViewHolder.getDanmakuView().isPrepared()) {
			mPlayerDanmakuViewHolder.getDanmakuView().pause();
		}
		super.onPause();
		MobclickAgent.onPause(mFragmentContext);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Tears down in order: comment handlers, the broadcast receiver, saved comment colours, popups
	 * and the shutdown timer, then the player on the active decode path, the parser and the
	 * holder's handlers. Pending event messages go last, so late player callbacks are dropped.
	 */
	@Override
	public void onDestroy() {
		mPlayerDanmakuViewHolder.removePostHandler();
		mFragmentContext.unregisterReceiver(mReceiver);
		mPlayerDanmakuViewHolder.recordColorDanmu();
		mPlayerDanmakuViewHolder.releaseDanmuSurfaceView();
		
		releasePopupMenu();
		releaseShutDownHandler();

		// Picks the player type from the same decode test used when playback started, since
		// destroyMediaPlayer releases only a matching type.
		if(decodeMode.equals("soft1") && isSupportVlc){
			destroyMediaPlayer(false);
		} else {
			destroyMediaPlayer(true);
		}
		
		if (mChannelSourceViewHolder != null && mChannelSourceViewHolder.mHtmlContentParser != null) {
			mChannelSourceViewHolder.mHtmlContentParser.release();
		}

		if(mChannelSourceViewHolder != null) {
			mChannelSourceViewHolder.removePostHandler();
			mChannelSourceViewHolder.setSourceRecord();
		}

		if (mEventHandler != null) {
			mEventHandler.removeMessages(MEDIA_PLAYER_BUFFERING_UPDATE);
			mEventHandler.removeMessages(MEDIA_PLAYER_COMPLETION);
			mEventHandler.removeMessages(MEDIA_PLAYER_ERROR);
			mEventHandler.removeMessages(MEDIA_PLAYER_INFO);
			mEventHandler.removeMessages(MEDIA_PLAYER_PREPARED);
			mEventHandler.removeMessages(MEDIA_PLAYER_PROGRESS_UPDATE);
			mEventHandler.removeMessages(MEDIA_PLAYER_VIDEO_SIZE_CHANGED);
			mEventHandler = null;
		}

		// 释放弹幕资源
		DanmakuView danmuSurfaceView = mPlayerDanmakuViewHolder.getDanmakuView();
		if (danmuSurfaceView != null) {
			danmuSurfaceView.release();
		}
		
		super.onDestroy();
	}

	/**
	 * The four share ids come from the bottom share dialog built in showShareHDailog. The other
	 * ids are controls wired in initializeControls.
	 */
	@Override
	public void onClick(View view) {
		int viewId = view.getId();

		switch (viewId) {
			case R.id.live_share_qq:
				directShare(SHARE_MEDIA.QQ);
				break;
			case R.id.live_share_circle:
				directShare(SHARE_MEDIA.WEIXIN_CIRCLE);
				break;
			case R.id.live_share_weixin:
				directShare(SHARE_MEDIA.WEIXIN);
				break;
			case R.id.live_share_qzone:
				directShare(SHARE_MEDIA.QZONE);
				break;
			case R.id.exit_button: {
				mFragmentContext.finish();
				MobclickAgent.onEvent(mFragmentContext, "player_exit_button");
				break;
			}
			// Entering full screen requests landscape. onConfigurationChanged then does the layout
			// work once the rotation happens.
			case R.id.vertical_change_ori: {
				isFirst = false;

				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
					mFragmentContext
							.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				} else {
					mFragmentContext
							.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
				}

				// 友盟统计v3
				MobclickAgent.onEvent(mFragmentContext, "v3_change_full");
				break;
			}
			case R.id.danmu_togglearea: {
				mPlayerDanmakuViewHolder.toggleDanmuView();
				break;
			}
			case R.id.player_button_change_ori: {
				mFragmentContext
						.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

				// 友盟统计
				MobclickAgent.onEvent(mFragmentContext,
						"v3_change_portrait");
				break;
			}
			// Every press delays the auto-hide. The ratio changes only after the current player
			// has loaded.
			case R.id.player_button_switch_aspect_ratio: {
				mAspectClicked = true;
				autoDissmissCtlsDelayed();

				if (mMediaPlayerLoaded) {
					// Cycles FILL to 4:3 to 16:9 to 16:10 and back to FILL. The value is copied to
					// mLandscapeRatio so it survives later rotations.
					mCurrentRatio = (mCurrentRatio + 1) % SURFACE_MAX;

					mLandscapeRatio = mCurrentRatio;
					if (mMediaPlayer != null) {
						changeSurfaceSize(mMediaPlayer, isDefMediaPlayer(mMediaPlayer) ? mSurfaceViewDef : mSurfaceViewVlc, mCurrentRatio);
					}

					StringBuffer msg = new StringBuffer();
					msg.append("当前画面比例 ");
					if (mCurrentRatio == SURFACE_FILL) {
						msg.append("全屏");
					} else if (mCurrentRatio == SURFACE_4_3) {
						msg.append("4:3");
					} else if (mCurrentRatio == SURFACE_16_9) {
						msg.append("16:9");
					} else if (mCurrentRatio == SURFACE_16_10) {
						msg.append("16:10");
					}
					PlayerUtils.showToast(msg.toString(), toast, mFragmentContext);

					// 友盟统计
					MobclickAgent.onEvent(mFragmentContext,
							"player_change_ratio");
				}

				break;
			}
			// Custom channels and video mode 2 get a toast instead of the floating window. The
			// analytics event is recorded either way.
			case R.id.player_button_toggle_float: {
				if (mChannelSourceViewHolder.currChannelType == 5) {
					Toast.makeText(mFragmentContext, "自定义暂不支持悬浮窗口播放", Toast.LENGTH_SHORT).show();
				} else if (mChannelSourceViewHolder.mVideoMode == 2) {
					Toast.makeText(mFragmentContext, "当前频道暂不支持悬浮窗口播放", Toast.LENGTH_SHORT).show();
				} else {
					switchToFloatWindow();
				}
				// 友盟统计v3
				MobclickAgent.onEvent(mFragmentContext, "v3_click_mini");
				break;
			}
			case R.id.player_button_switch_danmu:
			case R.id.player_button_switch_danmu_vertical: {
				mPlayerDanmakuViewHolder.switchDanmu();
				break;
			}
			case R.id.player_button_toggle_play: {
				togglePlay();
				break;
			}
			// The holder's panel index picks the page: 1 channels, 2 sources, 3 the interaction
			// page.
			case R.id.player_button_hudong: {
				// 更换页面为互动
				mChannelSourceViewHolder.showChannelSourcePanel(3);

				// 友盟统计v3
				MobclickAgent.onEvent(mFragmentContext, "v3_click_hudong");
				break;
			}

			case R.id.player_button_change_channel: {
				mChannelSourceViewHolder.showChannelSourcePanel(1);
				break;
			}
			case R.id.player_button_change_source: {
				mChannelSourceViewHolder.showChannelSourcePanel(2);
				break;
			}
			case R.id.player_lock_down:
				lockPlayer();
				break;
			case R.id.vertical_source: //手机竖屏播放频道源选择
				showVerticalSource();
				MobclickAgent.onEvent(mFragmentContext, "v3_source_btn_v");
				break;
			case R.id.player_more:
				showPopupMenu();
				MobclickAgent.onEvent(mFragmentContext, "v3_click_more");
				break;
			case R.id.favourite:
			case R.id.vertical_fav: {
				mChannelSourceViewHolder.markFavourite();
				break;
			}
			// 手机横屏分享按钮
			case R.id.share_icon_h: {
				if (StringUtils.isBlank(mTvTitle) || StringUtils.isBlank(mTvName))
					break;
				showShareHDailog();
				break;
			}
			// 手机竖屏分享按钮
			case R.id.share_icon: {
				if (StringUtils.isBlank(mTvTitle) || StringUtils.isBlank(mTvName))
					break;
				((EvvovoPlayerActivity) mFragmentContext).shareLiveToSocial(mTvTitle, mTvName);
				break;
			}

			case R.id.player_lock: {
				unLockPlayer(); // 锁屏条锁屏按钮
				break;
			}
			case R.id.vertical_back: {
				mFragmentContext.finish();
				break;
			}
		}
	}

	/**
	 * Only reached from the share dialog's buttons, so shareHDailog already exists when it is
	 * dismissed here.
	 */
	private void directShare(SHARE_MEDIA mediaType) {
		((EvvovoPlayerActivity) mFragmentContext).directShare(mediaType, mTvTitle, mTvName);
		shareHDailog.dismiss();
	}

	/**
	 * The dialog is built once, full width and anchored at the bottom. The landscape controls are
	 * hidden and their auto-hide timer cancelled before it shows.
	 */
	private void showShareHDailog() {
		View contentView = LayoutInflater.from(getActivity().getApplicationContext())
				.inflate(R.layout.live_share_h_dialog, null, false);

		View shareCircle = contentView.findViewById(R.id.live_share_circle);
		View shareWeixin = contentView.findViewById(R.id.live_share_weixin);
		View shareQQ = contentView.findViewById(R.id.live_share_qq);
		View shareQzone = contentView.findViewById(R.id.live_share_qzone);

		shareCircle.setOnClickListener(this);
		shareWeixin.setOnClickListener(this);
		shareQQ.setOnClickListener(this);
		shareQzone.setOnClickListener(this);

		if (shareHDailog == null) {
			shareHDailog = new Dialog(getActivity(), R.style.dialog_theme_transparent);
			shareHDailog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			shareHDailog.setContentView(contentView);

			Window win = shareHDailog.getWindow();
			win.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = win.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			win.setAttributes(lp);
			win.setGravity(Gravity.BOTTOM);
		}
		hideAllExceptVirtualKeys();
		shareHDailog.show();
	}


	/**
	 * Restores the landscape bars and hands orientation back to the sensor, or to fixed landscape
	 * before API 9.
	 */
	private void unLockPlayer() {
		isLock = false;
		mRelativeLayoutControlBar.setVisibility(View.VISIBLE);
		mPlayerChSrcBar.setVisibility(View.VISIBLE);

		mImageButtonLockDown.setVisibility(View.VISIBLE);
		mRelativeLayoutInfoBar.setVisibility(View.VISIBLE);
		mImageButtonLockUp.setVisibility(View.GONE);
		PlayerUtils.showToast("屏幕已解锁", toast, mFragmentContext);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			mFragmentContext
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			mFragmentContext
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}

		MobclickAgent.onEvent(mFragmentContext, "player_unlock");
	}

	/**
	 * Hides all bars, leaves only the unlock button, and pins orientation to the current side:
	 * rotation 1 (90 degrees) gives landscape, 3 (270 degrees) gives reverse landscape, and other
	 * rotations leave orientation as it was.
	 */
	private void lockPlayer() {
		isLock = true;
		mRelativeLayoutControlBar.setVisibility(View.GONE);
		mPlayerChSrcBar.setVisibility(View.GONE);

		mImageButtonLockDown.setVisibility(View.GONE);
		mRelativeLayoutInfoBar.setVisibility(View.GONE);
		hideNavigatieonbar();

		mImageButtonLockUp.setVisibility(View.VISIBLE);
		PlayerUtils.showToast("屏幕已锁定", toast, mFragmentContext);

		if (getDisplayRotation() == 1) {
			mFragmentContext
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (getDisplayRotation() == 3) {
			mFragmentContext
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
		}

		MobclickAgent.onEvent(mFragmentContext, "player_lock");
	}

	public boolean getLock() {
		return isLock;
	}

	public int getTVID() {
		return mTVID;
	}

	/**
	 * Pauses only a loaded player that is playing. It never starts playback and, unlike
	 * togglePlay, shows no ad.
	 */
	private void pausePlay() {
		if (mMediaPlayerLoaded) {
			boolean playing = false;
			if (mMediaPlayer != null) {
				playing = mMediaPlayer.isPlaying();
			}

			if (playing) {
				if (mMediaPlayer != null) {
					mMediaPlayer.pause();
				}
				isVideoStop = true;
			}

			String drawableName = String.format("sel_btn_play_%d", playing ? 0 : 1);
			int blueId = SystemUtility.getDrawableId(drawableName);
			mImageButtonTogglePlay.setBackgroundResource(blueId);
		}
	}
	
	private void changeVideoArea() {
		ViewGroup.LayoutParams layoutParam = mRelativeLayoutVideoArea.getLayoutParams();
		layoutParam.width = mFragmentContext.getWindowManager().getDefaultDisplay().getWidth();
		layoutParam.height = mFragmentContext.getWindowManager().getDefaultDisplay().getHeight();
		mRelativeLayoutVideoArea.setLayoutParams(layoutParam);
		mRelativeLayoutVideoArea.invalidate();
	}

	/**
	 * Width from the display, height width*9/16 in integer math: 720 gives 405.
	 */
	private void changeVerticalVideoArea() {
		ViewGroup.LayoutParams layoutParam = mRelativeLayoutVideoArea.getLayoutParams();
		layoutParam.width = mFragmentContext.getWindowManager().getDefaultDisplay().getWidth();
		layoutParam.height = layoutParam.width * 9/16;
		mRelativeLayoutVideoArea.setLayoutParams(layoutParam);
		mRelativeLayoutVideoArea.invalidate();
	}

	/**
	 * Flips between play and pause once loaded. Pausing also asks AdsHelper to show an
	 * interstitial.
	 */
	public void togglePlay() {
		if (mMediaPlayerLoaded) {
			boolean playing = false;
			if (mMediaPlayer != null) {
				playing = mMediaPlayer.isPlaying();
			}
			
			if (playing) {
				if (mMediaPlayer != null) {
					mMediaPlayer.pause();
				}
				isVideoStop = true;
				
				// 开启插屏广告
				AdsHelper.showInsertAds(((EvvovoPlayerActivity) mFragmentContext).iad, 100);
			} else {
				if (mMediaPlayer != null) {
					mMediaPlayer.start();
				}
				isVideoStop = false;
			}
			
			// Drawable 0 is set after a pause and 1 after a start, the same mapping onPause and
			// onConfigurationChanged use.
			String drawableName = String.format("sel_btn_play_%d", playing ? 0 : 1);
			int blueId = SystemUtility.getDrawableId(drawableName);
			mImageButtonTogglePlay.setBackgroundResource(blueId);
		}
	}

	/**
	 * Forces a state rather than flipping it. Like togglePlay it does nothing before the player
	 * has loaded.
	 */
	public void togglePlay(boolean play) {
		if (mMediaPlayerLoaded) {
			if (!play) {
				if (mMediaPlayer != null) {
					mMediaPlayer.pause();
				}
				isVideoStop = true;
			} else {
				if (mMediaPlayer != null) {
					mMediaPlayer.start();
				}
				isVideoStop = false;
			}
			String drawableName = String.format("sel_btn_play_%d", play ? 0 : 1);
			int blueId = SystemUtility.getDrawableId(drawableName);
			mImageButtonTogglePlay.setBackgroundResource(blueId);
		}
	}

	public PlayerDanmakuViewHolder getDanmuViewHolder() {
		return mPlayerDanmakuViewHolder;
	}

	public int getDisplayRotation() {
		return mFragmentContext.getWindowManager().getDefaultDisplay()
				.getRotation();
	}

	/**
	 * Rebuilds the layout for the new orientation. Landscape restores mLandscapeRatio, or the
	 * settings default if the user never pressed the ratio button, and shows the landscape bars.
	 * Portrait uses the 16:9 box, hides the landscape bars and the channel panel, and hands the
	 * lower screen back to the portrait view.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_LANDSCAPE) {
			if (mMediaPlayer != null) {
				if(!mAspectClicked) {
					getLandscapeDefaultRatio();
				}
				changeSurfaceSize(mMediaPlayer, isDefMediaPlayer(mMediaPlayer) ? mSurfaceViewDef : mSurfaceViewVlc, mLandscapeRatio);
			}
			changeVideoArea();

			mRelativeLayoutInfoBar.setVisibility(View.VISIBLE);
			mRelativeLayoutControlBar.setVisibility(View.VISIBLE);
			mPlayerChSrcBar.setVisibility(View.VISIBLE);

			// Locked screens show only the unlock button. Unlocked ones show the lock button with
			// the bars.
			if (isLock) {
				mImageButtonLockUp.setVisibility(View.VISIBLE);
			} else {
				mImageButtonLockDown.setVisibility(View.VISIBLE);
			}

			if (mPortraitCallback != null) {
				mPortraitCallback.hidePortraitBottomView();
			}

			// A player that is not yet playing keeps the loading views for the new orientation
			// visible, so buffering that started before the rotation stays indicated.
			boolean mediaPlayingFlag = false;
			if (mMediaPlayer != null)
				mediaPlayingFlag = mMediaPlayer.isPlaying();

			if (!mediaPlayingFlag) {
				mProgressBarPreparing.setVisibility(View.VISIBLE);
				mPercentTxt.setVisibility(View.VISIBLE);
			}

			// 隐藏手机竖屏控制区域
			mRelativeLayoutVerticalContBar.setVisibility(View.GONE);

			// 隐藏手机竖屏
			mProgressBarPreparingVertical.setVisibility(View.GONE);
			mPercentTxtVertical.setVisibility(View.GONE);

			String drawableName = String.format("sel_btn_play_%d", mediaPlayingFlag ? 1 : 0);
			int blueId = SystemUtility.getDrawableId(drawableName);
			mImageButtonTogglePlay.setBackgroundResource(blueId);

			// 是否开启弹幕
			if (prefs.getBoolean("switchdanmu", true)) {
				mPlayerDanmakuViewHolder.getDanmakuView().setVisibility(View.VISIBLE);
			}

			// 友盟统计
			MobclickAgent.onEvent(mFragmentContext, "player_rotate_2", "转横屏");

			PlayerUtils.setFullScreen(true, mFragmentContext);
		} else if (Utils.getActivityOrientation(mFragmentContext) == Configuration.ORIENTATION_PORTRAIT) {
			// mMediaPlayer may be null here, which changeVerticalSurfaceSize accepts. The null
			// check is also inside isDefMediaPlayer.
			changeVerticalSurfaceSize(mMediaPlayer, isDefMediaPlayer(mMediaPlayer) ? mSurfaceViewDef : mSurfaceViewVlc, SURFACE_VERTICAL);
			changeVerticalVideoArea();

			// 显示手机竖屏控制区域
			mRelativeLayoutVerticalContBar.setVisibility(View.VISIBLE);
			showPortraitBottomView();

			// 隐藏横屏
			mRelativeLayoutControlBar.setVisibility(View.GONE);
			mPlayerChSrcBar.setVisibility(View.GONE);

			mImageButtonLockDown.setVisibility(View.GONE);
			mRelativeLayoutInfoBar.setVisibility(View.GONE);
			mChannelSourceViewHolder.toggleChannelPanel(false);
			// Cancels any pending auto-hide from landscape before restarting it below for the
			// vertical bar.
			mDismissCTLHandler.removeMessages(0);
			showNavigatieonbar();

			mPlayerDanmakuViewHolder.setDanmuViewGone();

			autoDissmissCtlsDelayed();

			int visibility = mRelativeLayoutVerticalContBar.getVisibility();
			if (visibility != View.VISIBLE) {
				mRelativeLayoutVerticalContBar.setVisibility(View.VISIBLE);
			} else if (visibility == View.VISIBLE) {
				mRelativeLayoutVerticalContBar.setVisibility(View.GONE);
			}

			boolean mediaPlayingFlag = false;
			if (mMediaPlayer != null)
				mediaPlayingFlag = mMediaPlayer.isPlaying();

			if (!mediaPlayingFlag) {
				mProgressBarPreparingVertical.setVisibility(View.VISIBLE);
				mPercentTxtVertical.setVisibility(View.VISIBLE);
			}

			// 隐藏手机横屏
			mProgressBarPreparing.setVisibility(View.GONE);
			mPercentTxt.setVisibility(View.GONE);

			// 友盟统计
			MobclickAgent.onEvent(mFragmentContext, "player_rotate_2", "转竖屏");

			PlayerUtils.setFullScreen(false, mFragmentContext);
		}
	}

	/**
	 * Packs the channel's row into a Bundle for the portrait side. A failed lookup returns without
	 * calling the callback. A custom channel (type 5) passes an empty Bundle.
	 */
	private void showPortraitBottomView() {
		if (mPortraitCallback != null && mChannelSourceViewHolder != null) {
			Bundle bundle = new Bundle();
			if (mChannelSourceViewHolder.currChannelType == 1) {
				try {
					EPGItem e = mChannelSourceViewHolder.epgDao
							.queryForId(mTVID);
					bundle.putInt("tvid", e.getTv_id());
					bundle.putString("tvname", e.getTvName());
					bundle.putString("tvtitle", e.getTitle());
					bundle.putInt("channeltype", 1);
					bundle.putLong("starttime", e.getStart_time());
					bundle.putLong("endtime", e.getEnd_time());
					bundle.putString("backurl", e.getBackUrl());
					bundle.putString("onlieurl", e.getOnline_url());
					bundle.putInt("player_type", 1);
				} catch (Exception e) {
					if(Constants.Debug) {
						e.printStackTrace();
					}
					return;
				}
			} else if(mChannelSourceViewHolder.currChannelType == 2) {
				try {
					ContiesItem e = mChannelSourceViewHolder.contiesDao
							.queryForId(mTVID);
					bundle.putInt("tvid", e.getTv_id());
					bundle.putString("tvname", e.getTvName());
					bundle.putString("tvtitle", e.getTitle());
					bundle.putInt("channeltype", 2);
					bundle.putLong("starttime", e.getStart_time());
					bundle.putLong("endtime", e.getEnd_time());
					bundle.putString("backurl", e.getBackUrl());
					bundle.putString("onlieurl", e.getOnline_url());
					bundle.putBoolean("difangchs", true);
					bundle.putInt("player_type", 1);
				} catch (Exception e) {
					if(Constants.Debug) {
						e.printStackTrace();
					}
					return;
				}
			} else if(mChannelSourceViewHolder.currChannelType == 5) {
			}

			mPortraitCallback.showPortraitBottomView(bundle);
		}
	}

	@Override
	public String getTvName() {
		return mTvName;
	}

	/**
	 * Returns null before the arguments have been read.
	 */
	@Override
	public String getChannelTag() {
		return mBundle == null ? null : mBundle.getString("channeltag");
	}

	// This player has one source view and one portrait title, and draws no watermark.
	@Override
	public TextView getTvSourceViewV() {
		return mTVSourceView;
	}

	@Override
	public TextView getVerticalTvNameView2() {
		return mVerticalTitleView;
	}

	@Override
	public void setWatermark(int type) {
	}
	
	@Override
	public TextView getVerticalTvNameView() {
		return mVerticalTitleView;
	}

	@Override
	public void setTvName(String tvName) {
		mTvName = tvName;
	}

	@Override
	public Activity getContext() {
		return mFragmentContext;
	}

	@Override
	public FragmentManager getPlayerFragmentManager() {
		return getFragmentManager();
	}

	@Override
	public int getTvId() {
		return mTVID;
	}

	@Override
	public void setTVID(int tvid) {
		mTVID = tvid;
	}

	@Override
	public void setTvTitle(String tvTitle) {
		mTvTitle = tvTitle;
	}

	@Override
	public ImageButton getDanmuSwitchButton() {
		return danmuSwitchButton;
	}

	@Override
	public Toast getToast() {
		return toast;
	}

	@Override
	public AudioManager getAudioManager() {
		return this.mAudioManager;
	}

	@Override
	public TextView getTvNameView() {
		return mTvNameView;
	}

	@Override
	public TextView getTvTitleView() {
		return mTvTitleView;
	}

	@Override
	public TextView getTvSourceView() {
		return mTVSourceView;
	}

	@Override
	public TextView getPlayTimeView() {
		return mPlayerTimeView;
	}

	public void onEmojiconBackspaceClicked(View v) {
		EmojiconsFragment.backspace(mPlayerDanmakuViewHolder.getDanmuText());
		MobclickAgent.onEvent(mFragmentContext, "player_clear_emoji_icon");
	}

	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(mPlayerDanmakuViewHolder.getDanmuText(), emojicon);
		MobclickAgent.onEvent(mFragmentContext, "player_click_emoji_icon");
	}

	@Override
	public ImageView getFavImageButton() {
		return mFavouriteToggleButton;
	}
	
	@Override
	public ImageView getVerticalFavImageButton() {
		return mVerticalFavButton;
	}

	@Override
	public void refreshUMCommentID(int tvID, String tvName) {
		mPlayerDanmakuViewHolder.refreshControllerID(tvID, tvName);
	}

	/**
	 * Before any surface has been created, the URL is only recorded and the right surface shown,
	 * so its surfaceCreated plays it. After that, the URL goes through reload.
	 */
	@Override
	public void startVideo(String pathUrl) {
		if (mChannelSourceViewHolder != null) {
			if (mFirstCome) {
				mChannelSourceViewHolder.mVideoMode = Utils.whichVideoMode(pathUrl);
				mFirstUrl = mChannelSourceViewHolder.encodeUri(pathUrl);
				mFirstUrl = mChannelSourceViewHolder.rebuildUrl(mFirstUrl);

				if(decodeMode.equals("soft1") && isSupportVlc) {
					if (!mChannelSourceViewHolder.mHtmlContentParser.needSecondParse(mFirstUrl, false, mChannelSourceViewHolder.lunboItemId, false)) {
						selectMediaPlayer(mFirstUrl, true); // 隐藏原来的
					}
				} else {
					if (!mChannelSourceViewHolder.mHtmlContentParser.needSecondParse(mFirstUrl, false, mChannelSourceViewHolder.lunboItemId, false)) {
						selectMediaPlayer(mFirstUrl, false); // 隐藏原来的
					}
				}
			} else {
				reload(pathUrl);
			}
		}
	}

	/**
	 * Releases the active player and leaves the spinner and percent text showing. A later
	 * startVideo or reload builds a new player.
	 */
	@Override
	public void pauseVideo() {
		showProgressBarPreparing(true);

		if(decodeMode.equals("soft1") && isSupportVlc) {
			destroyMediaPlayer(false);
		} else {
			destroyMediaPlayer(true);
		}
	}

	/**
	 * Hides the landscape bars and both lock buttons without touching the navigation bar, and
	 * cancels the auto-hide timer.
	 */
	@Override
	public void hideAllExceptVirtualKeys() {
		mRelativeLayoutControlBar.setVisibility(View.GONE);

		mImageButtonLockDown.setVisibility(View.GONE);

		mPlayerChSrcBar.setVisibility(View.GONE);
		mRelativeLayoutInfoBar.setVisibility(View.GONE);
		mImageButtonLockUp.setVisibility(View.GONE);
		
		mDismissCTLHandler.removeMessages(0);
	}

	@Override
	public void hideVirtualKeys() {
		hideNavigatieonbar();
	}
	
	@Override
	public void onChOrSrcClick() {
	}

	/**
	 * Built only when absent. releasePopupMenu sets it back to null, so the menu is rebuilt on the
	 * next show. Only the clock entry does anything.
	 */
	private void createPlayerPopupMenuHandler() {
		if (mPlayerPopupMenu == null) {
			mPlayerPopupMenu = new PlayerPopupMenu(mFragmentContext, false, PlayerPopupMenu.POP_MENU_VLC_LIVE);
			mPlayerPopupMenu.addCallBack(new PlayerPopupMenu.CallBack() {
				@Override
				public void onShareClick() {
					
				}
				@Override
				public void onClockClick() {
					// Closes the controls and the menu before opening the shutdown timer window.
					parseMenuCommonClick();
					
					showShutDownDialog();
				
					//友盟统计定时关闭
					MobclickAgent.onEvent(mFragmentContext, "v3_click_clock");
				}
				@Override
				public void onFloatWindowClick() {
				}
				@Override
				public void onCodecClick(int codec) {
				}
				
			});
		}
	}
	
	private void parseMenuCommonClick() {
		hideAllExceptVirtualKeys();
		releasePopupMenu();
	}

	/**
	 * Restarts the auto-hide and hides the channel and source bar so the menu does not overlap it,
	 * then anchors the menu under the more button.
	 */
	private void showPopupMenu() {
		autoDissmissCtlsDelayed();
		
		if (mPlayerChSrcBar != null) {
			mPlayerChSrcBar.setVisibility(View.GONE);
		}
		
		createPlayerPopupMenuHandler();
		if (mPlayerPopupMenu != null) {
			mPlayerPopupMenu.showAsDropDown(mMoreButton);
		}
	}

	@Deprecated
	private void hidePopupMenu() {
		if (mPlayerPopupMenu != null) {
			mPlayerPopupMenu.dismiss();
		}
	}
	
	private void releasePopupMenu() {
		if (mPlayerPopupMenu != null) {
			mPlayerPopupMenu.release();
			mPlayerPopupMenu = null;
		}
	}

	/**
	 * Built once and released in onDestroy. When the timer runs out the activity finishes, and the
	 * hint re-shows the window over the surface in use.
	 */
	private void createShutDownHandler() {
		if (mClockShutdownHandler == null) {
			mClockShutdownHandler = new ClockShutdownHandler(mFragmentContext, null);
			mClockShutdownHandler.addCallBack(new ClockShutdownHandler.CallBack() {
				
				@Override
				public void onStopPlay() {
					mFragmentContext.finish();
				}
				
				@Override
				public void onHint() {
					if (decodeMode.equals("soft1") && isSupportVlc){
						mClockShutdownHandler.showClockShutDownWindow(mSurfaceViewVlc);
					} else {
						mClockShutdownHandler.showClockShutDownWindow(mSurfaceViewDef);
					}
				}
			});
		}
	}
	private ClockShutdownHandler mClockShutdownHandler;
	
	/**
	 * Anchors the timer window to the surface of the active decode path, chosen by the same test
	 * used for playback.
	 */
	private void showShutDownDialog() {
		createShutDownHandler();
		if (mClockShutdownHandler != null) {
		
			if (decodeMode.equals("soft1") && isSupportVlc){
				mClockShutdownHandler.showClockShutDownWindow(mSurfaceViewVlc);
			} else {
				mClockShutdownHandler.showClockShutDownWindow(mSurfaceViewDef);
			}
			MobclickAgent.onEvent(mFragmentContext, "player_click_clock");
		}
	}
	
	private void releaseShutDownHandler() {
		if (mClockShutdownHandler != null) {
			mClockShutdownHandler.release();
			mClockShutdownHandler = null;
		}
	}
	
	private PlayerPopupSourceVertical mSourceVerticalHandler;
	
	/**
	 * The picker is built once. A choice updates the holder's selection, refreshes both source
	 * lists and reloads from the new current URL.
	 */
	private void showVerticalSource() {
		mRelativeLayoutVerticalContBar.setVisibility(View.GONE);
		
		if (mSourceVerticalHandler == null) {
			mSourceVerticalHandler = new PlayerPopupSourceVertical(mFragmentContext, new PlayerPopupSourceVertical.CallBack() {
				
				@Override
				public void onClick(int selectItem) {
					if (mChannelSourceViewHolder != null) {
						mChannelSourceViewHolder.refreshLineSelecteSource(selectItem);
			
						refreshSourceVertical(selectItem);
			
						mChannelSourceViewHolder.refreshSourceView();
						reload(null);
					}
					
					MobclickAgent.onEvent(mFragmentContext, "v3_source_sel_v");
				}
			});
		}
		
		if(decodeMode.equals("soft1") && isSupportVlc) {
			mSourceVerticalHandler.show(mSurfaceViewVlc,  mChannelSourceViewHolder.getPlayListArray(), 
					mChannelSourceViewHolder.mSourceLabelArray, mChannelSourceViewHolder.mPlayListSelected, 
					mChannelSourceViewHolder.currChannelType == 1, 
					mChannelSourceViewHolder.mVideoMode == 2 ? true : false);
		} else {
			mSourceVerticalHandler.show(mSurfaceViewDef,  mChannelSourceViewHolder.getPlayListArray(), 
					mChannelSourceViewHolder.mSourceLabelArray, mChannelSourceViewHolder.mPlayListSelected, 
					mChannelSourceViewHolder.currChannelType == 1, 
					mChannelSourceViewHolder.mVideoMode == 2 ? true : false);
		}
	}
	
	/**
	 * Keeps the portrait picker's highlight in step when the source changes elsewhere, for example
	 * after onCurrentStreamError. It does nothing before the picker has been built.
	 */
	private void refreshSourceVertical(int newPlayListSelected) {
		if (mSourceVerticalHandler != null) {
			mSourceVerticalHandler.refreshSelection(newPlayListSelected);
		}
	}

	/**
	 * The first use on a ROM flagged by SystemUtility.isMiuiV5orUpper shows a dialog explaining
	 * the permission; its button saves the flag, starts the floating window and opens that ROM's
	 * permission screen. Other ROMs save the flag and start directly. Later uses start directly.
	 */
	private void switchToFloatWindow() {
		firstUseFloatWindow = prefs.getBoolean("firstUseFloatWindow", true);

		if (firstUseFloatWindow) {
			final int mRomMiuiCode = SystemUtility.isMiuiV5orUpper();
			if (mRomMiuiCode != SystemUtility.ROM_NOT_MIUI) {
				// MIUI 需要先授权悬浮窗口
				View tipView = LayoutInflater.from(mFragmentContext).inflate(R.layout.floatplay_tips, null, false);
				AlertDialog.Builder builder = new AlertDialog.Builder(mFragmentContext)
						.setTitle("悬浮窗口需要授权")
						.setPositiveButton("去授权", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								firstUseFloatWindow = false;
								SharedPreferences.Editor editor = prefs.edit();
								editor.putBoolean("firstUseFloatWindow", firstUseFloatWindow);
								editor.commit();

								startFloatWindow();

								try {
									Intent intent = new Intent();
									// The V5 value opens the standard app details screen. Newer
									// values open the ROM's permission editor. Any failure to
									// start it is caught and printed only in debug builds.
									if (mRomMiuiCode == SystemUtility.ROM_MIUI_V5) {
										intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
										Uri uri = Uri.fromParts("package", Constants.APK_PACKAGE_NAME, null);
										intent.setData(uri);
									} else {
										intent.setAction("miui.intent.action.APP_PERM_EDITOR");
										intent.setClassName("com.miui.securitycenter",
												"com.miui.permcenter.permissions.AppPermissionsEditorActivity");
										intent.putExtra("extra_pkgname", Constants.APK_PACKAGE_NAME);
									}
									startActivity(intent);
								} catch (Exception e) {
									if (Constants.Debug) {
										e.printStackTrace();
									}
								}
							}
						});

				ImageView imgView = (ImageView) tipView.findViewById(R.id.img_tip);
				if (mRomMiuiCode == SystemUtility.ROM_MIUI_V5) {
					imgView.setBackgroundResource(R.drawable.ic_miuiv5);
				} else {
					imgView.setBackgroundResource(R.drawable.ic_miuiv6);
				}
				builder.setView(tipView);

				AlertDialog dialog = builder.create();
				dialog.show();
			} else {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("firstUseFloatWindow", false);
				editor.commit();

				startFloatWindow();
			}
		} else {
			startFloatWindow();
		}
	}

	/**
	 * Passes the channel type, selected source, id, play list, names, decode path and source
	 * labels, then finishes this activity so only the floating player keeps playing.
	 */
	private void startFloatWindow() {
		Intent intent = new Intent(mFragmentContext, FloatVideoActivity.class);
		intent.putExtra("channeltype", mChannelSourceViewHolder.currChannelType);
		intent.putExtra("selected", mChannelSourceViewHolder.mPlayListSelected);
		intent.putExtra("tvid", mTVID);
		intent.putExtra("playlist", mChannelSourceViewHolder.getPlayListArray());
		intent.putExtra("tvname", mTvName);
		intent.putExtra("tvtitle", mTvTitle);
		// True whenever this screen was not on the VLC path, so the floating player uses the same
		// decoder choice.
		intent.putExtra("harddecodemode", !decodeMode.equals("soft1") || !isSupportVlc);
		intent.putExtra("sourceLabels", mChannelSourceViewHolder.mSourceLabelArray);
		startActivity(intent);

		MobclickAgent.onEvent(mFragmentContext, "float_click_enter");
		mFragmentContext.finish();
	}
	
	/**
	 * Maps the setting values 0 to 3 to FILL, 4:3, 16:9 and 16:10. Any other value leaves
	 * mLandscapeRatio unchanged. The result also becomes mCurrentRatio.
	 */
	private void getLandscapeDefaultRatio() {
		String screenRatioSetting = settingPrefs.getString("screen_ratio_setting_list", "0");

		if (screenRatioSetting.equals("0")) {
			mLandscapeRatio = SURFACE_FILL;
		} else if (screenRatioSetting.equals("1")) {
			mLandscapeRatio = SURFACE_4_3;
		} else if (screenRatioSetting.equals("2")) {
			mLandscapeRatio = SURFACE_16_9;
		} else if (screenRatioSetting.equals("3")) {
			mLandscapeRatio = SURFACE_16_10;
		}
		
		mCurrentRatio = mLandscapeRatio;
	}

	@Override
	public ImageButton getDanmuVerticalSwitchButton() {
		return danmuSwitchVerticalButton;
	}
}
