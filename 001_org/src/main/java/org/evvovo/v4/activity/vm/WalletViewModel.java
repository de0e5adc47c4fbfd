/*
 * Handles wallet and withdrawal requests against UserService, which it obtains from NetworkHelper
 * on every call. The record queries return Observables for the caller to subscribe to. The other
 * methods subscribe themselves with RxObserver and post each response to their own MutableLiveData
 * field. Only withdrawalAmount turns API errors into a posted response; the others leave failures
 * to RxObserver's default handling, so their LiveData receives nothing on failure.
 */
package org.evvovo.v4.activity.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.brisarex.network.retrofit.ApiException;
import org.evvovo.bean.BaseResponse;
import org.evvovo.v4.bean.WithdrawalConfEntity;
import org.evvovo.v4.bean.task.TaskPointRecordsResponse;
import org.evvovo.v4.bean.task.WithdrawalTipResponse;
import org.evvovo.v4.service.UserService;

public class WalletViewModel extends BaseViewModel {
    /**
     * Each field receives the result of the method it is named after; all are public so the view
     * can observe them.
     */
    public MutableLiveData<WithdrawalTipResponse> withdrawalTip = new MutableLiveData<>();
    public MutableLiveData<WithdrawalConfEntity> withdrawalConfEntity = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> withdrawalResponse = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> withdrawalGetValidCode = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> withdrawalBindMobile = new MutableLiveData<>();
    public MutableLiveData<BaseResponse> withdrawalBindIdCard = new MutableLiveData<>();

    public WalletViewModel(Application application) {
        super(application);
    }

    @Override
    protected BaseRepository createRepository() {
        // No repository is built; every request goes straight through NetworkHelper.
        return null;
    }

    /**
     * Only pageNO reaches the service call, and the returned Observable is handed back
     * unsubscribed.
     */
    public Observable<TaskPointRecordsResponse> get_new_point_records(int pageNO, int pageSize) {
        return NetworkHelper.getInstance().obtainRetrofitService(UserService.class).get_point_records_new(pageNO);
    }

    /**
     * Same shape as get_new_point_records, calling the withdrawal records endpoint with only
     * pageNO.
     */
    public Observable<TaskPointRecordsResponse> get_withdrawal_records(int pageNO, int pageSize) {
        return NetworkHelper.getInstance().obtainRetrofitService(UserService.class).get_withdrawal_records(pageNO);
    }

    /**
     * Posts the tip response as received; the view observes withdrawalTip for it.
     */
    public void getWithdrawalTip(){
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).getWithdrawalTip()
                .subscribe(new RxObserver<WithdrawalTipResponse>(this) {
                    @Override
                    public void onNext(WithdrawalTipResponse entity) {
                        withdrawalTip.postValue(entity);
                    }
                });
    }

    public void getWithdrawalConf(){
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).getWithdrawalConf()
                .subscribe(new RxObserver<WithdrawalConfEntity>(this) {
                    @Override
                    public void onNext(WithdrawalConfEntity entity) {
                        withdrawalConfEntity.postValue(entity);
                    }
                });
    }

    /**
     * Both successes and API failures land in withdrawalResponse, so observers must read
     * error_code to tell them apart.
     */
    public void withdrawalAmount(int amount, String idCard) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).withdrawalAmount(amount, idCard)
                .subscribe(new RxObserver<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse response) {
                        withdrawalResponse.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ApiException becomes a BaseResponse carrying its code and message;
                        // other errors are passed on to RxObserver's onError.
                        if (e instanceof ApiException) {
                            // Example: an ApiException with mApiCode 1002 and message "x" posts a
                            // BaseResponse with error_code 1002 and msg "x".
                            int code = ((ApiException)e).mApiCode;
                            BaseResponse baseResponse = new BaseResponse();
                            baseResponse.error_code = code;
                            baseResponse.msg = e.getMessage();
                            withdrawalResponse.postValue(baseResponse);
                        } else {
                            super.onError(e);
                        }
                    }
                });
    }

    /**
     * Posts the server reply for the request on this mobile number; a failed request posts nothing
     * here.
     */
    public void withdrawalGetValidCode(String mobile) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).withdrawalGetValidCode(mobile)
                .subscribe(new RxObserver<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        withdrawalGetValidCode.postValue(baseResponse);
                    }
                });
    }

    /**
     * Sends the mobile number and code together and posts the reply to withdrawalBindMobile;
     * errors fall through to RxObserver.
     */
    public void withdrawalBindingMobile(String mobile, String code) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).withdrawalBindingMobile(mobile, code)
                .subscribe(new RxObserver<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        withdrawalBindMobile.postValue(baseResponse);
                    }
                });
    }

    /**
     * Posts the reply to withdrawalBindIdCard; as with the other bindings, failures are not
     * posted.
     */
    public void withdrawalBindingIdCard(String name, String idCard) {
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class).withdrawalBindingIdCard(name, idCard)
                .subscribe(new RxObserver<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse response) {
                        withdrawalBindIdCard.postValue(response);
                    }
                });
    }
}
