package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): one native ad's data (the stand-in never makes one). */

public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    int getAdPatternType();

    int getAppScore();

    boolean isAppAd();

    int getVideoDuration();

    void setNativeAdEventListener(NativeADEventListener listener);

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews);

    void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener);

    void resume();

    void destroy();
}
