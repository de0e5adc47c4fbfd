/*
 * Adds, removes and lists favourites for channels and videos. The list methods and delFavourite
 * return unsubscribed Observables for paged screens. The toggle and add/cancel methods subscribe
 * at once and, on each response, post an EventMessageVideoChange on the default EventBus so other
 * views can react: code 3 with the id after an add, code 4 after a removal. Only adds show a
 * confirmation toast.
 */
package org.evvovo.v4.activity.vm;

import android.app.Application;

import io.reactivex.Observable;

import java.util.List;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.brisarex.yuntu.event.EventMessageVideoChange;
import org.evvovo.bean.BaseResponse;
import org.evvovo.bean.MuiltBaseResponse;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.emum.VideoContentType;
import org.evvovo.v4.service.NowTvNewService;
import org.evvovo.v4.service.UserService;
import org.greenrobot.eventbus.EventBus;
import org.melvetor.danmaku.player.PlayerUtils;

public class FavouriteViewModel extends BaseViewModel {
    public FavouriteViewModel(Application application) {
        super(application);
    }

    @Override
    protected BaseRepository createRepository() {
        return null;
    }

    public Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getFavouriteChannel(int pageNo, int size) {
        return NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).getFavouriteChannel(pageNo, size);
    }

    public Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getFavouriteVideo(int pageNo, int size) {
        return NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).getFavouriteVideo(VideoContentType.short_video.getType(), pageNo, size);
    }
    /**
     * The endpoint is chosen by isChannel. Channels go to the channel delete call with contentId
     * as a string; everything else goes to the video cancel call, always typed as short_video.
     */
    public Observable<BaseResponse> delFavourite(BaseVideoInfo baseVideoInfo) {
        if (baseVideoInfo.isChannel()){
            return NetworkHelper.getInstance().obtainRetrofitService(UserService.class).delFavouriteChannel(""+baseVideoInfo.contentId);
        }else{
            return NetworkHelper.getInstance().obtainRetrofitService(UserService.class).cancelFavouriteVideo(VideoContentType.short_video.getType(),baseVideoInfo.contentId);
        }
    }

    public void toggleFavouriteChannel(int contentId, boolean toggle) {
        // toggle is the current state: true means the channel is already a favourite, so it is
        // removed, and false adds it. The int id becomes a string here, e.g. 42 becomes "42".
        if (toggle){
        delFavouriteForChannel(""+contentId);
        }else{
        addFavouriteForChannel(""+contentId);
        }
    }

    private void addFavouriteForChannel(String tvids) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).addFavouriteChannel(""+tvids).subscribe(new RxObserver<BaseResponse>(this) {
            @Override
            public void onNext(BaseResponse topicColInfo) {
                // Posted only from onNext, so a failed request brings neither event nor toast;
                // listeners get the id as a string.
                EventMessageVideoChange eventVideoChange = new EventMessageVideoChange(3, tvids);
                EventBus.getDefault().post(eventVideoChange);
                PlayerUtils.showFavSuccessToast("已收藏，可在”我的“页面中查看");
            }
        });
    }

    private void delFavouriteForChannel(String tvids) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).delFavouriteChannel(""+tvids).subscribe(new RxObserver<BaseResponse>(this) {
            @Override
            public void onNext(BaseResponse topicColInfo) {
                // Removal posts code 4 with the same string id and shows no toast.
                EventMessageVideoChange eventVideoChange = new EventMessageVideoChange(4, tvids);
                EventBus.getDefault().post(eventVideoChange);

            }
        });
    }
    /**
     * 收藏操作
     *
     * @param isCollect
     */
    public void toggleFavouriteVideo(VideoContentType videoContentType, int vid, boolean isCollect) {
        // isCollect is the current state, as in toggleFavouriteChannel: true cancels and false
        // adds, with the enum reduced to its numeric type for both calls.
        if (isCollect){
            cancelFavouriteVideo(videoContentType.getType(),vid);
        }else{
            addFavouriteVideo(videoContentType.getType(),vid);

        }
    }

    public void addFavouriteVideo(int videoType, int videoId) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).addFavouriteVideo(videoType,videoId).subscribe(new RxObserver<BaseResponse>(this) {
            @Override
            public void onNext(BaseResponse topicColInfo) {
                // The int videoId is turned into a string for the event, so listeners get ids in
                // the same form as channel events.
                EventMessageVideoChange eventVideoChange = new EventMessageVideoChange(3, ""+videoId);
                EventBus.getDefault().post(eventVideoChange);
                PlayerUtils.showFavSuccessToast("已收藏，可在”我的“页面中查看");
            }
        });
    }

    public void cancelFavouriteVideo(int videoType, int videoId) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).cancelFavouriteVideo(videoType,videoId).subscribe(new RxObserver<BaseResponse>(this) {
            @Override
            public void onNext(BaseResponse topicColInfo) {
                EventMessageVideoChange eventVideoChange = new EventMessageVideoChange(4, ""+videoId);
                EventBus.getDefault().post(eventVideoChange);

            }
        });
    }

}
