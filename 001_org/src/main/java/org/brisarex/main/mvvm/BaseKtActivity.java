package org.brisarex.main.mvvm;

import android.content.Context;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import kotlinx.coroutines.CoroutineScope;

/**
 * The base of the Kotlin screens: {@link BaseActivity} with a view-model provider and a coroutine scope.
 */
public abstract class BaseKtActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    /**
     * This activity itself; it works as a Context only once the activity is attached.
     */
    protected final Context mContext = this;

    /** the provider of the screen's view models */
    public ViewModelProvider getVmp() {
        // A new provider on each call, yet the same model instance per class.
        return new ViewModelProvider(this);
    }

    /** the coroutine scope of the screen, cancelled when it is destroyed */
    public CoroutineScope getScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }
}
