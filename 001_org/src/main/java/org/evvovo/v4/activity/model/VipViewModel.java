/*
 * Loads the VIP recharge configuration and submits VIP purchases, publishing each result through
 * LiveData for the UI to observe.
 */
package org.evvovo.v4.activity.model;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.evvovo.bean.BaseResponse;
import org.evvovo.v4.bean.VipRechargeConfigResponse;
import org.evvovo.v4.service.UserService;

public class VipViewModel extends BaseViewModel {
    public MutableLiveData<VipRechargeConfigResponse> vipRechargeConfig = new MutableLiveData<>();
    public MutableLiveData<Boolean> vipBuySuccess = new MutableLiveData<>();

    public VipViewModel(Application application) {
        super(application);
    }

    /**
     * No repository is used; both requests go straight through NetworkHelper.
     */
    @Override
    protected BaseRepository createRepository() {
        return null;
    }

    public void getVipRechargeConfig(){
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class)
                .getVipRechargeConfig()
                .subscribe(new RxObserver<VipRechargeConfigResponse>(this) {
                    @Override
                    public void onNext(VipRechargeConfigResponse vipRechargeConfigResponse) {
                        vipRechargeConfig.postValue(vipRechargeConfigResponse);
                    }
                });
    }

    /**
     * Buys the option with the given id; vipBuySuccess receives true on any successful response,
     * whatever its body holds.
     */
    public void buyVipWithdrawal(int id){
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class)
                .buyVipWithdrawal(id)
                .subscribe(new RxObserver<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        vipBuySuccess.postValue(true);
                    }
                });
    }
}
