package org.brisarex.main.helper;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for Observables: work on IO, results on the main thread.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> io_main() {
        // Use it with compose(): subscribing runs on the IO scheduler and onNext and the other
        // callbacks run on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
