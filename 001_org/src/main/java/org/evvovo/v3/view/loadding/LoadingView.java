/*
 * Vertical LinearLayout that centres its content and adds one ShapeLoadingView at construction.
 * The one- and two-argument constructors chain to the three-argument one, so every creation path
 * gets the indicator.
 */
package org.evvovo.v3.view.loadding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/** Loading area: a ShapeLoadingView in the middle of a vertical box. */
public class LoadingView extends LinearLayout {
    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ShapeLoadingView(context));
    }
}
