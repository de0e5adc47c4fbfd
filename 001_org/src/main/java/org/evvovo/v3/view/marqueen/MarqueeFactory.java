package org.evvovo.v3.view.marqueen;

import android.content.Context;
import android.view.View;

/**
 * Makes the view a marquee shows for one item of data E.
 */
public abstract class MarqueeFactory<V extends View, E> {
    protected Context mContext;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Called once per data item. The returned view is what the marquee shows for that item.
     */
    public abstract V generateMarqueeItemView(E data);
}
