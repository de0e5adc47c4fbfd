/*
 * Lays one full-size frame over the activity's content view. The frame is built on the first show
 * call and holds a centered loading animation and a full-size no-network text. Each show method
 * makes one child visible and the other gone, and hide hides the whole frame; hide before any show
 * does nothing. The animation is started only by showLoading and is stopped whenever it is hidden.
 */
package com.zaltatro.fanxing.core.common.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltatro.fanxing.R;
import com.zaltatro.fanxing.core.view.RoomLoadingLayout;

/**
 * The state a screen's page is in, shown over its content: loading, no network, or the page itself
 * (hide).
 */
public class PageStatus {

	private final Activity activity;
	private FrameLayout layer;
	private RoomLoadingLayout loading;
	private TextView noNetwork;

	PageStatus(Activity activity) {
		this.activity = activity;
	}

	private void ensureLayer() {
		if (layer != null) {
			return;
		}
		// If android.R.id.content is missing, the layer is built but never attached, so nothing
		// appears.
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		layer = new FrameLayout(activity);
		loading = new RoomLoadingLayout(activity);
		layer.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		noNetwork = new TextView(activity);
		noNetwork.setGravity(Gravity.CENTER);
		noNetwork.setText(R.string.fx_common_no_network);
		layer.addView(noNetwork, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		if (content != null) {
			// Added last to the content frame, the layer draws on top of the page's own views.
			content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	public void showLoading() {
		ensureLayer();
		layer.setVisibility(View.VISIBLE);
		noNetwork.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
		loading.start();
	}

	public void showNoNetwork() {
		ensureLayer();
		layer.setVisibility(View.VISIBLE);
		loading.stop();
		loading.setVisibility(View.GONE);
		noNetwork.setVisibility(View.VISIBLE);
	}

	public void hide() {
		if (layer != null) {
			loading.stop();
			layer.setVisibility(View.GONE);
		}
	}
}
