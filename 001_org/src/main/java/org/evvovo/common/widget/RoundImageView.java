package org.evvovo.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded-corner image under the name the common layouts use; the drawing is org.evvovo.v3.view.RoundImageView's.
 */
public class RoundImageView extends org.evvovo.v3.view.RoundImageView {

    /**
     * Constructors only pass through. The two-argument one is what XML inflation calls.
     */
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
