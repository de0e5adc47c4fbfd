/*
 * Loads a list of province names and the video list for one province, publishing each through
 * LiveData. When a request fails an empty list is posted instead, so observers get a value after
 * every call. No repository is used: createRepository returns null and both requests go straight
 * through NetworkHelper.
 */
package org.evvovo.v4.activity.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.evvovo.bean.MuiltBaseResponse;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.service.NowTvNewService;

public class ContiesViewModel extends BaseViewModel {

    public MutableLiveData<List<String>> contiesProvince = new MutableLiveData<>();
    public MutableLiveData<List<BaseVideoInfo>> contiesVideoList = new MutableLiveData<>();

    public ContiesViewModel(Application application) {
        super(application);
    }

    @Override
    protected BaseRepository createRepository() {
        return null;
    }


    public void getContiesProvince() {
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).getContiesProvince().subscribe(new RxObserver<MuiltBaseResponse<List<String>>>(this) {
            @Override
            public void onNext(MuiltBaseResponse<List<String>> listMuiltBaseResponse) {
                contiesProvince.postValue(listMuiltBaseResponse.data);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then an empty list is posted so observers
                // are notified even when the request fails.
                super.onError(e);
                ArrayList<String> dataList = new ArrayList<>();
                contiesProvince.postValue(dataList);
            }
        });
    }

    public void getContiesVideoList(String province) {
        String p = province;
        // TextUtils.isEmpty covers both null and "", so either one falls back to a fixed default
        // province name before the request is built.
        if (TextUtils.isEmpty(province))
            p = "北京";
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class).getContiesVideoList(p).subscribe(new RxObserver<MuiltBaseResponse<List<BaseVideoInfo>>>(this) {
            @Override
            public void onNext(MuiltBaseResponse<List<BaseVideoInfo>> listMuiltBaseResponse) {
                contiesVideoList.postValue(listMuiltBaseResponse.data);
            }

            @Override
            public void onError(Throwable e) {
                // Same pattern as the province request: base handling, then an empty video list so
                // contiesVideoList never stays unset after a failure.
                super.onError(e);
                ArrayList<BaseVideoInfo> dataList = new ArrayList<>();
                contiesVideoList.postValue(dataList);
            }
        });
    }

}
