/*
 * Exposes one request for the short videos of a category. It builds the service through
 * NetworkHelper and hands the Observable back unsubscribed, so the caller picks threads and
 * subscribes.
 */
package org.evvovo.v4.activity.vm;

import android.app.Application;

import io.reactivex.Observable;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.network.NetworkHelper;
import org.evvovo.v4.bean.AuthorVideoListEntity;
import org.evvovo.v4.emum.VideoContentType;
import org.evvovo.v4.service.NowTvNewService;

public class ShortVideoViewModel extends BaseViewModel {

    public ShortVideoViewModel(Application application) {
        super(application);
    }

    @Override
    protected BaseRepository createRepository() {
        return null;
    }

    /**
     * The enum is reduced to its getType() value before the call, so a null contentType throws
     * here.
     */
    public Observable<AuthorVideoListEntity> getShortListForCateId(int categoryId, VideoContentType contentType, int pageNo, int pageSize){
        return NetworkHelper.getInstance()
                .obtainRetrofitService(NowTvNewService.class)
                .getShortListForCateId(categoryId, contentType.getType(), pageNo, pageSize);
    }
}
