package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): splash listener. */

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
