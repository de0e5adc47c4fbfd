package org.evvovo.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.evvovo.common.utils.Logger;

/**
 * Runs work on an IO thread; {@link #run} hands the result to the main thread.
 */
public class RxAsync {

    /** doInBackgroud on an IO thread, then onPost(result) on the main thread (a null result too) */
    public static <T> void run(final RxAsyncCallback<T> callback) {
        // RxJava 2 does not allow null emissions. Wrapping the result in a one-element array lets
        // a null result reach onPost.
        Observable.fromCallable(() -> new Object[]{callback.doInBackgroud()})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> callback.onPost((T) result[0]), Logger::e);
    }

    /** doInBackgroud on an IO thread */
    public static void runBackground(final RxAsyncBackgroudCallback callback) {
        Schedulers.io().scheduleDirect(() -> {
            try {
                // Exceptions are caught here so that they are logged instead of lost on the IO
                // thread.
                callback.doInBackgroud();
            } catch (Exception e) {
                Logger.e(e);
            }
        });
    }
}
