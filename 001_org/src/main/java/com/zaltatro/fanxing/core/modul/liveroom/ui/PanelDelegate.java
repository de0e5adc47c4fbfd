package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltatro.fanxing.R;

/**
 * A panel of the live room that opens over the room's content at the size the room gives
 * (show(width, height)), and closes when the room switches to another view (recycle) or ends.
 */
abstract class PanelDelegate extends LiveRoomDelegate implements RecyclableObserver {

	/**
	 * Set by open and cleared by recycle.
	 */
	private PopupWindow window;
	View content;

	PanelDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	/** The panel's title. */
	abstract int getTitleRes();

	/** Fills the panel's content each time it opens. */
	abstract void bind(View content);

	final void open(int width, int height) {
		if (activity.isFinishing()) {
			return;
		}
		// The room's parts are put away before this panel opens (see RecyclableObserver).
		activity.dispatchRecycle();
		// The content is inflated once and kept; bind refills it on every open.
		if (content == null) {
			content = LayoutInflater.from(activity).inflate(R.layout.fx_liveroom_panel, null);
			((TextView) content.findViewById(R.id.liveroom_panel_title)).setText(getTitleRes());
			content.findViewById(R.id.liveroom_panel_close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					recycle();
				}
			});
		}
		bind(content);
		// Focusable, so the popup takes touches and back; touches outside it also reach it.
		window = new PopupWindow(content, width, height, true);
		window.setBackgroundDrawable(new ColorDrawable(0xee222222));
		window.setOutsideTouchable(true);
		View anchor = activity.getContentView();
		// Without a window token the popup is not shown, and isOpen then stays false.
		if (anchor != null && anchor.getWindowToken() != null) {
			window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		}
	}

	public void show(int width, int height) {
		open(width, height);
	}

	final boolean isOpen() {
		return window != null && window.isShowing();
	}

	/** Sets the panel's text (or its empty tip when there is none). */
	final void setBody(CharSequence text) {
		// Needs content, so it may only be called from bind, after open has inflated it.
		TextView body = (TextView) content.findViewById(R.id.liveroom_panel_body);
		body.setText(text == null || text.length() == 0 ? activity.getString(R.string.fx_liveroom_panel_empty) : text);
	}

	@Override
	public void recycle() {
		if (window != null) {
			window.dismiss();
			window = null;
		}
	}

	@Override
	public void onDestroy() {
		recycle();
	}
}
