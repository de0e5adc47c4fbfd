package com.zaltatro.fanxing.core.modul.liveroom.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zaltatro.fanxing.R;

/**
 * The flight of a sent star: from the send-star text to the star count icon (both in the room's
 * root coordinates), in its own layer of the room's layout.
 */
final class StarAnimDelegate extends LiveRoomDelegate {

	static final long FLIGHT_MS = 800L;

	private int[] iconLocation;
	private int[] sendTextLocation;

	StarAnimDelegate(LiveRoomActivity activity) {
		super(activity);
	}

	public void setIconLocation(int[] location) {
		iconLocation = location;
	}

	public void setSendTextLocation(int[] location) {
		sendTextLocation = location;
	}

	public void play() {
		// Both locations must be set and the layer must be a ViewGroup, or no star flies.
		if (!(view instanceof ViewGroup) || iconLocation == null || sendTextLocation == null) {
			return;
		}
		final ViewGroup layer = (ViewGroup) view;
		// The locations are in the root's coordinates; the layer may sit lower in the root.
		int[] layerLocation = new int[2];
		int[] rootLocation = new int[2];
		layer.getLocationInWindow(layerLocation);
		activity.rootLayout.getLocationInWindow(rootLocation);
		// Offset of the layer within the root: e.g. layer at y 200 and root at y 50 in the window
		// give dy 150.
		int dx = layerLocation[0] - rootLocation[0];
		int dy = layerLocation[1] - rootLocation[1];
		final ImageView star = new ImageView(activity);
		star.setImageResource(R.drawable.fx_liveroom_star);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The start point is moved into the layer's coordinates.
		params.leftMargin = sendTextLocation[0] - dx;
		params.topMargin = sendTextLocation[1] - dy;
		layer.addView(star, params);
		// The flight moves by the icon-minus-text distance, which is the same in any frame.
		TranslateAnimation flight = new TranslateAnimation(0, iconLocation[0] - sendTextLocation[0], 0,
				iconLocation[1] - sendTextLocation[1]);
		flight.setDuration(FLIGHT_MS);
		flight.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hidden at once so the star does not spring back to its start before removal.
				star.setVisibility(View.GONE);
				// Removal is posted to run later, not inside the animation's own callback.
				layer.post(new Runnable() {
					@Override
					public void run() {
						layer.removeView(star);
					}
				});
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		star.startAnimation(flight);
	}
}
