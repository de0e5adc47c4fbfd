/*
 * A DiscreteScrollView banner that can advance itself on a timer and keeps an attached
 * BannerDotView in step. Scroll and item-changed listeners move the selected dot to the position
 * modulo the dot count. A data observer registered in setAdapter recounts the dots and returns to
 * the first item whenever the data changes. hasAutoScroll starts an Rx interval that advances one
 * item per tick. A tick moves the banner only when its Activity is the top task, the view is
 * visible, it is not being touched and it has items. The timer stops on detach and is not
 * restarted on attach.
 */
package org.evvovo.v4.widget;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BannerRecycler extends DiscreteScrollView{

    /**
     * Holds the current auto-scroll subscription. It is disposed when hasAutoScroll is called
     * again and when the view is detached.
     */
    private Disposable mAutoDisposable;

    public BannerRecycler(final Context context) {
        super(context);
        init();
    }

    public BannerRecycler(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BannerRecycler(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Read only when hasAutoScroll starts a timer, so a change takes effect on the next call to
     * hasAutoScroll.
     */
    private int mIntervalDuration = 4000;//4秒循环一次

    private boolean isTouched = false;//是否正在触摸

    private void init(){

        setOverScrollEnabled(true);

        addScrollStateChangeListener(new ScrollStateChangeListener<ViewHolder>() {
            int lastCurrent;
            @Override
            public void onScroll(final float scrollPosition, final int currentPosition, final int newPosition, final ViewHolder currentHolder, final ViewHolder newHolder) {
                // Positions from an InfiniteScrollAdapter can be large; the modulo folds them onto
                // the dots. For example, position 1003 with 4 dots selects dot 3.
                if (mDotView !=null && mDotView.getDotCounts() !=0){
                    if (lastCurrent != currentPosition){
                        mDotView.setCurrentCount(currentPosition % mDotView.getDotCounts());
                    }
                }
            }

            @Override
            public void onScrollStart(final ViewHolder currentItemHolder, final int adapterPosition) {

            }

            @Override
            public void onScrollEnd(final ViewHolder currentItemHolder, final int adapterPosition) {

            }
        });

        addOnItemChangedListener(new OnItemChangedListener<ViewHolder>() {
            @Override
            public void onCurrentItemChanged(final @Nullable ViewHolder viewHolder, final int adapterPosition) {
                if (mDotView !=null && mDotView.getDotCounts() !=0){
                    mDotView.setCurrentCount(adapterPosition % mDotView.getDotCounts());
                }
            }
        });

        // Detaching only stops the timer; after the view is attached again, hasAutoScroll(true)
        // must be called to resume auto-scroll.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(final View v) {
            }

            @Override
            public void onViewDetachedFromWindow(final View v) {
                if (mAutoDisposable != null) {
                    mAutoDisposable.dispose();
                }
            }
        });
    }

    /**
     * The previous timer is always disposed first, so repeated calls never stack timers. Passing
     * false just stops auto-scroll.
     */
    @SuppressLint("CheckResult")
    public void hasAutoScroll(boolean hasAutoScroll) {
        if (mAutoDisposable != null) {
            mAutoDisposable.dispose();
        }

        if (hasAutoScroll) {
            // The first tick comes after one full interval. The timer runs on the io scheduler,
            // and ticks are delivered on the main thread because the handler touches the view.
            Observable.interval(mIntervalDuration, mIntervalDuration, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mAutoDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Compares the top task's activity class with the class of this view's
                            // Context, so a Context that is not the Activity itself makes this
                            // false and the banner does not advance.
                            boolean foreground = isForeground(getContext(), getContext().getClass().getName());
                            int itemCount = getAdapter().getItemCount();

                            if (foreground && getVisibility() == View.VISIBLE && !isTouched && itemCount > 0 ){
                                try {
                                    //自增
                                    int next = (getCurrentItem()+1) % itemCount;
                                    smoothScrollToPosition(next);
                                } catch (Exception e) {
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // Only DOWN and MOVE count as touching; UP, CANCEL and any other action clear the flag, so
        // auto-scroll can resume on the next tick.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE){
            isTouched = true;
        }else {
            isTouched = false;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // A null adapter registers no observer. Each call adds a new observer to the
        // adapter it is given.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    updateDotSize();
                }
            });
        }


        // Runs even for a null adapter; updateDotSize returns at once if there is no adapter.
        updateDotSize();
    }


    /**
     * When isInfinite is true, the adapter is wrapped, and updateDotSize then counts dots with
     * getRealItemCount instead of the wrapped count.
     */
    public void setAdapter(@Nullable Adapter adapter, boolean isInfinite) {
        setAdapter(isInfinite ? new InfiniteScrollAdapter(adapter) : adapter);
    }

    private BannerDotView mDotView;
    /**
     * The dot view can be attached before or after the adapter, because both paths call
     * updateDotSize.
     */
    public void attachDot(BannerDotView dotView){
        mDotView = dotView;
        updateDotSize();
    }

    /**
     * Every call resets the dots to 0 and scrolls to position 0, so any data change moves the
     * banner back to its first item. With 0 or 1 items, the dots are hidden.
     */
    private void updateDotSize() {
        if (mDotView != null && getAdapter() != null) {
            int itemCount = 0;
            if (getAdapter() instanceof InfiniteScrollAdapter) {
                itemCount = ((InfiniteScrollAdapter) getAdapter()).getRealItemCount();
            } else {
                itemCount = getAdapter().getItemCount();
            }

            if (itemCount <= 1) {
                mDotView.setVisibility(GONE);
            } else {
                mDotView.setVisibility(VISIBLE);
            }
            mDotView.setDotCounts(itemCount);
            mDotView.setCurrentCount(0);

            scrollToPosition(0);
        }
    }

    private boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single most recent task; an empty or null result counts as not in the
        // foreground.
        @SuppressWarnings("deprecation")
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }
}
