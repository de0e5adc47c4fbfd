/*
 * Drives the live player's danmaku layer: initView binds the input bar and reads the login
 * profile, initDanmu prepares the renderer with bundled comments, and fetchFirstComments loads the
 * channel's comment topic and then starts a handler loop that polls for new comments and draws
 * them by screen orientation. A typed message is drawn locally at once, but it is submitted to the
 * comment service only when it is spaced out in time and is not a near-copy of the last one. The
 * on/off state lives in the shared preference switchdanmu, which gates fetching and is flipped by
 * closeDanmu, openDanmu and switchDanmu. initView must run before the other methods, which rely on
 * its prefs, views and interface.
 */
package org.melvetor.danmaku.danmu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.rockerhieu.emojicon.EmojiconView;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.Random;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.evvovo.fungolive.R;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.db.SystemDanmaku;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DateUtil;
import org.melvetor.danmaku.helper.PrefsUtils;
import org.melvetor.danmaku.helper.StringUtils;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.PlayerActivityInterface;
import org.melvetor.danmaku.player.PlayerUtils;

public class PlayerDanmakuViewHolder {

	
	/**
	 * Holds the color and text-size choices; recordColorDanmu saves their checked tags and
	 * initDanmu restores them.
	 */
	private PlayerDanmakuInputOptionsViewHolder mInputOptionsViewHolder = new PlayerDanmakuInputOptionsViewHolder();

	private String screenName = "";
	private String avataUrl = "none";
	/**
	 * Comment-service topic for the current channel; it stays 0 until fetchFirstComments succeeds,
	 * and fetchMoreComments skips polling while it is 0.
	 */
	private long topicId = 0;
	/**
	 * Built as "live" plus the channel id; it is the key used to load the topic.
	 */
	private String commentID = "";
	private String title = "";
	/**
	 * Polling period of danmuTask in milliseconds: 10000 ms is 10 seconds.
	 */
	private int danmuTime = 10000;

	/**
	 * Time of the last local send in ms; starting at 0 lets the first send pass the 15-second
	 * spacing check.
	 */
	private long lastSendDanmuTime = 0;

	private PlayerActivityInterface mAcInterface;
	private Activity mActivity;
	private SharedPreferences prefs;

	private IDanmakuView danmuView;
	private ViewGroup danmuLayoutBar;
	private Button danmuSendButton;
	private ImageButton danmuEmojiButton;
	private EditText danmuText;
	private FrameLayout mEmojFrameLayout;

	/**
	 * Shared by the send and emoji buttons and dispatched by view id; any other id does nothing.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			NBSEventTrace.onClickEvent(view);
			switch (view.getId()) {
			case R.id.send_button:
				sendDanmu();
				break;
			case R.id.emoji_button:
				toggleEmojiListView();
				break;
			}
		}
	};

	/**
	 * Parser over the bundled raw comments, set in initDanmu and passed to every addOneDanmu call
	 * in this class.
	 */
	private BaseDanmakuParser mParser;
	private DanmakuContext mDanmakuContext = DanmakuContext.create();

	/**
	 * Built with the no-argument constructor, so danmuTask runs on the looper of the thread that
	 * creates this holder.
	 */
	private Handler postHandler = new Handler();

	/**
	 * Stays null when CyanSdk.getInstance throws; sendDanmu and both fetch methods then return
	 * without doing anything.
	 */
	private CyanSdk sdk;

	/**
	 * Stores the interface and activity and loads prefs and the SDK; an SDK failure is only
	 * reported to analytics. It then picks the stored screen name or the fallback name and wires
	 * the input bar: the send button and the IME send action both call sendDanmu.
	 */
	public void initView(ViewGroup surfaceViewGroup, ViewGroup danmuLayoutGroup, PlayerActivityInterface acInterface) {
		this.mAcInterface = acInterface;
		this.mActivity = mAcInterface.getContext();
		
		prefs = mActivity.getSharedPreferences(Constants.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
		try {
			sdk = CyanSdk.getInstance(mActivity);
		} catch (Exception e) {
			MobclickAgent.onEvent(mActivity, "cysdk_null_pointer_IJK");
			if (Constants.Debug)
				e.printStackTrace();
		}
		if (Utils.isLogin(prefs)) {
			this.screenName = prefs.getString("userscreentname", "游客");
			this.avataUrl = prefs.getString("useravataurl", "");
		} else {
			this.screenName = "游客";
			this.avataUrl = "";
		}
		this.danmuView = (IDanmakuView) surfaceViewGroup.findViewById(R.id.sv_danmaku);
		this.danmuLayoutBar = danmuLayoutGroup;
		danmuSendButton = (Button) danmuLayoutBar.findViewById(R.id.send_button);
		danmuSendButton.setOnClickListener(onClickListener);
		danmuEmojiButton = (ImageButton) danmuLayoutBar.findViewById(R.id.emoji_button);
		danmuEmojiButton.setOnClickListener(onClickListener);
		danmuText = (EditText) danmuLayoutBar.findViewById(R.id.danmu_text);
		mEmojFrameLayout = (FrameLayout) danmuLayoutBar.findViewById(R.id.emojicons);
		danmuText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
				// Only the IME send action is consumed; other actions fall through to default
				// handling.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					sendDanmu();
					return true;
				}
				return false;
			}
		});
		danmuText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				NBSEventTrace.onTouchEvent(view, event);
				hideEmojListView();
				// Returns false so the EditText still gets the touch for focus and cursor
				// placement after the emoji panel closes.
				return false;
			}
		});
	}
	
	/**
	 * Must follow initView. Restores the saved input options, configures the context, sets the
	 * fetch window, prepares the renderer from the raw comments, and applies the saved on/off
	 * state to the view and the switch button.
	 */
	public void initDanmu() {
		// init danmu parm
		mInputOptionsViewHolder.initView((ViewGroup) danmuLayoutBar.findViewById(R.id.danmaku_input_options));

		mInputOptionsViewHolder.setColorGroupButtonChecked(prefs.getString("danmupickcolorbuttonidnew", ""));
		mInputOptionsViewHolder.setTextSizeGroupButtonChecked(prefs.getString("danmutextsizebuttonidnew", ""));

		mDanmakuContext.setDanmakuStyle(2, 3).setDuplicateMergingEnabled(false);

		// Both fetch callbacks draw only comments whose create_time is above this cutoff. After
		// each non-empty fetch the cutoff moves to the create_time of the first returned comment.
		lastFetchTime = new Date().getTime() - 120000;// 初始化，fetch前2分钟的评论

		// 发送预置弹幕
		if (this.danmuView != null) {
		    mParser = DanmuUtils.createParser(this.mActivity.getResources().openRawResource(R.raw.comments));
			// start() is called from prepared(), so playback begins only after the prepare call
			// below has been handed the parser and context.
			danmuView.setCallback(new DrawHandler.Callback() {
				@Override
				public void updateTimer(DanmakuTimer timer) {
				}

				@Override
				public void prepared() {
					PlayerDanmakuViewHolder.this.danmuView.start();
				}
			});

			danmuView.prepare(this.mParser, mDanmakuContext);
		}

		// Defaults to on when the preference has never been written.
		if (prefs.getBoolean("switchdanmu", true)) {
			danmuView.setVisibility(View.VISIBLE);
			mAcInterface.getDanmuSwitchButton().setBackgroundResource(R.drawable.switch_danmu_open);
		} else {
			danmuView.setVisibility(View.INVISIBLE);
			mAcInterface.getDanmuSwitchButton().setBackgroundResource(R.drawable.switch_danmu_close);
		}
	}
	
	/**
	 * Checks the text, builds the feature string, closes the input, draws the message locally,
	 * then decides whether to submit it. It always records the text and the send time for the next
	 * duplicate and spacing checks.
	 */
	private void sendDanmu() {
		if (sdk == null)
			return;
		MobclickAgent.onEvent(mActivity, "danmu_send");
		String content = danmuText.getText().toString();
		if (StringUtils.isBlank(content))
			return;
		// Over 60 characters: a warning is shown and the text stays in the box so the user can
		// shorten it.
		if (content.length() > 60) {
			Toast.makeText(mActivity, "字数太多了啦^_^", Toast.LENGTH_LONG).show();
			return;
		}
		// Feature string: a non-white color, "big", always "vip", then badge tags for logged-in
		// users. It is drawn locally through getFeatureFromCy and also sent as the comment's
		// metadata.
		StringBuffer buffer = new StringBuffer();
		String checkedColor = mInputOptionsViewHolder.getCheckedColor();
		if (!checkedColor.equals(DanmuUtils.COLOR_WHITE)) {
			buffer.append(checkedColor);
			MobclickAgent.onEvent(mActivity, "send_colorful_danmu", checkedColor);
		}
		if (mInputOptionsViewHolder.getCheckedTextSizeLarge()) {
			buffer.append("big");
			MobclickAgent.onEvent(mActivity, "send_bigtext_danmu");
		}

		AdsHelper.isVIP();
		buffer.append("vip");

		if (Utils.isLogin(prefs)) {
			if (prefs.getInt("badges", -1) == 1)
				buffer.append("torch");
			if (prefs.getInt("erzhounian", -1) == 2)
				buffer.append(",twoyear");
		}
		// The input is cleared and closed before the local draw; in portrait a guest's message is
		// not drawn at all.
		danmuText.setText("");
		danmuText.clearFocus();
		hideDanmuView();
		Utils.Logging("isLogin:" + Utils.isLogin(prefs) + ",ori:" + Utils.getActivityOrientation(mActivity));
		if (Utils.getActivityOrientation(mActivity) != Configuration.ORIENTATION_PORTRAIT) {
			DanmuUtils.addOneDanmu(mDanmakuContext, danmuView, content, mParser, DanmuUtils.DANMUTYPE_SELF, 0, DanmuUtils.getFeatureFromCy(buffer.toString()));
		} else {
			if (Utils.isLogin(prefs))
				DanmuUtils.addOneDanmu(mDanmakuContext, danmuView, content, mParser, DanmuUtils.DANMUTYPE_SELF_VERTICAL, 0,
						DanmuUtils.getFeatureFromCy(buffer.toString()));
		}
		long time = new Date().getTime();
		boolean shouldPost = false;
		boolean isDuplicated = false;
		// Uses integer seconds: a gap of 16000 ms gives 16 and posts, while 15999 ms gives 15 and
		// does not.
		if ((time - lastSendDanmuTime) / 1000 > 15) {
			shouldPost = true;
		}
		// Compared against the last sent text, which is saved in prefs further down.
		String lastContent = prefs.getString("danmucontent", "");
		Utils.clearDistance();
		int distance = Utils.calculateStringDistance(content, 0, content.length() - 1, lastContent, 0,
				lastContent.length() - 1);
		// Thresholds grow with length. An 8-character text at distance 1 is a duplicate. A
		// 30-character text at distance 4 passes the >10 rule but counts as a duplicate through
		// the >25 rule.
		if ((content.length() <= 10 && distance <= 1) || (content.length() > 10 && distance < 3)
				|| (content.length() > 25 && distance < 5) || (content.length() > 40 && distance < 8)) {
			isDuplicated = true;
		}

		if (isDuplicated) {
			MobclickAgent.onEvent(mActivity, "v3_duplicate_comment");
		}

		// Only this branch reaches the server; the local draw above happens either way. Users
		// flagged cy_login submit under their account, and all others submit anonymously.
		if (shouldPost && !isDuplicated) {
			try {
				// This local hides the field of the same name inside the block, so cy_login is
				// read from the PrefsUtils preferences.
				SharedPreferences prefs = PrefsUtils.getPrefs(mActivity);
				if ( prefs.getBoolean("cy_login", false)) {
					sdk.submitComment(topicId, content, 0l, null, 42, 0f, buffer.toString(), commentlistener);
				} else {
					sdk.anonymousSubmitComment(topicId, content, 0l, null, 42, 0f, buffer.toString(),
							"YOUR_CYAN_ANONYMOUS_TOKEN", commentlistener);
				}
			} catch (CyanException e) {
				if (Constants.Debug)
					e.printStackTrace();
			}
		}
		// Updated on every send that passes the length checks, posted or not, so a quick burst of
		// sends keeps pushing the 15-second window forward.
		lastSendDanmuTime = time;
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("danmucontent", content);
		edit.commit();

		// The send goes ahead with danmaku switched off; the toast only tells the user that the
		// layer is hidden.
		if (!prefs.getBoolean("switchdanmu", true)) {
			PlayerUtils.showToast("当前弹幕未开启", mAcInterface.getToast(), mActivity);
		}
	}

	/**
	 * Submit callback: success is only logged. On failure the error code and URL-encoded message
	 * go to analytics, and on code 10207 for a logged-in user the stored profile is passed again
	 * to Utils.loginCyInfo.
	 */
	CyanRequestListener<SubmitResp> commentlistener = new CyanRequestListener<SubmitResp>() {
		@Override
		public void onRequestSucceeded(SubmitResp result) {
			Utils.Logging("onRequestSucceeded");
		}

		@Override
		public void onRequestFailed(CyanException e) {
			StringBuffer sb = new StringBuffer();
			sb.append(e.error_code + ":");
			sb.append(URLEncoder.encode(e.error_msg));
			MobclickAgent.onEvent(mActivity, "cy_send_comment_failed", sb.toString());
			if (e.error_code == 10207 && Utils.isLogin(prefs)) {
				Utils.loginCyInfo(mActivity, prefs.getString("userserialid", ""),
						prefs.getString("userscreentname", "游客"), prefs.getString("useravataurl", "blank"));
			}
		}
	};

	/**
	 * Draws a vertical self message without submitting it; guests get nothing, the same as
	 * sendDanmu's portrait rule.
	 */
	public void sendVerticalSelfDanmu(String content) {
		if (Utils.isLogin(prefs))
			DanmuUtils.addOneDanmu(mDanmakuContext, danmuView, content, mParser, DanmuUtils.DANMUTYPE_SELF_VERTICAL, 0, DanmuUtils.getFeatureFromCy(""));
	}

	/**
	 * Hides the bar and the emoji panel but, unlike hideDanmuView, leaves the keyboard and virtual
	 * keys as they are.
	 */
	public void setDanmuViewGone() {
		danmuLayoutBar.setVisibility(View.GONE);
		hideEmojListView();
	}

	public EditText getDanmuText() {
		return danmuText;
	}

	/**
	 * The cast requires the layout's sv_danmaku view to be a DanmakuView.
	 */
	public DanmakuView getDanmakuView() {
		return (DanmakuView) danmuView;
	}

	public ViewGroup getDanmuLayoutBar() {
		return danmuLayoutBar;
	}

	/**
	 * isEmojiShown tracks whether the panel is visible; isEmojiCreated makes sure the EmojiconView
	 * is built and added only once.
	 */
	private boolean isEmojiShown = false;
	private boolean isEmojiCreated = false;

	/**
	 * Flips the panel and its button icon; the first opening builds the emoji view lazily.
	 */
	private void toggleEmojiListView() {
		if (isEmojiShown) {
			isEmojiShown = false;
			mEmojFrameLayout.setVisibility(View.GONE);
			danmuEmojiButton.setBackgroundResource(R.drawable.ic_emoji_off);
		} else {
			isEmojiShown = true;
			mEmojFrameLayout.setVisibility(View.VISIBLE);
			danmuEmojiButton.setBackgroundResource(R.drawable.ic_emoji_on);
			if (!isEmojiCreated) {
				setEmojiconFragment(false);
			}
			MobclickAgent.onEvent(mActivity, "player_open_emoji_button");
		}
		// toggleSoftInput flips the keyboard's current state, so the keyboard changes together
		// with the panel on each press.
		InputMethodManager imm = (InputMethodManager) mActivity.getApplicationContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

	}

	/**
	 * Forces the closed state without touching the keyboard; calling it while the panel is already
	 * closed changes nothing.
	 */
	public void hideEmojListView() {
		isEmojiShown = false;
		mEmojFrameLayout.setVisibility(View.GONE);
		danmuEmojiButton.setBackgroundResource(R.drawable.ic_emoji_off);
	}

	private void setEmojiconFragment(boolean useSystemDefault) {
		// The flag is set before building, so later toggles never add a second view to the frame.
		isEmojiCreated = true;
		// The view form of the library's EmojiconsFragment, a support-library fragment that the
		// AndroidX player's fragment manager cannot host; a pick goes into the danmaku text.
		EmojiconView emojiconView = new EmojiconView(mActivity);
		emojiconView.setmOnEmojiconClickedListener(new EmojiconView.OnEmojiconClickedListener() {
			@Override
			public void onEmojiconClicked(Emojicon emojicon) {
				EmojiconView.input(danmuText, emojicon);
			}
		});
		emojiconView.setmOnEmojiconBackspaceClickedListener(new EmojiconView.OnEmojiconBackspaceClickedListener() {
			@Override
			public void onEmojiconBackspaceClicked(View v) {
				EmojiconView.backspace(danmuText);
			}
		});
		mEmojFrameLayout.addView(emojiconView);
	}

	/**
	 * Only opens: when the bar is hidden it shows it, focuses the text, raises the keyboard and
	 * hides the other player controls. When the bar is already visible nothing happens.
	 */
	public void toggleDanmuView() {
		if (PlayerDanmakuViewHolder.this.danmuLayoutBar.getVisibility() != View.VISIBLE) {
			PlayerDanmakuViewHolder.this.danmuLayoutBar.setVisibility(View.VISIBLE);
			PlayerDanmakuViewHolder.this.danmuText.requestFocus();
			InputMethodManager imm = (InputMethodManager) PlayerDanmakuViewHolder.this.mActivity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(PlayerDanmakuViewHolder.this.danmuText, 0);
			mAcInterface.hideAllExceptVirtualKeys();
		}
	}


	private long lastFetchTime;

	/**
	 * Does nothing when danmaku are off or the SDK is missing. It takes the channel name and id
	 * from the interface and loads the topic, and its success callback sets topicId, draws new
	 * comments and starts polling.
	 */
	public void fetchFirstComments() {
		if (prefs.getBoolean("switchdanmu", true)) {
			if (sdk == null)
				return;
			title = mAcInterface.getTvName();
			commentID = "live" + mAcInterface.getTvId();

			Utils.Logging("initView, title:" + title + ", commentID:" + commentID);
			// Captured before the request, so the callback filters against the text as it was when
			// the load started.
			String lastSendDanmuText = prefs.getString("danmucontent", "");
			sdk.loadTopic(commentID, "", title, null, 10, 1, null,
					null, 0, 0, new CyanRequestListener<TopicLoadResp>() {
						@Override
						public void onRequestSucceeded(TopicLoadResp resp) {
							topicId = resp.topic_id;
							List<Comment> cs = resp.comments;
							// A comment is drawn when it is newer than the cutoff and differs from
							// the user's last sent text, so the user's own message is not shown
							// twice. Landscape draws every such comment, with official ones as
							// DANMUTYPE_YUNTU; portrait draws official ones and those whose
							// nickname is not the guest name.
							for (Comment comment : cs) {
								if (comment.create_time > lastFetchTime) {
									if (!lastSendDanmuText.equals(comment.content)) {
										if (Utils.getActivityOrientation(mActivity) != Configuration.ORIENTATION_PORTRAIT) {
											if (comment.passport.is_official)
												DanmuUtils.addOneDanmu(mDanmakuContext, danmuView, comment.content, mParser,
														DanmuUtils.DANMUTYPE_YUNTU, 0, DanmuUtils.getFeatureFromCy(comment.metadata));
											else
												DanmuUtils.addOneDanmu(mDanmakuContext, danmuView, comment.content, mParser,
														DanmuUtils.DANMUTYPE_NORMAL, 0, DanmuUtils.getFeatureFromCy(comment.metadata));
										} else {
											if (comment.passport.is_official)
												DanmuUtils.addOneDanmu(mDanmakuContext, danmuView, comment.content, mParser,
														DanmuUtils.DANMUTYPE_VERTICAL, 0, DanmuUtils.getFeatureFromCy(comment.metadata));
											else if (comment.passport != null && comment.passport.nickname != null
													&& !comment.passport.nickname.equals("游客"))
												DanmuUtils.addOneDanmu(mDanmakuContext, danmuView, comment.content, mParser,
														DanmuUtils.DANMUTYPE_NORMAL_VERTICAL, 0, DanmuUtils.getFeatureFromCy(comment.metadata));
										}
									}
								}
							}
							// An empty list leaves the cutoff unchanged.
							if (cs.size() >= 1)
								lastFetchTime = cs.get(0).create_time;
							// Polling starts only after a successful load, so topicId is already
							// set when fetchMoreComments runs; a failed load leaves polling off.
							postHandler.postDelayed(danmuTask, danmuTime);
							MobclickAgent.onEvent(mActivity, "cy_loadtopic_sucess");
							Utils.Logging("play fetchFirstComments success:" + cs.size());
						}

						@Override
						public void onRequestFailed(CyanException e) {
							StringBuffer sb = new StringBuffer();
							sb.append(e.error_code + ":");
							sb.append(URLEncoder.encode(e.error_msg));
							MobclickAgent.onEvent(mActivity, "cy_loadtopic_failed", sb.toString());
							Utils.Logging("play fetchFirstComments failed:" + sb.toString());
						}
					});
		}
	}

	/**
	 * Fetches, then schedules itself again every danmuTime ms until removeCallbacks is called.
	 * Each extra postDelayed of this task starts a second, independent chain.
	 */
	private Runnable danmuTask = new Runnable() {
		public void run() {
			fetchMoreComments();
			postHandler.postDelayed(this, danmuTime);
		}
	};
	/**
	 * Cached row count of the system-danmaku table; while it is 0 the table is counted again on
	 * each use.
	 */
	private long systemDanmakuSize = 0;

	/**
	 * One poll: it needs the SDK and a loaded topic, uses the same filters as the first load, and
	 * shows a filler message when no comment has passed for longer than the configured interval.
	 */
	private void fetchMoreComments() {
		if (sdk == null)
			return;
		if (topicId == 0)
			return;
		String lastSendDanmuText = prefs.getString("danmucontent", "");
		sdk.getTopicComments(topicId, 10, 1, null, null, 0, 0,
				new CyanRequestListener<TopicCommentsResp>() {
					@Override
					public void onRequestSucceeded(TopicCommentsResp result) {
						List<Comment> cs = result.comments;
						for (Comment comment : cs) {
							if (comment.create_time > lastFetchTime) {
								if (!lastSendDanmuText.equals(comment.content)) {
									if (Utils.getActivityOrientation(mActivity) != Configuration.ORIENTATION_PORTRAIT) {
										if (comment.passport.is_official)
											DanmuUtils.addOneDanmu(mDanmakuContext, danmuView, comment.content, mParser,
													DanmuUtils.DANMUTYPE_YUNTU, 0, DanmuUtils.getFeatureFromCy(comment.metadata));
										else
											DanmuUtils.addOneDanmu(mDanmakuContext, danmuView, comment.content, mParser,
													DanmuUtils.DANMUTYPE_NORMAL, 0, DanmuUtils.getFeatureFromCy(comment.metadata));
									} else {
										if (comment.passport.is_official)
											DanmuUtils.addOneDanmu(mDanmakuContext, danmuView, comment.content, mParser,
													DanmuUtils.DANMUTYPE_VERTICAL, 0, DanmuUtils.getFeatureFromCy(comment.metadata));
										else if (comment.passport != null && comment.passport.nickname != null
												&& !comment.passport.nickname.equals("游客"))
											DanmuUtils.addOneDanmu(mDanmakuContext, danmuView, comment.content, mParser,
													DanmuUtils.DANMUTYPE_NORMAL_VERTICAL, 0, DanmuUtils.getFeatureFromCy(comment.metadata));
									}
									// Marks when a comment last passed the filters, even one that
									// is not drawn in portrait; this is how silence is measured.
									lastSystemDanmakuTime = new Date();
								}
							}
						}
						// Minutes since the last passing comment or filler message are compared
						// with the server-configured interval.
						long mins = DateUtil.minuteBetween(lastSystemDanmakuTime, new Date());
						if (mins > CommonCache.serverConfig.system_danmaku_interval) {
							sendSystemDanmaku();
						}
						if (cs.size() >= 1)
							lastFetchTime = cs.get(0).create_time;
						MobclickAgent.onEvent(mActivity, "cy_getcomment_success");
					}

					@Override
					public void onRequestFailed(CyanException e) {
						StringBuffer sb = new StringBuffer();
						sb.append(e.error_code + ":");
						sb.append(URLEncoder.encode(e.error_msg));
						MobclickAgent.onEvent(mActivity, "cy_getcomment_failed", sb.toString());
					}
				});
	}

	/**
	 * Starts when the holder is constructed, so the first filler message can only appear after one
	 * full interval.
	 */
	Date lastSystemDanmakuTime = new Date();

	/**
	 * Draws one random row from the local system-danmaku table with the orientation's normal type
	 * and resets the silence timer.
	 */
	private void sendSystemDanmaku() {

		try {
			Dao<SystemDanmaku, Integer> dao = OpenHelperManager.getHelper(mActivity, DBHelper.class)
					.getSystemDanmakuDao();
			if (systemDanmakuSize == 0) {
				systemDanmakuSize = dao.countOf();
			}
			if (systemDanmakuSize > 0) {
				// Picks an id from 1 to the count: with 5 rows, nextInt(5) gives 0 to 4, and
				// adding 1 gives 1 to 5.
				int n = new Random().nextInt((int) systemDanmakuSize) + 1;
				SystemDanmaku d = dao.queryForId(n);
				int type = Utils.getActivityOrientation(mActivity) != Configuration.ORIENTATION_PORTRAIT ? DanmuUtils.DANMUTYPE_NORMAL
						: DanmuUtils.DANMUTYPE_NORMAL_VERTICAL;
				DanmuUtils.addOneDanmu(mDanmakuContext, danmuView, d.getValue(), mParser, type, 0, DanmuUtils.getFeatureFromCy(""));
				lastSystemDanmakuTime = new Date();
				MobclickAgent.onEvent(mActivity, "send_system_danmaku");
			}
		} catch (Exception e) {
			if (Constants.Debug)
				e.printStackTrace();
		}

	}

	/**
	 * Turns danmaku off only when they are on, and updates both switch buttons; the commit runs
	 * either way.
	 */
	public void closeDanmu() {
		SharedPreferences.Editor edit = prefs.edit();
		if (prefs.getBoolean("switchdanmu", true)) {
			danmuView.setVisibility(View.INVISIBLE);
			danmuView.hide();
			edit.putBoolean("switchdanmu", false);
			mAcInterface.getDanmuSwitchButton().setBackgroundResource(R.drawable.switch_danmu_close);
			mAcInterface.getDanmuVerticalSwitchButton().setBackgroundResource(R.drawable.switch_danmu_close);
		}
		edit.commit();
	}

	/**
	 * Mirror of closeDanmu: turns danmaku on only when they are off.
	 */
	public void openDanmu() {
		SharedPreferences.Editor edit = prefs.edit();
		if ( !prefs.getBoolean("switchdanmu", true)) {
			danmuView.setVisibility(View.VISIBLE);
			danmuView.show();
			edit.putBoolean("switchdanmu", true);
			mAcInterface.getDanmuSwitchButton().setBackgroundResource(R.drawable.switch_danmu_open);
			mAcInterface.getDanmuVerticalSwitchButton().setBackgroundResource(R.drawable.switch_danmu_open);
		}
		edit.commit();
	}

	/**
	 * Flips the saved state, the view, both switch buttons and shows a toast describing the new
	 * state.
	 */
	public void switchDanmu() {
		SharedPreferences.Editor edit = prefs.edit();
		if (prefs.getBoolean("switchdanmu", true)) {
			danmuView.setVisibility(View.INVISIBLE);
			danmuView.hide();
			edit.putBoolean("switchdanmu", false);
			mAcInterface.getDanmuSwitchButton().setBackgroundResource(R.drawable.switch_danmu_close);
			mAcInterface.getDanmuVerticalSwitchButton().setBackgroundResource(R.drawable.switch_danmu_close);
			PlayerUtils.showToast("弹幕已关闭", mAcInterface.getToast(), mActivity);
		} else {
			danmuView.setVisibility(View.VISIBLE);
			danmuView.show();
			edit.putBoolean("switchdanmu", true);
			mAcInterface.getDanmuSwitchButton().setBackgroundResource(R.drawable.switch_danmu_open);
			mAcInterface.getDanmuVerticalSwitchButton().setBackgroundResource(R.drawable.switch_danmu_open);
			PlayerUtils.showToast("弹幕已打开", mAcInterface.getToast(), mActivity);
		}
		edit.commit();
	}

	/**
	 * Hides the bar and the emoji panel, closes the keyboard for the text field, and hides the
	 * virtual keys.
	 */
	public void hideDanmuView() {
		danmuLayoutBar.setVisibility(View.GONE);
		hideEmojListView();
		if (danmuText != null) {
			InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(danmuText.getWindowToken(), 0);
		}
		mAcInterface.hideVirtualKeys();
	}

	/**
	 * Removes the pending poll first so that the reload's success does not start a second chain.
	 * fetchFirstComments recomputes commentID and title from the interface, so the interface must
	 * already report the new channel. With danmaku off, polling stays stopped.
	 */
	public void refreshControllerID(int tvid, String tvName) {
		commentID = "live" + tvid;
		title = tvName;
		postHandler.removeCallbacks(danmuTask);
		fetchFirstComments();
	}

	/**
	 * Resumes polling; pair each call with removePostHandler so that only one chain runs.
	 */
	public void postDanmuDelay() {
		postHandler.postDelayed(danmuTask, danmuTime);
	}

	public void removePostHandler() {
		postHandler.removeCallbacks(danmuTask);
	}

	/**
	 * Saves the current option tags under the keys initDanmu reads back on the next start.
	 */
	public void recordColorDanmu() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("danmupickcolorbuttonidnew", mInputOptionsViewHolder.getColorCheckedTag());
		editor.putString("danmutextsizebuttonidnew", mInputOptionsViewHolder.getTextSizeCheckTag());

		editor.commit();
	}
	
	/**
	 * Releases the renderer when the view exists; after this the view should not be drawn to.
	 */
	public void releaseDanmuSurfaceView(){
		if (danmuView != null) {
			danmuView.release();
		}
	}



}
