/*
 * Creates one full-size centred TextView on top of the activity's content frame the first time it
 * is needed, and reuses it for the loading, empty and error texts. The error flag decides whether
 * a tap reloads. A tap in the error state switches back to the loading text before calling the
 * handler.
 */
package com.zaltatro.fanxing.core.common.helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Loading / empty / error state over a screen's content: a centred text laid over it. Tapping the
 * error text asks the refresh handler to load again.
 */
public class LoadingHelper {

	/** Asked to load again after an error. */
	public interface RefreshHandler {
		void onRefresh();
	}

	private final Activity activity;
	private TextView stateView;
	private CharSequence emptyText = "";
	private RefreshHandler refreshHandler;
	private boolean error;

	public LoadingHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * If the content frame is missing, the view is still built but never attached, so the show
	 * calls display nothing.
	 */
	private TextView stateView() {
		if (stateView == null) {
			stateView = new TextView(activity);
			stateView.setGravity(Gravity.CENTER);
			stateView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps while loading or empty are ignored. Because showLoading clears error, a
					// second tap before the reload reports back does nothing.
					if (error && refreshHandler != null) {
						showLoading();
						refreshHandler.onRefresh();
					}
				}
			});
			ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
			if (content != null) {
				content.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}
		return stateView;
	}

	public void setEmptyText(CharSequence text) {
		emptyText = text;
	}

	public void setRefreshHandler(RefreshHandler handler) {
		refreshHandler = handler;
	}

	public void showLoading() {
		error = false;
		stateView().setText("正在加载...");
		stateView().setVisibility(View.VISIBLE);
	}

	public void showEmpty() {
		error = false;
		stateView().setText(emptyText);
		stateView().setVisibility(View.VISIBLE);
	}

	public void showError() {
		error = true;
		stateView().setText("加载失败，点击重试");
		stateView().setVisibility(View.VISIBLE);
	}

	public void showContent() {
		// Does not build the view: before any show call there is nothing to hide.
		error = false;
		if (stateView != null) {
			stateView.setVisibility(View.GONE);
		}
	}
}
