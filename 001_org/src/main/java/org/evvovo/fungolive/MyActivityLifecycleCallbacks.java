package org.evvovo.fungolive;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.evvovo.analytics.feature.AnalyticsCore;

/**
 * App-wide activity callbacks registered by EvvovoApplication.registerLifeCallBack: reports each
 * activity's resume and pause to the analytics core (session and page time).
 */
public class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Application application;

    public MyActivityLifecycleCallbacks(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AnalyticsCore.getInstance().onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsCore.getInstance().onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
