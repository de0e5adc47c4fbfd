/*
 * Makes the library's ZXingView available in this package, with its two inflation constructors
 * passing arguments straight to the superclass.
 */
package org.evvovo.qrcode;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public class EvvovoZXingView extends ZXingView {

    public EvvovoZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvvovoZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
