package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): banner listener. */

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
