/*
 * Runs a viewer's live room screen. onCreate parses the room id from the intent, builds the title
 * bar, chat, input, video, panel and animation delegates, registers them with the lifecycle
 * helper, attaches each one to its layout view and then enters the room. Handler messages route
 * taps to panels, star sending, private chat and video control, and socket events update the title
 * bar and chat tabs. The onRoomReady override starts playback, posts the room's greeting and
 * notice once per room id, opens the socket and starts the star timer. Room data is read from the
 * static LiveRoomDataManager, which releaseLiveRoom clears whenever the room is left or switched.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.base.LifecycleHelper;
import com.zaltatro.fanxing.core.common.constant.AppConfig;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.helper.ActionGuard;
import com.zaltatro.fanxing.core.common.share.ShareHelper;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.liveroom.controller.LiveRoomController;
import com.zaltatro.fanxing.core.modul.liveroom.controller.LiveRoomTipController;
import com.zaltatro.fanxing.core.modul.liveroom.controller.PanelController;
import com.zaltatro.fanxing.core.modul.liveroom.entity.ChatTargetEntity;
import com.zaltatro.fanxing.core.modul.liveroom.entity.GiftTargetEntity;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.modul.liveroom.entity.UserInfoCardEntity;
import com.zaltatro.fanxing.core.modul.liveroom.event.CloseRoomEvent;
import com.zaltatro.fanxing.core.modul.liveroom.event.PrivateChatEvent;
import com.zaltatro.fanxing.core.modul.liveroom.event.RoomEnterEvent;
import com.zaltatro.fanxing.core.modul.liveroom.event.ScreenModeEvent;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.LiveRoomDataManager;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.NoStarTipHelper;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.RoomEnterRecorder;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.RoomInfoProvider;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.RoomTimer;
import com.zaltatro.fanxing.core.protocol.liveroom.PrivateChatProtocol;
import com.zaltatro.fanxing.core.protocol.liveroom.SendStarProtocol;
import com.zaltatro.fanxing.core.socket.SocketMsgUtils;
import com.zaltatro.fanxing.core.socket.entity.SocketEvent;
import com.zaltatro.fanxing.core.widget.ResizeLayout;
import com.zaltatro.fx.ums.UmsAgent;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class LiveRoomActivity extends BaseLiveRoomActivity {

	/**
	 * Set only after a valid room id reaches layout setup, so onDestroy reports a page end only
	 * for a page whose start was reported.
	 */
	private boolean created;
	/**
	 * Set by showBanAndExit so that onRoomResumed stops re-requesting the room once a ban exit has
	 * begun.
	 */
	private boolean leaving = false;
	/**
	 * Current room id; it stays 0 when the intent extra is missing or not numeric, and onCreate
	 * treats 0 as invalid.
	 */
	private int roomId = 0;

	TitleBarDelegate titleBar;
	ChatBarDelegate chatBar;
	InputDelegate inputPresenter;
	VideoDelegate videoPresenter;
	GiftPanelDelegate giftPresenter;
	FollowDelegate followPresenter;
	RankDelegate rankPresenter;
	StarDelegate starPresenter;
	SendStarDelegate sendStarPresenter;
	NewsDelegate newsPresenter;
	private LiveRoomController liveController;
	SeatDelegate seatPresenter;
	UserCardDelegate userCardPresenter;

	GiftAnimDelegate giftAnimView;
	FlyScreenDelegate flyScreenView;
	BroadcastDelegate broadcastView;
	StarAnimDelegate starAnimView;
	GrabSeatAnimDelegate grabSeatAnimView;
	TipsDelegate tipsView;

	private View middleLayout;
	private View inputLayout;
	private View videoLayout;
	ResizeLayout rootLayout;
	private PanelController panelController;
	private ShareHelper shareHelper;
	RoomTimer roomTimer;

	/**
	 * Tagged with the notify action, which onNewIntent ignores, so this intent reaching a running
	 * instance keeps the current room instead of switching.
	 */
	public static Intent createIntent(Context context, String strRoomId) {
		Intent intent = new Intent(context, LiveRoomActivity.class);
		intent.setAction("com.zaltatro.fanxing.ACTION_NOTIFY");
		intent.putExtra("KEY_ROOMID", strRoomId);
		return intent;
	}

	/**
	 * Has no notify action, so onNewIntent in a running instance parses the id and may switch
	 * rooms; the extra flags whether an enter animation is wanted.
	 */
	public static Intent createIntentWithAnimation(Context context, String strRoomId, boolean needPlayAnimal) {
		Intent intent = new Intent(context, LiveRoomActivity.class);
		intent.putExtra("KEY_ROOMID", strRoomId);
		intent.putExtra("enter_animal_key", needPlayAnimal);
		return intent;
	}

	/**
	 * Does nothing in the user's own room. A null target defaults to the room's mmInfo user, so
	 * message 801 gifts the star while 602 passes the tapped card's user. The panel is sized from
	 * the content view width and getContentHeight.
	 */
	private void showGiftPanel(GiftTargetEntity target) {
		if (!LiveRoomDataManager.isOwnRoom()) {
			if (target == null) {
				target = new GiftTargetEntity(LiveRoomDataManager.getRoomInfo().mmInfo.userId, LiveRoomDataManager.getRoomInfo().mmInfo.nickName);
			}
			giftPresenter.show(target, getContentView().getWidth(), getContentHeight());
		}
	}

	/**
	 * A null entity is ignored. fromShowPanel picks the public tab (panel 0, private chat off);
	 * otherwise the private tab (panel 1, private chat on). In both cases the input panel is
	 * closed and the card's user, with id and rich level as strings, becomes the chat target.
	 */
	private void showUserCard(UserInfoCardEntity entity, boolean fromShowPanel) {
		if (entity == null) {
			return;
		}

		dispatchRecycle();

		ChatTargetEntity chatTarget = new ChatTargetEntity(String.valueOf(entity.getUserId()), entity.getNickName(), String.valueOf(entity.getRichLevel()));
		if (fromShowPanel) {
			switchPanel(0);
			chatBar.selectTab(0, false);
			inputPresenter.setPanelOpen(false);
			inputPresenter.setPrivateChat(false);
		}
		else {
			switchPanel(1);
			chatBar.selectTab(1, false);
			inputPresenter.setPanelOpen(false);
			inputPresenter.setPrivateChat(true);
		}
		inputPresenter.setChatTarget(chatTarget);
	}

	// 扣减星星数并播放送星动画
	static void onStarSent(LiveRoomActivity activity) {
		// Takes one star off the session count here, shows the new count in the input bar and
		// restarts the room timer's countdown.
		UserSession.setStarCount(UserSession.getStarCount() - 1);
		activity.inputPresenter.setStarCount(UserSession.getStarCount());
		if (activity.roomTimer != null) {
			activity.roomTimer.restart();
		}
		// Window coordinates are made relative to rootLayout by subtracting the root's window y
		// only; x is kept. Example: an icon at window y 400 under a root at y 50 becomes 350.
		int[] rootLocation = new int[2];
		activity.rootLayout.getLocationInWindow(rootLocation);
		View starIcon = activity.findViewById(R.id.total_star_icon);
		if (starIcon != null) {
			int[] iconLocation = new int[2];
			starIcon.getLocationInWindow(iconLocation);
			iconLocation[1] -= rootLocation[1];
			// While the title bar is showing, its height is also subtracted, e.g. 350 minus a
			// 96-pixel bar gives 254.
			if (activity.titleBar.isShowing()) {
				iconLocation[1] -= activity.titleBar.getBarHeight();
			}
			activity.starAnimView.setIconLocation(iconLocation);
		}
		// The send-text position gets the root offset but not the title bar height.
		View sendStarText = activity.findViewById(R.id.liveroom_send_star_text);
		if (sendStarText != null) {
			int[] textLocation = new int[2];
			sendStarText.getLocationInWindow(textLocation);
			textLocation[1] -= rootLocation[1];
			activity.starAnimView.setSendTextLocation(textLocation);
		}
		activity.starAnimView.play();
	}

	// 0、1 时显示输入框，其他值隐藏
	private void switchPanel(int panelId) {
		// Panels 0 and 1 show the input layout, 1 with the private input and 0 with the public
		// one; any other id hides the layout and leaves the input mode unchanged.
		if (panelId == 0 || panelId == 1) {
			inputLayout.setVisibility(View.VISIBLE);
		}
		else {
			inputLayout.setVisibility(View.GONE);
		}

		if (panelId == 1) {
			if (inputPresenter != null) {
				inputPresenter.showPrivateInput();
			}
		}
		else if (panelId == 0) {
			if (inputPresenter != null) {
				inputPresenter.showPublicInput();
			}
		}

		// The broadcast view counts the chat panel as shown only for panel 0; panel 1 and every
		// other id count as hidden.
		if (panelId == 0) {
			if (broadcastView != null) {
				broadcastView.onChatPanelShown();
			}
		}
		else {
			if (broadcastView != null) {
				broadcastView.onChatPanelHidden();
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Every message, a null one included, is reported handled by returning true. Panel cases
		// size their panel from the content view width and getContentHeight.
		if (msg == null) {
			return true;
		}

		switch (msg.what) {
		// Shows the play tip with false as its flag unless tips are disabled; onRoomReady shows
		// the same tip with true when a stream exists.
		case 1111:
			if (!ActivityHelper.isPlayTipDisabled()) {
				LiveRoomTipController.showPlayTip(LiveRoomActivity.this, roomId, false);
			}
			break;

		// Star request: ignored in the user's own room. A logged-out user gets showLoading, and a
		// user with no stars gets the no-star tip plus a timer restart, each only when ActionGuard
		// allows the click. Only a logged-in user with at least one star sends a request.
		case 800:
			if (LiveRoomDataManager.isOwnRoom()) {
			}
			else if (!UserSession.isLogin()) {
				if (ActionGuard.isClickAllowed()) {
					showLoading();
				}
			}
			else if (UserSession.getStarCount() > 0) {
				SendStarProtocol sendStarProtocol = new SendStarProtocol(LiveRoomActivity.this);
				final long sendTime = System.currentTimeMillis();
				// The session user sends to the room's mmInfo user in the current room; the send
				// time is captured and handed to SendStarCallback.
				sendStarProtocol.sendStar(UserSession.getKugouId(), LiveRoomDataManager.getRoomInfo().mmInfo.userId, 100000000, 1, LiveRoomDataManager.getRoomInfo().roomId, new SendStarCallback(this, sendTime));
			}
			else {
				if (ActionGuard.isClickAllowed()) {
					NoStarTipHelper.show(LiveRoomActivity.this);
					if (roomTimer != null) {
						roomTimer.restart();
					}
				}
			}
			break;

		case 801: // show gift panel
			showGiftPanel(null);
			break;

		// msg.obj must be an Integer panel id; a null obj fails when it is unboxed to int.
		case 700:
			switchPanel((Integer) msg.obj);
			break;

		// Logged-in viewers get the star's profile, logged-out viewers get showLoading, and the
		// user's own room does nothing.
		case 802:
			if (LiveRoomDataManager.isOwnRoom()) {
				break;
			}
			else if (UserSession.isLogin()) {
				ActivityHelper.openUserInfo(this, LiveRoomDataManager.getStarKugouId());
			}
			else
				showLoading();
			break;

		case 1201:
			starPresenter.show(getContentView().getWidth(), getContentHeight());
			break;

		case 1206:
			newsPresenter.show(getContentView().getWidth(), getContentHeight());
			break;

		case 1100:
			resumeRoomState();
			break;
		// Toggles screen mode 0 and 1: entering 1 saves the play state and sets state 1 before
		// going landscape, and leaving restores the layout after exiting landscape. Any other mode
		// skips both, but the title bar is still told of a switch.
		case 1103: // screen switch
			if (videoPresenter.getScreenMode() == 0) {
				videoPresenter.savePlayState();
				videoPresenter.setState(1);
				videoPresenter.enterLandscape();
			}
			else if (videoPresenter.getScreenMode() == 1) {
				videoPresenter.exitLandscape();
				videoPresenter.restoreLayout();
			}
			titleBar.onScreenSwitched();
			break;

		// 600 opens the card's user in public chat and 601 in private chat.
		case 600:
			showUserCard(((UserInfoCardEntity) msg.obj), true);
			break;

		case 601:
			showUserCard(((UserInfoCardEntity) msg.obj), false);
			break;

		// A null card is ignored; otherwise the gift panel targets the card's user.
		case 602: {
			UserInfoCardEntity cardEntity = (UserInfoCardEntity) msg.obj;
			if (cardEntity != null) {
				GiftTargetEntity target = new GiftTargetEntity(cardEntity.getUserId(), cardEntity.getNickName());
				showGiftPanel(target);
			}
		}
			break;

		case 900:
			sendRoomEnterInfo((RoomEnterEvent) msg.obj);
			break;

		case 901:
			sendRoomMessage((RoomEnterEvent) msg.obj);
			break;

		// target.userId goes through Integer.valueOf, so a non-numeric id throws
		// NumberFormatException here. The room id is read before sending so the callback gets the
		// room the message was sent from.
		case 902: {
			PrivateChatEvent cEvent = (PrivateChatEvent) msg.obj;
			if (cEvent != null) {
				ChatTargetEntity target = cEvent.target;
				String content = cEvent.content;
				final int fromRoomId = LiveRoomDataManager.getRoomInfo().roomId;
				PrivateChatProtocol helper = new PrivateChatProtocol(this);
				helper.sendMessage(UserSession.getKugouId(), Integer.valueOf(target.userId), content, LiveRoomDataManager.getRoomInfo().roomId, UserSession.getUserInfo().getNickName(),
						target.userName, new PrivateChatCallback(this, fromRoomId, target, content));
			}
		}
			break;

		case 1003:
			chatBar.selectTab(0, false);
			switchPanel(0);
			break;

		case 1200:
			rankPresenter.show(getContentView().getWidth(), getContentHeight());
			break;

		// Pause toggle for viewers: pause state 3 moves to 2 with the pause icon, 2 moves to 3
		// with the play icon, and other states do nothing.
		case 1101:
			if (LiveRoomDataManager.isOwnRoom()) {
			}
			else if (videoPresenter.getPauseState() == 3) {
				videoPresenter.setState(2);
				titleBar.showPauseIcon();
				titleBar.onPaused();
			}
			else if (videoPresenter.getPauseState() == 2) {
				videoPresenter.setState(3);
				titleBar.showPlayIcon();
				titleBar.onResumed();
			}
			break;

		// A playing video is stopped; otherwise playback starts only when the video state is 2,
		// and the user's own room is skipped.
		case 1102:
			if (LiveRoomDataManager.isOwnRoom()) {
			}
			else if (videoPresenter.isPlaying()) {
				videoPresenter.stopPlay();
				videoPresenter.refreshView();
				titleBar.onVideoClosed();
			}
			else if (videoPresenter.getVideoState() == 2) {
				videoPresenter.startPlay();
				videoPresenter.refreshView();
				titleBar.onVideoOpened();
			}
			break;

		case 1104:
			seatPresenter.show(getContentView().getWidth(), getContentHeight());
			break;

		// The send-star panel opens only outside the user's own room.
		case 1204:
			if (LiveRoomDataManager.isOwnRoom()) {
			}
			else
				sendStarPresenter.show(getContentView().getWidth(), getContentHeight());
			break;

		default:
			break;
		}

		return true;
	}

	/**
	 * finish also runs releaseLiveRoom through this class's finish override.
	 */
	public void onEventMainThread(CloseRoomEvent ev) {
		finish();
	}

	public void onEventMainThread(ScreenModeEvent screenEvent) {
		// Small screen only updates the title bar; full screen first runs resumeRoomState, which
		// re-enters an own room and shows or re-times the title bar.
		if (screenEvent.isSmallScreen) {
			titleBar.onHalfScreen();
		}
		else {
			resumeRoomState();
			titleBar.onFullScreen();
		}
	}

	@Override
	public void onEventMainThread(SocketEvent socketEvent) {
		// The base handler runs first, even for a null event or a finishing activity; only the
		// handling below is skipped in those cases.
		super.onEventMainThread(socketEvent);
		if (socketEvent == null || isFinishing()) {
			return;
		}

		switch (socketEvent.cmd) {
		case 315: {
			String content = socketEvent.content;
			// The raw content is parsed into week star rank text before it reaches the title bar.
			content = RoomInfoProvider.parseWeekStarRank(content);
			titleBar.setWeekStarRank(content);
		}
			break;

		case 401:
			if (titleBar != null) {
				titleBar.onStarCountChanged();
			}
			break;

		case 501: { // 私信
			// A secret message (issecrect 1) from someone else shows the private tip; a secret one
			// from the session user selects the private tab, a non-secret one from the user
			// selects the public tab, and anything else is left alone. Parse errors, or a missing
			// content object, end in the empty catch.
			String jsonStr = socketEvent.content;
			try {
				JSONObject json = NBSJSONObjectInstrumentation.init(jsonStr);
				JSONObject contentObj = json.optJSONObject("content");
				int isSecret = contentObj.optInt("issecrect");
				int yourId = contentObj.optInt("senderid");

				if (isSecret == 1 && chatBar != null && yourId != UserSession.getKugouId()) {
					chatBar.showPrivateTip();
				}
				else if (isSecret == 1 && chatBar != null && yourId == UserSession.getKugouId()) {
					chatBar.selectTab(1, true);
				}
				else if (chatBar != null && yourId == UserSession.getKugouId()) {
					chatBar.selectTab(0, true);
				}
			}
			catch (Exception e) {
			}
			break;
		}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Notify-action intents are ignored. Others need a positive numeric room id: an empty,
		// non-numeric, zero or negative id shows the illegal-id toast and closes without a
		// transition. The same id as now is ignored; a different one replaces the intent, releases
		// the current room and enters the new one.
		String action = intent.getAction();
		if (!"com.zaltatro.fanxing.ACTION_NOTIFY".equals(action)) {
			String strRoomId = intent.getStringExtra("KEY_ROOMID");
			boolean invalidRoomId = false;
			int roomId = 0;
			if (TextUtils.isEmpty(strRoomId)) {
				invalidRoomId = true;
			}
			else {
				try {
					roomId = Integer.parseInt(strRoomId);
				}
				catch (NumberFormatException e) {
					invalidRoomId = true;
					e.printStackTrace();
				}
			}
			if (roomId <= 0) {
				invalidRoomId = true;
			}
			if (invalidRoomId) {
				ToastUtils.show(this, R.string.fx_liveroom_enter_roomid_illegal);
				finish();
				overridePendingTransition(0, 0);
			}
			else if (roomId != this.roomId) {
				setIntent(intent);
				releaseLiveRoom();
				this.roomId = roomId;
				enterRoom(roomId);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the follow reminder delay saved by onSaveInstanceState; -1 means nothing was
		// saved, and onRoomReady then picks the delay.
		if (savedInstanceState != null) {
			followRemindTime = savedInstanceState.getLong("FOLLOW_REMIND_TIME", -1);
		}
		String strRoomId = getIntent().getStringExtra("KEY_ROOMID");
		// A null or non-numeric extra throws NumberFormatException, leaving roomId at 0, which the
		// check below rejects.
		try {
			roomId = Integer.parseInt(strRoomId);
		}
		catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if (roomId <= 0) {
			ToastUtils.show(this, R.string.fx_liveroom_enter_roomid_illegal);
			finish();
			overridePendingTransition(0, 0);
		}
		else {
			created = true;

			setContentView(R.layout.fx_liveroom_activity);
			LifecycleHelper lifecycleHelper = getLifecycleHelper();

			// 创建
			titleBar = new TitleBarDelegate(this);
			chatBar = new ChatBarDelegate(this);
			inputPresenter = new InputDelegate(this);
			videoPresenter = new VideoDelegate(this);
			userCardPresenter = new UserCardDelegate(this);
			giftPresenter = new GiftPanelDelegate(this, false);
			rankPresenter = new RankDelegate(this);
			starPresenter = new StarDelegate(this);
			sendStarPresenter = new SendStarDelegate(this);
			newsPresenter = new NewsDelegate(this);
			seatPresenter = new SeatDelegate(this, false);
			// The follow delegate sits on the video layout and is linked to the title bar; it is
			// registered last, after the panels.
			followPresenter = new FollowDelegate(this);
			followPresenter.attachView(findViewById(R.id.video_layout));
			followPresenter.setTitleBar(titleBar);

			giftAnimView = new GiftAnimDelegate(this);
			flyScreenView = new FlyScreenDelegate(this);
			broadcastView = new BroadcastDelegate(this);
			starAnimView = new StarAnimDelegate(this);
			grabSeatAnimView = new GrabSeatAnimDelegate(this);
			tipsView = new TipsDelegate(this);

			// 注册生命周期回调接口
			lifecycleHelper.register(titleBar);
			lifecycleHelper.register(chatBar);
			lifecycleHelper.register(inputPresenter);
			lifecycleHelper.register(videoPresenter);

			lifecycleHelper.register(giftAnimView);
			lifecycleHelper.register(flyScreenView);
			lifecycleHelper.register(broadcastView);
			lifecycleHelper.register(starAnimView);
			lifecycleHelper.register(grabSeatAnimView);
			lifecycleHelper.register(tipsView);

			lifecycleHelper.register(userCardPresenter);
			lifecycleHelper.register(giftPresenter);

			lifecycleHelper.register(rankPresenter);
			lifecycleHelper.register(starPresenter);
			lifecycleHelper.register(sendStarPresenter);

			lifecycleHelper.register(newsPresenter);
			lifecycleHelper.register(seatPresenter);
			lifecycleHelper.register(followPresenter);

			// Views are attached only after every delegate is registered. chatBar and
			// getContentView share middleLayout, so its size drives every panel.
			titleBar.attachView(findViewById(R.id.title_bar_fragment));
			middleLayout = (View) findViewById(R.id.middle_layout);
			chatBar.attachView(middleLayout);
			inputLayout = findViewById(R.id.input_fragment);
			inputPresenter.attachView(inputLayout);
			videoPresenter.attachView(findViewById(R.id.video_view));

			giftAnimView.attachView(findViewById(R.id.play_gift_anim_viewstub));
			flyScreenView.attachView(findViewById(R.id.play_flyscreen_viewstub));
			broadcastView.attachView(findViewById(R.id.play_broadcast_viewstub));
			starAnimView.attachView(findViewById(R.id.play_star_anim_viewstub));
			grabSeatAnimView.attachView(findViewById(R.id.play_grabseat_anim_viewstub));
			tipsView.attachView(findViewById(R.id.play_tips_viewstub));

			// Keeps the input view out of sliding gestures.
			addSlidingIgnoredView(inputPresenter.getInputView());

			rootLayout = (ResizeLayout) findViewById(R.id.root);
			videoLayout = findViewById(R.id.video_layout);
			// The video area is a 4:3 box under the screen width, e.g. width 1080 gives 810, used
			// as both layout height and minimum height.
			int videoLayoutHeight = AppUtils.getScreenWidth(this) * 3 / 4;
			ViewGroup.LayoutParams layoutParams = videoLayout.getLayoutParams();
			layoutParams.height = videoLayoutHeight;
			videoLayout.setMinimumHeight(videoLayoutHeight);
			videoLayout.setLayoutParams(layoutParams);
			rootLayout.setOnResizeListener(new RootResizeListener(this));

			// 进入房间
			enterRoom(roomId);

			// Reported only for a valid room, matching the created check in onDestroy.
			UmsAgent.onPageStart("kugou_fx_live_page");
			UmsAgent.onEventValue(this, "kugou_fx_live_dau", "1");
		}
	}

	@Override
	public final void onRoomResumed() {
		// Closes the socket and re-requests the room, except when finishing, leaving after a ban,
		// in the user's own room or while a request is still pending.
		if (!isFinishing() && !leaving && !LiveRoomDataManager.isOwnRoom() && LiveRoomDataManager.getPendingRequest() == null) {
			closeSocket();
			requestEnterRoom(roomId);
		}
	}

	/**
	 * Follow reminder delay in milliseconds; -1 means none has been chosen yet.
	 */
	private long followRemindTime = -1;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the follow delegate's remind time so that onCreate of a recreated activity can
		// pass it back in.
		outState.putLong("FOLLOW_REMIND_TIME", followPresenter.getRemindTime());
	}

	@Override
	protected final void onRoomReady() {
		// The follow reminder runs only when focus is 0. Its delay is the saved value, else
		// AppConfig's value if positive, else 300000 ms, five minutes.
		int focus = LiveRoomDataManager.getRoomInfo().focus;
		titleBar.setFocus(focus);
		if (focus == 0) {
			if (followRemindTime == -1) {
				long time = AppConfig.getFollowRemindTime();
				if (time > 0) {
					followRemindTime = time;
				} else {
					followRemindTime = 300000L;
				}
			}

			// A saved negative delay other than -1 skips the reminder.
			if (followRemindTime >= 0) {
				followPresenter.startRemind(followRemindTime);
			}
		}

		// 播放直播
		if (LiveRoomDataManager.getRoomInfo() != null && videoPresenter != null) {
			// A stream counts as playable only with a nonzero status and a non-empty liveName and
			// liveClient; otherwise the offline view shows.
			LiveRoomInfo.LiveData liveData = LiveRoomDataManager.getRoomInfo().liveData;
			boolean hasUrl = liveData != null && liveData.status != 0 && !TextUtils.isEmpty(liveData.liveName)
					&& !TextUtils.isEmpty(liveData.liveClient);

			if (hasUrl) {
				if (!ActivityHelper.isPlayTipDisabled()) {
					LiveRoomTipController.showPlayTip(LiveRoomActivity.this, roomId, true);
				}
				videoPresenter.play();
			}
			else {
				videoPresenter.showOffline(true);
			}
		}

		// 私信
		if (lastRoomId == null || lastRoomId.intValue() != roomId) {
			lastRoomId = roomId;
			chatBar.clearMessages();

			// 先发私信，再发公告
			try {
				// The star's greeting is wrapped as a command 501 socket event and posted on the
				// default EventBus like a received message; an empty nickname falls back to 艺人.
				String privateMsg = LiveRoomDataManager.getRoomInfo().liveData.privateMesg;
				if (!TextUtils.isEmpty(privateMsg)) {
					String nick = LiveRoomDataManager.getRoomInfo().mmInfo.nickName;
					nick = TextUtils.isEmpty(nick) ? "艺人" : nick;
					String json = SocketMsgUtils.buildPrivateMessage(String.valueOf(LiveRoomDataManager.getStarUserId()), privateMsg, LiveRoomDataManager.getStarKugouId(), nick);
					SocketEvent se = new SocketEvent(501, json);
					EventBus.getDefault().post(se);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			// 发公告
			try {
				// The room notice is posted as a command 99 socket event; a missing liveData falls
				// into the catch.
				String notice = LiveRoomDataManager.getRoomInfo().liveData.publicMesg;
				if (!TextUtils.isEmpty(notice)) {
					SocketEvent se = new SocketEvent(99, notice);
					EventBus.getDefault().post(se);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 初始化Socket
		initSocket();

		LiveRoomTipController.checkTips(this);
		LiveRoomTipController.checkGuide(this);

		// 计时器
		if (UserSession.isLogin() && !LiveRoomDataManager.isOwnRoom()) { // 游客不参与计时
			// Only logged-in viewers outside their own room are timed. The timer is built once and
			// reused across rooms, and its callback refreshes the input's star count.
			if (roomTimer == null)
				roomTimer = new RoomTimer(() -> inputPresenter.setStarCount(UserSession.getStarCount()));
			roomTimer.start(getApplicationContext(), LiveRoomDataManager.getStarUserId());
		}

		// The user's own room gets neither the star count nor the star entry.
		if (!LiveRoomDataManager.isOwnRoom()) {
			titleBar.setStarNum(LiveRoomDataManager.getRoomInfo().liveData.getStarNum);

			titleBar.showStarEntry();
		}

		giftPresenter.setShowRedPacket(false);
		giftPresenter.setShowActivity(false);

		inputPresenter.setStarCount(UserSession.getStarCount());

		// Built once and shown on each ready; releaseLiveRoom dismisses it.
		if (panelController == null) {
			panelController = new PanelController(this);
		}
		panelController.show();

		RoomEnterRecorder.record(getApplicationContext());
	}

	@Override
	protected final void showBanAndExit(String msgContent) {
		// Set before the base exit runs so that onRoomResumed can't re-request the room during the
		// exit.
		leaving = true;
		super.showBanAndExit(msgContent);
	}

	@Override
	protected final boolean handleKeyDown(int keyCode, KeyEvent event) {
		// The input delegate gets each key first; a key it consumes skips the base handling.
		if (inputPresenter.handleKey(keyCode)) {
			return true;
		}
		return super.handleKeyDown(keyCode, event);
	}

	@Override
	public final void initRoomViews() {
		// The video is prepared only when the room isn't the user's own.
		if (!LiveRoomDataManager.isOwnRoom()) {
			videoPresenter.prepare();
		}
	}

	@Override
	public final void initRoomData() {
		if (LiveRoomDataManager.isOwnRoom()) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Skipped when onCreate rejected the room id, since no page start was reported then.
		if (created) {
			UmsAgent.onPageEnd(this, "kugou_fx_live_page");
		}
	}

	@Override
	public void finish() {
		// Every finish, including invalid-id exits and CloseRoomEvent, also releases the room.
		super.finish();
		releaseLiveRoom();
	}

	private void releaseLiveRoom() {
		// videoPresenter is null until onCreate builds the delegates, so the release is a no-op
		// for a screen closed over a bad room id.
		if (videoPresenter == null) {
			return;
		}

		videoPresenter.stopPlay();
		videoPresenter.release();
		closeSocket();
		if (panelController != null) {
			panelController.dismiss();
		}
		if (roomTimer != null)
			roomTimer.stop();
		// Shared room data is cleared only after video, socket, panels and timer are stopped.
		LiveRoomDataManager.clear();
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(12536);
	}

	private void resumeRoomState() {
		// The user's own room is entered again; then the title bar, unless fixed, is shown or has
		// its hide timer reset.
		if (LiveRoomDataManager.isOwnRoom()) {
			enterRoom(roomId);
		}

		if (!titleBar.isFixed()) {
			if (titleBar.isShowing()) {
				titleBar.resetHideTimer();
			}
			else {
				titleBar.show(true);
			}
		}
	}

	@Override
	public final View getContentView() {
		// Panels take their width from middleLayout, returned here.
		return middleLayout;
	}

	/**
	 * Room id whose greeting and notice were last posted; null until the first ready.
	 */
	private Integer lastRoomId = null;

	@Override
	public final VideoDelegate getVideoPresenter() {
		return videoPresenter;
	}

	@Override
	public final ShareHelper getShareHelper() {
		// Created on first use and kept for the life of the activity.
		if (shareHelper == null) {
			shareHelper = ActivityHelper.createShareHelper(this, 0);
		}
		return shareHelper;
	}

	@Override
	public final LiveRoomController getLiveRoomController() {
		// Created on first use and kept for the life of the activity.
		if (liveController == null) {
			liveController = new LiveRoomController();
		}
		return liveController;
	}

	@Override
	public final void reenterRoom() {
		// Unlike onRoomResumed, this clears room data before re-requesting and ignores the leaving
		// flag and any pending request.
		if (!isFinishing() && !LiveRoomDataManager.isOwnRoom()) {
			closeSocket();
			LiveRoomDataManager.clear();
			requestEnterRoom(roomId);
		}
	}

	@Override
	public final void onUserCardClick(long kugouId) {
		// Only the content width is passed on; the height call's result is not used.
		int width = getContentView().getWidth();
		getContentHeight();
		userCardPresenter.show(kugouId, width);
		UmsAgent.onEvent(this, "fx2_liveroom_enter_other_user_card_click");
	}
}
