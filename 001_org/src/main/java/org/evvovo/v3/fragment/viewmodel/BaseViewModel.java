/*
 * Android view model that holds an optional lifecycle owner, so callers can check whether the UI
 * may still be updated, and tests whether the first of several JSON strings has content.
 */
package org.evvovo.v3.fragment.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.evvovo.common.utils.StringUtils;

public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    private LifecycleOwner lifecycleOwner;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Returns false until setLifecycleOwner has been given a non-null owner, and returns false
     * again once that owner reaches DESTROYED; any earlier state (created, started, resumed)
     * counts as updatable.
     */
    public boolean canUpdateUI() {
        if (lifecycleOwner == null) {
            return false;
        }
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return false;
        }
        return true;
    }

    /**
     * Only the first argument is checked; for example hasJsonData("", "{}") is false and
     * hasJsonData("{}", "") is true.
     */
    public boolean hasJsonData(String... json) {
        if (json == null || StringUtils.isBlank(json[0])) {
            return false;
        }
        return true;
    }
}
