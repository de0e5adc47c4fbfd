/*
 * Gives a settings screen the swipe-back gesture: onCreate makes the SwipeBackLayout, onPostCreate
 * moves the built content into it, and the three interface methods forward to it. Those methods
 * therefore work only once onCreate has run.
 */
package org.evvovo.common.base;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import org.evvovo.common.base.swipeback.SwipeBackActivityBase;
import org.evvovo.common.base.swipeback.SwipeBackLayout;

/**
 * PreferenceActivity that closes with a swipe from the left edge (see {@link SwipeBackLayout}).
 */
public class SwipeBackPreferenceActivity extends PreferenceActivity implements SwipeBackActivityBase {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created right after the platform's onCreate, so the interface methods can reach it from
        // then on.
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Done in onPostCreate because the content must already be in the decor view;
        // attachToActivity moves the decor's first child into the layout.
        swipeBackLayout.attachToActivity(this);
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        swipeBackLayout.scrollToFinishActivity();
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
