/*
 * A one-shot reminder on the main looper, which can be rescheduled, shares the room info's focus
 * flag with the follow request. The reminder shows the bar only while focus is 0. A successful
 * follow sets focus to 1, hides the bar and updates the title bar if one was set. remindAt mirrors
 * the pending reminder so its time left can be read, and onDestroy drops any pending run.
 */
package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.common.base.ActivityHelper;
import com.zaltatro.fanxing.core.common.global.UserSession;
import com.zaltatro.fanxing.core.common.utils.ToastUtils;
import com.zaltatro.fanxing.core.modul.liveroom.entity.LiveRoomInfo;
import com.zaltatro.fanxing.core.modul.liveroom.hepler.LiveRoomDataManager;
import com.zaltatro.fanxing.core.protocol.ProtocolCallback;
import com.zaltatro.fanxing.core.protocol.user.FollowProtocol;

import org.json.JSONObject;

/**
 * Following the room's star: after the remind time a bar over the video asks a viewer who does not
 * follow the star to follow; following (there or from the title bar) tells the title bar.
 */
final class FollowDelegate extends LiveRoomDelegate {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private TitleBarDelegate titleBar;
	/**
	 * The elapsedRealtime deadline of the pending reminder, or -1 when none is pending.
	 */
	private long remindAt = -1;

	private final Runnable remind = new Runnable() {
		@Override
		public void run() {
			// Cleared first so that getRemindTime reports -1 once the reminder has fired, whether
			// or not the bar is shown.
			remindAt = -1;
			LiveRoomInfo info = LiveRoomDataManager.getRoomInfo();
			View bar = find(R.id.liveroom_follow_remind);
			if (info != null && info.focus == 0 && bar != null) {
				bar.setVisibility(View.VISIBLE);
			}
		}
	};

	FollowDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	@Override
	void onViewAttached(View view) {
		View button = view.findViewById(R.id.liveroom_follow_remind_button);
		if (button != null) {
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					follow();
				}
			});
		}
	}

	public void setTitleBar(TitleBarDelegate titleBar) {
		this.titleBar = titleBar;
	}

	public void startRemind(long delayMs) {
		handler.removeCallbacks(remind);
		// Removing any earlier post first keeps at most one reminder pending. For example,
		// startRemind(30000) at elapsedRealtime 100000 sets remindAt to 130000.
		remindAt = SystemClock.elapsedRealtime() + delayMs;
		handler.postDelayed(remind, delayMs);
	}

	/** Time left until the reminder, or -1 when none is pending. */
	public long getRemindTime() {
		// In that example, at 110000 this returns 20000; past 130000 but before the run it clamps
		// to 0.
		return remindAt < 0 ? -1 : Math.max(0, remindAt - SystemClock.elapsedRealtime());
	}

	void follow() {
		// A logged-out user is sent to login and no request is made.
		if (!UserSession.isLoggedIn()) {
			ActivityHelper.startLogin(activity);
			return;
		}
		new FollowProtocol(activity).follow(LiveRoomDataManager.getStarUserId(), true, new ProtocolCallback() {
			@Override
			public void onSuccess(JSONObject data) {
				LiveRoomInfo info = LiveRoomDataManager.getRoomInfo();
				if (info != null) {
					// Setting focus to 1 keeps a later reminder run from showing the bar again.
					info.focus = 1;
				}
				View bar = find(R.id.liveroom_follow_remind);
				if (bar != null) {
					bar.setVisibility(View.GONE);
				}
				if (titleBar != null) {
					titleBar.setFocus(1);
				}
				ToastUtils.showResToast(activity, R.string.fx_liveroom_follow_success);
			}

			@Override
			public void onFail(int errorCode, String errorMessage) {
				// A null message becomes an empty toast.
				ToastUtils.showToast(activity, errorMessage == null ? "" : errorMessage);
			}
		});
	}

	@Override
	public void onDestroy() {
		// Without this, a posted reminder could still run after the room is destroyed.
		handler.removeCallbacks(remind);
	}
}
