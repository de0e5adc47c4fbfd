/*
 * Cycles a floating ad image through a list of items, one per round. Each round keeps the view
 * hidden for the item's interval in seconds, then loads its image and shows it for its times value
 * in seconds. It then moves to the next item, wrapping around. The phases chain through RxJava
 * timers whose Disposables are kept, so destoryDisposable can stop the loop. setAdFloatItemArrays
 * must run before start.
 */
package org.evvovo.v4.manager;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.brisarex.main.helper.RxSchedulers;
import org.evvovo.v3.model.AdFloatItem;
import org.melvetor.danmaku.helper.DisplayImageOptions;
import org.melvetor.danmaku.helper.ImageLoader;

public class FloatAdManager {
    private List<AdFloatItem> adFloatItemArrays = new ArrayList<>();
    private ImageView floatView;
    private FloatAdListener adListener;
    /**
     * Count of completed rounds; modulo the list size it picks the current item.
     */
    private int retryCount = 0;

    private Disposable hideDisposable;
    private Disposable showDisposable;
    private int showTime;
    private int hideTime;

    /**
     * A null list becomes empty, so start then does nothing; a non-null list is kept as given, not
     * copied.
     */
    public void setAdFloatItemArrays(ImageView floatView, List<AdFloatItem> adFloatItemArrays, FloatAdListener adListener) {
        this.adFloatItemArrays = adFloatItemArrays == null ? new ArrayList<>() : adFloatItemArrays;
        this.adListener = adListener;
        this.floatView = floatView;
    }

    public void start() {
        if (adFloatItemArrays != null && adFloatItemArrays.size() > 0) {
            retryCount = 0;
            startOnHide();
        }
    }

    private void startOnHide() {
        List<AdFloatItem> floatArrays = adFloatItemArrays;
        // Example: with three items, rounds 0, 1, 2, 3 use indexes 0, 1, 2, 0.
        int index = retryCount % adFloatItemArrays.size();
        final AdFloatItem adFloatItem = floatArrays.get(index);
        try {
            // times sets the visible duration and interval the hidden one, both in seconds. If
            // parsing throws, any value not yet parsed keeps its previous round's value, which is
            // 0 before any round.
            showTime = Integer.parseInt(adFloatItem.getTimes().trim());
            hideTime = Integer.parseInt(adFloatItem.getInterval().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (showTime < 0) {
            showTime = 0;
        }

        if (hideTime < 0) {
            hideTime = 0;
        }

        // Cancels pending timers, so calling start again does not leave the old cycle running
        // alongside the new one.
        destoryDisposable();
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
            // Rebinds the click listener each round, so clicks report the current item, even while
            // the view is hidden.
            floatView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adListener != null) {
                        adListener.onClick(adFloatItem);
                    }
                }
            });
        }
        if (adListener != null) {
            adListener.hide(adFloatItem);
        }
        Observable.timer(hideTime, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        hideDisposable = d;
                    }

                    @Override
                    public void onNext(Long o) {
                        if (floatView != null) {
                            DisplayImageOptions options = new DisplayImageOptions.Builder()
                                    .cacheInMemory(false)
                                    .cacheOnDisk(false)
                                    .bitmapConfig(Bitmap.Config.RGB_565)
                                    .build();

                            // The view becomes visible only when the image loads; on failure it
                            // stays hidden, yet show is still reported and the show timer still
                            // starts.
                            ImageLoader.getInstance().loadImage(floatView.getContext(), adFloatItem.getPic1(), floatView, options, new ImageLoader.ImageLoadCallback() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    floatView.setVisibility(View.VISIBLE);

                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                        }

                        if (adListener != null) {
                            adListener.show(adFloatItem);
                        }

                        startShow();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void startShow() {
        destoryDisposable();
        Observable.timer(showTime, TimeUnit.SECONDS)
                .compose(RxSchedulers.io_main())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showDisposable = d;
                    }

                    @Override
                    public void onNext(Long o) {
                        //开启下一轮循环
                        retryCount++;
                        // Each call returns after subscribing a timer, so successive rounds do not
                        // deepen the call stack.
                        startOnHide();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Stops both phase timers; the cycle then halts until start runs again, which resets to the
     * first item.
     */
    public void destoryDisposable() {
        if (hideDisposable != null && !hideDisposable.isDisposed()) {
            hideDisposable.dispose();
        }
        if (showDisposable != null && !showDisposable.isDisposed()) {
            showDisposable.dispose();
        }
    }
}
