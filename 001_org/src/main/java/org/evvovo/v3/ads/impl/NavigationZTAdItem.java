/*
 * Adapts a channel-list navigation entry to the native-ad interface. The getters read the entry's
 * picture and info fields. onExposured draws that picture into the ad container and routes taps to
 * onClick, which hands the entry to NavigationItem.itemClick. Both paths notify the
 * adEventListener inherited from NativeAdsImpl, which may be null and is then skipped.
 */
package org.evvovo.v3.ads.impl;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import org.evvovo.v3.adapter.model.ChannelAdItem;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.ImageLoader;

/**
 * A server-placed ("直投") entry of a channel list shown among the network ads: its picture fills the
 * ad container and a tap opens the entry as a navigation item.
 */
public class NavigationZTAdItem extends NativeAdsImpl {

    /**
     * Set once at construction. getNewInstance passes a ChannelAdItem here, so every read goes
     * through the NavigationItem API.
     */
    private final NavigationItem item;
    /**
     * Latches on the first onExposured, so onADExposed fires once per item even when the view is
     * rebound many times.
     */
    private boolean isShowReport = false;

    private NavigationZTAdItem(NavigationItem item) {
        this.item = item;
    }

    public static NavigationZTAdItem getNewInstance(ChannelAdItem item) {
        return new NavigationZTAdItem(item);
    }

    @Override
    public String getTitle() {
        return item.getInfo2();
    }

    @Override
    public String getIcon() {
        return item.getPic_url();
    }

    @Override
    public String getDesc() {
        return item.getInfo3();
    }

    @Override
    public String getImg() {
        return item.getPic_url();
    }

    @Override
    public boolean isApp() {
        return false;
    }

    @Override
    public void onExposured(FrameLayout container, FrameLayout imageContainer, String fromPage, List<View> clickableViewList, Rect rect) {
        // Prefers the image container and falls back to the whole container. With neither there is
        // nothing to draw into, so no exposure is reported either.
        FrameLayout target = imageContainer != null ? imageContainer : container;
        if (target == null) {
            return;
        }
        // Clears earlier children, so a rebound container holds only this one image.
        target.removeAllViews();
        ImageView imgView = new ImageView(target.getContext());
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        target.addView(imgView);
        ImageLoader.getInstance().loadImageLive(target.getContext(), getImg(), imgView);
        // The image itself is the click target, and fromPage is passed on as the stat label.
        imgView.setOnClickListener(v -> onClick(v, fromPage));
        if (!isShowReport) {
            isShowReport = true;
            if (adEventListener != null) {
                adEventListener.onADExposed();
            }
        }
    }

    @Override
    public void onClick(View v, String stat) {
        // itemClick needs the view's context, so a null view neither navigates nor reports a
        // click.
        if (v == null) {
            return;
        }
        NavigationItem.itemClick(v.getContext(), item, v, stat);
        if (adEventListener != null) {
            adEventListener.onAdClick();
        }
    }
}
