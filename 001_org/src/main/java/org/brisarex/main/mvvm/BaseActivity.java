package org.brisarex.main.mvvm;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import org.evvovo.common.utils.PrefsUtils;

import org.brisarex.main.R;

/**
 * Screen base: shows the view binding named by the type argument (or, with none, the layout of
 * {@link #getLayoutId()}), then calls initViewModel, initView and initData in that order. A
 * shared title bar (layout_title_bar) in the layout gets a working back button and the text of
 * {@link #setTitle(CharSequence)}.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;

    private boolean swipeBackEnable = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the content is set; a screen that overrides needImmersionBar to return false
        // keeps the status bar of its theme.
        if (needImmersionBar()) {
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }
        // A null binding falls back to getLayoutId(); with neither, the screen is left without a
        // content view.
        binding = ViewBindingUtil.inflate(getClass(), getLayoutInflater(), null);
        if (binding != null) {
            setContentView(binding.getRoot());
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Looked up after the content is set; a layout without the shared title bar just gets no
        // back handler.
        View back = findViewById(R.id.iv_titlebar_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
        // Runs in this order after the content exists, so initView can use the views and the view
        // model made in initViewModel.
        initViewModel();
        initView();
        initData();
    }

    /** the layout of a screen without a view binding; 0: none */
    protected int getLayoutId() {
        return 0;
    }

    /** whether the screen sets up the status bar (ImmersionBar) itself when created */
    protected boolean needImmersionBar() {
        return true;
    }

    /** the app's shared preferences */
    public SharedPreferences getPrefs() {
        return PrefsUtils.getPrefs(this);
    }

    /** the screen's view model of the given class, made on first use */
    public <T extends ViewModel> T addViewModel(Class<T> modelClass) {
        // Scoped to this activity: a second call with the same class returns the same instance.
        return new ViewModelProvider(this).get(modelClass);
    }

    /** whether the screen may be closed by swiping back */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }

    public void showMessage(String message) {
        ToastUtils.showShort(message);
    }

    public VB getBinding() {
        return binding;
    }

    protected abstract void initViewModel();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Called before the content is set, or for a layout without the title bar, only the window
        // title changes.
        TextView tvTitle = findViewById(R.id.tv_titlebar_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
