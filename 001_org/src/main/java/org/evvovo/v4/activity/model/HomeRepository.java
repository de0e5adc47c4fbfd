/*
 * Returns the home tab list from UserService as an unsubscribed Observable, so the request runs
 * only when the caller subscribes, and the caller handles the result and errors.
 */
package org.evvovo.v4.activity.model;

import io.reactivex.Observable;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.network.NetworkHelper;
import org.evvovo.v4.bean.HomeTabsEntity;
import org.evvovo.v4.service.UserService;

public class HomeRepository extends BaseRepository {
    public Observable<HomeTabsEntity> getHomeTabList() {
        return NetworkHelper.getInstance().obtainRetrofitService(UserService.class).getHomeTabList();
    }
}
