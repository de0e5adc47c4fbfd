/*
 * Fetches the A8 list header by passing a full absolute URL to A8Service.getA8ListHeader. It
 * returns the Observable unsubscribed, so the caller starts the request and handles its result.
 */
package org.evvovo.v4.activity.model;

import io.reactivex.Observable;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.network.NetworkHelper;
import org.evvovo.v4.bean.A8HeaderEntity;
import org.evvovo.v4.service.A8Service;

public class SportListRepository extends BaseRepository {
    public Observable<A8HeaderEntity> fetchA8Data() {
        return NetworkHelper.getInstance().obtainRetrofitService(A8Service.class).getA8ListHeader("http://news-xp2.api.a8sport.com/v2/hot/main");
    }
}
