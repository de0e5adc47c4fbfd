/*
 * Base fragment with the same layout scheme as the activity base. onCreateView builds the root
 * either from the content layout alone or from the shared titled root with both stubs filled, and
 * onActivityCreated passes that root to setupView. It sums the time between each onResume and
 * onPause into a visible-time total. It also ties RxBus registration to onCreate and onDestroy
 * when initRxBus returns true.
 */
package org.evvovo.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;

import org.evvovo.common.view.R;

public abstract class AbsBaseFragment extends Fragment {
    protected Context mContext;
    private View mRootView;

    private long totalTime = 0;
    private long resumeTime;
    private long pauseTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate follows attachment, so getActivity gives the host activity, which is later used
        // for inflating.
        this.mContext = getActivity();
        enableRxBus(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        //Unregister the tag
        enableRxBus(false);
        super.onDestroy();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        int titleRes = bindTitleView();

        if(titleRes==-1){
            mRootView = LayoutInflater.from(mContext).inflate(bindContentView(), null);
        }else{
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.base_root_title_layer, null);
            initRootWithTitleView(titleRes);
        }

        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupView waits until onActivityCreated, when onCreateView has already built mRootView.
        setupView(mRootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
        // Each pause adds one visible span; resume at 1000 ms and pause at 4000 ms adds 3000.
        // Zeroing both stamps afterwards marks the span as counted.
        totalTime = totalTime + (pauseTime - resumeTime);
        //对存储的数据进行重置
        pauseTime = 0;
        resumeTime = 0;
    }

    private void initRootWithTitleView(int titleRes) {
        ViewStub stTitleBar = mRootView.findViewById(R.id.base_layout_title_bar);
        if (stTitleBar != null) {
            stTitleBar.setLayoutResource(titleRes);
            stTitleBar.inflate();
        }
        ViewStub stContent = mRootView.findViewById(R.id.base_layout_content);
        if (stContent != null) {
            stContent.setLayoutResource(bindContentView());
            stContent.inflate();
        }
    }

    protected abstract int bindContentView();

    /**
     * 绑定TitleBar
     * 在bindContentView之前
     */
    protected int bindTitleView() {
        return -1;
    }

    /**
     * 初始化视图，在onActivityCreated中调用
     */
    protected void setupView(View parentView) {

    }

    protected boolean initRxBus(){
       return false;
    }
    protected void enableRxBus(boolean register){
        if(initRxBus()){
            if(register){//注册
                RxBus.get().register(this);
            }else{//解注册
                RxBus.get().unregister(this);
            }
        }
    }
    /**
     * Searches only this fragment's root view and returns null before onCreateView has built it.
     */
    public final View findViewById(@IdRes int id) {
        return mRootView != null ? mRootView.findViewById(id) : null;
    }

    protected View getRootView() {
        return mRootView;
    }

    /**
     * @return page visible time(ms)
     */
    protected long getTotalTime() {
        // Counts only finished resume-to-pause spans, so time since the current onResume is not
        // yet included.
        return totalTime;
    }
}
