package com.qq.e.v2.plugininterfaces;

import android.view.View;

import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.util.DownAPPConfirmPolicy;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): a banner made by the plug-in. */

public interface BannerViewInterface {
    View getView();

    void fetchAd(AdRequest adRequest);

    void destroy();

    void setAdListener(AdListener listener);

    void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy);
}
