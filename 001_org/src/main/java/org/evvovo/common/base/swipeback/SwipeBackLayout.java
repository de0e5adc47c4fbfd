/*
 * Implements drag-to-close with ViewDragHelper. attachToActivity moves the window's content into
 * this layout, and the touch overrides feed events to the helper. DragCallback decides when a drag
 * is captured, how far the content may move and where a release settles. computeScroll drives that
 * settle animation and finishes the activity once the content has slid fully off. The finishing
 * flag, set on release or by scrollToFinishActivity, carries the close decision to computeScroll.
 */
package org.evvovo.common.base.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps an activity's content: dragging from the left edge to the right moves the content, and
 * letting go past a third of the width (or with a fling) slides it out and finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Release point as a fraction of the width: in a 1080 px layout, letting go past 324 px (or
     * any rightward fling) closes.
     */
    private static final float FINISH_FRACTION = 0.3f;

    private final ViewDragHelper dragHelper;
    private Activity activity;
    private View content;
    private boolean enable = true;
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Only drags that begin at the left edge reach onEdgeTouched, which gates capture.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /** moves the activity's content into this layout, which takes its place in the window */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        // A transparent window lets the screen underneath show as the content slides away; the
        // moved content is painted white so it stays opaque.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // The view must leave the decor before addView, since a view has only one parent; this
        // layout then takes its place as the decor's child.
        decor.removeView(decorChild);
        decorChild.setBackgroundColor(Color.WHITE);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        this.enable = enable;
    }

    /** slides the content out and then finishes the activity */
    public void scrollToFinishActivity() {
        // With no attached content there is nothing to slide, so the activity finishes at once.
        if (content == null) {
            finishActivity();
            return;
        }
        finishing = true;
        // Slides to left equal to the width; computeScroll finishes the activity once it arrives
        // there.
        dragHelper.smoothSlideViewTo(content, getWidth(), 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable) {
            return false;
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling advances one animation frame; while it reports motion, another frame is
        // requested.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        } else if (finishing && content != null && content.getLeft() >= getWidth()) {
            finishActivity();
        }
    }

    private void finishActivity() {
        finishing = false;
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            // No window animation, since the content has already slid out.
            activity.overridePendingTransition(0, 0);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        private boolean edgeTouched;

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the moved content, and only after an edge touch, so a drag that starts
            // mid-screen never moves it.
            return child == content && edgeTouched;
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            edgeTouched = (edgeFlags & ViewDragHelper.EDGE_LEFT) != 0;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A non-zero range lets the helper count horizontal movement beyond touch slop as a
            // drag.
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the content between 0 and the full width, so it never moves left of its place.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // Reset so the next gesture must start at the edge again.
            edgeTouched = false;
            // Without a rightward fling, position decides: with width 1000, left 350 is past 300
            // and closes, while left 250 settles back to 0.
            boolean out = xvel > 0 || releasedChild.getLeft() > getWidth() * FINISH_FRACTION;
            finishing = out;
            dragHelper.settleCapturedViewAt(out ? getWidth() : 0, 0);
            invalidate();
        }
    }
}
