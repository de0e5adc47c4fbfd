package net.lorravik.tools.video;

import android.content.Context;

import net.lorravik.tools.video.controls.InfoViewBuilder;
import net.lorravik.tools.video.listener.VideoAdListener;

/**
 * Stand-in for the lorravik video-ad SDK's manager (not served; it sits in stubs/app-src, built with the app, because it hands
 * out the checkout's own InfoViewBuilder): it loads no ad, so a request answers "no video ad" and the info
 * views it hands out stay hidden; tracking records are accepted.
 */
public class VideoAdManager {
	private static VideoAdManager instance;

	private VideoAdManager() {
	}

	public static synchronized VideoAdManager getInstance(Context context) {
		if (instance == null) {
			instance = new VideoAdManager();
		}
		return instance;
	}

	/** a builder for the ad's info overlay in the caller's views (no ad fills it) */
	public InfoViewBuilder getVideoInfoView(Context context) {
		return new InfoViewBuilder(context);
	}

	/** answers at once that no video ad is available */
	public void requestVideoAd(Context context, VideoAdListener listener) {
		if (listener != null) {
			listener.onVideoCallback(false);
		}
	}

	public void trackSave(String action, String source) {
	}
}
