package org.evvovo.v5.view.heartfloatlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The area of the player's event panel where floating hearts rise.
 */
public class HeartFloatLayout extends RelativeLayout {

    /**
     * Adds nothing to RelativeLayout. Layout inflation calls the two-argument constructor.
     */
    public HeartFloatLayout(Context context) {
        super(context);
    }

    public HeartFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
