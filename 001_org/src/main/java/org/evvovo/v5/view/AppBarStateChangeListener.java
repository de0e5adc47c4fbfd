/*
 * Each offset callback sorts the offset into a state, compares it with the stored state, calls the
 * abstract hook only when they differ, then stores the new state; subclasses implement only
 * onStateChanged.
 */
package org.evvovo.v5.view;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns AppBarLayout offsets into three states (fully expanded, fully collapsed, in between) and
 * reports each change of state once through {@link #onStateChanged}.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum state {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset between the ends reports nothing, while a first offset of
     * 0 reports EXPANDED.
     */
    private state mCurrentState = state.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (mCurrentState != state.EXPANDED) {
                onStateChanged(appBarLayout, state.EXPANDED);
            }
            mCurrentState = state.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != state.COLLAPSED) {
                onStateChanged(appBarLayout, state.COLLAPSED);
            }
            mCurrentState = state.COLLAPSED;
        } else {
            if (mCurrentState != state.IDLE) {
                onStateChanged(appBarLayout, state.IDLE);
            }
            mCurrentState = state.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, state state);
}
