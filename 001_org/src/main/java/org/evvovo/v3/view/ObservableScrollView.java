/*
 * Forwards every scroll change of a standard ScrollView to at most one listener. It passes itself
 * along with the new and previous offsets, and with no listener set it behaves like a plain
 * ScrollView.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A scroll view that reports its scroll position changes to an {@link OnScrollViewListener}. */
public class ObservableScrollView extends ScrollView {

    /**
     * Single listener slot: setting a new one replaces the old one, and setting null turns
     * forwarding off.
     */
    private OnScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(OnScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Super runs first, so the platform's own scroll handling is finished before the listener
        // sees the change.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
