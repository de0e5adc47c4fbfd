/*
 * Backs the personal page. It loads navigation entries into personNav, passes photo upload and
 * login on to UserRepository, and decides whether to show the new-user registration bonus dialog.
 * That dialog's state lives in SharedPreferences under three keys, a last-shown time, a same-day
 * flag and a show count, which checkNewUser reads and showRegisterBonusDialog writes.
 */
package org.evvovo.v4.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.DateUtil;
import org.evvovo.common.utils.PrefsUtils;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.model.TextChainAd;
import org.evvovo.v3.view.RegisterBounsDialog;
import org.evvovo.v4.activity.model.UserRepository;
import org.evvovo.v4.service.NowTvService;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Utils;

public class PersonViewModel extends BaseViewModel<UserRepository> {

    public MutableLiveData<List<TextChainAd>> personNav = new MutableLiveData<>();

    public PersonViewModel(Application application) {
        super(application);
    }

    @Override
    protected UserRepository createRepository() {
        return new UserRepository();
    }

    public void getFindSecondHalfList() {
        NetworkHelper.getInstance().obtainRetrofitService(NowTvService.class).getFindSecondHalfList().subscribe(new RxObserver<List<TextChainAd>>(this) {
            @Override
            public void onNext(List<TextChainAd> findSecondHalfs) {
                // Entries whose info2 equals one fixed category label are removed, walking
                // backwards so removals don't shift unvisited indexes; a null list is posted as it
                // is.
                if (findSecondHalfs != null) {
                    for (int i = findSecondHalfs.size() - 1; i >= 0; i--) {
                        String info2 = findSecondHalfs.get(i).getInfo2();
                        if ("体育".equals(info2)) {
                            findSecondHalfs.remove(i);
                        }
                    }
                }
                personNav.postValue(findSecondHalfs);
            }
        });
    }

    public void uploadPhoto(Activity context, String localPath) {
        mRepository.uploadPhoto(context, localPath);
    }

    public void logining(Activity context, UserSp.LoginType type, RxObserver<UserInfoEntity> rx) {
        mRepository.logining(context, type, rx);
    }


    public void checkNewUser(Activity context) {
        // Runs only for new users and stops once the stored count is above 2. Counts 0, 1 and 2
        // each lead to a show that stores 1, 2 and 3, so the dialog appears at most three times.
        if(CommonCache.isNewUser){
            Context appContext = context.getApplicationContext();
            int registerBounsShowCount = PrefsUtils.getPrefs(appContext).getInt("registerBounsShowCount",0);
            if(registerBounsShowCount>2){
                return;
            }
            try {
                // With no saved time the default is now, so the first check lands in the same-day
                // branch. A different day from the last show always shows again, while the same
                // day shows only if the stored flag is false. A ParseException from the date
                // conversion is only printed, and no dialog is shown.
                Date date = Utils.longToDate(PrefsUtils.getPrefs(appContext).getLong("registerBonusShowTime", new Date().getTime()), "yyyy-MM-dd HH:mm:ss");
                boolean isShow = PrefsUtils.getPrefs(appContext).getBoolean("registerBonusIsshow",false);
                if(!DateUtil.isSameDay(new Date(), date)){
                    showRegisterBonusDialog(context,false,registerBounsShowCount+1);
                }else{
                    if(!isShow){
                        showRegisterBonusDialog(context,true,registerBounsShowCount+1);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs an analytics event, then saves the show time, the branch flag and the new count with
     * apply, which writes asynchronously, before opening the dialog. The flag is true from the
     * same-day branch and false from the new-day branch.
     */
    private void showRegisterBonusDialog(Activity context,boolean isShow,int registerBounsShowCount) {
        AnalyticsCore.getInstance().onEvent(context, "home_click_me_register","展示");
        SharedPreferences.Editor editor = PrefsUtils.getPrefs(context).edit();
        editor.putLong("registerBonusShowTime", Utils.dateToLong(new Date()));
        editor.putBoolean("registerBonusIsshow",isShow);
        editor.putInt("registerBounsShowCount",registerBounsShowCount);
        editor.apply();
        new RegisterBounsDialog(context, false).show();
    }
}
