package com.qq.e.v2.plugininterfaces;

import android.app.Activity;

import com.qq.e.ads.InterstitialAdListener;
import com.qq.e.util.DownAPPConfirmPolicy;

/** Stand-in for the Tencent GDT ad SDK host (classes the plug-in uses): an interstitial made by the plug-in. */

public interface InterstitialAdViewInterface {
    void loadAd();

    void show();

    void show(Activity activity);

    void showAsPopupWindown();

    void showAsPopupWindown(Activity activity);

    void closePopupWindow();

    void destory();

    void setAdListener(InterstitialAdListener listener);

    void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy);
}
