/*
 * Wraps RxJava2CallAdapterFactory so that each Rx return type of a service method subscribes on
 * the IO scheduler and is observed on the Android main thread; getInstance hands out one shared
 * factory that keeps no per-Retrofit state.
 */
package org.brisarex.network.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava call adapter of the app's services: requests run on the IO scheduler and results are
 * delivered on the main thread.
 */
public class RxJavaFactory extends CallAdapter.Factory {

    private static final RxJavaFactory INSTANCE = new RxJavaFactory();

    /**
     * createWithScheduler makes the wrapped adapter subscribe each call on Schedulers.io(), so the
     * request runs on an IO thread rather than the subscriber's.
     */
    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

    public static RxJavaFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final CallAdapter<Object, Object> adapter =
                (CallAdapter<Object, Object>) original.get(returnType, annotations, retrofit);
        // Null means the return type is not one the wrapped factory handles; returning null lets
        // Retrofit try its next call adapter factory.
        if (adapter == null) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object result = adapter.adapt(call);
                // Each of the five RxJava 2 types has its own observeOn, so the result is cast to
                // its exact type before switching to the main thread; any other result is returned
                // unchanged.
                if (result instanceof Observable) {
                    return ((Observable<?>) result).observeOn(AndroidSchedulers.mainThread());
                }
                if (result instanceof Flowable) {
                    return ((Flowable<?>) result).observeOn(AndroidSchedulers.mainThread());
                }
                if (result instanceof Single) {
                    return ((Single<?>) result).observeOn(AndroidSchedulers.mainThread());
                }
                if (result instanceof Maybe) {
                    return ((Maybe<?>) result).observeOn(AndroidSchedulers.mainThread());
                }
                if (result instanceof Completable) {
                    return ((Completable) result).observeOn(AndroidSchedulers.mainThread());
                }
                return result;
            }
        };
    }
}
