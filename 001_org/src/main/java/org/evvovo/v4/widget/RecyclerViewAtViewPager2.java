/*
 * Decides, on every touch event before normal dispatch, whether the parent may take the gesture
 * away. The down point is stored and each move is measured from it, so the decision can flip in
 * the middle of one gesture. Up and cancel always release the lock.
 */
package org.evvovo.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView inside a ViewPager2: keeps the touch while it can still scroll in the finger's main
 * direction, and hands it to the pager otherwise.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * These are the view-local coordinates of the down event. Every move is compared with this
     * point, not with the previous move.
     */
    private float startX;
    private float startY;

    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // The gesture is claimed at once, so the parent cannot intercept before the
                // direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                boolean canScroll;
                // A tie goes to the vertical check, for example dx = dy = 0. With dx = 30 and dy =
                // -10 the horizontal branch runs: the finger moves right, so
                // canScrollHorizontally(-1) asks whether content is left over on the left, and if
                // none is, the parent gets the gesture.
                if (Math.abs(dx) > Math.abs(dy)) {
                    canScroll = canScrollHorizontally(dx > 0 ? -1 : 1);
                } else {
                    canScroll = canScrollVertically(dy > 0 ? -1 : 1);
                }
                getParent().requestDisallowInterceptTouchEvent(canScroll);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // The event is always passed on. The switch above only changes whether the parent may
        // intercept later events.
        return super.dispatchTouchEvent(ev);
    }
}
