package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zaltatro.common.player.liveplayer.PlayController;
import com.zaltatro.common.player.liveplayer.VideoView;
import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.utils.AppUtils;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.modul.liveroom.event.ScreenModeEvent;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.LiveRoomDataManager;

import de.greenrobot.event.EventBus;

/**
 * The room's live video through the module's player (PlayController, whose native libraries the
 * module installs; without them the room has sound and picture off and says so).
 * States: the video is open (3) or closed (2); playing (3) or paused (2); screen mode 0 is the
 * half-screen portrait layout, 1 landscape full screen.
 */
public final class VideoDelegate extends LiveRoomDelegate {

	/**
	 * These values are shared by the pause state and the video state, and the getters return them
	 * as they are.
	 */
	static final int STATE_SWITCHING = 1;
	static final int STATE_OFF = 2;
	static final int STATE_ON = 3;

	private PlayController player;
	private String url;
	private boolean playing;
	private boolean savedPlaying;
	/**
	 * pauseState starts at 3 (playing) and videoState at 2 (off) until startPlay succeeds.
	 */
	private int pauseState = STATE_ON;
	private int videoState = STATE_OFF;
	private int screenMode;

	VideoDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	public void prepare() {
		// The player is created only once the native libraries load. Otherwise it stays null, and
		// startPlay shows a toast instead.
		if (player == null && PlayController.loadLibrary(activity)) {
			player = new PlayController();
			// The display is attached only when the delegate's view is a VideoView.
			if (view instanceof VideoView) {
				player.setDisplay((VideoView) view);
			}
		}
	}

	/** Plays the room's live stream (liveClient + "/" + liveName). */
	public void play() {
		LiveRoomInfo info = LiveRoomDataManager.getRoomInfo();
		if (info == null || info.liveData == null) {
			showOffline(true);
			return;
		}
		// Example: a liveClient "a" and a liveName "b" give "a/b".
		url = info.liveData.liveClient + "/" + info.liveData.liveName;
		showOffline(false);
		startPlay();
	}

	public void startPlay() {
		// No URL has been set yet (play() has not found live data), so this does nothing.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		if (player == null) {
			ToastUtils.showResToast(activity, R.string.fx_liveroom_player_unavailable);
			// Without a player the video stays off and playing stays false.
			videoState = STATE_OFF;
			return;
		}
		player.setPlaySource(url);
		player.startPlay();
		playing = true;
		videoState = STATE_ON;
		pauseState = STATE_ON;
	}

	public void stopPlay() {
		// The player is stopped only if it was started. The flags are reset either way.
		if (player != null && playing) {
			player.stopPlay();
		}
		playing = false;
		videoState = STATE_OFF;
	}

	public boolean isPlaying() {
		return playing;
	}

	/** Pauses (2) or resumes (3) the playing stream; 1 marks a screen switch under way. */
	public void setState(int state) {
		// A switch that is under way changes neither the player nor pauseState.
		if (state == STATE_SWITCHING) {
			return;
		}
		// When nothing is playing, only pauseState records the request. A resume calls startPlay
		// again on the current source.
		if (player != null && playing) {
			if (state == STATE_OFF) {
				player.pausePlay();
			} else {
				player.startPlay();
			}
		}
		pauseState = state;
	}

	public int getPauseState() {
		return pauseState;
	}

	public int getVideoState() {
		return videoState;
	}

	public int getScreenMode() {
		return screenMode;
	}

	public void savePlayState() {
		// This snapshot is taken before a screen switch. restoreLayout restarts playback only if
		// it was playing then and is not playing now.
		savedPlaying = playing;
	}

	public void enterLandscape() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		screenMode = 1;
		setVideoHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// The event carries false for landscape and true for the half-screen portrait layout.
		EventBus.getDefault().post(new ScreenModeEvent(false));
	}

	public void exitLandscape() {
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The height is not restored here; restoreLayout sets it back.
		screenMode = 0;
		EventBus.getDefault().post(new ScreenModeEvent(true));
	}

	/** The half-screen layout again (4:3 of the width), playing again if it played before the switch. */
	public void restoreLayout() {
		// Integer math: a screen 1080 px wide gives a video 810 px high.
		setVideoHeight(AppUtils.getScreenWidth(activity) * 3 / 4);
		if (savedPlaying && !playing) {
			startPlay();
		}
	}

	private void setVideoHeight(int height) {
		View layout = activity.findViewById(R.id.video_layout);
		if (layout != null) {
			ViewGroup.LayoutParams params = layout.getLayoutParams();
			params.height = height;
			layout.setLayoutParams(params);
		}
	}

	/** The picture shows while playing; a closed video shows the offline cover. */
	public void refreshView() {
		if (view != null) {
			// INVISIBLE rather than GONE keeps the video's space in the layout while the cover
			// shows.
			view.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
		}
		showOffline(!playing);
	}

	public void showOffline(boolean offline) {
		View cover = activity.findViewById(R.id.liveroom_offline);
		if (cover != null) {
			cover.setVisibility(offline ? View.VISIBLE : View.GONE);
		}
	}

	public void release() {
		// Playback is stopped before release. The player is set to null so that prepare() can
		// build a new one.
		stopPlay();
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
