/*
 * Passes each size change of this layout to one listener, after the base handling. A new listener
 * replaces the old one, and null stops the reports.
 */
package org.melvetor.danmaku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A root layout that reports its size changes, e.g. when the soft keyboard opens or closes.
 */
public class ResizeLayout extends LinearLayout {
    private OnResizeListener mListener;

    public interface OnResizeListener {
        void OnResize(int w, int h, int oldw, int oldh);
    }

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With no listener set, size changes are dropped, not kept for later.
        if (mListener != null) {
            mListener.OnResize(w, h, oldw, oldh);
        }
    }
}
