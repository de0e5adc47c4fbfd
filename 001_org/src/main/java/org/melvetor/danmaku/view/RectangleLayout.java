package org.melvetor.danmaku.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The frame of an ad's large picture: a 16:9 rectangle (height 9/16 of the width), the shape of the
 * native ads' big images.
 */
public class RectangleLayout extends Rectangle9p16Layout {

    public RectangleLayout(Context context) {
        super(context);
    }

    public RectangleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds no behaviour. Measuring comes from Rectangle9p16Layout, so a 640 px wide frame is 360
     * px high.
     */
    public RectangleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
