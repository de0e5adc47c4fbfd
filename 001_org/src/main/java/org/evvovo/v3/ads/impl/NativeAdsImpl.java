package org.evvovo.v3.ads.impl;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

import org.evvovo.v3.ads.FullScreenShowCallBack;
import org.evvovo.v3.ads.NativeAds;

/**
 * Base of the network ad items: keeps the screen's event listener (adEventListener, which the
 * items call on exposure, click, error and video end) and routes the short onExposured forms to
 * the full one that each item implements.
 */
public abstract class NativeAdsImpl implements NativeAds {

    protected OnAdEventListener adEventListener;

    @Override
    public void setAdEventListener(OnAdEventListener listener) {
        this.adEventListener = listener;
    }

    @Override
    public void onExposured(View v, String statValue) {
        // Null click views and padding. The 4-argument default in NativeAds then calls the full
        // form, with v as the container when it is a FrameLayout and null otherwise.
        onExposured(v, statValue, null, null);
    }

    @Override
    public void onExposured(FrameLayout outer, FrameLayout container, String statValue, List<View> clickViews, Rect padding) {
    }

    @Override
    public void onClick(View v, String statValue) {
    }

    /** An item that shows itself over the whole screen overrides showFullScreenAd. */
    @Override
    public boolean isFullScreenAd() {
        try {
            // getMethod finds the public showFullScreenAd of the runtime class. If it is declared
            // anywhere other than here, a subclass overrides it. The reflection runs on every
            // call.
            return getClass().getMethod("showFullScreenAd", FullScreenShowCallBack.class).getDeclaringClass() != NativeAdsImpl.class;
        } catch (NoSuchMethodException e) {
            // Treated as not full-screen.
            return false;
        }
    }

    @Override
    public void showFullScreenAd(FullScreenShowCallBack callback) {
    }

    /** The GDT ad container that view sits in (its nearest NativeAdContainer ancestor), or null. */
    protected NativeAdContainer getSuperContainer(View view) {
        // Starts at the parent, so view itself is never returned. It walks up to the root, and a
        // null view gives null.
        for (ViewParent parent = view != null ? view.getParent() : null; parent != null; parent = parent.getParent()) {
            if (parent instanceof NativeAdContainer) {
                return (NativeAdContainer) parent;
            }
        }
        return null;
    }
}
