package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltatro.fanxing.core.socket.entity.SocketEvent;

import de.greenrobot.event.EventBus;

/**
 * A part of the live room that shows the room socket's messages of its kind (by command code) as a
 * line over the room for a few seconds, in its own layer of the room's layout.
 */
public abstract class SocketTipDelegate extends LiveRoomDelegate {

	static final long SHOW_MS = 4000L;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private TextView line;
	/**
	 * While false, new tips are dropped, not queued.
	 */
	private boolean visible = true;

	private final Runnable hide = new Runnable() {
		@Override
		public void run() {
			if (line != null) {
				line.setVisibility(View.GONE);
			}
		}
	};

	SocketTipDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	/** The text to show for the message, or null when the message is not of this kind. */
	abstract CharSequence describe(SocketEvent event);

	@Override
	void onViewAttached(View view) {
		// The line is added only when the attached view is a ViewGroup; otherwise no tip ever
		// shows.
		if (view instanceof ViewGroup) {
			line = new TextView(activity);
			line.setVisibility(View.GONE);
			((ViewGroup) view).addView(line);
		}
		// Guarded so attaching again does not register twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	public void onEventMainThread(SocketEvent event) {
		CharSequence text = event == null ? null : describe(event);
		// Empty text counts as nothing to show.
		if (text != null && text.length() > 0) {
			show(text);
		}
	}

	final void show(CharSequence text) {
		if (line == null || !visible) {
			return;
		}
		line.setText(text);
		line.setVisibility(View.VISIBLE);
		// A new tip restarts the 4-second timer, so each line stays its full time.
		handler.removeCallbacks(hide);
		handler.postDelayed(hide, SHOW_MS);
	}

	final void setVisible(boolean visible) {
		this.visible = visible;
		if (!visible) {
			// Turning tips off hides the current line at once.
			hide.run();
		}
	}

	@Override
	public void onDestroy() {
		// Checked first, since a delegate that was never attached was never registered.
		handler.removeCallbacks(hide);
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}
