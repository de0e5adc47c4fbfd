/*
 * A NestedScrollView that keeps normal scrolling and adds one optional listener. The listener is
 * notified after the base class handles each scroll-position change, and it receives the view
 * itself with the new and old x and y offsets.
 */
package org.melvetor.danmaku.player.bottomtab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class NonScrollView extends NestedScrollView {

    public NonScrollView(Context context) {
        super(context);
    }

    public NonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private ScrollViewListener scrollViewListener = null;

    /**
     * 接口回调
     */
    public interface ScrollViewListener {
        void onScrollChanged(NonScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Passing null removes the listener. Only one listener is held, so a later call replaces an
     * earlier one.
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }




}
