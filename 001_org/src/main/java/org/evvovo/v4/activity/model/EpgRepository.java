/*
 * Wraps two EPG calls on NowTvService. getEpgForTag returns the Observable for the caller to
 * subscribe to. getEpgForIds subscribes itself with an empty onNext, so it only sends the request
 * and discards the response body.
 */
package org.evvovo.v4.activity.model;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.evvovo.v4.service.NowTvService;

public class EpgRepository extends BaseRepository {

    public Observable<ResponseBody> getEpgForTag(String requestData) {
        return NetworkHelper.getInstance().obtainRetrofitService(NowTvService.class).getEpgForTag(requestData);
    }

    public void getEpgForIds(String epgIds) {
        NetworkHelper.getInstance().obtainRetrofitService(NowTvService.class).getEpgForIds(epgIds).subscribe(new RxObserver<ResponseBody>(null) {
            @Override
            public void onNext(ResponseBody responseBody) {

            }
        });
    }
}
