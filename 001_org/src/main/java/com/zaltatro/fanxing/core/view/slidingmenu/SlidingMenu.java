package com.zaltatro.fanxing.core.view.slidingmenu;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-to-close holder: the content follows a horizontal drag to the right; let go past half the
 * width and the menu (behind) counts as opened, otherwise the content slides back (closed).
 */
public class SlidingMenu extends FrameLayout {

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	public interface OnSlideStateListener {
		void onSlide(int index, float offset, int offsetPixels);
	}

	private View menu;
	private View content;
	private int touchMode;
	private int slidingMode;
	private boolean slidingEnabled = true;
	private final List<View> ignoredViews = new ArrayList<View>();
	private OnOpenedListener openedListener;
	private OnClosedListener closedListener;
	private OnSlideStateListener slideStateListener;
	private final int touchSlop;
	private float downX;
	private float downY;
	private boolean dragging;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenu(View view) {
		if (menu != null) {
			removeView(menu);
		}
		menu = view;
		addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setContent(View view) {
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setTouchMode(int mode) {
		touchMode = mode;
	}

	public void setSlidingMode(int mode) {
		slidingMode = mode;
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public void addIgnoredView(View view) {
		if (!ignoredViews.contains(view)) {
			ignoredViews.add(view);
		}
	}

	public void removeIgnoredView(View view) {
		ignoredViews.remove(view);
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		closedListener = listener;
	}

	public void setOnSlideStateListener(OnSlideStateListener listener) {
		slideStateListener = listener;
	}

	private boolean inIgnoredView(MotionEvent ev) {
		Rect rect = new Rect();
		for (View v : ignoredViews) {
			if (v.getGlobalVisibleRect(rect) && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!slidingEnabled || content == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			float dy = Math.abs(ev.getY() - downY);
			if (dx > touchSlop && dx > dy * 2 && !inIgnoredView(ev)) {
				dragging = true;
			}
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging || content == null) {
			return super.onTouchEvent(ev);
		}
		int width = Math.max(1, getWidth());
		int offset = (int) Math.max(0, ev.getX() - downX);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			content.setTranslationX(offset);
			if (slideStateListener != null) {
				slideStateListener.onSlide(0, offset / (float) width, offset);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			if (offset > width / 2) {
				content.setTranslationX(width);
				if (openedListener != null) {
					openedListener.onOpened();
				}
			} else {
				content.setTranslationX(0);
				if (slideStateListener != null) {
					slideStateListener.onSlide(0, 0f, 0);
				}
				if (closedListener != null) {
					closedListener.onClosed();
				}
			}
			return true;
		default:
			return true;
		}
	}
}
