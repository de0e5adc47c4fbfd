/*
 * Base activity that builds its view from subclass-supplied layout ids in onCreate, then hands the
 * root to setupView. Without a title layout the content layout is the root. Otherwise a shared
 * root layout is inflated and its title and content stubs are filled. Guide and placeholder layers
 * are inflated lazily from further stubs and can be removed and later re-attached at their first
 * position. RxBus registration follows onCreate and onDestroy, but only when initRxBus returns
 * true.
 */
package org.evvovo.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.hwangjr.rxbus.RxBus;

import org.evvovo.common.utils.ViewUtils;
import org.evvovo.common.view.R;

public abstract class AbsBaseActivity extends FragmentActivity{
    private Activity mContext;

    private View mRootView;
    private View mGuideLayer;
    private ViewGroup mGuideParent;
    private int mGuideIndex;
    private View mPlaceLayer;
    private ViewGroup mPlaceParent;
    private int mPlaceIndex;
    private View mTitleRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        enableRxBus(true);
        loadRootLayer();

        // Runs after setContentView, so subclasses can find any view in the root here.
        setupView(mRootView);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        enableRxBus(false);
    }

    protected void enableRxBus(boolean enable){
        if(initRxBus()){
            if(enable){
                RxBus.get().register(this);
            }else{
                RxBus.get().unregister(this);
            }
        }
    }

    private void loadRootLayer() {
        int titleRes = bindTitleView();

        // -1 is the bindTitleView default and means no title bar. Any other value is used as the
        // title stub's layout resource.
        if(titleRes==-1){
            mRootView = LayoutInflater.from(this).inflate(bindContentView(), null);
            setContentView(mRootView);
        }else{
            mRootView = LayoutInflater.from(this).inflate(R.layout.base_root_title_layer, null);
            setContentView(mRootView);

            initRootWithTitleView(titleRes);
        }
    }

    private void initRootWithTitleView(int titleRes) {
        ViewStub stTitleBar = mRootView.findViewById(R.id.base_layout_title_bar);
        // The null checks let the shared root layout lack a stub. mTitleRootView then stays null
        // and setTitleViewColor does nothing.
        if (stTitleBar != null) {
            stTitleBar.setLayoutResource(titleRes);
            mTitleRootView =stTitleBar.inflate();
        }
        ViewStub stContent = mRootView.findViewById(R.id.base_layout_content);
        if (stContent != null) {
            stContent.setLayoutResource(bindContentView());
            stContent.inflate();
        }
    }

    protected Activity getThisContext() {
        return mContext;
    }

    /**
     * 设置TitleView颜色
     *
     * @param colorRes
     */
    protected void setTitleViewColor(int colorRes) {
        if (mTitleRootView != null) {
            int colorInt = ContextCompat.getColor(mContext, colorRes);
            mTitleRootView.setBackgroundColor(colorInt);
        }
    }

    protected View loadGuideLayer(int layoutRes) {
        return loadGuideLayer(layoutRes, false);

    }

    protected View loadGuideLayer(int layoutRes, boolean needTopMargin) {
        // A ViewStub can inflate only once, so the first call inflates it and records the parent
        // and index. Later calls reuse the same view.
        if (mGuideLayer == null) {
            ViewStub stub = mRootView.findViewById(R.id.base_layout_guide);
            if (stub != null) {
                stub.setLayoutResource(layoutRes);
                mGuideLayer = stub.inflate();
                mGuideParent = (ViewGroup) mGuideLayer.getParent();
                mGuideIndex = mGuideParent.indexOfChild(mGuideLayer);

                if(needTopMargin){
                    // The cast requires the stub's parent to be a FrameLayout. The margin is only
                    // applied on the first inflate, not on re-attach.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mGuideLayer.getLayoutParams();
                    lp.setMargins(0, getResources().getDimensionPixelSize(R.dimen.px_44), 0, 0);
                }
            }
        } else if (mGuideLayer.getParent() == null && mGuideParent != null) {
            mGuideParent.addView(mGuideLayer, Math.min(mGuideIndex, mGuideParent.getChildCount()));
        }
        return mGuideLayer;
    }

    protected abstract int bindContentView();

    protected int bindTitleView() {
        return -1;
    }

    protected void setupView(View parentView) {
    }

    /**
     * mGuideLayer stays set, so a later loadGuideLayer reuses this view instead of inflating
     * again.
     */
    protected void removeGuideLayer() {
        ViewUtils.removeView(mGuideLayer);
    }

    /**
     * Same lazy inflate and re-attach rules as loadGuideLayer, applied to the place stub, with no
     * margin option.
     */
    protected View loadPlaceLayer(int layoutRes) {
        if (mPlaceLayer == null) {
            ViewStub stub = mRootView.findViewById(R.id.base_layout_place);
            if (stub != null) {
                stub.setLayoutResource(layoutRes);
                mPlaceLayer = stub.inflate();
                mPlaceParent = (ViewGroup) mPlaceLayer.getParent();
                mPlaceIndex = mPlaceParent.indexOfChild(mPlaceLayer);
            }
        } else if (mPlaceLayer.getParent() == null && mPlaceParent != null) {
            mPlaceParent.addView(mPlaceLayer, Math.min(mPlaceIndex, mPlaceParent.getChildCount()));
        }
        return mPlaceLayer;
    }

    protected void removePlaceLayer() {
        ViewUtils.removeView(mPlaceLayer);
    }

    /**
     * Return true to be registered with RxBus in onCreate and unregistered in onDestroy.
     */
    protected boolean initRxBus(){
        return false;
    }
}
