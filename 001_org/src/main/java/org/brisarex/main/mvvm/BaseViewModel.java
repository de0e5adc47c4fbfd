package org.brisarex.main.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * View model base: holds the repository made by {@link #createRepository()} and disposes the
 * requests of its {@link RxObserver}s when it is cleared.
 */
public abstract class BaseViewModel<T extends BaseRepository> extends AndroidViewModel {

    protected T mRepository;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        mRepository = createRepository();
    }

    protected abstract T createRepository();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
