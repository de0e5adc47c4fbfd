package org.brisarex.main.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;

import kotlinx.coroutines.CoroutineScope;

/**
 * Fragment base over the view binding named by the type argument: after the view is made it calls
 * initViewModel, initView and initData in that order.
 */
public abstract class BaseVBFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    protected Context mContext;

    /** set once initData has run for the current view */
    protected boolean isDataInitiated;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The default createBinding returns null when no superclass names a concrete binding
        // class; such fragments must override it, or getRoot fails.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    protected VB createBinding(LayoutInflater inflater, ViewGroup container) {
        return ViewBindingUtil.inflate(getClass(), inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View models first so initView can observe them; the flag is set only after initData
        // returns, so a throw leaves it false.
        initViewModel();
        initView();
        initData();
        isDataInitiated = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so a view rebuilt from the back stack reads false until initData
        // runs again.
        isDataInitiated = false;
    }

    public VB getBinding() {
        return binding;
    }

    /** the provider of the fragment's view models */
    public ViewModelProvider getVmp() {
        return new ViewModelProvider(this);
    }

    /** the coroutine scope of the fragment, cancelled when it is destroyed */
    public CoroutineScope getScope() {
        // Tied to the fragment's lifecycle, not its view's, so work here can outlive the view.
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    protected abstract void initViewModel();

    protected abstract void initView();

    protected abstract void initData();
}
