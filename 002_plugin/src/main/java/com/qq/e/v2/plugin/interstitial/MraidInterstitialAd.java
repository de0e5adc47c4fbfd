/*
 * MRAID renderer for interstitials. It wraps a MraidWebView in a RelativeLayout with a 30 dp close
 * button at the top right and maps the web view's MRAID events to the owning listener. On load
 * success it starts the MRAID controller in interstitial mode, and on ready it reports the
 * response's fullScreen flag. The close button hides while the controller is out of its default
 * state during an open overlay and shows again on close, and taps count as clicks only in the
 * default state.
 */
package com.qq.e.v2.plugin.interstitial;

import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.qq.e.v2.plugin.mraid.MraidWebView;
import com.qq.e.v2.plugin.mraid.event.MraidEvent;
import com.qq.e.v2.plugin.mraid.plugin.MraidPlugin;
import com.qq.e.v2.plugin.mraid.plugin.MraidCorePlugin;
import com.qq.e.v2.plugin.mraid.plugin.RegistryPlugin;
import com.qq.e.v2.plugin.mraid.plugin.builtin.AppInfoPlugin;
import com.qq.e.v2.plugin.mraid.plugins.DeviceInfoPlugin;
import com.qq.e.v2.plugin.mraid.plugin.builtin.NetworkInfoPlugin;
import com.qq.e.v2.plugin.mraid.plugin.builtin.OrientationPlugin;
import com.qq.e.v2.plugin.mraid.plugin.builtin.SensorPlugin;
import com.qq.e.v2.plugin.mraid.plugin.builtin.StoragePlugin;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginFactory;
import com.qq.e.v2.util.GDTLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public final class MraidInterstitialAd extends
		BaseInterstitialAd<MraidWebView> {

	private ImageView closeButton;
	private RelativeLayout container;

	public MraidInterstitialAd(String appId, String posId, Context context, InterstitialAdEventListener listener) {
		super(appId, posId, context, listener);
	}

	@Override
	public final void onMraidEvent(MraidEvent event) {
		GDTLogger.d("ONADLifeEvent  InterMraidADView:" + event.getType());
		switch (event.getType()) {
		case ADLoadSucc:
			webView.getMraidController().initMraid("interstitial");
			break;
		case ADReady:
			if (listener != null) {
				// A missing fullScreen key defaults to false, which selects the popup path.
				listener.onReady(event.getData().optBoolean("fullScreen",
						false));
			}
			break;
		case Exposured:
			if (listener != null) {
				listener.onExposured(this);
			}
			break;
		case ADOpenOverlay:
			// The button is hidden only when the controller has left its default state.
			if (!"default".equals(webView.getMraidController().getState())) {
				closeButton.setVisibility(View.GONE);
			}
			break;
		case ADCloseOverlay:
			closeButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	@Override
	public final void handleJsonMessage(JSONObject json) {
		webView.getMraidController().loadAd(json);
	}

	@Override
	protected final MraidWebView createWebView() {
		// Called from the base constructor, before this class's own constructor body runs.
		return new MraidWebView(context, this);
	}

	@Override
	protected final Collection<MraidPlugin> createPlugins() {
		// A fresh list on each call, filled with shared singleton plugins in the order passed to
		// setPlugins.
		List<MraidPlugin> plugins = new ArrayList<MraidPlugin>();
		plugins.add(MraidCorePlugin.getInstance());
		plugins.add(RegistryPlugin.getInstance());
		plugins.add(DeviceInfoPlugin.getInstance());
		plugins.add(AppInfoPlugin.getInstance());
		plugins.add(NetworkInfoPlugin.getInstance());
		plugins.add(OrientationPlugin.getInstance());
		plugins.add(StoragePlugin.getInstance());
		plugins.add(SensorPlugin.getInstance());
		return plugins;
	}

	@Override
	protected final void setupWebView() {
		// closeButton and container have no field initializers, so the values assigned here during
		// the base constructor are not overwritten afterwards.
		super.setupWebView();
		container = new RelativeLayout(context);
		container.addView(webView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT));
		closeButton = PluginFactory.loadImageView(context, "icon_close.png");
		// A click reports onClosed, which closes either the overlay or the full-screen activity.
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				if (listener != null) {
					listener.onClosed(MraidInterstitialAd.this);
				}
			}
		});
		int dp = 30;
		// Example: at density 3.0 the 30 dp button is 90 by 90 px.
		int width = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
						.getDisplayMetrics());
		int height = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
						.getDisplayMetrics());

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,
				height);
		lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		container.addView(closeButton, lp);

		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public final boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_UP:
					// A tap counts as a click only on finger-up and only while the controller is
					// in its default state.
					if ("default".equals(webView.getMraidController().getState())) {
						webView.getMraidController().setAdType(AdType.INTERSTITIAL);
						if (listener != null) {
							listener.onClicked(MraidInterstitialAd.this);
						}
					}
					break;
				default:
					break;
				}
				// Returning false leaves the event to the web view, so the page still receives the
				// touch.
				return false;
			}
		});
	}

	@Override
	public final View getView() {
		// Returns the container rather than the bare web view, so the close button is shown with
		// the ad.
		return container;
	}

}
