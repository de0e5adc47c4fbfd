package org.brisarex.main.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment base over the view binding named by the type argument: after the view is made it calls
 * initViewModel, initView and initData in that order.
 */
public abstract class BaseVBFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    protected VB createBinding(LayoutInflater inflater, ViewGroup container) {
        return ViewBindingUtil.inflate(getClass(), inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        initView();
        initData();
    }

    protected abstract void initViewModel();

    protected abstract void initView();

    protected abstract void initData();
}
