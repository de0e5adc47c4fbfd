/*
 * CircleImageView subclass that adds nothing: its three constructors only pass their arguments up,
 * so it draws and behaves like its parent.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.util.AttributeSet;

/** Round avatar of a short video's author. */
public class ShortVideoHeadView extends CircleImageView {
    public ShortVideoHeadView(Context context) {
        super(context);
    }

    public ShortVideoHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShortVideoHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
