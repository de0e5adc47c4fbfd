package org.melvetor.danmaku.swipeback.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.evvovo.common.base.swipeback.SwipeBackActivityBase;
import org.evvovo.common.base.swipeback.SwipeBackLayout;
import org.melvetor.danmaku.helper.Constants;

/**
 * Activity that closes with a swipe from the left edge (see {@link SwipeBackLayout}).
 */
public class SwipeBackActivity extends FragmentActivity implements SwipeBackActivityBase {

    private SwipeBackLayout swipeBackLayout;

    /** the app's shared preferences */
    protected SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(Constants.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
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
