/*
 * A ScrollView that does not take over a move whose horizontal distance from the down point is
 * larger than its vertical distance, so children that scroll sideways keep the gesture; every
 * other event goes to the normal ScrollView interception.
 */
package org.evvovo.v3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    /**
     * Set on every ACTION_DOWN; later moves are measured from this point.
     */
    private float mDownPosX = 0.0f;
    private float mDownPosY = 0.0f;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        final int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = x;
                mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a down at (10,10) and a move to (40,20) give deltaX 30 and deltaY 10,
                // so the method returns false; equal distances fall through to super.
                final float deltaX = Math.abs(x - mDownPosX);
                final float deltaY = Math.abs(y - mDownPosY);
                // 横向滑动时不拦截，交给子View处理
                if (deltaX > deltaY) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

}
