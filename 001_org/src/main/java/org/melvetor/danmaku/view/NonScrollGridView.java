package org.melvetor.danmaku.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A grid inside a scrolling parent: it takes the full height of its items (MyGridView's measuring).
 */
public class NonScrollGridView extends org.evvovo.v3.view.MyGridView {

    public NonScrollGridView(Context context) {
        super(context);
    }

    public NonScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only forwards to MyGridView. XML inflation uses the two-argument constructor, which carries
     * the layout's attributes.
     */
    public NonScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
