package org.melvetor.danmaku.swipeback.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.evvovo.common.base.swipeback.SwipeBackActivityBase;
import org.evvovo.common.base.swipeback.SwipeBackLayout;

/**
 * Activity that closes with a swipe from the left edge (see {@link SwipeBackLayout}).
 */
public class SwipeBackActivity extends FragmentActivity implements SwipeBackActivityBase {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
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
