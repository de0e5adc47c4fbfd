package com.zaltatro.fanxing.core.modul.liveroom.hepler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zaltatro.fanxing.core.common.global.UserSession;

/**
 * Watching time in a star's room: every full period watched earns the user one star to send (the
 * count the room shows). Sending a star, or asking while having none, starts the period again.
 */
public class RoomTimer {

	/** Watching time that earns one star. */
	static final long PERIOD_MS = 5 * 60 * 1000L;

	/**
	 * Ticks run on the main thread, so onStar may touch views.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable onStar;
	private long starUserId;
	private boolean running;

	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// Does nothing after stop, even if a tick still ran.
			if (running) {
				UserSession.setStarCount(UserSession.getStarCount() + 1);
				onStar.run();
				// Re-posts itself: 15 minutes watched gives 3 stars.
				handler.postDelayed(this, PERIOD_MS);
			}
		}
	};

	public RoomTimer(Runnable onStar) {
		this.onStar = onStar;
	}

	public void start(Context context, long starUserId) {
		this.starUserId = starUserId;
		running = true;
		restart();
	}

	public void restart() {
		// Removing first keeps at most one tick queued, so restart always waits a full 5 minutes
		// again.
		handler.removeCallbacks(tick);
		if (running) {
			handler.postDelayed(tick, PERIOD_MS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}
}
