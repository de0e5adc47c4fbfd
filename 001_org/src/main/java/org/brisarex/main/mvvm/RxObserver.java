package org.brisarex.main.mvvm;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.brisarex.network.retrofit.ApiException;

/**
 * Observer of the app's requests. The owner ties the request to a life span: a
 * {@link BaseViewModel} disposes it when cleared, a {@link Lifecycle} or {@link LifecycleOwner}
 * when destroyed; a Context or null ties it to nothing. A failed request shows its message as a
 * toast unless {@link #hasToast()} says no.
 */
public abstract class RxObserver<T> implements Observer<T> {

    private final Object owner;

    public RxObserver() {
        this(null);
    }

    public RxObserver(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (owner instanceof BaseViewModel) {
            ((BaseViewModel<?>) owner).addDisposable(d);
        } else {
            Lifecycle lifecycle = owner instanceof Lifecycle ? (Lifecycle) owner
                    : owner instanceof LifecycleOwner ? ((LifecycleOwner) owner).getLifecycle() : null;
            if (lifecycle != null) {
                // An owner already destroyed cancels the request at once, and no observer is added
                // to its lifecycle.
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    d.dispose();
                    return;
                }
                // Only ON_DESTROY ends the request; stop and pause leave it running.
                lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY && !d.isDisposed()) {
                        d.dispose();
                    }
                });
            }
        }
    }

    /**
     * Subclasses overriding onError call super to keep the toast.
     */
    @Override
    public void onError(Throwable e) {
        if (hasToast()) {
            // Only ApiException messages are shown; network, parse and other failures, and null or
            // empty messages, show nothing.
            String message = e instanceof ApiException ? e.getMessage() : null;
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showShort(message);
            }
        }
    }

    @Override
    public void onComplete() {
    }

    /** whether a failure shows its message; override to keep quiet */
    public boolean hasToast() {
        return true;
    }
}
