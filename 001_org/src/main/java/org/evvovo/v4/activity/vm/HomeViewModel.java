/*
 * Supplies the home screen's tab categories through homeTabList, cache first. A list saved in MMKV
 * under "HomeTabCateList" is shown at once unless a refresh is asked for, and the network request
 * runs afterwards in every case. The network result goes through the same block rules and is
 * written back to the cache. It is published only if nothing came from the cache, so a cached list
 * stays on screen until a later call.
 */
package org.evvovo.v4.activity.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.main.mvvm.RxObserver;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.v4.activity.model.HomeRepository;
import org.evvovo.v4.bean.HomeTabsEntity;
import org.melvetor.danmaku.helper.CommonCache;

public class HomeViewModel extends BaseViewModel<HomeRepository> {
    public MutableLiveData<List<HomeTabsEntity.DataBean.CateListBean>> homeTabList = new MutableLiveData<>();

    public HomeViewModel(Application application) {
        super(application);
    }


    @Override
    protected HomeRepository createRepository() {
        return new HomeRepository();
    }

    /**
     * isNeedRefresh true skips the cache, so the network result, or an empty list on error, is
     * what gets published.
     */
    public void getHomeTabList(boolean isNeedRefresh) {
        boolean isLoad = false;
        if (!isNeedRefresh) {
            String hometabString = MMKVUtils.getInstance().getString("HomeTabCateList", "");
            if (!TextUtils.isEmpty(hometabString)){
               try {
                   Type type = new TypeToken<List<HomeTabsEntity.DataBean.CateListBean>>() {
                   }.getType();
                   List<HomeTabsEntity.DataBean.CateListBean> fromJson = (List<HomeTabsEntity.DataBean.CateListBean>) GsonManager.getInstance().fromJson(hometabString, type);
                   // Walks backwards so remove(i) cannot shift items not yet visited: with three
                   // tabs and index 1 blocked, i runs 2, 1 (removed), 0. A tab is dropped only
                   // when the minExp check and the area check both report blocked; if the block
                   // JSON has no minExp, the string of Integer.MAX_VALUE is used.
                   for (int i=fromJson.size()-1;i>=0;i--){
                       HomeTabsEntity.DataBean.CateListBean cateListBean = fromJson.get(i);

                       if (!TextUtils.isEmpty(cateListBean.block)) {
                           String minExp = JSONUtils.getString(cateListBean.block, "minExp", String.valueOf(Integer.MAX_VALUE));
                           String area = JSONUtils.getString(cateListBean.block, "area", "");
                           boolean isBlock = CommonCache.isBlockExp(minExp);
                           boolean b = CommonCache.checkBlockArea(area);
                           if (isBlock&&b) {
                               fromJson.remove(i);
                           }
                       }
                   }

                   // setValue runs synchronously here, so when a cache exists this method must be
                   // called on the main thread.
                   homeTabList.setValue(fromJson);
                   isLoad = true;
               }catch (Exception e){
                   // A cache that fails to parse or filter is cleared and isLoad stays false, so
                   // the network result is published instead.
                   MMKVUtils.getInstance().putString("HomeTabCateList", "");
               }
                Log.e("getHomeTabList", "getHomeTabList true");
            }

        }
        // Copied into an effectively final local because the anonymous observer cannot capture
        // isLoad, which is reassigned.
        boolean finalIsLoad = isLoad;
        mRepository.getHomeTabList()
                .subscribe(new RxObserver<HomeTabsEntity>(this) {
                    @Override
                    public void onNext(HomeTabsEntity homeTabsEntity) {
                        try {
                            for (int i=homeTabsEntity.data.cateList.size()-1;i>=0;i--){
                                HomeTabsEntity.DataBean.CateListBean cateListBean = homeTabsEntity.data.cateList.get(i);
                                // Tabs with id 8 are set to type "live" before filtering; a tab
                                // with id 25 is removed only when it has no block JSON.
                                if (cateListBean.id==8){
                                    cateListBean.type = "live";
                                }
                                if (!TextUtils.isEmpty(cateListBean.block)) {
                                    String minExp = JSONUtils.getString(cateListBean.block, "minExp", String.valueOf(Integer.MAX_VALUE));
                                    String area = JSONUtils.getString(cateListBean.block, "area", "");
                                    boolean isBlock = CommonCache.isBlockExp(minExp);
                                    boolean b = CommonCache.checkBlockArea(area);
                                    if (isBlock&&b) {
                                        homeTabsEntity.data.cateList.remove(i);
                                    }
                                } else if (cateListBean.id == 25) {
                                    homeTabsEntity.data.cateList.remove(i);
                                }else if (cateListBean.id == 8){
                                    if (cateListBean.type.equals("rn")){
                                    }
                                }
                            }
                        }catch (Exception e){

                        }

                        // The filtered list is cached whether or not it is published, so the next
                        // call without refresh shows it.
                        MMKVUtils.getInstance().putString("HomeTabCateList", GsonManager.getInstance().toJson(homeTabsEntity.data.cateList));
                        if (!finalIsLoad) {
                            homeTabList.setValue(homeTabsEntity.data.cateList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // If no cached list was shown, an empty list is published so observers
                        // still get a value after a failure.
                        if (!finalIsLoad) {
                            homeTabList.setValue(Collections.emptyList());
                        }
                    }
                });
    }

    public void getHomeTabList() {
        getHomeTabList(false);
    }
}
