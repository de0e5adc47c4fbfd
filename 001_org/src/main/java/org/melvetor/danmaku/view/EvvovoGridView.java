package org.melvetor.danmaku.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The channel box grid of the channel page: it takes the full height of its items (MyGridView's measuring).
 */
public class EvvovoGridView extends org.evvovo.v3.view.MyGridView {

    public EvvovoGridView(Context context) {
        super(context);
    }

    public EvvovoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only forwards to MyGridView. XML inflation uses the two-argument constructor, which carries
     * the layout's attributes.
     */
    public EvvovoGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
