package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): native ad load listener. */

public interface NativeADUnifiedListener {
    void onADLoaded(List<NativeUnifiedADData> list);

    void onNoAD(AdError adError);
}
