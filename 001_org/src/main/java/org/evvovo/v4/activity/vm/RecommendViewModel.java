/*
 * Drives the home recommendation screen. It fetches channel content and banner lists through
 * Retrofit services, shows cached copies first, and loads several ad slots, publishing each result
 * through the MutableLiveData fields the UI observes. Each loader guards itself with a boolean
 * flag, so a repeat call is ignored until its callbacks clear the flag. loadFlowListAd resets and
 * sets flowNavigationZTAdItem, and loadBigAd only reads it, so the last flow-list load decides
 * whether big ads get that extra item in front. initFloatButton picks one floating item, sizes the
 * button and hands off to loadIcon, which records the display time in SPUtils and starts a shake
 * timer kept in mFloatDisposable.
 */
package org.evvovo.v4.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.DateUtil;
import org.evvovo.v3.adapter.model.ChannelAdItem;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.impl.BdAdItem;
import org.evvovo.v3.ads.impl.Gdt20AdItem;
import org.evvovo.v3.ads.impl.GdtAdExpressItem;
import org.evvovo.v3.ads.impl.NavigationZTAdItem;
import org.evvovo.v3.ads.impl.TTAdNewItem;
import org.evvovo.v3.ads.impl.TTExpressAdItem;
import org.evvovo.v3.ads.impl.ZTAdItem;
import org.evvovo.v3.model.AdFloatItem;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v4.bean.HomeChannelContentEntity;
import org.evvovo.v4.bean.HomeMoreEntity;
import org.evvovo.v4.bean.HomeRecommendInfoEntity;
import org.evvovo.v4.bean.HomeTabsEntity;
import org.evvovo.v4.bean.MoveBannerEntity;
import org.evvovo.v4.bean.ShortVideoHomeListEntity;
import org.evvovo.v4.emum.AdFloatItemType;
import org.evvovo.v4.manager.AdFloatManager;
import org.evvovo.v4.manager.CacheManager;
import org.evvovo.v4.service.NowTvNewService;
import org.evvovo.v4.service.NowTvService;
import org.evvovo.v4.service.ShortVideoService;
import org.evvovo.v4.service.UserService;
import org.evvovo.v4.teen.TeenBannerListEntity;
import org.evvovo.v5.ads.AdReportUtil;
import org.evvovo.v5.ads.adconf.AdConfigListenerImpl;
import org.evvovo.v5.ads.adconf.AdConfigManager;
import org.evvovo.v5.ads.adload.AdLoadListener;
import org.evvovo.v5.ads.adload.AdLoadManager;
import org.evvovo.v5.entity.AppAdvertSpareConfigEntity;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.DisplayImageOptions;
import org.melvetor.danmaku.helper.ImageLoader;

import timber.log.Timber;

//首页-推荐
public class RecommendViewModel extends BaseViewModel<BaseRepository> {

    public MutableLiveData<HomeRecommendInfoEntity> homeInfoData = new MutableLiveData<>();
    /**
     * Written by both getHomeBanner and getMoveBanner, so whichever response arrives last is what
     * observers see.
     */
    public MutableLiveData<List<NavigationItem>> bannerInfoData = new MutableLiveData<>(); //banner list
    /**
     * Posted by the zip in loadFlowListAd. The order is the optional configured
     * NavigationZTAdItem, then first-slot ads, then second-slot ads.
     */
    public MutableLiveData<List<NativeAds>> flowListAds = new MutableLiveData<>(); //首页-信息流
    /**
     * Posted by loadBigAd with the same optional NavigationZTAdItem first, followed by the loaded
     * ads.
     */
    public MutableLiveData<List<NativeAds>> homeBigAds = new MutableLiveData<>(); //首页-信息流-大
    /**
     * Receives the ad list exactly as delivered to loadBannerAd's success callback, with no items
     * added.
     */
    public MutableLiveData<List<NativeAds>> homeBannerAds = new MutableLiveData<>(); //首页-banner-大
    /**
     * Gets the cached entity synchronously first, then the network result, or null after a failed
     * request.
     */
    public MutableLiveData<HomeChannelContentEntity> homeChannelContent = new MutableLiveData<>();

    /**
     * Re-entry guards: each is set true when a request starts and cleared in its callbacks, so
     * calls made while a request is in flight return at once.
     */
    private boolean isLoadHomeChannelContentInfo = false;
    private boolean isLoadHomeBanner = false;
    private boolean isLoadMoveBanner = false;
    private boolean isLoadBigAd = false;
    private boolean isLoadFlowListAd = false; //加载信息流

    public RecommendViewModel(Application application) {
        super(application);
    }

    /**
     * No repository is built; every request in this class goes straight through NetworkHelper
     * services.
     */
    @Override
    protected BaseRepository createRepository() {
        return null;
    }


    /**
     * Shows any cached content immediately, then refreshes from the network. For channelId 8 the
     * key is "/module_rec/page_module8", the same key getHomeInfoSplashThread writes. setValue is
     * synchronous and only legal on the main thread, so callers must invoke this from there.
     */
    public void getHomeChannelContentInfo(int channelId) {
        if (isLoadHomeChannelContentInfo) return;
        isLoadHomeChannelContentInfo = true;
        Timber.e("RecommendViewModel_accept: load: " + channelId);
        String cacheKey = "/module_rec/page_module" + channelId;
        // The cache is read only while nothing has been shown, so a newer value already in the
        // LiveData is never replaced by older cached data.
        if (homeChannelContent.getValue() == null) {
            HomeChannelContentEntity entity = CacheManager.getInstance()
                    .getCache(cacheKey, HomeChannelContentEntity.class);
            if (entity != null) {
                homeChannelContent.setValue(entity);
            }
        }
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getHomeChannelInfo(channelId)
                .subscribe(new RxObserver<HomeChannelContentEntity>(this) {
                    @Override
                    public void onNext(HomeChannelContentEntity entity) {
                        isLoadHomeChannelContentInfo = false;
                        if (entity != null) {
                            // The cache is refreshed before posting so the next cold start or
                            // splash-less load shows this response.
                            CacheManager.getInstance().putCache(cacheKey, entity);
                            homeChannelContent.postValue(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        isLoadHomeChannelContentInfo = false;
                        // Posting null replaces any cached value already shown, so observers have
                        // to treat a null entity as a failed load.
                        homeChannelContent.postValue(null);
                    }

                });
    }

    //闪屏时预先请求首页数据并放入缓存
    public void getHomeInfoSplashThread() {
        // Fixed to channel 8 and uses the same key format as getHomeChannelContentInfo, so a later
        // call for that channel finds this result while its LiveData is still empty.
        int channelId = 8;
        Timber.e("getHomeInfoSplashThread: load: " + channelId);
        // Touches no LiveData, only the cache, so both subscription and delivery run on fresh
        // background threads. Errors fall through to RxObserver's default handling.
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getHomeChannelInfo(channelId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new RxObserver<HomeChannelContentEntity>(null) {
                    @Override
                    public void onNext(HomeChannelContentEntity entity) {
                        Timber.e("getHomeInfoSplashThread: success: " + channelId);
                        if (entity != null) {
                            CacheManager.getInstance().putCache("/module_rec/page_module" + channelId, entity);
                        }
                    }

                });
    }

    /**
     * 获取首页的banner
     */
    public void getHomeBanner() {
        // Same cache-then-network pattern as channel content, keyed by "/navigation/home".
        if (isLoadHomeBanner) return;
        isLoadHomeBanner = true;
        if (bannerInfoData.getValue() == null) {
            List<NavigationItem> navigationItems = CacheManager.getInstance().getListCache("/navigation/home",
                    NavigationItem.class);
            if (navigationItems != null) {
                bannerInfoData.setValue(navigationItems);
            }
        }
        NetworkHelper.getInstance().obtainRetrofitService(NowTvService.class)
                .getHomeBanner(1)
                .subscribe(new RxObserver<TeenBannerListEntity>(this) {
                    @Override
                    public void onNext(TeenBannerListEntity entity) {
                        isLoadHomeBanner = false;
                        // The list is cached before posting so the next call can show it before
                        // the request returns.
                        CacheManager.getInstance().putCache("/navigation/home",
                                entity.data);
                        bannerInfoData.postValue(entity.data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        isLoadHomeBanner = false;
                        AnalyticsCore.getInstance().onEvent("account_fetch_nav_failed");
                        // The empty list is posted only when nothing was shown yet, so a cached
                        // banner survives a failure while an empty screen still gets notified.
                        if (bannerInfoData.getValue() == null)
                            bannerInfoData.postValue(new ArrayList<>()); //抛出一个空，通知更新
                    }
                });
    }

    /**
     * Mirrors getHomeBanner with a different service and cache key, but writes the same
     * bannerInfoData. Its cache is read only if neither loader has set a value yet.
     */
    public void getMoveBanner() {
        if (isLoadMoveBanner) return;
        isLoadMoveBanner = true;
        if (bannerInfoData.getValue() == null) {
            List<NavigationItem> navigationItems = CacheManager.getInstance().getListCache("/v3/carousel/get_bannerfilm_banner",
                    NavigationItem.class);
            if (navigationItems != null) {
                bannerInfoData.setValue(navigationItems);
            }
        }
        NetworkHelper.getInstance().obtainRetrofitService(UserService.class)
                .getMoveBanner("film_banner")
                .subscribe(new RxObserver<MoveBannerEntity>(this) {
                    @Override
                    public void onNext(MoveBannerEntity entity) {
                        isLoadMoveBanner = false;
                        CacheManager.getInstance().putCache("/v3/carousel/get_bannerfilm_banner",
                                entity.data);
                        bannerInfoData.postValue(entity.data);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        isLoadMoveBanner = false;
                        if (bannerInfoData.getValue() == null)
                            bannerInfoData.postValue(new ArrayList<>()); //抛出一个空，通知更新
                    }
                });
    }


    /**
     * The first argument flags the first page: offset 0 sends "Y", any other offset sends "N". The
     * Observable is returned unsubscribed, so the caller chooses schedulers and handles results.
     */
    public Observable<ShortVideoHomeListEntity> getHomeShortVideoRecommendList(int offset, int count) {
        return NetworkHelper.getInstance().obtainRetrofitService(ShortVideoService.class)
                .getHomeShortVideoRecommendList(offset == 0 ? "Y" : "N", offset, count);
    }

    /**
     * Returns the paging request without subscribing; the caller owns threading and error
     * handling.
     */
    public Observable<HomeMoreEntity> getHomeMoreList(int offset, int count) {
        return NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getHomeMore(offset, count);
    }

    /**
     * Loads big ads only for "live" categories whose id maps to a key. For example, id 12 selects
     * "YT01N29". Id 20 hits the default branch, which clears the flag and leaves adkey null, so
     * nothing is requested.
     */
    public void loadBigAd(Activity activity, HomeTabsEntity.DataBean.CateListBean cateListBean) {
        if(cateListBean == null || isLoadBigAd) return;
        Timber.e("RecommendViewModel_loadBigAd: "+ cateListBean.id);
        isLoadBigAd = true; //避免重复加载
        if ("live".equals(cateListBean.type)) {
            String adkey = null;
            switch (cateListBean.id) {
                case 8:
                    adkey = "YT01N28";
                    break;
                case 12:
                    adkey = "YT01N29";
                    break;
                case 15:
                    adkey = "YT01N16";
                    break;
                default:
                    isLoadBigAd = false;
                    break;
            }

            // Only a mapped id reaches here. For unmapped ids the default branch has already
            // cleared the flag.
            if (!TextUtils.isEmpty(adkey)) {
                String finalAdkey = adkey;
                // Copied to a final local so the anonymous listeners below can capture it.
                AdConfigManager.getInstance().loadAdConfig(adkey, new ArrayList<String>(), new ArrayList<String>(),
                        new AdConfigListenerImpl() {
                            @Override
                            public void _onLoadSuccess(ArrayList<AdsConfItem> ads) {
                                AdLoadManager loadManager = new AdLoadManager(ads);

                                AppAdvertSpareConfigEntity entity = CommonCache.getAppAdvertSpareConfig();
                                // When the spare config lists this key the native-ad path is used,
                                // otherwise the generic load. Both success handlers build the list
                                // the same way.
                                if(entity != null && entity.getAdvertKey().contains(finalAdkey)) {
                                    loadManager.loadNativeAd(activity, finalAdkey, "", new AdLoadListener() {
                                        @Override
                                        public void onLoadSuccess(ArrayList<NativeAds> ads, String config) {
                                            List<NativeAds> newAds = new ArrayList<>();
                                            // This value comes from the most recent loadFlowListAd
                                            // call and is null if that call never set it.
                                            if (flowNavigationZTAdItem != null) { //后台指定位置
                                                newAds.add(flowNavigationZTAdItem);
                                            }
                                            if (ads != null) {
                                                AnalyticsCore.getInstance().onEvent("channellist_insert_ad");
                                                newAds.addAll(ads);
                                            }
                                            // postValue is used because it may be called from any
                                            // thread, and the listener's calling thread is not
                                            // fixed here.
                                            homeBigAds.postValue(newAds);
                                            isLoadBigAd = false;
                                        }

                                        @Override
                                        public void onLoadFailed(int errorCode, String error) {
                                            isLoadBigAd = false;
                                        }
                                    });
                                }else {
                                    loadManager.load(activity, "", finalAdkey, new AdLoadListener() {
                                        @Override
                                        public void onLoadSuccess(ArrayList<NativeAds> ads, String config) {
                                            List<NativeAds> newAds = new ArrayList<>();
                                            if (flowNavigationZTAdItem != null) { //后台指定位置
                                                newAds.add(flowNavigationZTAdItem);
                                            }
                                            if (ads != null) {
                                                AnalyticsCore.getInstance().onEvent("channellist_insert_ad");
                                                newAds.addAll(ads);
                                            }
                                            homeBigAds.postValue(newAds);
                                            isLoadBigAd = false;
                                        }

                                        @Override
                                        public void onLoadFailed(int errorCode, String error) {
                                            isLoadBigAd = false;
                                        }
                                    });
                                }
                            }

                            @Override
                            public void _onLoadFailed(int errorCode, String error) {
                                isLoadBigAd = false;
                            }
                        });
            }
        }else {
            // Non-live categories load no big ad; the flag is cleared so a later call can try
            // again.
            isLoadBigAd = false;
        }
    }


    /**
     * The item chosen by initFloatButton. The click listener and loadIcon's callback both read
     * this field when they run, not when they were created.
     */
    private AdFloatItem adFloatItem;
    /**
     * Kept so the next successful initFloatButton selection can cancel the previous shake timer.
     */
    private Disposable mFloatDisposable; //浮窗定时器
    /**
     * Fields rather than locals because the Observable.create bodies read them at subscription
     * time; each loadFlowListAd call resets them.
     */
    private String firstAdKey;
    private String secondAdKey;
    private NavigationZTAdItem flowNavigationZTAdItem;

    /**
     * Chooses up to two ad keys by category id. Ids 8, 14 and 15 leave both keys null and return
     * early. Ids 12 and 21 use "YT01N26" and "YT01N18". Any other id also adds the first
     * configured ChannelListGif item and uses "YT01N14" and "YT01N23".
     */
    public void loadFlowListAd(Activity activity, HomeTabsEntity.DataBean.CateListBean cateListBean) {
        if(cateListBean == null || isLoadFlowListAd) return;
        Timber.tag("test").e("RecommendViewModel_loadBigAd: "+ cateListBean.id);
        isLoadFlowListAd = true; //避免重复加载

        firstAdKey = null;
        secondAdKey = null;
        flowNavigationZTAdItem = null;

        if ("live".equals(cateListBean.type)) {
            switch (cateListBean.id) {
                case 8:
                    break;
                case 12:
                case 21:
                    firstAdKey = "YT01N26";
                    secondAdKey = "YT01N18";
                    break;
                case 14:
                case 15:
                    break;
                default:
                    //获取后台配置的插入式广告
                    ArrayList<ChannelAdItem> channelAdItems = AdFloatManager.getInstance().loadAdChannelListItems(AdFloatItemType.ChannelListGif);
                    // Only the first configured channel item is used, and only in the default
                    // branch.
                    if (channelAdItems.size() > 0) flowNavigationZTAdItem = NavigationZTAdItem.getNewInstance(channelAdItems.get(0));

                    firstAdKey = "YT01N14";
                    secondAdKey = "YT01N23";
                    break;
            }

            // With no key at all there is nothing to zip, so the flag is released and the method
            // exits.
            if (TextUtils.isEmpty(firstAdKey) && TextUtils.isEmpty(secondAdKey)) {
                isLoadFlowListAd = false;
                return;
            }

            // Always emits exactly one list and completes, using an empty list on a missing key or
            // a failed load. This guarantees the zip below fires once.
            Observable<List<NativeAds>> firstSource = Observable.create(new ObservableOnSubscribe<List<NativeAds>>() {
                @Override
                public void subscribe(ObservableEmitter<List<NativeAds>> emitter) throws Exception {
                    if (TextUtils.isEmpty(firstAdKey)) {
                        emitter.onNext(new ArrayList<>());
                        emitter.onComplete();
                        return;
                    }
                    // The category's info1 is passed along with the slot key to the ad loader.
                    AdConfigManager.getInstance().loadAds(activity, cateListBean.info1, firstAdKey, new AdLoadListener() {
                        @Override
                        public void onLoadSuccess(ArrayList<NativeAds> ads, String config) {
                            emitter.onNext(ads);
                            emitter.onComplete();
                        }

                        @Override
                        public void onLoadFailed(int errorCode, String error) {
                            emitter.onNext(new ArrayList<>());
                            emitter.onComplete();
                        }
                    });
                }
            });

            // Same contract as firstSource for the second key: one list, then completion, on every
            // path.
            Observable<List<NativeAds>> secondSource = Observable.create(new ObservableOnSubscribe<List<NativeAds>>() {
                @Override
                public void subscribe(ObservableEmitter<List<NativeAds>> emitter) throws Exception {
                    if (TextUtils.isEmpty(secondAdKey)) {
                        emitter.onNext(new ArrayList<>());
                        emitter.onComplete();
                        return;
                    }
                    AdConfigManager.getInstance().loadAds(activity, cateListBean.info1, secondAdKey, new AdLoadListener() {
                        @Override
                        public void onLoadSuccess(ArrayList<NativeAds> ads, String config) {
                            emitter.onNext(ads);
                            emitter.onComplete();
                        }

                        @Override
                        public void onLoadFailed(int errorCode, String error) {
                            emitter.onNext(new ArrayList<>());
                            emitter.onComplete();
                        }
                    });
                }
            });

            // Zip waits for both slots, then merges them in a fixed order and posts the result.
            // The returned 0 only lets the chain complete; the subscriber below ignores it.
            Observable.zip(firstSource, secondSource, new BiFunction<List<NativeAds>, List<NativeAds>, Integer>() {
                @Override
                public Integer apply(List<NativeAds> nativeAds, List<NativeAds> nativeAds2) throws Exception {
                    List<NativeAds> newAds = new ArrayList<>();
                    if (flowNavigationZTAdItem != null) { //后台指定位置
                        newAds.add(flowNavigationZTAdItem);
                    }

                    // Any non-null list logs the event, even an empty one from a failed load.
                    if(nativeAds != null) { //第一个位置加载出来了
                        AnalyticsCore.getInstance().onEvent("channellist_insert_ad");
                        newAds.addAll(nativeAds);
                    }
                    // The second slot is logged only when it has ads. The label comes from the
                    // first ad's class, and a class matching none of the checks reports an empty
                    // string.
                    if(nativeAds2 != null && nativeAds2.size() > 0) { //第二个位置加载出来了
                        String adType = "";
                        NativeAds ad = nativeAds2.get(0);
                        if(ad instanceof Gdt20AdItem || ad instanceof GdtAdExpressItem) {
                            adType = "广点通";
                        }else if(ad instanceof TTAdNewItem || ad instanceof TTExpressAdItem) {
                            adType = "头条";
                        }else if(ad instanceof BdAdItem) {
                            adType = "百度";
                        }else if(ad instanceof ZTAdItem) {
                            adType = "直投";
                        }
                        AnalyticsCore.getInstance().onEvent("channellist_insert_next_ad", adType);
                        newAds.addAll(nativeAds2);
                    }

                    flowListAds.postValue(newAds);
                    // Cleared only here, after posting, so a new flow-list load cannot start
                    // before both slots have answered.
                    isLoadFlowListAd = false;
                    return 0;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object integer) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else {
            isLoadFlowListAd = false;
        }
    }

    /**
     * Guard for loadBannerAd, cleared on every success and failure callback below.
     */
    boolean isLoadBanner = false;
    public void loadBannerAd(Activity activity) {
        if(isLoadBanner) return;
        isLoadBanner = true;

        // The show chance for "YT01N17" is reported before the config loads, so it is counted even
        // when no ad is delivered.
        AdReportUtil.getInstance().reportAdPositionShowChance("YT01N17", "", 0); //上报

        AdConfigManager.getInstance().loadAdConfig("YT01N17", new AdConfigListenerImpl() {
            @Override
            public void _onLoadSuccess(ArrayList<AdsConfItem> ads) {
                // "首页banner" is passed as the source label alongside the same key used for the
                // report and the config.
                new AdLoadManager(ads).load(activity, "首页banner", "YT01N17", new AdLoadListener() {
                    @Override
                    public void onLoadSuccess(ArrayList<NativeAds> ads, String config) {
                        isLoadBanner = false;
                        homeBannerAds.postValue(ads);
                    }

                    @Override
                    public void onLoadFailed(int errorCode, String error) {
                        isLoadBanner = false;
                    }
                });
            }

            @Override
            public void _onLoadFailed(int errorCode, String error) {
                isLoadBanner = false;
            }
        });
    }

    /**
     * 首页悬浮窗
     */
    public void initFloatButton(Context context, ImageView floatButton) {
        // Hidden and cleared up front so that if no item qualifies, the button stays hidden and
        // its click handler does nothing.
        floatButton.setVisibility(View.GONE);
        adFloatItem = null;
        //悬浮窗数据
        ArrayList<AdFloatItem> localBanner = AdFloatManager.getInstance().loadAdFloatItems(AdFloatItemType.TabMainHomeFloat);

        //根据设备信息，对资源进行过滤
        for (int i = localBanner.size()-1; i >= 0; i--) {
            AdFloatItem temp = localBanner.get(i);

            //区域屏蔽
            boolean isBlock = CommonCache.isBlockFloatView(temp.getArea(),temp.getMinExp());

            //屏蔽广告时，不展示跳转到该页的悬浮窗
            if (AdsHelper.isBlockAds()) {
                // While ads are blocked, an item whose info1 is this link is dropped as well,
                // whatever the area check returned.
                if ("evvovo://eventTabMainSelect?tag=DRAMA".equals(temp.getInfo1())) isBlock = true;
            }

            if (isBlock)     localBanner.remove(i);
        }

        if(localBanner.size() > 0) {
            // The first eligible item wins. typ1 "0" shows once ever, since any saved time above 0
            // skips it. "1" shows once per day. "2" and any other value always qualify. The saved
            // time is written by loadIcon under tempItem.toString().
            for (AdFloatItem tempItem : localBanner) {
                long saveTime = SPUtils.getInstance().getLong(tempItem.toString(), 0);
                if ("0".equals(tempItem.typ1)) {
                    if (saveTime > 0) continue;
                    adFloatItem = tempItem;
                    break;
                }else if ("1".equals(tempItem.typ1)) {
                    // With no saved time the default 0 becomes the epoch date, which is not today,
                    // so a type "1" item that was never shown is picked.
                    boolean sameDay = DateUtil.isSameDay(new Date(), new Date(saveTime));
                    if (sameDay) continue;
                    adFloatItem = tempItem;
                    break;
                }else if ("2".equals(tempItem.typ1)) {
                    adFloatItem = tempItem;
                    break;
                }
                adFloatItem = tempItem;
                break;
            }

            // No eligible item leaves the button hidden. The old shake timer is cancelled only
            // when a new item has been chosen.
            if(adFloatItem == null) return;
            if(mFloatDisposable != null) mFloatDisposable.dispose();
        }else {
            return;
        }

        adFloatItem.setFrom("首页悬浮窗");

        // Expected as "W*H" in dp. For example, "60*80" splits on a literal asterisk into width
        // dp2px(60) and height dp2px(80). Any other part count is ignored, and a non-number is
        // caught and logged, leaving the layout size unchanged.
        String width_height = adFloatItem.show_width_height;
        if(!TextUtils.isEmpty(width_height)) {
            String[] splitArr = width_height.split("\\*");
            try {
                if(2 == splitArr.length) {
                    ViewGroup.LayoutParams layoutParams = floatButton.getLayoutParams();
                    layoutParams.width = ConvertUtils.dp2px(Integer.parseInt(splitArr[0]));
                    layoutParams.height =  ConvertUtils.dp2px(Integer.parseInt(splitArr[1]));
                    floatButton.setLayoutParams(layoutParams);
                }
            }catch (Exception e) {
                Timber.e(e);
            }
        }

        //悬浮窗图片
        String picUrl = adFloatItem.getPic1();
        loadIcon(context, floatButton, picUrl);

        //点击事件
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adFloatItem == null) return;
                if("true".equals(adFloatItem.hide)) floatButton.setVisibility(View.GONE);
                AnalyticsCore.getInstance().onEvent("click_float_button", "点击：" + adFloatItem.getInfo1());
                AnalyticsCore.getInstance().onEvent("homepage_xfc_click");
                NavigationItem.itemClick(context, adFloatItem, null, "DIYCM0SYXF");
            }
        });
    }

    /**
     * Loads with memory and disk caching off and RGB_565 decoding. Only a successful load makes
     * the button visible and records the display time.
     */
    private void loadIcon(Context context, ImageView floatButton, String picUrl) {
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false)
                .cacheOnDisk(false).bitmapConfig(Bitmap.Config.RGB_565).build();

        ImageLoader.getInstance().loadImage(context, picUrl, floatButton, options, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap loadedImage) {
                // Checks the field at callback time. A null there means initFloatButton has since
                // cleared the selection, and the stale image must not show the button.
                if(adFloatItem == null || floatButton == null) return; //防止已经跳走了

                // This timestamp drives the once and once-per-day rules in initFloatButton, so it
                // is written only after the image has actually loaded.
                SPUtils.getInstance().put(adFloatItem.toString(), System.currentTimeMillis());
                floatButton.setVisibility(View.VISIBLE);
                AnalyticsCore.getInstance().onEvent("click_float_button", "展示：" + adFloatItem.getInfo1());
                //震动动画
                Observable.intervalRange(1, 3,10, 10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Stored so the next successful selection in initFloatButton can
                                // cancel any shakes still pending.
                                mFloatDisposable = d;
                            }

                            @Override
                            public void onNext(Long timer) {
                                try {
                                    // Failures to load or start the animation are swallowed and
                                    // printed only in debug builds.
                                    Animation shake = AnimationUtils.loadAnimation(context, org.evvovo.fungolive.R.anim.shake);
                                    floatButton.startAnimation(shake);
                                }catch (Exception e) {
                                    if(Constants.Debug) e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            // On failure the button stays hidden and no display time is saved, so the item stays
            // eligible on the next call.
            @Override
            public void onFailure() {

            }
        });
    }
}
