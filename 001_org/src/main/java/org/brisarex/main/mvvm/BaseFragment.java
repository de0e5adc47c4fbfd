package org.brisarex.main.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Fragment base over the layout of {@link #getLayoutId()}: after the view is made it calls
 * initViewModel, initView and initData in that order; {@link #findViewById} looks in that view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach; null until the fragment is attached.
     */
    protected Context mContext;
    protected View mRootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot stays false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View models come first so initView can observe them, and initData then works on views
        // already set up.
        initViewModel();
        initView();
        initData();
    }

    /**
     * Null before onCreateView, or when the id is not in this layout.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    /** the view model of that class kept by the owner (this fragment, or its activity to share one) */
    public <T extends ViewModel> T addViewModel(ViewModelStoreOwner owner, Class<T> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }

    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    protected abstract int getLayoutId();

    protected abstract void initViewModel();

    protected abstract void initView();

    protected abstract void initData();
}
