/*
 * Lists watched channels and videos as unsubscribed paged Observables, and builds the delete
 * request for a chosen set of history items.
 */
package org.evvovo.v4.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.List;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.network.NetworkHelper;
import org.evvovo.bean.BaseResponse;
import org.evvovo.bean.MuiltBaseResponse;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.emum.VideoContentType;
import org.evvovo.v4.service.NowTvNewService;
import org.evvovo.v4.service.UserService;

public class HistoryWatchViewModel extends BaseViewModel {
    public HistoryWatchViewModel(Application application) {
        super(application);
    }

    @Override
    protected BaseRepository createRepository() {
        return null;
    }

    public Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getHistoryWatchChannel(int pageNo, int size) {
        return NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).getHistoryWatchChannel(pageNo,size);
    }

    public Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getHistoryWatchVideo(int pageNo, int size) {
        return NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).getHistoryWatchVideo(pageNo,size);
    }



    public Observable<BaseResponse> delWatchItems(VideoContentType videoContentType, List<BaseVideoInfo> baseVideoInfos) {
        // Joins the contentId of each item with commas, e.g. items with ids 5 and 9 give "5,9". A
        // null or empty list leaves ids empty.
        String ids = "";
        if (baseVideoInfos!=null&&baseVideoInfos.size()>0){
            StringBuffer sb = new StringBuffer();
            for (BaseVideoInfo baseVideoInfo :baseVideoInfos){
                if (sb.length()>0){
                    sb.append(",");
                }
                sb.append(baseVideoInfo.contentId);
            }
            ids = sb.toString();
        }
        // With nothing to delete the user is shown a message and the method returns null, so
        // callers must check for null before subscribing.
        if (TextUtils.isEmpty(ids)){
            iBaseView.showMessage("没有可删除的内容");
            return null;
        }
        // Only live selects the channel history endpoint; every other content type deletes from
        // video history.
        if (videoContentType == VideoContentType.live){
            return NetworkHelper.getInstance().obtainRetrofitService(UserService.class).delHistoryWatchChannel(ids);
        }
        return NetworkHelper.getInstance().obtainRetrofitService(UserService.class).delHistoryWatchVideo(ids);
    }
}
