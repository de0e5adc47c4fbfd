/*
 * Extends the standard scrolling-view behavior and sets the scrolling child's bottom padding to
 * the AppBarLayout's total scroll range plus its top. For example, a range of 300 with top at -100
 * gives padding 200; when fully collapsed, top is -300 and the padding is 0. The padding is
 * written only when it differs, and a change requests a layout.
 */
package org.evvovo.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;

    public FixScrollingBehavior() {
    }

    public FixScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (appBarLayout == null) {
            // The first dependency is cached and cast; this depends on the base behavior depending
            // only on an AppBarLayout.
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean result = super.onDependentViewChanged(parent, child, dependency);
        boolean paddingChange = calculateBottomPadding(appBarLayout) != child.getPaddingBottom();
        if (paddingChange) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), calculateBottomPadding(appBarLayout));
            child.requestLayout();
        }

        // Returning true when only the padding changed still tells CoordinatorLayout that the
        // child's layout changed.
        return paddingChange || result;
    }

    private int calculateBottomPadding(AppBarLayout appBarLayout) {
        return appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
    }
}
