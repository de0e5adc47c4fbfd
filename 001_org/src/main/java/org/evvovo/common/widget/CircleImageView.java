package org.evvovo.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round image under the name the common widgets use; the drawing is org.evvovo.v3.view.CircleImageView's.
 */
public class CircleImageView extends org.evvovo.v3.view.CircleImageView {

    /**
     * Constructors pass straight to the parent. The two-argument form is the one used when
     * inflating from XML.
     */
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
