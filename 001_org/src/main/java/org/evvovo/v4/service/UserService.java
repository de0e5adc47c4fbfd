/*
 * Declares the Retrofit endpoints of the user service. Each method returns an RxJava Observable
 * that Retrofit builds from its annotations, so a caller gets an implementation from a Retrofit
 * instance and subscribes to it. Every method is a GET that carries the same Domain-Name header
 * with the value user. All arguments travel as query parameters, including actions that save,
 * delete, bind or pay. Results decode into BaseResponse for plain acknowledgements, into dedicated
 * entity types, or into the generic MuiltBaseResponse. The methods share no state and need no call
 * order, and several pairs, such as the Old and new task calls, hit sibling paths of one feature.
 */
package org.evvovo.v4.service;

import io.reactivex.Observable;

import java.util.List;

import org.evvovo.bean.BaseResponse;
import org.evvovo.bean.MuiltBaseResponse;
import org.evvovo.v4.bean.HomeTabsEntity;
import org.evvovo.v4.bean.IpLocationEntity;
import org.evvovo.v4.bean.MoveBannerEntity;
import org.evvovo.v4.bean.PluginListEntity;
import org.evvovo.v4.bean.RecordWatchEntity;
import org.evvovo.v4.bean.TreasureChestStatusEntity;
import org.evvovo.v4.bean.VipRechargeConfigResponse;
import org.evvovo.v4.bean.WithdrawalConfEntity;
import org.evvovo.v4.bean.task.FloatAdRewardResponse;
import org.evvovo.v4.bean.task.RecommendTopHongbaoResponse;
import org.evvovo.v4.bean.task.SingnInDayStatusResponse;
import org.evvovo.v4.bean.task.TaskPlayerListEntity;
import org.evvovo.v4.bean.task.TaskPointRecordsResponse;
import org.evvovo.v4.bean.task.TaskRewardResponse;
import org.evvovo.v4.bean.task.WithdrawalTipResponse;
import org.evvovo.v5.entity.AppUpdateEntity;
import org.evvovo.v5.entity.EnjoyCardDueEntity;
import org.evvovo.v5.entity.EnjoyCardOrderEntity;
import org.evvovo.v5.entity.EnjoyCardPriceEntity;
import org.evvovo.v5.entity.LotteryEntity;
import org.evvovo.v5.entity.LotteryMyPrizeEntity;
import org.evvovo.v5.entity.LotteryRewardEntity;
import org.evvovo.v5.entity.OpenAppDialogEntity;
import org.evvovo.v5.entity.ReceiveLuckEntity;
import org.evvovo.v5.entity.ReceiveRewardEntity;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Nothing is sent until a returned Observable is subscribed, and each subscription sends its own
 * request.
 */
public interface UserService {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path,
     * while the leading-slash paths below resolve from the host root; both forms give the same URL
     * only when the base URL has no path.
     */
    @Headers("Domain-Name:user")
    @GET("user/watch_vod/save")
    Observable<BaseResponse> saveHistoryWatchVideo(@Query("ids") String ids);

    /**
     * ids goes out as a single query value that Retrofit neither splits nor joins, so any grouping
     * of several ids has to be done by the caller before the call.
     */
    @Headers("Domain-Name:user")
    @GET("/user/watch_vod/del")
    Observable<BaseResponse> delHistoryWatchVideo(@Query("ids") String ids);

    /**
     * Channel history uses the query name tvIds rather than ids, even though the Java parameter is
     * still called ids.
     */
    @Headers("Domain-Name:user")
    @GET("/user/watch/save")
    Observable<BaseResponse> saveHistoryWatchChannel(@Query("tvIds") String ids);

    @Headers("Domain-Name:user")
    @GET("/user/watch/del")
    Observable<BaseResponse> delHistoryWatchChannel(@Query("tvIds") String ids);

    @Headers("Domain-Name:user")
    @GET("/v3/vod/collect")
    Observable<BaseResponse> addFavouriteVideo(@Query("type") int type, @Query("id") int id);

    @Headers("Domain-Name:user")
    @GET("/v3/vod/collect_cancel")
    Observable<BaseResponse> cancelFavouriteVideo(@Query("type") int type, @Query("id") int id);

    /**
     * Unlike collect_cancel, which names one item by type and id, this call removes items by an
     * ids string and sends no type.
     */
    @Headers("Domain-Name:user")
    @GET("/v3/vod/collect_delete")
    Observable<BaseResponse> delFavouriteVideo(@Query("ids") String ids);


    @Headers("Domain-Name:user")
    @GET("/user/favorite/save")
    Observable<BaseResponse> addFavouriteChannel(@Query("tvIds") String ids);

    @Headers("Domain-Name:user")
    @GET("/user/favorite/del")
    Observable<BaseResponse> delFavouriteChannel(@Query("tvIds") String ids);

    /**
     * This takes id before type, the reverse of the favourite calls; both are int, so a swapped
     * pair compiles and is sent unchanged.
     */
    @Headers("Domain-Name:user")
    @GET("/v3/vod/small_video_approve")
    Observable<BaseResponse> approve(@Query("id") int id, @Query("type") int type);


    @Headers("Domain-Name:user")
    @GET("/v3/vod/small_video_cancel_approve")
    Observable<BaseResponse> approveCancel(@Query("id")int id, @Query("type") int type);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null authorId sends only
     * type.
     */
    @Headers("Domain-Name:user")
    @GET("/v3/vod/attention")
    Observable<BaseResponse> attention(@Query("authorId") String authorId, @Query("type") int type);

    @Headers("Domain-Name:user")
    @GET("/v3/vod/attention_cancel")
    Observable<BaseResponse> attentionCancel(@Query("authorId") String authorId, @Query("type") int type);

    @Headers("Domain-Name:user")
    @GET("/del_message")
    Observable<BaseResponse> deleteSystemMessage(@Query("id") int id);

    /**
     * Here type is a String, while the favourite and approve calls send an int; the interface
     * fixes no unit for duration.
     */
    @Headers("Domain-Name:user")
    @GET("/v3/action/record_watch_v2")
    Observable<RecordWatchEntity> recordWatch(@Query("type") String type, @Query("watchId") int watchId, @Query("duration") int duration);

    @Headers("Domain-Name:user")
    @GET("/v3/account/order_vip_with_withdrawalAmount")
    Observable<BaseResponse> buyVipWithdrawal(@Query("month") int month);

    @Headers("Domain-Name:user")
    @GET("/v3/account/withdrawalGetValidCode")
    Observable<BaseResponse> withdrawalGetValidCode(@Query("phoneNumber") String phoneNumber);

    @Headers("Domain-Name:user")
    @GET("/v3/account/WithdrawalBindingMobile")
    Observable<BaseResponse> withdrawalBindingMobile(@Query("phoneNumber") String phoneNumber,
                                                     @Query("validCode") String validCode);

    @Headers("Domain-Name:user")
    @GET("/v3/account/WithdrawalBindingIdCard")
    Observable<BaseResponse> withdrawalBindingIdCard(@Query("name") String name, @Query("idCard") String idCard);

    @Headers("Domain-Name:user")
    @GET("/v3/account/withdrawal_amount")
    Observable<BaseResponse> withdrawalAmount(@Query("amount") int amount, @Query("openid") String openid);

    @Headers("Domain-Name:user")
    @GET("/v3/task/player_list")
    Observable<TaskPlayerListEntity> getTaskPlayerListOld();

    /**
     * This differs from getTaskPlayerListOld in its path, player_list_new, and in sending
     * show_mode; both decode into TaskPlayerListEntity, so switching between them needs no parsing
     * change.
     */
    @Headers("Domain-Name:user")
    @GET("/v3/task/player_list_new")
    Observable<TaskPlayerListEntity> getTaskPlayerList(@Query("show_mode") String mode);

    @Headers("Domain-Name:user")
    @GET("/v3/task/get_withdrawal_records")
    Observable<WithdrawalTipResponse> getWithdrawalTip();

    @Headers("Domain-Name:user")
    @GET("/v3/task/award_video")
    Observable<FloatAdRewardResponse> getTaskRewardAdAwardOld(@Query("type") String type);

    /**
     * The Java parameter xingui is sent under the query name type, so renaming it changes nothing
     * in the request.
     */
    @Headers("Domain-Name:user")
    @GET("/v3/task/award_video_new")
    Observable<FloatAdRewardResponse> getTaskRewardAdAward(@Query("type") String xingui);

    @Headers("Domain-Name:user")
    @GET("/v3/task/receive_award")
    Observable<TaskRewardResponse> getTaskReceiveAwardOld(@Query("codeId") int codeId);

    /**
     * getTreasureChestTaskReceiveAward below targets this same path and adds watchVideo, which
     * Retrofit sends as the text true or false.
     */
    @Headers("Domain-Name:user")
    @GET("/v3/task/receive_award_new")
    Observable<TaskRewardResponse> getTaskReceiveAward(@Query("codeId") int codeId);

    //宝箱任务额外 带上watchVideo 字段，判断是否已经看过视频
    @Headers("Domain-Name:user")
    @GET("/v3/task/receive_award_new")
    Observable<TaskRewardResponse> getTreasureChestTaskReceiveAward(@Query("codeId") int codeId,
                                                                    @Query("watchVideo") boolean watchVideo);

    @Headers("Domain-Name:user")
    @GET("/v3/action/get_sign_in_status_new")
    Observable<SingnInDayStatusResponse> getSignStatus();

    @Headers("Domain-Name:user")
    @GET("/v3/carousel/get_banner")
    Observable<MoveBannerEntity> getMoveBanner(@Query("type") String type);

    /**
     * needReminder is a String rather than a boolean, so the server receives exactly the text
     * passed in.
     */
    @Headers("Domain-Name:user")
    @GET("/v3/action/sign_in_reminder")
    Observable<BaseResponse> switchSignInReminder(@Query("needReminder") String needReminder);


    @Headers("Domain-Name:user")
    @GET("/points/get_red_packet_new")
    Observable<RecommendTopHongbaoResponse> getRecommendRedPacket();

    /**
     * This call is paged by pageNum, and get_withdrawal_records below pages the same way and
     * decodes into the same type. Both paths sit at the host root, not under /v3/task like
     * getWithdrawalTip.
     */
    @Headers("Domain-Name:user")
    @GET("/get_point_records_new")
    Observable<TaskPointRecordsResponse> get_point_records_new(@Query("pageNum") int pageNum);

    @Headers("Domain-Name:user")
    @GET("/get_withdrawal_records")
    Observable<TaskPointRecordsResponse> get_withdrawal_records(@Query("pageNum") int pageNum);


    /**
     * All four fields go into one query, but Retrofit drops any field whose argument is null
     * instead of sending it empty.
     */
    @Headers("Domain-Name:user")
    @GET("/v3/account/update_detail")
    Observable<BaseResponse> updateUserInfo(@Query("nickname") String nickname,
                                            @Query("sex") String sex,
                                            @Query("birthYear") String birthYear,
                                            @Query("avatar") String avatar);

    @Headers("Domain-Name:user")
    @GET("/conf/get_base_info")
    Observable<IpLocationEntity> getBaseInfo();

    @Headers("Domain-Name:user")
    @GET("/v3/action/get_treasure_chest_status")
    Observable<TreasureChestStatusEntity> getTreasureChestStatus();

    @Headers("Domain-Name:user")
    @GET("/v3/account/get_withdrawal_conf")
    Observable<WithdrawalConfEntity> getWithdrawalConf();

    @Headers("Domain-Name:user")
    @GET("/v3/account/get_vip_exchange_conf2")
    Observable<VipRechargeConfigResponse> getVipRechargeConfig();

    @Headers("Domain-Name:user")
    @GET("/v3/conf/app_page_cate")
    Observable<HomeTabsEntity> getHomeTabList();

    @Headers("Domain-Name:user")
    @GET("/v3/conf/list_plugin_meta")
    Observable<PluginListEntity> listPlugin(@Query("app_name_version") String app_name_version);


    /**
     * Although the path ends in .json, Retrofit still appends the three query values; all three
     * are Strings, so versionCode travels as text.
     */
    @Headers("Domain-Name:user")
    @GET("/conf/check_update_new.json")
    Observable<AppUpdateEntity> checkUpdate(@Query("realChannel") String realChannel,
                                            @Query("realVersion") String realVersion,
                                            @Query("versionCode") String versionCode);

    /**
     * Like the first history call, the lottery paths lack a leading slash and so resolve relative
     * to the base URL's path.
     */
    @Headers("Domain-Name:user")
    @GET("activity/lottery/get_activity")
    Observable<LotteryEntity> getLotteryActivity(@Query("activityId") String activityId);

    @Headers("Domain-Name:user")
    @GET("activity/lottery/receive_luck")
    Observable<ReceiveLuckEntity> receiveLuck(@Query("activityId") String activityId);

    /**
     * watchVideo is sent as the text true or false, alongside the activity id and the reward id.
     */
    @Headers("Domain-Name:user")
    @GET("activity/lottery/receive_reward")
    Observable<ReceiveRewardEntity> receiveReward(@Query("activityId") String activityId,
                                                  @Query("rewardId") String rewardId,
                                                  @Query("watchVideo") boolean watchVideo);


    @Headers("Domain-Name:user")
    @GET("activity/lottery/my_prize")
    Observable<LotteryMyPrizeEntity> myPrize(@Query("activityId") String activityId,
                                             @Query("pageNum") int pageNum);

    @Headers("Domain-Name:user")
    @GET("activity/lottery/reward")
    Observable<LotteryRewardEntity> lotteryReward(@Query("activityId") String activityId);

    /**
     * This decodes into WithdrawalTipResponse, the same type getWithdrawalTip uses, so a change to
     * that class affects both calls.
     */
    @Headers("Domain-Name:user")
    @GET("activity/lottery/report")
    Observable<WithdrawalTipResponse> lotteryReport(@Query("activityId") String activityId);

    @Headers("Domain-Name:user")
    @GET("/qrcode/finish")
    Observable<BaseResponse> qrcodeFinish(@Query("code") String code);


    @Headers("Domain-Name:user")
    @GET("/v3/task/open_app_dialog")
    Observable<OpenAppDialogEntity> openAppDialog(@Query("keys") String keys);

    @Headers("Domain-Name:user")
    @GET("/v3/tv/get_tbtv_due")
    Observable<EnjoyCardDueEntity> getEnjoyCardDue();


    /**
     * Retrofit hands the full generic return type to its converter, so the element type
     * EnjoyCardPriceEntity stays available for decoding.
     */
    @Headers("Domain-Name:user")
    @GET("/v3/tv/get_prices")
    Observable<MuiltBaseResponse<List<EnjoyCardPriceEntity>>> getEnjoyCardPrices();

    /**
     * This uses the same generic wrapper, with a String payload.
     */
    @Headers("Domain-Name:user")
    @GET("/v3/invite2/get_invite_code")
    Observable<MuiltBaseResponse<String>> getInviteCode();

    /**
     * priceId and chargeChannel are both Strings, and this GET creates the order from those two
     * query values alone.
     */
    @Headers("Domain-Name:user")
    @GET("/v3/tv/create_price_order")
    Observable<EnjoyCardOrderEntity> createPriceOrder(@Query("priceId") String priceId,
                                                      @Query("chargeChannel") String chargeChannel);
}
