/*
 * Adapts a UnifiedBannerView to the NativeAdsImpl contract. The banner has no title, icon, image
 * or video data, so those getters return empty strings, false or zero. Showing it means putting
 * the banner view into the given container, sized to the screen width. destroy must come last: it
 * clears the banner field, and later exposures then log and return early.
 */
package org.evvovo.v3.ads.banner;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.List;

import org.evvovo.v3.ads.impl.NativeAdsImpl;

import timber.log.Timber;

public class GdtBanner20 extends NativeAdsImpl {

    UnifiedBannerView banner;
    Activity activity;
    String statKey;
    String nId;
    boolean isExposured =false;

    private String statValue ="";

    public GdtBanner20(UnifiedBannerView banner, Activity activity, String statKey, String nId) {
        this.banner = banner;
        this.activity = activity;
        this.statKey = statKey;
        this.nId = nId;
        init(activity);
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getIcon() {
        return "";
    }

    @Override
    public String getImg() {
        return "";
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public boolean isApp() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public int getVideoDuration() {
        return 0;
    }

    /**
     * Calls the superclass first, then logs and skips if the container or banner is null.
     * Otherwise it clears the container so only this banner is shown, and keeps fromActivity in
     * statValue.
     */
    @Override
    public void onExposured(FrameLayout callLayout, FrameLayout container, String fromActivity, List<View> clickViews, Rect padding) {
        super.onExposured(callLayout,container,fromActivity,clickViews,padding);
        if (container == null) {
            Timber.e("yqy v == null");
            return;
        }
        if (banner == null) {
            Timber.e("yqy ad == null");
            return;
        }
        statValue = fromActivity;
        container.removeAllViews();
        container.addView(banner, getUnifiedBannerLayoutParams());

    }

    @Override
    public void onClick(View v, String ref) {

    }

    private void init(Activity activity){
    }

    /**
     * Width is the full display width and height is width / 6.4 rounded; for example 1080 px wide
     * gives 168.75, so the banner is 169 px tall.
     */
    private ViewGroup.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }


    @Override
    public void resume() {
    }

    /**
     * The field is nulled after destroying, so a second call does nothing.
     */
    @Override
    public void destroy() {
        if (banner != null) {
            banner.destroy();
            banner = null;
        }
    }
}
