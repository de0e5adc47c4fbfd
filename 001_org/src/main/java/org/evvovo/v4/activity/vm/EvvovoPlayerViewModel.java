/*
 * Backs the player screen. It fetches channel and video details, play sources, recommendations,
 * collections, team and gift data, schedules and limit lists through Retrofit services, and
 * publishes each result into a public UnFlowLiveData field that the screen observes. It also runs
 * the pre-roll ad area inside the FrameLayout given to initAD. initAD posts
 * SourcePlayerAdCloseEvent(true) and then takes one of three routes: an own video ad, a chain of
 * spliced ad materials, or a single loaded ad. Each route ends by posting the event with false.
 * Three SimpleTimer fields and the current lifecycle observer are shared across these routes, and
 * removeAdAndClear and release stop the timers. initAD must run first, because every ad loader
 * returns early while adLayout is null.
 */
package org.evvovo.v4.activity.vm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.hjq.shape.view.ShapeTextView;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.ResponseBody;

import org.brisarex.main.mvvm.BaseRepository;
import org.brisarex.main.mvvm.BaseViewModel;
import org.brisarex.main.mvvm.RxObserver;
import org.brisarex.network.NetworkHelper;
import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.bean.BaseResponse;
import org.evvovo.bean.MuiltBaseResponse;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.common.utils.JSONUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.common.widget.ShapeView;
import org.evvovo.epg.entity.SourceItem;
import org.evvovo.fungolive.R;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;
import org.evvovo.v3.ads.FullScreenShowCallBackImpl;
import org.evvovo.v3.ads.NativeAds;
import org.evvovo.v3.ads.impl.Gdt20AdItem;
import org.evvovo.v3.ads.impl.GroMoreExpressAdItem;
import org.evvovo.v3.ads.impl.OnAdEventListenerImpl;
import org.evvovo.v3.ads.impl.TTAdNewItem;
import org.evvovo.v3.ads.own.VideoAdConf;
import org.evvovo.v3.dlna.ToupingHelper;
import org.evvovo.v3.model.AdFloatItem;
import org.evvovo.v3.model.AdsConfItem;
import org.evvovo.v3.model.ServerConfigPlayerAdConfigs;
import org.evvovo.v4.bean.BaseVideoInfo;
import org.evvovo.v4.bean.ChannelAssistNumEntity;
import org.evvovo.v4.bean.ChannelCheerForTeamEntity;
import org.evvovo.v4.bean.ChannelEventEntity;
import org.evvovo.v4.bean.ChannelGetChoseTeamEntity;
import org.evvovo.v4.bean.ChannelGetGiftListEntity;
import org.evvovo.v4.bean.ChannelInfoEntity;
import org.evvovo.v4.bean.ChannelReceiveGiftEntity;
import org.evvovo.v4.bean.ChannelSchedulesEntity;
import org.evvovo.v4.bean.ChannelSendGiftEntity;
import org.evvovo.v4.bean.ChannelSourceListEntity;
import org.evvovo.v4.bean.ChannelTeamCheerTopEntity;
import org.evvovo.v4.bean.ProgramCollectionEntity;
import org.evvovo.v4.bean.RecordWatchEntity;
import org.evvovo.v4.emum.AdFloatItemType;
import org.evvovo.v4.manager.AdFloatManager;
import org.evvovo.v4.service.NowTvNewService;
import org.evvovo.v4.service.UserService;
import org.evvovo.v5.activity.RechargeEnjoyCardActivity;
import org.evvovo.v5.ads.AdReportUtil;
import org.evvovo.v5.ads.adconf.AdConfigListenerImpl;
import org.evvovo.v5.ads.adconf.AdConfigManager;
import org.evvovo.v5.ads.adload.AdLoadListener;
import org.evvovo.v5.ads.adload.AdLoadManager;
import org.evvovo.v5.entity.AppAdvertSpareConfigEntity;
import org.evvovo.v5.entity.ChannelIdEntity;
import org.evvovo.v5.entity.PlayerSplicingAdConfigEntity;
import org.evvovo.v5.event.RefreshChannelLimit;
import org.evvovo.v5.event.RefreshProgramLimit;
import org.evvovo.v5.event.SourcePlayerAdCloseEvent;
import org.evvovo.v5.utils.ExclusiveManager;
import org.evvovo.v5.utils.SimpleTimer;
import org.evvovo.v5.utils.UnFlowLiveData;
import org.json.JSONArray;
import org.json.JSONObject;
import org.melvetor.danmaku.db.NavigationItem;
import org.melvetor.danmaku.helper.AdsHelper;
import org.melvetor.danmaku.helper.AdsHelperNew;
import org.melvetor.danmaku.helper.CommonCache;
import org.melvetor.danmaku.helper.ImageLoader;
import org.melvetor.danmaku.helper.OwnAdsHelper;
import org.melvetor.danmaku.helper.Utils;
import org.melvetor.danmaku.player.bottomtab.HalfScreenAnchoBean;

import timber.log.Timber;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class EvvovoPlayerViewModel extends BaseViewModel {
    private static final String TAG = "EvvovoPlayerViewModel";
    /**
     * Filled by getChannelSource. It receives null when the request fails, so observers can treat
     * null as a failed load.
     */
    public  UnFlowLiveData<SourceItem> channelSource = new UnFlowLiveData<>();   //数据源

    public  UnFlowLiveData<BaseVideoInfo> channelInfo = new UnFlowLiveData<>();   //频道信息
    public  UnFlowLiveData<BaseVideoInfo> videoInfo = new UnFlowLiveData<>();   //视频信息
    public  UnFlowLiveData<List<BaseVideoInfo>> recommendInfo = new UnFlowLiveData<>();   //推荐列表
    public  UnFlowLiveData<List<HalfScreenAnchoBean.DataBean.LiveRoomsBean>> bottomLoveShow = new UnFlowLiveData<>();   //底部喜欢
    public  UnFlowLiveData<List<ProgramCollectionEntity>> programsCollection = new UnFlowLiveData<>();   //节目合集
    public  UnFlowLiveData<List<ChannelEventEntity>> channelEvents = new UnFlowLiveData<>();   //频道事件
    public  UnFlowLiveData<List<ChannelAssistNumEntity>> channelAssistNum = new UnFlowLiveData<>();   //助力数
    public  UnFlowLiveData<List<ChannelTeamCheerTopEntity>> channelTeamCheerTop = new UnFlowLiveData<>();   //球队助威排行
    public  UnFlowLiveData<ChannelGetChoseTeamEntity.GetChoseTeam> channelGetChoseTeam = new UnFlowLiveData<>();   //已选球队
    public  UnFlowLiveData<ChannelCheerForTeamEntity.ChannelCheerForTeam> channelCheerForTeam = new UnFlowLiveData<>();   //为球队助威
    public  UnFlowLiveData<List<ChannelGetGiftListEntity>> channelGetGiftList = new UnFlowLiveData<>();   //礼物列表
    public  UnFlowLiveData<ChannelSendGiftEntity.SendGiftEntity> sendGiftEntity = new UnFlowLiveData<>();   //赠送礼物
    public  UnFlowLiveData<ChannelReceiveGiftEntity.ReceiveGiftEntity> receiveGiftEntity = new UnFlowLiveData<>();   //领取礼物
    public  UnFlowLiveData<ChannelSchedulesEntity.SchedulesEntity> schedulesEntity = new UnFlowLiveData<>();   //节目单列表
    /**
     * Filled by getTvId with the id the server returns for a channel name. Nothing is posted when
     * the request fails.
     */
    public  UnFlowLiveData<String> tvId = new UnFlowLiveData<>();   //频道id
    /**
     * Filled by getBackUrl. Every completed request posts either a non-empty URL or an empty
     * string, so observers always get a value.
     */
    public  UnFlowLiveData<String> backUrl = new UnFlowLiveData<>();           //回播地址
    /**
     * Subscription of the latest getChannelInfo request. Keeping it lets the next call dispose it,
     * so a slow answer for an earlier channel cannot overwrite the newer one.
     */
    private Disposable           infoDisposable;


    public EvvovoPlayerViewModel(Application application) {
        super(application);
    }

    /**
     * Cancels any running channel-info request before starting another. A contentId of -1 skips
     * the network and posts the given info unchanged. On error the given info is posted as a
     * fallback. A response whose data is null posts nothing, so observers keep their previous
     * value.
     */
    public void getChannelInfo(BaseVideoInfo videoInfo) {
        if (null != infoDisposable) {
            infoDisposable.dispose();
        }
        if (videoInfo.contentId == -1) {
            channelInfo.postValue(videoInfo);
            return;
        }

        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getChannelInfo(videoInfo.contentId,UserSp.getInstance().getEntity().serial_id)
                .subscribe(new RxObserver<ChannelInfoEntity>(null) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                        // Stored here so that the next getChannelInfo call can dispose this
                        // subscription.
                        infoDisposable = d;
                    }

                    @Override
                    public void onNext(ChannelInfoEntity response) {
                        Timber.tag("账号化").e("EvvovoPlayerActivityNew_getChannelInfo: " + response.toString());
                        // An empty payload is ignored instead of posted, so a null never reaches
                        // channelInfo from a successful call.
                        if (response.data == null) {
                            return;
                        }

                        channelInfo.postValue(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Timber.tag("账号化").e("EvvovoPlayerActivityNew_getChannelInfo: null");
                        // Falls back to the caller's own object, so the screen still gets channel
                        // info it can render.
                        channelInfo.postValue(videoInfo);
                    }
                });
    }
    /**
     * Posts the event list exactly as received, which can be null. Errors post nothing.
     */
    public void getChannelEvent(int contentId) {
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getChannelEvent(contentId)
                .subscribe(new RxObserver<MuiltBaseResponse<List<ChannelEventEntity>>>() {
                    @Override
                    public void onNext(MuiltBaseResponse<List<ChannelEventEntity>> listBaseResponse) {
                        channelEvents.postValue(listBaseResponse.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    /**
     * Loads short-video details by contentId. On failure it puts the caller's info into videoInfo,
     * so that field always gets a value once the request ends.
     */
    public void getVideoInfo(BaseVideoInfo videoInfo) {

        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getShortVideoInfo(videoInfo.contentId)
                .subscribe(new RxObserver<MuiltBaseResponse<BaseVideoInfo>>(null) {
                    @Override
                    public void onNext(MuiltBaseResponse<BaseVideoInfo> response) {
                        Timber.tag("账号化").e("EvvovoPlayerViewModel_onNext: ");

                        // EvvovoPlayerViewModel.this is needed because the method parameter, also
                        // named videoInfo, hides the field.
                        EvvovoPlayerViewModel.this.videoInfo.setValue(response.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Timber.tag("账号化").e("EvvovoPlayerActivityNew_getVideoInfo: null");
                        EvvovoPlayerViewModel.this.videoInfo.setValue(videoInfo);
                    }
                });
    }

    /**
     * Requests the play sources for a channel, sending the user's serial_id and the fixed version
     * string "5.0.3". getBackUrl calls the same endpoint with "5.0.4".
     */
    public void getChannelSource(int id) {

        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getChannelSource(id,UserSp.getInstance().getEntity().serial_id,"5.0.3")
                .subscribe(new RxObserver<ChannelSourceListEntity>(this) {

                    @Override
                    public void onNext(ChannelSourceListEntity response) {
                        channelSource.postValue(response.data);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        channelSource.postValue(null);
                    }
                });
    }

    /**
     * Always posts a non-null list: a null payload and a failed request both become an empty
     * ArrayList, so observers need no null check.
     */
    public void getProgramCollection(int id) {
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getProgramCollection(id)
                .subscribe(new RxObserver<MuiltBaseResponse<List<ProgramCollectionEntity>>>(this) {
                    @Override
                    public void onNext(MuiltBaseResponse<List<ProgramCollectionEntity>> listBaseResponse) {
                        if (listBaseResponse.data == null) {
                            programsCollection.postValue(new ArrayList<>());
                        } else {
                            programsCollection.postValue(listBaseResponse.data);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        programsCollection.postValue(new ArrayList<>());
                    }
                });
    }

    /**
     * Guards against overlapping recommend requests. While it is true, further calls return at
     * once. Both onNext and onError reset it, so a finished request allows the next one.
     */
    private boolean isLoad;
    /**
     * Appends each new page to the existing recommendations instead of replacing them. For
     * example, 10 items already held plus 5 returned posts a list of 15. Duplicate entries are not
     * filtered.
     */
    public void loadLiveRecommend(int contentId,String serialId) {
        Timber.tag("test").e("EvvovoPlayerViewModel_loadLiveRecommend: ");
        if(isLoad){
            return;
        }
        isLoad = true;

        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getLivePlayRecommend(contentId,serialId)
                .subscribe(new RxObserver<MuiltBaseResponse<List<BaseVideoInfo>>>(null) {
                    @Override
                    public void onNext(MuiltBaseResponse<List<BaseVideoInfo>> listBaseResponse) {
                        isLoad = false;
                        // A new list is built so that the posted value is a fresh object rather
                        // than the one observers already hold.
                        List<BaseVideoInfo> baseVideoInfos = new ArrayList<>();
                        if (recommendInfo.getValue() != null) {
                            baseVideoInfos.addAll(recommendInfo.getValue());
                        }
                        if (listBaseResponse.data != null) {
                            baseVideoInfos.addAll(listBaseResponse.data);
                        }
                        recommendInfo.postValue(baseVideoInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoad = false;
                        // On failure the current list is set again, which notifies observers once
                        // more. If nothing was loaded yet, an empty list is set, so observers
                        // never see null from this path.
                        if(recommendInfo != null){
                            if (recommendInfo.getValue() != null) {
                                recommendInfo.setValue(recommendInfo.getValue());
                            } else {
                                recommendInfo.setValue( new ArrayList<>());
                            }
                        }
                    }

                    @Override
                    public boolean hasToast() {
                        return false;
                    }
                });
    }

    /**
     * Durations of 60 or less are dropped before any request, so 60 sends nothing and 61 is
     * reported. On success the server's exp value replaces the stored user's exp, and the entity
     * is saved back through UserSp.
     */
    public void reportWatchTime(String type, int id, int duration) {
        if (duration <= 60) {
            Logger.e("EvvovoPlayerViewModel recordWatchTime duration == null");
            return;
        }

        NetworkHelper.getInstance().obtainRetrofitService(UserService.class)
                .recordWatch(type, id, duration)
                .subscribe(new RxObserver<RecordWatchEntity>(this) {
                    @Override
                    public void onNext(RecordWatchEntity entity) {
                        UserInfoEntity infoEntity = UserSp.getInstance().getEntity();
                        Logger.e("EvvovoPlayerViewModel recordWatchTime old:" + infoEntity.exp + " new:" + entity.data.exp);
                        // The returned data object is dereferenced without a null check, so a
                        // response without data throws inside onNext.
                        infoEntity.exp = entity.data.exp;
                        UserSp.getInstance().putEntity(infoEntity);
                    }
                });
    }

    /**
     * The floating ad chosen by the latest initFloatBtn call. It is kept as a field because the
     * image and click callbacks read it later, so calling initFloatBtn again changes what those
     * callbacks use.
     */
    AdFloatItem adFloatItem;

    /**
     * 初始化悬浮按钮
     *
     * @param mIvPlayFloat
     * @param mIvPlayFloatClose
     */
    public void initFloatBtn(BaseVideoInfo videoInfo, ImageView mIvPlayFloat, ImageView mIvPlayFloatClose) {
        if (mIvPlayFloat != null && mIvPlayFloatClose != null) {

            mIvPlayFloat.setVisibility(View.GONE);
            mIvPlayFloatClose.setVisibility(View.GONE);

            if (UserSp.getInstance().isTeenModeOpen()) {
                return;
            }

            if (videoInfo != null && videoInfo.isChannel()) {
                //加载悬浮按钮
                ArrayList<AdFloatItem> itemAd = AdFloatManager.getInstance().loadAdFloatItems(AdFloatItemType.PlayerVerticalFloat);
                if (itemAd.size() > 0) {
                    // Reset so that an item from an earlier call cannot be reused when this
                    // channel has no match.
                    adFloatItem = null;
                    //寻找是否有此频道的广告
                    for (AdFloatItem item : itemAd) {
                        //若没有匹配上，则寻找没有频道ID的广告
                        if ("-1".equals(item.getTvId())) {
                            adFloatItem = item;
                        }

                        //若找到有频道ID的广告
                        if (item.getTvId() != null && Arrays.asList(item.getTvId().split(",")).contains(("" + videoInfo.contentId))) {
                            //搜到此频道的广告，匹配完就停止匹配
                            adFloatItem = item;
                            break;
                        }
                    }

                    // No generic or channel-specific item matched, so both views stay hidden.
                    if (adFloatItem == null) {
                        return;
                    }
                    adFloatItem.setFrom("播放页悬浮窗");

                    ImageLoader.getInstance()
                            .loadImage(mIvPlayFloat.getContext(), adFloatItem.getPic1(), mIvPlayFloat, null, new ImageLoader.ImageLoadCallback() {
                                @Override
                                public void onSuccess(Bitmap resource) {
                                    if (mIvPlayFloat != null) {
                                        mIvPlayFloat.setVisibility(View.VISIBLE);
                                        mIvPlayFloatClose.setVisibility(View.VISIBLE);
                                    }
                                    if (adFloatItem != null) {

                                        AnalyticsCore.getInstance().onEvent("player_float_button_show", "频道id:" + videoInfo.contentId + "  title:" + adFloatItem.getInfo2() + "  url:" + adFloatItem.getInfo1());
                                    }
                                }

                                @Override
                                public void onFailure() {
                                }
                            });

                    // Reads the adFloatItem field when clicked, not a value captured at setup, so
                    // the item current at click time is the one opened.
                    mIvPlayFloat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (adFloatItem == null) {
                                return;
                            }
                            AnalyticsCore.getInstance().onEvent("click_player_float_button", "频道id:" + videoInfo.contentId + "  title:" + adFloatItem.getInfo2() + "  url:" + adFloatItem.getInfo1());

                            //点击跳转
                            NavigationItem.itemClick(ActivityUtils.getTopActivity(), adFloatItem);
                        }
                    });

                    // Closing only hides both views. adFloatItem is kept, and the next
                    // initFloatBtn call starts over.
                    mIvPlayFloatClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIvPlayFloat.setVisibility(View.GONE);
                            mIvPlayFloatClose.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }
    }

    /**
     * The observer registered for the current ad's timers. The ad loaders remove it before
     * registering a new one, so an old observer cannot restart or pause timers that belong to a
     * newer ad.
     */
    private  LifecycleObserver endLifecycleObserver;

    /**
     * Every native ad object of the current ad session. In splicing mode it grows across repeated
     * requests and is played by index. initAD and removeAdAndClear destroy and empty it.
     */
    private List<NativeAds>   nativeAdsList = new ArrayList<>();

    /**
     * 移除广告并停止计时
     */
    public void removeAdAndClear() {
        AdsHelperNew.destroyNativeAds(nativeAdsList);
        nativeAdsList.clear();
        if (adLayout != null) {
            adLayout.removeAllViews();
        }

        if (splashAdTimer != null) {
            splashAdTimer.stop();
        }

        if (splashAdEndTimer != null) {
            splashAdEndTimer.stop();
        }

        if (splicingAdTimer != null) {
            splicingAdTimer.stop();
        }
    }

    /**
     * Container given to initAD. Every loader returns early while this is null, so initAD must run
     * before any ad load.
     */
    private        FrameLayout         adLayout;
    /**
     * Latest millisUntilFinished from the countdown tick. It is reported with skip and click
     * analytics to show how far the ad had run.
     */
    private        long                adCurrentTime;
    /**
     * Value from CommonCache.getShowSkipTime, refreshed on each initAD. startEndInterval compares
     * it with the countdown to choose between the wait message and the plain skip label.
     */
    private        int                 endMaxCount   = 0;
    /**
     * Sum of counted material durations in splicing mode. initAD sets it to 0 before the first
     * splicing request.
     */
    private        int                 totalAdTime   = 0;
    /**
     * Index into nativeAdsList of the spliced material now on screen. It advances on timer finish
     * or video completion.
     */
    private        int                 currentAdPosition = 0;
    /**
     * Player ad settings, parsed once from CommonCache.serverConfig.player_ad_configs by whichever
     * loader needs them first, then reused.
     */
    private ServerConfigPlayerAdConfigs adConfigs;
    private SimpleTimer splashAdEndTimer;
    private SimpleTimer splicingAdTimer;
    /**
     * 0 puts image materials first and 1 puts video materials first when sorting spliced ads. It
     * is set from the splicing config in processSplicingAd.
     */
    private              int                 priorityMaterial    = 0;//优先展示的素材
    /**
     * Loads one pre-roll ad. It uses a different position code in teen mode and adds screen-type
     * filters when the screen is not portrait. It loads the config, removes xiaoai entries for
     * blocked channels, and then either uses loadNativeAd (for spare-config positions) or load.
     * Success goes to processAdLoadSuccess. Every failure posts the close event.
     */
    private void loadPlayerAd(Context context, int channelId) {
        if (adLayout == null) {
            return;
        }

        AdsHelperNew.destroyNativeAds(nativeAdsList);

        // Drops the observer of a previous ad so that its callbacks stop touching the shared
        // timers.
        if (context instanceof FragmentActivity) {
            if (endLifecycleObserver != null) {
                ((FragmentActivity) context).getLifecycle().removeObserver(endLifecycleObserver);
                endLifecycleObserver = null;
            }
        }

        AnalyticsCore.getInstance().onEvent("player_native_ad", "播放器拉取5秒贴片");

        String  adPosition;
        if (UserSp.getInstance().isTeenModeOpen()) {
            adPosition = "YT01T05";
        } else {
            adPosition = "YT01N15";
        }

        //非竖屏时额外过滤以下屏幕类型
        ArrayList<String> extraFilterScreenTypes = new ArrayList<>();
        // SCREEN_ORIENTATION_UNSPECIFIED counts as portrait here. Only other requested
        // orientations add the four extra screen-type filters.
        boolean isPortrait = ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        if (!isPortrait) {
            extraFilterScreenTypes.add("017");
            extraFilterScreenTypes.add("018");
            extraFilterScreenTypes.add("021");
            extraFilterScreenTypes.add("020");
        }

        // A show chance is reported for the position before the load starts, whether or not an ad
        // arrives.
        AdReportUtil.getInstance().reportAdPositionShowChance(adPosition, "", 0);
        AnalyticsCore.getInstance().onEvent("new-" + adPosition, "startLoad", "start");

        final String pos = adPosition;
        AdConfigManager.getInstance().loadAdConfig(adPosition, new ArrayList<String>(), extraFilterScreenTypes, new AdConfigListenerImpl() {
            @Override
            public void _onLoadSuccess(ArrayList<AdsConfItem> adConf) {

                //根据配置获取是否需要本地过滤
                ArrayList<AdsConfItem> adFilterConf = new ArrayList<>();
                // Parsed lazily and cached in the field, so later loads skip the Gson parse.
                if (adConfigs == null){
                    adConfigs = GsonManager.getInstance().fromJson(CommonCache.serverConfig.player_ad_configs,ServerConfigPlayerAdConfigs.class);
                }
                boolean isTargetTag = false;
                if (adConfigs != null){
                   isTargetTag =  adConfigs.hasXiaoBlock(context,channelId);
                }
                Timber.tag("isTargetTag").e("" + isTargetTag);

                // When hasXiaoBlock is true for this context and channel, configs flagged
                // isXiaoaiAd are removed. Otherwise the full list is used unchanged. Example:
                // three configs with one xiaoai entry leaves two.
                if (isTargetTag){
                    for (AdsConfItem conf: adConf) {
                        if(conf.isXiaoaiAd()){
                            continue;
                        }

                        Timber.tag("isTargetTag").e("" + isTargetTag);
                        adFilterConf.add(conf);
                    }
                }

                AdLoadManager finalAdLoadManager = isTargetTag ? new AdLoadManager(adFilterConf) : new AdLoadManager(adConf);

                //判断是否为备用广告素材配置对应的位置
                AppAdvertSpareConfigEntity entity = CommonCache.getAppAdvertSpareConfig();
                // Positions listed in the spare-config advert key load through loadNativeAd. All
                // other positions go through the normal load by backend configuration.
                if (entity != null && entity.getAdvertKey().contains(pos)) {
                    finalAdLoadManager.loadNativeAd((Activity) context, pos, "", new AdLoadListener() {
                        @Override
                        public void onLoadSuccess(ArrayList<NativeAds> nativeAds, String ad_platform) {
                            processAdLoadSuccess(nativeAds, context,finalAdLoadManager);
                            AnalyticsCore.getInstance().onEvent("new-" + pos, "loadSuccess", "success");
                        }

                        @Override
                        public void onLoadFailed(int errorCode, String errorMessage) {
                            // A load failure posts the close event, so the player does not wait on
                            // an ad area that will never fill.
                            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                            AnalyticsCore.getInstance().onEvent("new-" + pos, "loadFailed", errorMessage);
                        }
                    });
                }else {
                    //正常根据后台配置加载广告
                    finalAdLoadManager.load((Activity) context, "", pos, new AdLoadListener() {
                        @Override
                        public void onLoadSuccess(ArrayList<NativeAds> nativeAds, String ad_platform) {
                            processAdLoadSuccess(nativeAds, context,finalAdLoadManager);
                            AnalyticsCore.getInstance().onEvent("new-" + pos, "loadSuccess", "success");
                        }

                        @Override
                        public void onLoadFailed(int errorCode, String errorMessage) {
                            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                            AnalyticsCore.getInstance().onEvent("new-" + pos, "loadFailed", errorMessage);
                        }
                    });
                }
            }

            @Override
            public void _onLoadFailed(int errorCode, String errorMessage) {
                LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                AnalyticsCore.getInstance().onEvent("new-" + pos, "loadFailed", errorMessage);
            }
        });
    }

    /**
     * Collects native ads for position "YT01R08" until their counted durations reach the
     * configured total, calling itself again for more materials. It filters configs the same way
     * loadPlayerAd does. processSplicingAd plays what was gathered.
     */
    private void loadPlayerSplicingAd(Context context, int channelId) {
        if (adLayout == null) {
            return;
        }

        if (context instanceof FragmentActivity) {
            if (endLifecycleObserver != null) {
                ((FragmentActivity) context).getLifecycle().removeObserver(endLifecycleObserver);
                endLifecycleObserver = null;
            }
        }

        //非竖屏时额外过滤以下屏幕类型
        ArrayList<String> extraFilterScreenTypes = new ArrayList<>();
        boolean isPortrait = ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        if (!isPortrait) {
            extraFilterScreenTypes.add("017");
            extraFilterScreenTypes.add("018");
            extraFilterScreenTypes.add("021");
            extraFilterScreenTypes.add("020");
        }

        AdConfigManager.getInstance().loadAdConfig("YT01R08", new ArrayList<String>(), extraFilterScreenTypes, new AdConfigListenerImpl() {
            @Override
            public void _onLoadSuccess(ArrayList<AdsConfItem> adConf) {

                //根据配置获取是否需要本地过滤
                ArrayList<AdsConfItem> adFilterConf = new ArrayList<>();
                if (adConfigs == null){
                    adConfigs = GsonManager.getInstance().fromJson(CommonCache.serverConfig.player_ad_configs,ServerConfigPlayerAdConfigs.class);
                }
                boolean isTargetTag = false;
                if (adConfigs != null){
                    isTargetTag =  adConfigs.hasXiaoBlock(context,channelId);
                }
                Timber.tag("isTargetTag").e("" + isTargetTag);

                if (isTargetTag){
                    for (AdsConfItem conf: adConf) {
                        if(conf.isXiaoaiAd()){
                            continue;
                        }

                        Timber.tag("isTargetTag").e("" + isTargetTag);
                        adFilterConf.add(conf);
                    }
                }

                AdLoadManager finalAdLoadManager = isTargetTag ? new AdLoadManager(adFilterConf) : new AdLoadManager(adConf);

                finalAdLoadManager.loadNativeAd((Activity) context, "YT01R08", "", new AdLoadListener() {
                    @Override
                    public void onLoadSuccess(ArrayList<NativeAds> nativeAds, String ad_platform) {
                        // Durations are counted per material. TT and Gdt videos use their own
                        // video duration, GroMore videos use the configured express time, and
                        // images of those three types use the picture time. Any other type adds
                        // nothing. Example: total 15, picture 5, video 8: image 5, video 13, image
                        // 18, and counting stops.
                        PlayerSplicingAdConfigEntity entity = CommonCache.getPlayerSplicingConfig();
                        // Remembers the total before this batch, so the code below can tell
                        // whether the batch added any time.
                        int timeBefore = totalAdTime;
                        for (NativeAds ad : nativeAds) {
                            if (ad instanceof TTAdNewItem) {
                                TTAdNewItem item = (TTAdNewItem) ad;
                                if (item.isVideo()) {
                                    totalAdTime += item.getVideoDuration();
                                } else {
                                    totalAdTime += entity.getPicTime();
                                }
                            } else if (ad instanceof Gdt20AdItem) {
                                Gdt20AdItem item = (Gdt20AdItem) ad;
                                if (item.isVideo()) {
                                    totalAdTime += item.getVideoDuration();
                                } else {
                                    totalAdTime += entity.getPicTime();
                                }
                            } else if (ad instanceof GroMoreExpressAdItem) {
                                GroMoreExpressAdItem item = (GroMoreExpressAdItem) ad;
                                if (item.isVideo()) {
                                    totalAdTime += entity.getExpressTime();
                                } else {
                                    totalAdTime += entity.getPicTime();
                                }
                            }

                            // Only stops counting. The whole batch, including materials after this
                            // point, is still appended below.
                            if (totalAdTime >= entity.getTotalTime()) {
                                //已超过视频前广告总时长，使用该时长进行拼接
                                break;
                            }
                        }

                        // Appends the whole batch, so nativeAdsList can hold more materials than
                        // the counted total covers.
                        nativeAdsList.addAll(nativeAds);

                        // If the total is still short, the same ad position is requested again.
                        // totalAdTime and nativeAdsList keep growing across these calls, which is
                        // why initAD resets totalAdTime to 0 before the first request. A batch
                        // that adds no time ends the requests: what was gathered is shown, or the
                        // ad area is closed when nothing has been counted.
                        if (totalAdTime >= entity.getTotalTime() || (totalAdTime == timeBefore && totalAdTime > 0)) {
                            // Example: total 10 before a batch that adds nothing, with a target of
                            // 15. timeBefore and totalAdTime are both 10, so the 10 gathered are
                            // played instead of requesting again.
                            processSplicingAd(context, totalAdTime, entity);
                        } else if (totalAdTime == timeBefore) {
                            // Nothing has been counted at all, for example a first batch made only
                            // of uncounted ad types, so the ad area is closed.
                            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                        } else {
                            //继续拉取素材
                            loadPlayerSplicingAd(context, channelId);
                        }
                    }

                    @Override
                    public void onLoadFailed(int errorCode, String errorMessage) {
                        LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                    }
                });
            }

            @Override
            public void _onLoadFailed(int errorCode, String errorMessage) {
                LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
            }
        });
    }
    /**
     * Countdown for the own video ad, created by startInterval. It finishing closes the ad area.
     */
    private SimpleTimer         splashAdTimer;
    /**
     * Set to the current time when an ad starts showing. initAD resets it to 0.
     */
    public long                startAdTime;
    /**
     * Sets up the UI for the spliced pre-roll and starts playback at index 0. totalTime is the
     * summed duration from loadPlayerSplicingAd and drives the overall countdown. Any exception is
     * logged and the close event is posted, so the player is not left waiting.
     */
    private void processSplicingAd(Context context, int totalTime, PlayerSplicingAdConfigEntity entity) {
        try {
            // Cleared so the skip analytics of this run do not report a leftover value from an
            // earlier ad.
            adCurrentTime = 0;
            priorityMaterial = 0;
            // Any value other than "image" or "video", or a null entity, keeps the default 0,
            // which is image first.
            if (entity != null) {
                if ("image".equalsIgnoreCase(entity.getPriorityMaterial())) {
                    priorityMaterial = 0;
                } else if ("video".equalsIgnoreCase(entity.getPriorityMaterial())) {
                    priorityMaterial = 1;
                }
            }

            // Only the pair (video, non-video) returns a result based on the priority; every other
            // pair returns -1 when images come first or 1 when videos come first. With images
            // first, (image, video) gives -1 and (video, image) gives 1, so the image is placed
            // ahead in both cases.
            Collections.sort(nativeAdsList, new Comparator<NativeAds>() {
                @Override
                public int compare(NativeAds o1, NativeAds o2) {
                    if (o1.isVideo() && !o2.isVideo()) {
                        return priorityMaterial == 0 ? 1 : -1;
                    }
                    return priorityMaterial == 0 ? -1 : 1;
                }
            });

            // Counts image and video materials only for the analytics event below.
            int imgCount = 0;
            int videoCount = 0;
            for (NativeAds ad : nativeAdsList) {
                if (ad.isVideo()) {
                    videoCount += 1;
                } else {
                    imgCount += 1;
                }
            }
            showEnjoyCardCanSkipBtn(context);
            AnalyticsCore.getInstance().onEvent("adMaterial", "素材数量：" + nativeAdsList.size() + " 图片素材数量：" + imgCount + " 视频素材数量：" + videoCount);

            ShapeView mTvSkip = adLayout.findViewById(R.id.spv_ad_skip);
            mTvSkip.setText("跳过");
            mTvSkip.setVisibility(View.VISIBLE);
            TextView mTvLeft = adLayout.findViewById(R.id.tv_ad_left_content);
            View line = adLayout.findViewById(R.id.v_line);
            View mLlAdText = adLayout.findViewById(R.id.ll_ad_layout);
            mLlAdText.setVisibility(View.VISIBLE);
            View view_ad_skip = adLayout.findViewById(R.id.view_ad_skip);
            View view_ad_skip1 = adLayout.findViewById(R.id.view_ad_skip1);

            // A missing or invalid JSON string throws here, outside the inner try. The outer catch
            // then closes the ad area.
            JSONObject json = new JSONObject(CommonCache.serverConfig.video_front_advert_close_padding);
            TextView mTvDesc = adLayout.findViewById(R.id.tv_desc);
            try {
                // Defaults are 11 dp high and 9 dp wide. ConvertUtils turns them into pixels for
                // the skip touch area.
                int close_padding_height = JSONUtils.getInt(json, "height", 11);
                int close_padding_width = JSONUtils.getInt(json, "width", 9);
                Timber.tag("video_front_advert").e("_close_padding  height:" + close_padding_height + " width:" + close_padding_width);
                ViewGroup.LayoutParams layoutParams = view_ad_skip.getLayoutParams();
                layoutParams.width = ConvertUtils.dp2px(close_padding_width);
                layoutParams.height = ConvertUtils.dp2px(close_padding_height);
                view_ad_skip.setLayoutParams(layoutParams);
            } catch (Exception e) {
                Timber.e(e);
            }

            // Both skip views act the same way: they report the remaining time, post the close
            // event and stop every timer. A timer that is left running could otherwise fire its
            // own close or advance later.
            view_ad_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsCore.getInstance().onEvent("5s_click_skip_time", "素材拼接", String.valueOf(adCurrentTime));
                    AnalyticsCore.getInstance().onEvent("videopage_ad_close");
                    LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                    if (splashAdEndTimer != null) {
                        splashAdEndTimer.stop();
                    }
                    if (splashAdTimer != null) {
                        splashAdTimer.stop();
                    }
                    if (splicingAdTimer != null) {
                        splicingAdTimer.stop();
                    }
                }
            });

            view_ad_skip1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsCore.getInstance().onEvent("5s_click_skip_time", "素材拼接", String.valueOf(adCurrentTime));
                    AnalyticsCore.getInstance().onEvent("videopage_ad_close");
                    LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                    if (splashAdEndTimer != null) {
                        splashAdEndTimer.stop();
                    }
                    if (splashAdTimer != null) {
                        splashAdTimer.stop();
                    }
                    if (splicingAdTimer != null) {
                        splicingAdTimer.stop();
                    }
                }
            });

            // One countdown covers the whole spliced run, using the summed duration rather than
            // any single material's length.
            startEndInterval(totalTime, mTvSkip, mTvLeft, line);

            if (context instanceof FragmentActivity) {
                if (endLifecycleObserver != null) {
                    ((FragmentActivity) context).getLifecycle().removeObserver(endLifecycleObserver);
                }
            }

            // Ties both splicing timers to the host lifecycle: pause on ON_PAUSE, restart on
            // ON_RESUME, stop on ON_DESTROY. Backgrounding the screen therefore does not use up ad
            // time.
            endLifecycleObserver = new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    if (splashAdEndTimer != null) {
                        splashAdEndTimer.stop();
                    }
                    if (splicingAdTimer != null) {
                        splicingAdTimer.stop();
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                public void onResume() {
                    Timber.tag(TAG).i("MyLocationListenerObserver--->onResume");
                    if (splashAdEndTimer != null) {
                        splashAdEndTimer.restart();
                    }
                    if (splicingAdTimer != null) {
                        splicingAdTimer.restart();
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                public void onPause() {
                    Timber.tag(TAG).i("MyLocationListenerObserver--->onPause");
                    if (splicingAdTimer != null) {
                        splicingAdTimer.pause();
                    }
                    if (splashAdEndTimer != null) {
                        splashAdEndTimer.pause();
                    }
                }
            };

            if (context instanceof FragmentActivity) {
                ((FragmentActivity) context).getLifecycle().addObserver(endLifecycleObserver);
            }

            // Playback always starts from the first sorted material.
            startAdTime = System.currentTimeMillis();
            currentAdPosition = 0;
            showNextSplicingAd(mTvDesc,view_ad_skip1);
        } catch (Exception e) {
            Timber.e(e);
            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
        }
    }

    /**
     * Shows nativeAdsList at currentAdPosition. The countdown is paused during setup and restarted
     * after a non-full-screen ad is exposed. Full-screen ads are handed to the SDK, the layout is
     * hidden, and later materials are not played. An empty list or any exception posts the close
     * event.
     */
    private void showNextSplicingAd(TextView mTvDesc,View view_ad_skip1) {
        try {
            if (!nativeAdsList.isEmpty()) {
                if (splashAdEndTimer != null) {
                    splashAdEndTimer.pause();
                }

                NativeAds ad = nativeAdsList.get(currentAdPosition);
                // The description is only replaced when the new material has one, so an earlier
                // material's text stays visible otherwise.
                if (!TextUtils.isEmpty(ad.getDesc())) {
                    mTvDesc.setVisibility(View.VISIBLE);
                    mTvDesc.setText(ad.getDesc());
                }

                Timber.tag(TAG).e("onLoadSuccess:  isVideo:" + ad.isVideo() + "  dura:" + ad.getVideoDuration());

                FrameLayout layout_ad = adLayout.findViewById(R.id.layout_ad);
                // A full-screen ad starts no per-material timer. Its own close or skip callback is
                // what ends the ad area.
                if (ad.isFullScreenAd()) {
                    ad.showFullScreenAd(new FullScreenShowCallBackImpl() {
                        @Override
                        public void onAdClose() {
                            super.onAdClose();
                            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                        }

                        @Override
                        public void onAdSkip() {
                            super.onAdSkip();
                            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                        }
                    });
                    adLayout.setVisibility(View.GONE);
                } else {
                    ad.onExposured(layout_ad, "播放器");
                    // Each exposed material gets its own timer. That timer's onFinish advances to
                    // the next index, as onVideoCompleted does.
                    startSplicingAdTimer(mTvDesc,view_ad_skip1);
                    if (splashAdEndTimer != null) {
                        splashAdEndTimer.restart();
                    }
                    ad.setAdEventListener(new OnAdEventListenerImpl() {
                        @Override
                        public void onVideoCompleted() {
                            super.onVideoCompleted();
                            // The last material ends the run with a close event. Otherwise the
                            // index moves on and the next material is shown recursively.
                            if (currentAdPosition == nativeAdsList.size() - 1) {
                                AnalyticsCore.getInstance().onEvent("5s_advert_complete", "素材拼接");
                                LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                            } else {
                                currentAdPosition += 1;
                                showNextSplicingAd(mTvDesc,view_ad_skip1);
                            }
                        }

                        // A render error stops the per-material timer and closes the whole area
                        // instead of moving to the next material.
                        @Override
                        public void onADError() {
                            super.onADError();
                            if (splicingAdTimer != null) {
                                splicingAdTimer.stop();
                            }
                            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                        }

                        // After a click, the second skip view can be resized from config. Defaults
                        // are 24 dp high and 60 dp wide, applied only when skipClickAreaNeedChange
                        // is true.
                        @Override
                        public void onAdClick() {
                            super.onAdClick();
                            AnalyticsCore.getInstance().onEvent("5s_click_advert_time", "素材拼接", String.valueOf(adCurrentTime));
                            try {
                                JSONObject json = new JSONObject(CommonCache.serverConfig.video_front_advert_close_padding);
                                boolean skipClickAreaNeedChange = JSONUtils.getBoolean(json, "skipClickAreaNeedChange", false);
                                if (skipClickAreaNeedChange) {
                                    int skipClicked_height = JSONUtils.getInt(json, "skipClickedHeight", 24);
                                    int skipClicked_width = JSONUtils.getInt(json, "skipClickedWidth", 60);
                                    Timber.tag("video_front_advert").e("_close_padding  height:" + skipClicked_height + " width:" + skipClicked_width);
                                    ViewGroup.LayoutParams layoutParams = view_ad_skip1.getLayoutParams();
                                    layoutParams.width = ConvertUtils.dp2px(skipClicked_width);
                                    layoutParams.height = ConvertUtils.dp2px(skipClicked_height);
                                    view_ad_skip1.setLayoutParams(layoutParams);
                                }
                            }catch (Exception e){
                                Timber.e(e);
                            }
                        }
                    });
                }
            } else {
                LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
            }
        } catch (Exception e) {
            Timber.e(e);
            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
        }
    }

    /**
     * Starts the timer for the current material, replacing any running one. It uses the same
     * duration rule as the summing loop, but an uncounted type or a zero duration falls back to
     * express time for videos and picture time for images. Example: a Gdt video reporting duration
     * 0 gets the express time.
     */
    private void startSplicingAdTimer(TextView mTvDesc,View view_ad_skip1) {
        if (splicingAdTimer != null) {
            splicingAdTimer.stop();
            splicingAdTimer = null;
        }

        int startTime = 0;
        NativeAds nativeAds = nativeAdsList.get(currentAdPosition);
        PlayerSplicingAdConfigEntity entity = CommonCache.getPlayerSplicingConfig();
        if (nativeAds instanceof TTAdNewItem) {
            TTAdNewItem ad = (TTAdNewItem) nativeAds;
            if (ad.isVideo()) {
                startTime = ad.getVideoDuration();
            } else {
                startTime = entity.getPicTime();
            }
        } else if (nativeAds instanceof Gdt20AdItem) {
            Gdt20AdItem ad = (Gdt20AdItem) nativeAds;
            if (ad.isVideo()) {
                startTime = ad.getVideoDuration();
            } else {
                startTime = entity.getPicTime();
            }
        } else if (nativeAds instanceof GroMoreExpressAdItem) {
            GroMoreExpressAdItem ad = (GroMoreExpressAdItem) nativeAds;
            if (ad.isVideo()) {
                startTime = entity.getExpressTime();
            } else {
                startTime = entity.getPicTime();
            }
        }
        if (startTime == 0) {
            startTime = nativeAds.isVideo() ? entity.getExpressTime() : entity.getPicTime();
        }

        // onTick is empty, because the visible countdown comes from splashAdEndTimer. onFinish
        // moves to the next material, or closes after the last one.
        splicingAdTimer = new SimpleTimer(new SimpleTimer.TimerCallBack() {
            @Override
            public void onTick(long millisUntilFinished, long time) {

            }

            @Override
            public void onFinish() {
                if (currentAdPosition == nativeAdsList.size() - 1) {
                    // Cleared before posting so that later stop calls do not act on a finished
                    // timer.
                    splicingAdTimer = null;
                    LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                } else {
                    currentAdPosition += 1;
                    showNextSplicingAd(mTvDesc,view_ad_skip1);
                }
            }
        }, startTime);
        splicingAdTimer.start();
    }

    /**
     * Handles the single-ad route. Only the first ad of the batch is shown. Its countdown is the
     * video duration when that is positive, and the default timeout otherwise. An empty batch or
     * any exception posts the close event.
     */
    private void processAdLoadSuccess(ArrayList<NativeAds> nativeAds, Context context, AdLoadManager finalAdLoadManager) {
        try {
            nativeAdsList.addAll(nativeAds);

            if (!nativeAds.isEmpty()) {
                NativeAds ad = nativeAds.get(0);
                if (!TextUtils.isEmpty(ad.getDesc())) {
                    TextView mTvDesc = adLayout.findViewById(R.id.tv_desc);
                    mTvDesc.setVisibility(View.VISIBLE);
                    mTvDesc.setText(ad.getDesc());
                }

                Timber.tag(TAG).e("onLoadSuccess:  isVideo:" + ad.isVideo() + "  dura:" + ad.getVideoDuration());

                showEnjoyCardCanSkipBtn(context);

                ShapeView mTvSkip = adLayout.findViewById(R.id.spv_ad_skip);
                mTvSkip.setText("跳过");
                mTvSkip.setVisibility(View.VISIBLE);
                TextView mTvLeft = adLayout.findViewById(R.id.tv_ad_left_content);
                View line = adLayout.findViewById(R.id.v_line);
                View mLlAdText = adLayout.findViewById(R.id.ll_ad_layout);
                mLlAdText.setVisibility(View.VISIBLE);
                View view_ad_skip = adLayout.findViewById(R.id.view_ad_skip);
                View view_ad_skip1 = adLayout.findViewById(R.id.view_ad_skip1);

                JSONObject json = new JSONObject(CommonCache.serverConfig.video_front_advert_close_padding);
                try {
                    int close_padding_height = JSONUtils.getInt(json, "height", 11);
                    int close_padding_width = JSONUtils.getInt(json, "width", 9);
                    Timber.tag("video_front_advert").e("_close_padding  height:" + close_padding_height + " width:" + close_padding_width);
                    ViewGroup.LayoutParams layoutParams = view_ad_skip.getLayoutParams();
                    layoutParams.width = ConvertUtils.dp2px(close_padding_width);
                    layoutParams.height = ConvertUtils.dp2px(close_padding_height);
                    view_ad_skip.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    Timber.e(e);
                }

                view_ad_skip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsCore.getInstance().onEvent("5s_click_skip_time", "单素材", String.valueOf(adCurrentTime));
                        AnalyticsCore.getInstance().onEvent("videopage_ad_close");
                        LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                        if (splashAdEndTimer != null) {
                            splashAdEndTimer.stop();
                        }
                        if (splashAdTimer != null) {
                            splashAdTimer.stop();
                        }
                        if (splicingAdTimer != null) {
                            splicingAdTimer.stop();
                        }
                    }
                });

                view_ad_skip1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AnalyticsCore.getInstance().onEvent("5s_click_skip_time", "单素材", String.valueOf(adCurrentTime));
                        AnalyticsCore.getInstance().onEvent("videopage_ad_close");
                        LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                        if (splashAdEndTimer != null) {
                            splashAdEndTimer.stop();
                        }
                        if (splashAdTimer != null) {
                            splashAdTimer.stop();
                        }
                        if (splicingAdTimer != null) {
                            splicingAdTimer.stop();
                        }
                    }
                });

                FrameLayout layout_ad = adLayout.findViewById(R.id.layout_ad);
                // A full-screen ad hides the inline layout and relies on the SDK callbacks below
                // to close the ad area.
                if (ad.isFullScreenAd()) {
                    ad.showFullScreenAd(new FullScreenShowCallBackImpl() {
                        @Override
                        public void onAdPlayError(int errorCode, String errorMsg) {
                            super.onAdPlayError(errorCode, errorMsg);
                        }

                        @Override
                        public void onAdClose() {
                            super.onAdClose();
                            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                        }

                        @Override
                        public void onAdSkip() {
                            super.onAdSkip();
                            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                        }
                    });
                    adLayout.setVisibility(View.GONE);
                } else {
                    ad.onExposured(layout_ad, "播放器");

                    // This observer only manages the countdown timer, because the single-ad route
                    // starts no per-material timer.
                    endLifecycleObserver = new LifecycleObserver() {
                        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                        public void onDestroy() {
                            if (splashAdEndTimer != null) {
                                splashAdEndTimer.stop();
                            }
                        }

                        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        public void onResume() {
                            Timber.tag(TAG).i("MyLocationListenerObserver--->onResume");
                            if (splashAdEndTimer != null) {
                                splashAdEndTimer.restart();
                            }
                        }

                        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                        public void onPause() {
                            Timber.tag(TAG).i("MyLocationListenerObserver--->onPause");
                            if (splashAdEndTimer != null) {
                                splashAdEndTimer.pause();
                            }
                        }
                    };

                    if (context instanceof FragmentActivity) {
                        ((FragmentActivity) context).getLifecycle().addObserver(endLifecycleObserver);
                    }

                    ad.setAdEventListener(new OnAdEventListenerImpl() {
                        @Override
                        public void onVideoCompleted() {
                            super.onVideoCompleted();
                            AnalyticsCore.getInstance().onEvent("5s_advert_complete", "单素材");
                            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                        }

                        @Override
                        public void onADExposed() {
                            super.onADExposed();
                        }

                        @Override
                        public void onADError() {
                            super.onADError();
                            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                            // After a render error the close event is posted first, and then the
                            // load manager is asked to try its next ad with the given reason.
                            finalAdLoadManager.loadNextAd("广告渲染失败");
                        }

                        @Override
                        public void onAdClick() {
                            super.onAdClick();
                            AnalyticsCore.getInstance().onEvent("5s_click_advert_time", "单素材", String.valueOf(adCurrentTime));
                            try {
                                JSONObject json = new JSONObject(CommonCache.serverConfig.video_front_advert_close_padding);
                                boolean skipClickAreaNeedChange = JSONUtils.getBoolean(json, "skipClickAreaNeedChange", false);
                                if (skipClickAreaNeedChange) {
                                    int skipClicked_height = JSONUtils.getInt(json, "skipClickedHeight", 24);
                                    int skipClicked_width = JSONUtils.getInt(json, "skipClickedWidth", 60);
                                    Timber.tag("video_front_advert").e("_close_padding  height:" + skipClicked_height + " width:" + skipClicked_width);
                                    ViewGroup.LayoutParams layoutParams = view_ad_skip1.getLayoutParams();
                                    layoutParams.width = ConvertUtils.dp2px(skipClicked_width);
                                    layoutParams.height = ConvertUtils.dp2px(skipClicked_height);
                                    view_ad_skip1.setLayoutParams(layoutParams);
                                }
                            }catch (Exception e){
                                Timber.e(e);
                            }
                        }
                    });

                    // Example: a video with duration 8 counts down from 8. A video with duration
                    // 0, or any image, uses CommonCache.getVideoAdDefaultTimeOut.
                    int startTime = ad.isVideo() ? (ad.getVideoDuration() > 0 ? ad.getVideoDuration() : CommonCache.getVideoAdDefaultTimeOut()) : CommonCache.getVideoAdDefaultTimeOut();
                    startEndInterval(startTime, mTvSkip, mTvLeft, line);
                    startAdTime = System.currentTimeMillis();
                }
            } else {
                LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
            }
        } catch (Exception e) {
            Timber.e(e);
            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
        }
    }

    /**
     * Plays the own video ad from the URL in info3 inside the layout's IjkVideoView. Volume is
     * muted on pause and restored on resume. The player is released and the observer removed when
     * the view detaches. The countdown starts once the video is prepared, and an error or
     * completion posts the close event.
     */
    private void loadXiaoAiPlayerAd(Context context, VideoAdConf finalVideoAdConf) {

        AnalyticsCore.getInstance().onEvent("videopage_video_pvuv", finalVideoAdConf.getDesc1());

        String url = finalVideoAdConf.getInfo3();
        String desc1 = finalVideoAdConf.getDesc1();
        String title = finalVideoAdConf.getTitle();

        TextView mTvDesc = adLayout.findViewById(R.id.tv_desc);
        mTvDesc.setVisibility(View.VISIBLE);
        mTvDesc.setText(desc1);

        adLayout.findViewById(R.id.spv_ad_skip).setVisibility(View.VISIBLE);
        TextView mTvTime = adLayout.findViewById(R.id.own_ad_time);
        mTvTime.setVisibility(View.VISIBLE);
        TextView tvDes = adLayout.findViewById(R.id.info_block_ad);
        tvDes.setText(title);

        IjkVideoView ijkVideoView = (IjkVideoView) adLayout.findViewById(R.id.ad_player);

        LifecycleObserver observer = new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                Timber.tag(TAG).i("MyLocationListenerObserver--->onResume");
                ijkVideoView.setVolume(1.0f, 1.0f);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public void onPause() {

                Timber.tag(TAG).i("MyLocationListenerObserver--->onPause");
                ijkVideoView.setVolume(0.0f, 0.0f);
            }
        };

        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(observer);
        }

        ijkVideoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {

                // Releasing on detach frees the player when the ad layout is cleared. Removing the
                // observer stops later lifecycle events from reaching a released view.
                ijkVideoView.release(true);
                if (context instanceof FragmentActivity) {
                    ((FragmentActivity) context).getLifecycle().removeObserver(observer);
                }
            }
        });
        ijkVideoView.setVisibility(View.VISIBLE);
        ijkVideoView.setVideoPath(url);
        ijkVideoView.start();
        ijkVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
                return false;
            }
        });

        ijkVideoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // The countdown length is the player's duration divided by 1000, known only once
                // the video is prepared.
                startInterval(ijkVideoView.getDuration() / 1000, mTvTime);
            }
        });

        ijkVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
            }
        });

        startAdTime = System.currentTimeMillis();

        // A click opens the navigation item built from the ad config. It also records the current
        // playback position divided by 1000.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NavigationItem item = NavigationItem.newOwnAdInstance(finalVideoAdConf);
                item.setFrom("频道直播页");
                NavigationItem.itemClick(context, item, null, "");
                AnalyticsCore.getInstance().onEvent("videopage_video_click", item.getPic_url());
                int mCurrentPosition = ijkVideoView.getCurrentPosition() / 1000;
                AnalyticsCore.getInstance().onEvent("xiaoai_video_watchtime", "" + mCurrentPosition);
            }
        };

        ijkVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN counts as a click. Returning false leaves the touch unconsumed
                // for the video view's own handling.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    clickListener.onClick(view);
                }

                return false;
            }
        });

        LinearLayout mLlContainer = adLayout.findViewById(R.id.ll_root_xiaoai);
        mLlContainer.setVisibility(View.VISIBLE);
        mLlContainer.setOnClickListener(clickListener);
    }

    /**
     * Entry point for the ad area. It stores the container, refreshes the skip delay, stops every
     * timer, posts the opening event, inflates a fresh layout and destroys old ads. It then skips
     * the ad, or picks the own-video, splicing or single-ad route. The load routes read
     * videoInfo.contentId, so videoInfo must be non-null there.
     */
    public void initAD(BaseVideoInfo videoInfo , FrameLayout adLayout) {
        this.adLayout = adLayout;
        startAdTime = 0;
         endMaxCount   = CommonCache.getShowSkipTime();

        if (splashAdTimer != null) {
            splashAdTimer.stop();
        }

        if (splashAdEndTimer != null) {
            splashAdEndTimer.stop();
        }

        if (splicingAdTimer != null) {
            splicingAdTimer.stop();
        }

        // The timers are stopped even when no container is given, so an earlier ad cannot keep
        // firing.
        if (adLayout == null) {
            return;
        }

        Context context = adLayout.getContext();
        LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(true));

        adLayout.removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_player_splash_ad, null);
        adLayout.addView(view);

        AdsHelperNew.destroyNativeAds(nativeAdsList);
        nativeAdsList.clear();

        // The oppo and rongyao channels allow two ad attempts per count. Counts 0 and 1 proceed
        // and are incremented, and from 2 on the ad is skipped with an immediate close event.
        if (("oppo".equalsIgnoreCase(Utils.getChannel()) && 2 <= CommonCache.showAdCountForOppo)
                || ("rongyao".equalsIgnoreCase(Utils.getChannel()) && 2 <= CommonCache.showAdCountForRongYao)) {
            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
        } else if (CommonCache.isCanActiveEnjoyCard() && CommonCache.isActiveEnjoyCard()) {
            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
        } else if (((AdsHelper.isBlockAds() || UserSp.getInstance().getEntity().isVip() || ToupingHelper.getInstance().isTouPing()) && CommonCache.isCanActiveEnjoyCard())) {
            LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
        } else {
            if ("oppo".equalsIgnoreCase(Utils.getChannel())) {
                CommonCache.showAdCountForOppo += 1;
            } else if ("rongyao".equalsIgnoreCase(Utils.getChannel())) {
                CommonCache.showAdCountForRongYao += 1;
            }

            VideoAdConf videoAdConf = OwnAdsHelper.getVideoAdConf(context);
            // The own video ad takes priority whenever its config has a non-blank info3 URL.
            // Splicing comes next, and only outside teen mode.
            if (videoAdConf != null && !StringUtils.isBlank(videoAdConf.getInfo3())) {
                loadXiaoAiPlayerAd(context, videoAdConf);
            } else if (CommonCache.useSplicingAd() && !UserSp.getInstance().isTeenModeOpen()) {
                //使用广告拼接能力
                AnalyticsCore.getInstance().onEvent("player_native_ad", "播放器拉取5秒贴片");
                AdReportUtil.getInstance().reportAdPositionShowChance("YT01R08", "", 0);
                // Reset because loadPlayerSplicingAd adds to this total on every recursive
                // request.
                totalAdTime = 0;
                loadPlayerSplicingAd(context, videoInfo.contentId);
            } else {
                loadPlayerAd(context, videoInfo.contentId);
            }
        }
    }

    /**
     * Runs the visible countdown, replacing any earlier one. On each tick the wait is endMaxCount
     * minus millisUntilFinished/1000. With endMaxCount 5, a value of 12000 gives -7 and shows the
     * plain skip label, while 3000 gives 2, shows the wait message and makes the label
     * unclickable. onFinish posts the close event.
     */
    private void startEndInterval(int millisInFuture, TextView mTvSkip, TextView mTvLeft, View line) {
        if (splashAdEndTimer != null) {
            splashAdEndTimer.stop();
            splashAdEndTimer = null;
        }

        splashAdEndTimer = new SimpleTimer(new SimpleTimer.TimerCallBack() {
            @Override
            public void onTick(long millisUntilFinished, long time) {
                try {
                    adCurrentTime = millisUntilFinished;
                    long shengyutime = endMaxCount - millisUntilFinished / 1000;
                    if (shengyutime <= 0) {
                        mTvLeft.setVisibility(View.VISIBLE);
                        mTvLeft.setText(String.valueOf(time / 1000));
                        mTvLeft.setTextSize(13);
                        mTvLeft.setTextColor(0xFFFFD186);
                        line.setVisibility(View.VISIBLE);
                        mTvSkip.setText("跳过");
                    } else {
                        mTvLeft.setVisibility(View.VISIBLE);
                        mTvLeft.setText(String.valueOf(time / 1000));
                        mTvLeft.setTextSize(13);
                        mTvLeft.setTextColor(0xFFFFD186);
                        line.setVisibility(View.VISIBLE);
                        mTvSkip.setText("你可以在" + shengyutime + "秒后跳过该广告");
                        mTvSkip.setClickable(false);//文本不可点击
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFinish() {
                // Cleared before closing, so stop calls made elsewhere skip a timer that has
                // already finished.
                splashAdEndTimer = null;
                LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
            }
        }, millisInFuture);
        splashAdEndTimer.start();
    }

    /**
     * Countdown for the own video ad. It writes time/1000 into the time label and closes the ad
     * area when finished, replacing any earlier timer.
     */
    private void startInterval(int millisInFuture, TextView mTvTime) {
        if (splashAdTimer != null) {
            splashAdTimer.stop();
            splashAdTimer = null;
        }

        splashAdTimer = new SimpleTimer(new SimpleTimer.TimerCallBack() {
            @Override
            public void onTick(long millisUntilFinished, long time) {
                mTvTime.setText(String.valueOf(time / 1000));
            }

            @Override
            public void onFinish() {
                splashAdTimer = null;
                LiveEventBus.get(SourcePlayerAdCloseEvent.class).post(new SourcePlayerAdCloseEvent(false));
            }
        }, millisInFuture);
        splashAdTimer.start();
    }

    @Override
    public void release() {
        super.release();
        AdsHelperNew.destroyNativeAds(nativeAdsList);

        if (splicingAdTimer != null) {
            splicingAdTimer.stop();
        }

        if (splashAdTimer != null) {
            splashAdTimer.stop();
        }

        if (splashAdEndTimer != null) {
            splashAdEndTimer.stop();
        }
    }

    /**
     * No repository is used; every request calls NetworkHelper services directly.
     */
    @Override
    protected BaseRepository createRepository() {
        return null;
    }

    /**
     * Forwards resume to every native ad so the SDK views can continue after the screen returns.
     */
    @Override
    public void resume() {
        super.resume();
        if(nativeAdsList != null){
            for (NativeAds nativeAds:nativeAdsList) {
                nativeAds.resume();
            }
        }
    }

    /**
     * Shown only when the enjoy card can be activated but is not yet active. The button uses the
     * configured title, is brought above the ad views, and opens the recharge screen.
     */
    private void showEnjoyCardCanSkipBtn(Context context) {
        if (CommonCache.isCanActiveEnjoyCard() && !CommonCache.isActiveEnjoyCard()) {
            ShapeTextView stvCanSkipByEnjoyCard = adLayout.findViewById(R.id.stvCanSkipByEnjoyCard);
            stvCanSkipByEnjoyCard.setText(CommonCache.getEnjoyCardConf().getPlayerEnjoyCardTitle());
            stvCanSkipByEnjoyCard.setVisibility(View.VISIBLE);
            stvCanSkipByEnjoyCard.bringToFront();
            stvCanSkipByEnjoyCard.setOnClickListener(v -> {
                context.startActivity(new Intent(context, RechargeEnjoyCardActivity.class));
            });
        }
    }

    /**
     * The assist, cheer-top, team, gift, receive and schedule calls below post the payload as
     * received, which may be null. Their errors post nothing, apart from getGiftList, which posts
     * an empty list.
     */
    public void getAssistNum(long channelId){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getAssistNum(channelId)
                .subscribe(new RxObserver<MuiltBaseResponse<List<ChannelAssistNumEntity>>>() {
                    @Override
                    public void onNext(MuiltBaseResponse<List<ChannelAssistNumEntity>> assistNum) {
                        channelAssistNum.postValue(assistNum.data);
                    }

                });
    }
    public void getCheerTop(long channelId){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getCheerTop(channelId)
                .subscribe(new RxObserver<MuiltBaseResponse<List<ChannelTeamCheerTopEntity>>>() {
                    @Override
                    public void onNext(MuiltBaseResponse<List<ChannelTeamCheerTopEntity>> teamCheerTops) {
                        channelTeamCheerTop.postValue(teamCheerTops.data);
                    }

                });
    }
    /**
     * choseTeam and getChoseTeam both write channelGetChoseTeam, so observers cannot tell a
     * selection result from a lookup.
     */
    public void choseTeam(long channelId,long teamId){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .choseTeam(channelId,teamId)
                .subscribe(new RxObserver<ChannelGetChoseTeamEntity>() {
                    @Override
                    public void onNext(ChannelGetChoseTeamEntity choseTeam) {
                        channelGetChoseTeam.postValue(choseTeam.data);
                    }

                });
    }
    public void sendGift(long channelId,long giftId,long fromUserId,int sendNum){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .sendGift(channelId,giftId,fromUserId,sendNum)
                .subscribe(new RxObserver<ChannelSendGiftEntity>() {
                    @Override
                    public void onNext(ChannelSendGiftEntity sendGift) {
                        sendGiftEntity.postValue(sendGift.getData());
                    }

                });
    }
    public void receiveGift(long channelId,long giftId){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .receiveGift(channelId,giftId)
                .subscribe(new RxObserver<ChannelReceiveGiftEntity>() {
                    @Override
                    public void onNext(ChannelReceiveGiftEntity receiveGift) {
                        receiveGiftEntity.postValue(receiveGift.getData());
                    }

                });
    }
    public void getChoseTeam(long channelId){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getChoseTeam(channelId)
                .subscribe(new RxObserver<ChannelGetChoseTeamEntity>() {
                    @Override
                    public void onNext(ChannelGetChoseTeamEntity choseTeam) {
                        channelGetChoseTeam.postValue(choseTeam.data);
                    }

                });
    }
    public void cheerForTeam(long channelId,long teamId,int cheerNum){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .cheerForTeam(channelId,teamId,cheerNum)
                .subscribe(new RxObserver<ChannelCheerForTeamEntity>() {
                    @Override
                    public void onNext(ChannelCheerForTeamEntity cheerForTeam) {
                        channelCheerForTeam.postValue(cheerForTeam.data);
                    }

                });
    }
    public void getGiftList(long channelId){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getGiftList(channelId)
                .subscribe(new RxObserver<MuiltBaseResponse<List<ChannelGetGiftListEntity>>>() {
                    @Override
                    public void onNext(MuiltBaseResponse<List<ChannelGetGiftListEntity>> giftList) {
                        channelGetGiftList.postValue(giftList.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        channelGetGiftList.postValue(new ArrayList<>());
                    }
                });
    }

    /**
     * 获取节目单列表
     * @param channelId
     */
    public void getEpgList(long channelId){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getEpgList(channelId)
                .subscribe(new RxObserver<ChannelSchedulesEntity>() {


                    @Override
                    public void onNext(ChannelSchedulesEntity epgEntity) {
                        schedulesEntity.postValue(epgEntity.getData());
                    }

                });
    }

    /**
     * A failure posts nothing to tvId. It sends an analytics event with the user's serial_id and
     * the requested name instead.
     */
    public void getTvId(String name){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getTvIdByName(name)
                .subscribe(new RxObserver<ChannelIdEntity>() {
                    @Override
                    public void onNext(ChannelIdEntity channelId) {
                          tvId.postValue(channelId.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        AnalyticsCore.getInstance().onEvent("source_getTvId_error","用户id:"+UserSp.getInstance().getEntity().serial_id+",播放链接："+name);
                    }
                });
    }

    /**
     * Integer.parseInt throws NumberFormatException before any request when channelId is not
     * numeric. Otherwise a non-empty backUrl is posted, and a null payload, an empty URL or an
     * error all post "".
     */
    public void getBackUrl(String channelId){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getChannelSource(Integer.parseInt(channelId), UserSp.getInstance().getEntity().serial_id,"5.0.4")
                .subscribe(new RxObserver<ChannelSourceListEntity>() {


                    @Override
                    public void onNext(ChannelSourceListEntity listEntity) {
                        if(listEntity.data != null){
                            if( listEntity.data.backUrl != null&& !TextUtils.isEmpty( listEntity.data.backUrl)){
                                backUrl.postValue( listEntity.data.backUrl);
                                return;
                            }
                        }

                        backUrl.postValue( "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        backUrl.postValue( "");
                    }
                });
    }

    /**
     * Reads the raw body and continues only when hasEncryption is true and the data string is
     * neither empty nor "null". It decodes the data, puts it back as an object, array or string,
     * and stores it only if it is a JSON array. It then resets ExclusiveManager's channel limits
     * and posts RefreshChannelLimit.
     */
    public void getChannelLimitList(){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getChannelLimitList()
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            if (responseBody != null) {
                                // string() consumes the body, so the text is kept in json and
                                // parsed twice from that copy.
                                String json = responseBody.string().trim();
                                BaseResponse ret = new Gson().fromJson(json, BaseResponse.class);
                                if (ret == null || !ret.hasEncryption) {
                                    return;
                                }

                                JSONObject jsonObject = new JSONObject(json);
                                String data = jsonObject.getString("data");
                                // getString returns the text "null" for a JSON null value, so that
                                // text is checked alongside the empty string.
                                if ("null".equals(data) || TextUtils.isEmpty(data)) {
                                    return;
                                }
                                data = decodeEPG(data);
                                if (data != null) {
                                    if (data.startsWith("{")) {
                                        jsonObject.put("data", new JSONObject(data));
                                    } else if (data.startsWith("[")) {
                                        jsonObject.put("data", new JSONArray(data));
                                    } else {
                                        jsonObject.put("data", data);
                                    }
                                } else {
                                    // Putting null removes the data key, so optJSONArray below
                                    // returns null and nothing is stored.
                                    jsonObject.put("data", null);
                                }

                                // Only an array result is saved and broadcast. An object, a plain
                                // string or a failed decode leaves the stored limits unchanged.
                                JSONArray array = jsonObject.optJSONArray("data");
                                if (array != null) {
                                    MMKVUtils.getInstance().putString("channelLimit", array.toString());
                                    ExclusiveManager.INSTANCE.resetChannelLimitData();
                                    LiveEventBus.get(RefreshChannelLimit.class).post(new RefreshChannelLimit());
                                }
                            }
                        }catch (Exception e){
                            Timber.e(e);
                        }
                    }
                });
    }


    /**
     * Same flow as getChannelLimitList, but the array is stored under "programLimit",
     * ExclusiveManager resets its program limits, and RefreshProgramLimit is posted.
     */
    public void getProgramLimitList(){
        NetworkHelper.getInstance().obtainRetrofitService(NowTvNewService.class)
                .getProgramLimitList()
                .subscribe(new RxObserver<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            if (responseBody != null) {
                                String json = responseBody.string().trim();
                                BaseResponse ret = new Gson().fromJson(json, BaseResponse.class);
                                if (ret == null || !ret.hasEncryption) {
                                    return;
                                }

                                JSONObject jsonObject = new JSONObject(json);
                                String data = jsonObject.getString("data");
                                if ("null".equals(data) || TextUtils.isEmpty(data)) {
                                    return;
                                }
                                data = decodeEPG(data);
                                if (data != null) {
                                    if (data.startsWith("{")) {
                                        jsonObject.put("data", new JSONObject(data));
                                    } else if (data.startsWith("[")) {
                                        jsonObject.put("data", new JSONArray(data));
                                    } else {
                                        jsonObject.put("data", data);
                                    }
                                } else {
                                    jsonObject.put("data", null);
                                }

                                JSONArray array = jsonObject.optJSONArray("data");
                                if (array != null) {
                                    MMKVUtils.getInstance().putString("programLimit", array.toString());
                                    ExclusiveManager.INSTANCE.resetProgramLimitData();
                                    LiveEventBus.get(RefreshProgramLimit.class).post(new RefreshProgramLimit());
                                }
                            }
                        }catch (Exception e){
                            Timber.e(e);
                        }
                    }
                });
    }


    /**
     * Deletes the first two characters, then the character now at index 20 (index 22 of the
     * input), and Base64-decodes the rest with default flags into a String using the platform
     * charset. A 30-character input therefore decodes 27 characters. Input too short for the
     * deletions, or invalid Base64, is caught and returns null.
     */
    private String decodeEPG(String data) {
        String decodeResult = null;
        try {
            StringBuffer buffer = new StringBuffer(data);
            buffer.delete(0, 2);
            buffer.deleteCharAt(20);
            data = buffer.toString();
            byte[] bs = Base64.decode(data, Base64.DEFAULT);
            decodeResult = new String(bs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeResult;
    }
}
