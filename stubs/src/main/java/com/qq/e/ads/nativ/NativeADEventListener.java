package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): native ad events. */

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError adError);

    void onADStatusChanged();
}
