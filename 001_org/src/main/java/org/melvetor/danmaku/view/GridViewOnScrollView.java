package org.melvetor.danmaku.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A grid placed on a scroll view: it takes the full height of its items (MyGridView's measuring).
 */
public class GridViewOnScrollView extends org.evvovo.v3.view.MyGridView {

    public GridViewOnScrollView(Context context) {
        super(context);
    }

    public GridViewOnScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only forwards to MyGridView. XML inflation uses the two-argument constructor, which carries
     * the layout's attributes.
     */
    public GridViewOnScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
