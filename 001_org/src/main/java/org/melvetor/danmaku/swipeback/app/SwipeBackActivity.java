package org.melvetor.danmaku.swipeback.app;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import org.evvovo.common.base.swipeback.SwipeBackActivityBase;
import org.evvovo.common.base.swipeback.SwipeBackLayout;
import org.melvetor.danmaku.helper.PrefsUtils;

/**
 * Activity that closes with a swipe from the left edge (see {@link SwipeBackLayout}).
 */
public class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase {

    private SwipeBackLayout swipeBackLayout;
    /** The app's preferences, which the screens built on this class read and write. */
    protected SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses return false from needImmersionBar to skip this.
        if (needImmersionBar()) {
            // Dark status bar icons, with the content kept clear of the status bar.
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }
        prefs = PrefsUtils.getPrefs(this);
        // Created here but attached only in onPostCreate, after the subclass has set its content
        // view in onCreate.
        swipeBackLayout = new SwipeBackLayout(this);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /** whether the screen sets up the status bar (ImmersionBar) when created */
    protected boolean needImmersionBar() {
        return true;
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
