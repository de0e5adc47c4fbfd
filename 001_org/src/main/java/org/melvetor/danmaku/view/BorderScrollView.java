package org.melvetor.danmaku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A scroll view that tells its listener when the content has been scrolled to its top or to its
 * bottom (the lists use the bottom to load their next page).
 */
public class BorderScrollView extends ScrollView {

    public interface OnBorderListener {
        void onTop();

        void onBottom();
    }

    private OnBorderListener onBorderListener;

    public BorderScrollView(Context context) {
        super(context);
    }

    public BorderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BorderScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnBorderListener(OnBorderListener onBorderListener) {
        this.onBorderListener = onBorderListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Changes that are only horizontal (t equal to oldt) report nothing.
        if (onBorderListener == null || t == oldt) {
            return;
        }
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        // With t 600, height 400 and content 1000, 1000 >= 1000 counts as the bottom. It fires
        // again on each further change there. Content shorter than the view counts as bottom,
        // never top.
        if (content != null && t + getHeight() >= content.getMeasuredHeight()) {
            onBorderListener.onBottom();
        } else if (t <= 0) {
            onBorderListener.onTop();
        }
    }
}
