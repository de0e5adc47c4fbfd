/*
 * Shows a small icon for the source of an ad. showIcon(NativeAds) maps the ad item's concrete
 * class to one of the TYPE_ constants, and showIcon(int) maps that constant to a drawable and an
 * alpha. Null input or an unmatched class ends in the default branch, which clears the image.
 * TYPE_GDT is reached only by calling showIcon(int) directly.
 */
package org.evvovo.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import org.evvovo.fungolive.R;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.impl.BdAdItem;
import org.evvovo.v3.ads.impl.Gdt20AdItem;
import org.evvovo.v3.ads.impl.KSNativeAdItem;
import org.evvovo.v3.ads.impl.TTAdNewItem;
import org.evvovo.v3.ads.impl.ZTAdItem;

public class AdIconView extends AppCompatImageView {

    /**
     * These are the only values showIcon(int) tells apart; any other int, TYPE_NULL included,
     * clears the image.
     */
    public static final int TYPE_NULL = 0;
    public static final int TYPE_GDT = 1;
    public static final int TYPE_TT = 2;
    public static final int TYPE_BaiDu = 3;
    public static final int TYPE_ZT = 10;
    public static final int TYPE_KS = 11;


    public AdIconView(Context context) {
        super(context);
        init();
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adjusting view bounds with CENTER_INSIDE keeps each logo's aspect ratio and shrinks it to
     * fit, but never enlarges it.
     */
    private void init() {
        setAdjustViewBounds(true);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * The instanceof checks run in order and the first match wins, so the order matters if one of
     * these item classes extends another.
     */
    public void showIcon(NativeAds ads) {
        if (ads != null) {
            if (ads instanceof BdAdItem) {
                showIcon(TYPE_BaiDu);
                return;
            }
            if (ads instanceof TTAdNewItem) {
                showIcon(TYPE_TT);
                return;
            }
            if (ads instanceof ZTAdItem) {
                showIcon(TYPE_ZT);
                return;
            }
            if (ads instanceof Gdt20AdItem) {
                showIcon(TYPE_NULL);
                return;
            }
            if (ads instanceof KSNativeAdItem) {
                showIcon(TYPE_KS);
                return;
            }
            showIcon(TYPE_NULL);
        } else {
            showIcon(TYPE_NULL);
        }
    }

    public void showIcon(int type) {
        // Alpha is reset first because only the TYPE_ZT case lowers it; without the reset, a view
        // that showed TYPE_ZT and then another type would keep 0.8.
        setAlpha(1.f);
        switch (type) {
            case TYPE_GDT:
                setImageResource(R.drawable.icon_gdt_channel_logo);
                break;
            case TYPE_TT:
                setImageResource(R.drawable.icon_ads_zzs);
                break;
            case TYPE_ZT:
                setImageResource(R.drawable.icon_ads_zt);
                setAlpha(0.8f);
                break;
            case TYPE_BaiDu:
                setImageResource(R.drawable.icon_ads_baidu);
                break;
            case TYPE_KS:
                setImageResource(R.drawable.icon_ads_ksad);
                break;
            default:
                // Resource id 0 sets no drawable, so the view shows nothing.
                setImageResource(0);
        }
    }
}
