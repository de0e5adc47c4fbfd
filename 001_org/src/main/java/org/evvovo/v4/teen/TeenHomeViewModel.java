/*
 * Loads two kinds of teen-mode home content from NowTvService and publishes each response through
 * its own MutableLiveData for observers to read. Each fetch method gets the service from the
 * shared NetworkHelper, subscribes once, logs the response and stores it. The two fetches are
 * independent and can run in any order. Calling a fetch again sends a new request, and the later
 * response replaces the stored value.
 */
package org.evvovo.v4.teen;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.brisarex.network.interceptor.TokenHelper;
import org.evvovo.v4.service.NowTvService;

public class TeenHomeViewModel extends BaseViewModel {

    /**
     * This holds the latest teen home response and stays null until the first successful
     * getTeenHomeInfo call.
     */
    public MutableLiveData<TeenHomeListEntity> teenHomeData = new MutableLiveData<>();
    /**
     * Same role for the banner list, which only getBannerInfo fills.
     */
    public MutableLiveData<TeenBannerListEntity> teenBannerData = new MutableLiveData<>();

    public TeenHomeViewModel(Application application) {
        super(application);
    }

    @Override
    protected BaseRepository createRepository() {
        return null;
    }

    /**
     * Only onNext is overridden, so errors and completion are left to RxObserver, which receives
     * this ViewModel.
     */
    public void getTeenHomeInfo() {
        NetworkHelper.getInstance().obtainRetrofitService(NowTvService.class).getTeenHomeInfo()
                .subscribe(new RxObserver<TeenHomeListEntity>(this) {

                    @Override
                    public void onNext(TeenHomeListEntity teenHomeResponse) {
                        LogUtils.e(teenHomeResponse.toString());
                        // setValue must run on the main thread, so this relies on the Observable
                        // delivering onNext there.
                        teenHomeData.setValue(teenHomeResponse);
                    }
                });
    }

    public void getBannerInfo() {
        // The request body comes from TokenHelper.createRequestBody with a null argument, whereas
        // the home call takes no arguments.
        NetworkHelper.getInstance().obtainRetrofitService(NowTvService.class).getTeenBannerInfo(TokenHelper.getInstance().createRequestBody(null))
                .subscribe(new RxObserver<TeenBannerListEntity>(this) {

                    @Override
                    public void onNext(TeenBannerListEntity teenHomeBannerResponse) {
                        LogUtils.e(teenHomeBannerResponse.toString());
                        teenBannerData.setValue(teenHomeBannerResponse);
                    }
                });
    }
}
