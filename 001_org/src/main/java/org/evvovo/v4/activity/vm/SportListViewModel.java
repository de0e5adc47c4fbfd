/*
 * Loads the data behind a sports listing and publishes it through MutableLiveData fields for the
 * UI to observe. Game headers and the sports list arrive through RxObserver subscriptions that
 * post filtered results. The banner is read from cached server config, and short videos are
 * returned as an Observable for the caller to subscribe to. Two ad positions follow the same
 * pattern: getFirstAdConfig or getNextShortAdConfig loads the position's config, and on success
 * the matching load method fetches ads and posts them, or an empty list on failure. The isFirst
 * flag is the only per-instance state shared between calls.
 */
package org.evvovo.v4.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.brisarex.network.interceptor.TokenHelper;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v3.model.JumpLotteryItem;
import org.evvovo.v4.activity.model.EpgRepository;
import org.evvovo.v4.activity.model.SportListRepository;
import org.evvovo.v4.bean.A8HeaderEntity;
import org.evvovo.v4.bean.RecommendItemEntity;
import org.evvovo.v4.bean.RecommendTitleEntity;
import org.evvovo.v4.bean.ShortVideoListEntity;
import org.evvovo.v4.bean.SportListInfoEntity;
import org.evvovo.v4.manager.EpgManager;
import org.evvovo.v4.service.NowTvService;
import org.evvovo.v4.service.ShortVideoService;
import org.evvovo.v5.ads.AdReportUtil;
import org.evvovo.v5.ads.adconf.AdConfigListenerImpl;
import org.evvovo.v5.ads.adconf.AdConfigManager;
import org.evvovo.v5.ads.adload.AdLoadListener;
import org.evvovo.v5.ads.adload.AdLoadManager;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.JumpLotteryHelper;
import org.melvetor.danmaku.helper.Utils;

public class SportListViewModel extends BaseViewModel<SportListRepository> {

    /**
     * Second repository, assigned in createRepository next to the main one; getEpg subscribes
     * through it, so it stays null until createRepository has run.
     */
    private EpgRepository epgRepository;

    /**
     * Receives at most two games from fetchA8Data, or an empty list when the response has none.
     */
    public MutableLiveData<List<A8HeaderEntity.DataBean.GameBean>> mGetA8HeaderObserver = new MutableLiveData<>();
    public MutableLiveData<JumpLotteryItem> a8BannerData = new MutableLiveData<>();// A8 banner
    public MutableLiveData<SportListInfoEntity> sportInfoData = new MutableLiveData<>();
    public MutableLiveData<List<NativeAds>> adListData = new MutableLiveData<>();// 广告-布局
    public MutableLiveData<List<NativeAds>> adNextShortListData = new MutableLiveData<>();// 广告-布局
    /**
     * Cleared by the first call to getSportShortVideo whatever its page, so only that call can
     * send "Y".
     */
    private boolean isFirst = true;

    public SportListViewModel(Application application) {
        super(application);
    }

    @Override
    protected SportListRepository  createRepository() {
        epgRepository = new EpgRepository();
        return new SportListRepository();
    }

    public void fetchA8Data(){

        mRepository.fetchA8Data().subscribe(new RxObserver<A8HeaderEntity>(this) {
            @Override
            public void onNext(A8HeaderEntity a8HeaderEntity) {
                List<A8HeaderEntity.DataBean.GameBean> gameBeans = new ArrayList<>();
                // When game is null the empty list is still posted, so observers always get a
                // non-null list; data itself is read without a check.
                if (a8HeaderEntity.data.game != null) {
                    // keep at most the first two games
                    for (int i = 0, len = a8HeaderEntity.data.game.size(); i < len; i++) {
                        gameBeans.add(a8HeaderEntity.data.game.get(i));
                        // The break comes after adding index 1: five games give indices 0 and 1,
                        // and a single game gives just index 0.
                        if (i == 1) break;
                    }
                }
                mGetA8HeaderObserver.postValue(gameBeans);
            }
        });
    }

    public void fetchA8Banner() {
        // With no configured value nothing is posted, and the LiveData keeps whatever it held.
        if (TextUtils.isEmpty(CommonCache.serverConfig.jump_lottery_sports)) return;
        JumpLotteryItem a8BannerData = JumpLotteryHelper.getJumpLotteryItem(CommonCache.serverConfig.jump_lottery_sports, 0);
        // Posts only when the item at index 0 is a jump-lottery item and ads are not blocked;
        // otherwise the call ends without posting.
        if (JumpLotteryHelper.isJumpLottery(a8BannerData) && !AdsHelper.isBlockAds()) {
            this.a8BannerData.postValue(a8BannerData);
        }
    }

    public void getEpg(String epgTag) {
        String epg = EpgManager.getInstance().getDefaultSportEpg();
        try {
            if (TextUtils.isEmpty(epg)) {
            }
        }catch (Exception e){e.printStackTrace();}

        // Without a sport reply in EpgManager, no request is made.
        if (!EpgManager.getInstance().hasSportReply()) {
            return;
        }

        epgRepository.getEpgForTag(epgTag).subscribe(new RxObserver<ResponseBody>(this) {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // The body is read as a string and passed through EpgManager's sport decoder;
                    // an IOException while reading is only printed.
                    String res = EpgManager.getInstance().decodeSportEpg(responseBody.string());
                    if (TextUtils.isEmpty(res)) {
                        // An empty decode result is routed to this observer's own onError, so it
                        // follows RxObserver's error path like a failed request.
                        onError(new RuntimeException("body is null"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void getSportListInfo() {
        NetworkHelper.getInstance()
                .obtainRetrofitService(NowTvService.class)
                .getSportListInfo(TokenHelper.getInstance().createRequestBody(null))
                .subscribe(new RxObserver<SportListInfoEntity>(this) {
                    @Override
                    public void onNext(SportListInfoEntity sportListInfoEntity) {
                        // Walks the list backwards so that removing index i leaves the indices
                        // still to visit unchanged; with three items, removing index 2 leaves 1
                        // and 0 in place.
                        for(int i=sportListInfoEntity.data.recommend.size()-1;i>=0;i--){
                            RecommendTitleEntity item = sportListInfoEntity.data.recommend.get(i);
                            boolean isBlock = item.hasBlock;
                            if (isBlock) {
                                // A title is dropped only when its hasBlock flag is set and
                                // Utils.checkBlockItem also reports a block for its area, points
                                // and experience.
                                isBlock = Utils.checkBlockItem(item.area, item.minPoints, item.minExp);
                            }
                            if (isBlock) {
                                sportListInfoEntity.data.recommend.remove(i);
                            }else {
                                if(item.contents != null){
                                    for (int j=item.contents.size()-1;j>=0;j--){
                                        RecommendItemEntity subItem = item.contents.get(j);
                                        RecommendItemEntity subBlockConf = subItem.blockConf;

                                        // blocked items are replaced by their substitute config
                                        if(subItem.isHasBlock() && subBlockConf != null && Utils.checkBlockItem(subBlockConf.area, subBlockConf.minPoints, subBlockConf.minExp)){
                                            // set keeps the list size and position, so the
                                            // substitute takes the blocked item's slot; flagged
                                            // items without a blockConf stay as they are.
                                            item.contents.set(j, subBlockConf);
                                        }
                                    }
                                }
                            }
                        }
                        // The same entity is posted after being changed in place, not a copy of
                        // it.
                        sportInfoData.postValue(sportListInfoEntity);
                    }
                });
    }

    public Observable<ShortVideoListEntity> getSportShortVideo(int pageNo, int pageSize){
        // Example: calls with pages 0 then 0 send Y then N; pages 1 then 0 send N then N, because
        // the flag is cleared on every call.
        String isFirst = pageNo == 0 && this.isFirst ? "Y" : "N";
        this.isFirst = false;
        return NetworkHelper.getInstance()
                .obtainRetrofitService(ShortVideoService.class)
                .getSportShortVideoList(isFirst, pageNo, pageSize);
    }

    /**
     * Reports a show chance for position YT01N29, then loads its ad config; a failed config load
     * posts nothing, so adListData is left unchanged.
     */
    public void getFirstAdConfig(final Activity activity){
        AdReportUtil.getInstance().reportAdPositionShowChance("YT01N29", "", 0);
        AdConfigManager.getInstance().loadAdConfig("YT01N29", new AdConfigListenerImpl() {
            @Override
            public void _onLoadSuccess(ArrayList<AdsConfItem> confItems) {
                loadFirstAd(activity, confItems);
            }
            @Override
            public void _onLoadFailed(int code, String message) {

            }
        });
    }

    /**
     * Same flow as getFirstAdConfig for position YT01N30, without the show-chance report.
     */
    public void getNextShortAdConfig(final Activity activity){
        AdConfigManager.getInstance().loadAdConfig("YT01N30", new AdConfigListenerImpl() {
            @Override
            public void _onLoadSuccess(ArrayList<AdsConfItem> confItems) {
                loadNextShortAd(activity, confItems);
            }
            @Override
            public void _onLoadFailed(int code, String message) {

            }
        });
    }

    /**
     * Loads ads for YT01N30 from the given configs and posts the result to adNextShortListData.
     */
    public void loadNextShortAd(final Activity activity, ArrayList<AdsConfItem> confItems){
        new AdLoadManager(confItems).load(activity, "", "YT01N30", new AdLoadListener() {
            @Override
            public void onLoadSuccess(ArrayList<NativeAds> nativeAds, String adPositionID) {
                adNextShortListData.postValue(nativeAds);
            }

            @Override
            public void onLoadFailed(int reason, String adPositionID) {
                // A failed load posts an empty list, so observers receive a value either way.
                adNextShortListData.postValue(new ArrayList<>());
            }
        });
    }

    /**
     * Counterpart of loadNextShortAd for position YT01N29, posting to adListData and posting an
     * empty list on failure.
     */
    public void loadFirstAd(final Activity activity, ArrayList<AdsConfItem> confItems){
        new AdLoadManager(confItems).load(activity, "", "YT01N29", new AdLoadListener() {
            @Override
            public void onLoadSuccess(ArrayList<NativeAds> nativeAds, String adPositionID) {
                adListData.postValue(nativeAds);
            }

            @Override
            public void onLoadFailed(int reason, String adPositionID) {
                adListData.postValue(new ArrayList<>());
            }
        });
    }

}
