/*
 * Subclasses the native ad container only to forward the three standard view constructors, so it
 * can be declared in XML layouts and created in code.
 */
package org.evvovo.ad.gdt.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class EvvovoAdNativeAdContainer extends NativeAdContainer {
    public EvvovoAdNativeAdContainer(Context context) {
        super(context);
    }

    public EvvovoAdNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvvovoAdNativeAdContainer(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
