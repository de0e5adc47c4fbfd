/*
 * A ViewDragHelper decides in onInterceptTouchEvent when a touch becomes a drag of a visible
 * child, and onTouchEvent feeds it the rest of the gesture. The callback clamps the moving child
 * inside the padding. On release, it rewrites the child's constraints so the next layout keeps it
 * at the dropped spot.
 */
package org.evvovo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.customview.widget.ViewDragHelper;

/**
 * A ConstraintLayout whose children (the floating entry of the start and home screens) the user
 * can drag inside it; a child stays where it was dropped.
 */
public class VDHLayout extends ConstraintLayout {

    private final ViewDragHelper dragHelper;

    public VDHLayout(Context context) {
        this(context, null);
    }

    public VDHLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VDHLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child.getVisibility() == VISIBLE;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps the left edge between the left padding and the last spot where the child
                // still fits: a width of 1080, no padding and a 200 px child allow 0 to 880.
                return Math.max(getPaddingLeft(), Math.min(left, getWidth() - getPaddingRight() - child.getWidth()));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return Math.max(getPaddingTop(), Math.min(top, getHeight() - getPaddingBottom() - child.getHeight()));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A positive range lets the helper take over a drag that starts on a child that
                // handles clicks itself.
                return getWidth() - child.getWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return getHeight() - child.getHeight();
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                // keeps the dropped place across the next layout pass
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.leftMargin = child.getLeft();
                lp.topMargin = child.getTop();
                // Anchors the child to the parent's start and top only; clearing end and bottom
                // stops the opposite constraints from pulling it away from these margins.
                lp.startToStart = LayoutParams.PARENT_ID;
                lp.topToTop = LayoutParams.PARENT_ID;
                lp.endToEnd = LayoutParams.UNSET;
                lp.bottomToBottom = LayoutParams.UNSET;
                child.setLayoutParams(lp);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // True only when a child lies under the touch, so touches on empty space are not consumed
        // and reach the views below.
        return dragHelper.findTopChildUnder((int) event.getX(), (int) event.getY()) != null;
    }
}
