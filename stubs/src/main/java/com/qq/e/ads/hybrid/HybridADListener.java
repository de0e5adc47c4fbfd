package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): hybrid ad page listener. */

public interface HybridADListener {
    void onLoadFinished();

    void onError(AdError adError);

    void onClose();

    void onPageShow();
}
