/*
 * The delegate wires every title-bar button to a click handler that either finishes the room, asks
 * the follow presenter to follow, shares, or passes a message code through sendMessage. Two flags
 * decide auto-hiding: fullScreen is set by onHalfScreen and onFullScreen, and paused is set by
 * onPaused and onResumed. Every click, show, screen switch or state change goes through
 * resetHideTimer. That method cancels the pending hide and posts a new one HIDE_DELAY_MS later,
 * unless isFixed holds. The star count lives in starNum, so onStarCountChanged can add one to the
 * last value set.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.share.ShareHelper;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.AnimationHelper;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.LiveRoomDataManager;

/**
 * The room's title bar: the star (name, week-star rank, stars received, follow), and the buttons for
 * back, send a star, pause, video on/off, screen switch and share. In the half-screen layout it stays;
 * in full screen it hides itself a few seconds after it was last shown, unless the video is paused.
 */
final class TitleBarDelegate extends LiveRoomDelegate implements View.OnClickListener {

	/**
	 * The bar hides after five seconds without interaction, and only when isFixed() is false.
	 */
	static final long HIDE_DELAY_MS = 5000L;

	/**
	 * The handler is bound to the main looper, so the hide runnable and its view animation always
	 * run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * fullScreen starts false, so a new bar counts as fixed until onFullScreen is called.
	 */
	private boolean fullScreen;
	private boolean paused;
	/**
	 * This holds the last count given to setStarNum. onStarCountChanged adds to it, so it must be
	 * seeded with the real total first or the display counts up from 0.
	 */
	private long starNum;

	private final Runnable hide = new Runnable() {
		@Override
		public void run() {
			// isFixed is checked again when the runnable runs, because pause or a return to half
			// screen may have happened after the hide was posted.
			if (view != null && !isFixed()) {
				AnimationHelper.hideWithAnimation(activity, view, R.anim.fx_hide_to_top, null);
			}
		}
	};

	TitleBarDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	void onViewAttached(View view) {
		// Any of these ids that the attached layout lacks is skipped by the null check. The
		// week-star and star-number text views get no listener.
		int[] buttons = { R.id.liveroom_title_back, R.id.liveroom_title_name, R.id.total_star_icon,
				R.id.liveroom_title_follow, R.id.liveroom_title_pause, R.id.liveroom_title_video,
				R.id.liveroom_title_screen, R.id.liveroom_title_share, R.id.liveroom_title_star_entry };
		for (int id : buttons) {
			View button = view.findViewById(id);
			if (button != null) {
				button.setOnClickListener(this);
			}
		}
		// The name is filled in from the room data when the view attaches. It is skipped if the
		// room info or its star info is still missing.
		LiveRoomInfo info = LiveRoomDataManager.getRoomInfo();
		if (info != null && info.mmInfo != null) {
			setText(R.id.liveroom_title_name, info.mmInfo.nickName);
		}
	}

	@Override
	public void onClick(View v) {
		// Buttons other than back, follow and share only pass a message code through sendMessage,
		// and another handler acts on it.
		int id = v.getId();
		if (id == R.id.liveroom_title_back) {
			activity.finish();
		} else if (id == R.id.liveroom_title_name) {
			sendMessage(802, null);
		} else if (id == R.id.total_star_icon) {
			sendMessage(800, null);
		} else if (id == R.id.liveroom_title_follow) {
			activity.followPresenter.follow();
		} else if (id == R.id.liveroom_title_pause) {
			sendMessage(1101, null);
		} else if (id == R.id.liveroom_title_video) {
			sendMessage(1102, null);
		} else if (id == R.id.liveroom_title_screen) {
			sendMessage(1103, null);
		} else if (id == R.id.liveroom_title_star_entry) {
			sendMessage(1201, null);
		} else if (id == R.id.liveroom_title_share) {
			// Share needs room info. Without it nothing is shared. A missing star info shares an
			// empty name instead.
			LiveRoomInfo info = LiveRoomDataManager.getRoomInfo();
			ShareHelper share = activity.getShareHelper();
			if (info != null) {
				share.share(activity.getString(R.string.fx_liveroom_share_title),
						info.mmInfo == null ? "" : info.mmInfo.nickName, null);
			}
		}
		// Any click, even one that matched no button, restarts the five-second hide countdown.
		resetHideTimer();
	}

	/**
	 * This silently does nothing when the id is missing or is not a TextView.
	 */
	private void setText(int id, CharSequence text) {
		View v = find(id);
		if (v instanceof TextView) {
			((TextView) v).setText(text);
		}
	}

	/**
	 * Hidden views use GONE, so they give up their space in the bar.
	 */
	private void setVisible(int id, boolean visible) {
		View v = find(id);
		if (v != null) {
			v.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public boolean isShowing() {
		return view != null && view.getVisibility() == View.VISIBLE;
	}

	/**
	 * The height is 0 before a view is attached, and it can also be 0 before layout has measured
	 * it.
	 */
	public int getBarHeight() {
		return view == null ? 0 : view.getHeight();
	}

	/** The bar stays while the room is in the half-screen layout or the video is paused. */
	public boolean isFixed() {
		// Example: fullScreen true and paused false gives false, so the bar auto-hides. Half
		// screen, or full screen while paused, gives true, so it stays.
		return !fullScreen || paused;
	}

	public void show(boolean animate) {
		if (view == null) {
			return;
		}
		if (animate) {
			AnimationHelper.showWithAnimation(activity, view, R.anim.fx_show_from_top, null);
		} else {
			view.setVisibility(View.VISIBLE);
		}
		// The timer is restarted after showing, so a bar shown in full screen hides again five
		// seconds later.
		resetHideTimer();
	}

	public void resetHideTimer() {
		// Removing first keeps at most one hide pending, so repeated calls push the hide back
		// instead of stacking several.
		handler.removeCallbacks(hide);
		if (!isFixed()) {
			handler.postDelayed(hide, HIDE_DELAY_MS);
		}
	}

	public void onScreenSwitched() {
		View screen = find(R.id.liveroom_title_screen);
		if (screen != null) {
			// The selected state flips on each switch, so calls must pair one-to-one with actual
			// screen switches or the icon ends up inverted.
			screen.setSelected(!screen.isSelected());
		}
		resetHideTimer();
	}

	public void onHalfScreen() {
		// The flag is cleared before show(false), so its resetHideTimer sees a fixed bar and posts
		// no hide.
		fullScreen = false;
		show(false);
	}

	public void onFullScreen() {
		// The bar is not shown here. Only a hide is scheduled, starting five seconds from now.
		fullScreen = true;
		resetHideTimer();
	}

	public void showPauseIcon() {
		setText(R.id.liveroom_title_pause, activity.getString(R.string.fx_liveroom_title_play));
	}

	public void showPlayIcon() {
		setText(R.id.liveroom_title_pause, activity.getString(R.string.fx_liveroom_title_pause));
	}

	public void onPaused() {
		paused = true;
		// Only the pending hide is cancelled here. Because paused makes isFixed true, later resets
		// also post nothing until onResumed.
		handler.removeCallbacks(hide);
	}

	public void onResumed() {
		paused = false;
		resetHideTimer();
	}

	public void onVideoClosed() {
		setText(R.id.liveroom_title_video, activity.getString(R.string.fx_liveroom_title_video_on));
	}

	public void onVideoOpened() {
		setText(R.id.liveroom_title_video, activity.getString(R.string.fx_liveroom_title_video_off));
	}

	public void setWeekStarRank(String rank) {
		setText(R.id.liveroom_title_week_star, rank);
		// A null or empty rank hides the week-star label rather than leaving it blank.
		setVisible(R.id.liveroom_title_week_star, rank != null && rank.length() > 0);
	}

	/** The star was sent one more star (socket command 401). */
	public void onStarCountChanged() {
		// Example: after setStarNum(10), one socket 401 event shows 11.
		setStarNum(starNum + 1);
	}

	public void setStarNum(long num) {
		starNum = num;
		setText(R.id.liveroom_title_star_num, String.valueOf(num));
	}

	/** 1: the user follows the star (the follow button goes). */
	public void setFocus(int focus) {
		// Any value other than 0 hides the follow button, not only 1. The name is refreshed at the
		// same time from the current room info.
		setVisible(R.id.liveroom_title_follow, focus == 0);
		LiveRoomInfo info = LiveRoomDataManager.getRoomInfo();
		if (info != null && info.mmInfo != null) {
			setText(R.id.liveroom_title_name, info.mmInfo.nickName);
		}
	}

	public void showStarEntry() {
		setVisible(R.id.liveroom_title_star_entry, true);
	}

	@Override
	public void onDestroy() {
		// Cancelling the pending hide keeps the runnable from animating a view after the room has
		// been destroyed.
		handler.removeCallbacks(hide);
	}
}
