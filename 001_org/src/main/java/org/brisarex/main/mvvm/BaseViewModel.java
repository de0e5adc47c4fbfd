package org.brisarex.main.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * View model base: holds the repository made by {@link #createRepository()} and disposes the
 * requests of its {@link RxObserver}s when it is cleared. A screen that observes it with its
 * lifecycle calls {@link #resume()} on each resume and {@link #release()} when it is destroyed.
 */
public abstract class BaseViewModel<T extends BaseRepository> extends AndroidViewModel implements LifecycleObserver {

    protected T mRepository;

    /** shows the model's messages: a short toast, as the base screens' showMessage does */
    protected IBaseView iBaseView = new IBaseView() {
        @Override
        public void showMessage(String message) {
            ToastUtils.showShort(message);
        }
    };

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        mRepository = createRepository();
    }

    /**
     * Runs inside BaseViewModel's constructor, before subclass fields are initialised, so it must
     * not read them.
     */
    protected abstract T createRepository();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** the observing screen is resumed */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
    }

    /** the observing screen is destroyed */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every pending request but, unlike dispose, leaves the container open for
        // later additions.
        disposables.clear();
    }
}
