package org.evvovo.v3.ads;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import org.evvovo.v3.ads.impl.OnAdEventListener;

/**
 * One loaded ad of any network, as the screens see it: its texts and pictures, whether it is an
 * app or a video, and the calls that show it, count its exposure and clicks, and release it.
 */
public interface NativeAds {

    String getTitle();

    String getIcon();

    String getDesc();

    String getImg();

    boolean isApp();

    default boolean isVideo() {
        // Ads are not videos unless an implementation says so.
        return false;
    }

    /** Length of a video ad in seconds; 0 when it is no video. */
    default int getVideoDuration() {
        return 0;
    }

    void onExposured(View v, String statValue);

    /** Shows the ad in container (inside outer, when given), with clickViews as its click targets. */
    default void onExposured(FrameLayout outer, FrameLayout container, String statValue, List<View> clickViews, Rect padding) {
        // Default for ads shown in one view: container if given, else outer. clickViews and
        // padding are dropped. An implementation that routes the short form back to this one must
        // override it, or the calls loop.
        onExposured(container != null ? container : outer, statValue);
    }

    default void onExposured(View v, String statValue, List<View> clickViews, Rect padding) {
        // A view that is not a FrameLayout reaches the full form as a null container.
        onExposured(null, v instanceof FrameLayout ? (FrameLayout) v : null, statValue, clickViews, padding);
    }

    void onClick(View v, String statValue);

    default void resume() {
    }

    default void destroy() {
    }

    /** True for ads that show themselves over the whole screen (showFullScreenAd) instead of in a container. */
    default boolean isFullScreenAd() {
        // Screens use this to choose between showFullScreenAd and placing the ad in a container.
        return false;
    }

    default void showFullScreenAd(FullScreenShowCallBack callback) {
    }

    default void setAdEventListener(OnAdEventListener listener) {
    }
}
