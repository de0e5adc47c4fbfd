package org.brisarex.main.mvvm;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Fragment base of the Kotlin screens whose binding the subclass makes in {@link #getBinding}.
 */
public abstract class BaseKtVBFragment<VB extends ViewBinding> extends BaseVBFragment<VB> {

    /**
     * Replaces the reflective lookup of BaseVBFragment, so the type argument need not be a
     * concrete binding class.
     */
    @Override
    protected VB createBinding(LayoutInflater inflater, ViewGroup container) {
        return getBinding(inflater, container);
    }

    protected abstract VB getBinding(LayoutInflater inflater, ViewGroup container);
}
