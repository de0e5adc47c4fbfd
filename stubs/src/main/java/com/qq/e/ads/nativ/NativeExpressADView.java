package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

/** Stand-in for the Tencent GDT ad SDK (public ad API used by the app): template ad view (the stand-in never makes one). */

public class NativeExpressADView extends FrameLayout {
    private AdData boundData;

    public NativeExpressADView(Context context) {
        super(context);
    }

    /**
     * Empty here, unlike the real template render.
     */
    public void render() {
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void destroy() {
        removeAllViews();
    }
}
