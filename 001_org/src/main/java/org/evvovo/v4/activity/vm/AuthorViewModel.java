/*
 * Fetches author data from a remote service for author screens in two styles: some methods
 * subscribe at once and push the response's data into one of three LiveData fields, others hand
 * back the raw Observable so the caller decides when to subscribe and which page to ask for. Each
 * call gets the service afresh from NetworkHelper and does not go through the repository made in
 * createRepository.
 */
package org.evvovo.v4.activity.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;

import java.util.List;

import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.evvovo.bean.MuiltBaseResponse;
import org.evvovo.v4.activity.model.AuthorRepository;
import org.evvovo.v4.bean.AuthorInfoEntity;
import org.evvovo.v4.bean.AuthorVideoListEntity;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.emum.VideoContentType;
import org.evvovo.v4.service.NowTvNewService;

public class AuthorViewModel extends BaseViewModel<AuthorRepository> {

    /**
     * Holds the data list from the latest getRecAuthorByChannel reply; recAuthorPerson and
     * authorInfo are filled the same way by their own fetch methods, so observers only ever see
     * the most recent answer.
     */
    public MutableLiveData<List<AuthorInfoEntity>> recAuthorChannel = new MutableLiveData<>();
    public MutableLiveData<List<AuthorInfoEntity>> recAuthorPerson = new MutableLiveData<>();
    public MutableLiveData<AuthorInfoEntity> authorInfo = new MutableLiveData<>();

    public AuthorViewModel(Application application) {
        super(application);
    }

    @Override
    protected AuthorRepository createRepository() {
        return new AuthorRepository();
    }
    /**
     * The content type enum is reduced to its numeric type before the request; the Observable is
     * returned unsubscribed, so nothing is fetched until the caller subscribes.
     */
    public Observable<AuthorVideoListEntity> getAuthorVideoList(String useId, VideoContentType videoContentType, int pageNo, int pageSize){
        return NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).getAuthorVideoList(useId, videoContentType.getType(), pageNo, pageSize);
    }

    public void getRecAuthorByChannel(int channelId) {
        // Subscribes immediately and posts only response.data, using postValue so the update may
        // come from a background thread. No onError is overridden here, so after a failed request
        // this LiveData keeps its previous value.
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).getRecAuthorByChannel(channelId).subscribe(new RxObserver<MuiltBaseResponse<List<AuthorInfoEntity>>>(this) {
            @Override
            public void onNext(MuiltBaseResponse<List<AuthorInfoEntity>> userInfoEntityRx) {
                recAuthorChannel.postValue(userInfoEntityRx.data);
            }
        });
    }

    public void getRecAuthorByPerson(String userId) {
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).getRecAuthorByPerson(userId).subscribe(new RxObserver<MuiltBaseResponse<List<AuthorInfoEntity>>>(this) {
            @Override
            public void onNext(MuiltBaseResponse<List<AuthorInfoEntity>> userInfoEntityRx) {
                recAuthorPerson.postValue(userInfoEntityRx.data);
            }
        });
    }

    public void getAuthorInfo(String userId) {
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).getAuthorInfo(userId).subscribe(new RxObserver<MuiltBaseResponse<AuthorInfoEntity>>(this) {
            @Override
            public void onNext(MuiltBaseResponse<AuthorInfoEntity> userInfoEntityRx) {
                authorInfo.postValue(userInfoEntityRx.data);
            }
        });
    }


    public Observable<MuiltBaseResponse<List<AuthorInfoEntity>>> getFocusAuthorList(int pageNo, int pagerSize) {
        return NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).getFocusAuthorList(pageNo,pagerSize);
    }

    public Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getFocusVideoList(int pageNo, int pagerSize) {
        // Always asks for short_video content whatever the caller shows; page number and page size
        // pass through unchanged.
        return NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).getFocusVideoList(VideoContentType.short_video.getType(), pageNo,pagerSize);
    }
}
