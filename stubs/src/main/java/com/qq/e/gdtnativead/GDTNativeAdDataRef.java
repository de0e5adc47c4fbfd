package com.qq.e.gdtnativead;

import android.view.View;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): one native ad item of the v2 API. */

public interface GDTNativeAdDataRef {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    boolean isApp();

    void onExposured(View view);

    void onClicked();
}
