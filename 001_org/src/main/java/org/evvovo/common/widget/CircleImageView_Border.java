package org.evvovo.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * A round avatar with a thin white ring around it (org.evvovo.v3.view.CircleImageView's drawing
 * with its ring on).
 */
public class CircleImageView_Border extends org.evvovo.v3.view.CircleImageView {

    public CircleImageView_Border(Context context) {
        super(context);
        // Each constructor calls super directly instead of chaining, so the white ring is set in
        // all three.
        setStrokeColor(Color.WHITE);
    }

    public CircleImageView_Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStrokeColor(Color.WHITE);
    }

    public CircleImageView_Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setStrokeColor(Color.WHITE);
    }
}
