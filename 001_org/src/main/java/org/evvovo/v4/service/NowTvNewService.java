package org.evvovo.v4.service;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import org.evvovo.bean.BaseResponse;
import org.evvovo.bean.MuiltBaseResponse;
import org.evvovo.v4.bean.AuthorInfoEntity;
import org.evvovo.v4.bean.AuthorVideoListEntity;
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
import org.evvovo.v4.bean.HomeChannelContentEntity;
import org.evvovo.v4.bean.HomeMoreEntity;
import org.evvovo.v4.bean.ProgramCollectionEntity;
import org.evvovo.v4.bean.ProgramsEntity;
import org.evvovo.v5.entity.ChannelIdEntity;
import org.evvovo.v5.entity.SourceDramaAllCateEntity;
import org.evvovo.v5.entity.SourceDramaBannerEntity;
import org.evvovo.v5.entity.SourceDramaCollectMediaEntity;
import org.evvovo.v5.entity.SourceDramaFilterParamsEntity;
import org.evvovo.v5.entity.SourceDramaFilterResultEntity;
import org.evvovo.v5.entity.SourceDramaHotMediaEntity;
import org.evvovo.v5.entity.SourceDramaItemListEntity;
import org.evvovo.v5.entity.SourceDramaMediaInfoEntity;
import org.evvovo.v5.entity.SourceDramaMediaSourceEntity;
import org.evvovo.v5.entity.SourceDramaOrderEntity;
import org.evvovo.v5.entity.SourceDramaPriceEntity;
import org.evvovo.v5.entity.SourceDramaRecMediasEntity;
import org.evvovo.v5.entity.SourceDramaTabEntity;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface NowTvNewService {

    /**
     * 官方号视频列表
     *
     * @param authorId 官方号id
     */
    @GET("/vod_video/get_author_video")
    @Headers("Domain-Name:nowtv_new")
    Observable<AuthorVideoListEntity> getAuthorVideoList(@Query("authorId") String authorId, @Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 关注【登录】.
     *
     * @param authorIds 官方号ID，多个官方号 逗号分隔
     *                  例子：30326,80
     */
    @GET("/vod_video/user_attention")
    @Headers("Domain-Name:nowtv_new")
    Observable<BaseResponse> attention(@Query("authorIds") String authorIds);

    /**
     * 取关【登录】.
     */
    @GET("/vod_video/user_cancel_attention")
    @Headers("Domain-Name:nowtv_new")
    Observable<BaseResponse> attentionCancel(@Query("authorIds") String authorIds);


    /**
     * 已关注的官方号列表.
     */
    @GET("/vod_video/get_user_attention_author")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<AuthorInfoEntity>>> getFocusAuthorList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 关注页视频列表【登录】
     */
    @GET("/vod_video/user_attention_author_video_rec")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getFocusVideoList(@Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 视频播放页 获取频道相关推荐
     *
     * @param tvId 为对应的V视频id
     */
    @GET("/vod_video/get_author_rec_by_channel")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<AuthorInfoEntity>>> getRecAuthorByChannel(@Query("tvId") int tvId);

    /**
     * 视频播放页 获取人物类的官方号推荐
     *
     * @param authorId 官方号 AuthorId
     */
    @GET("/vod_video/get_author_rec_by_author")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<AuthorInfoEntity>>> getRecAuthorByPerson(@Query("authorId") String authorId);


    /**
     * 视频播放页 官方号简介
     *
     * @param authorId 官方号 AuthorId
     */
    @GET("/vod_video/get_author_info")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<AuthorInfoEntity>> getAuthorInfo(@Query("authorId") String authorId);


    /**
     * 视频播放页 短视频播放接口
     *
     * @param vid vod_video的id
     */
    @GET("/vod_video/get_video_info")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<BaseVideoInfo>> getShortVideoInfo(@Query("id") int vid);


    /**
     * 视频播放页 短视频播放页取频道排行榜
     *
     * @param cateId   频道的cate_id
     * @param type     频道的type 0历史1最多观看
     * @param pageNum  页码
     * @param pageSize 每页数量
     */
    @GET("/vod_video/get_vod_cate_rec")
    @Headers("Domain-Name:nowtv_new")
    Observable<AuthorVideoListEntity> getShortListForCateId(@Query("cateId") int cateId, @Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 视频播放页 历史观看的V视频
     *
     * @param pageNum  页码
     * @param pageSize 每页数量
     */
    @GET("/vod_video/vod_watch_history")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getHistoryWatchVideo(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 视频播放页 历史观看频道
     *
     * @param pageNum  页码
     * @param pageSize 每页数量
     */
    @GET("/channel/channel_watch_history")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getHistoryWatchChannel(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 收藏的频道 (saved through UserService.addFavouriteChannel)
     */
    @GET("/user/favorite/list")
    @Headers("Domain-Name:user")
    Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getFavouriteChannel(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 收藏的视频 of one content type (saved through UserService.addFavouriteVideo)
     */
    @GET("/v3/vod/collect_list")
    @Headers("Domain-Name:user")
    Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getFavouriteVideo(@Query("type") int type, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 视频播放页 获取省名
     */
    @GET("/channel/get_all_province")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<String>>> getContiesProvince();


    /**
     * 视频播放页  获取相关直播V视频
     *
     * @param province 省名(如：广西)
     */
    @GET("/channel/get_df_channel_by_province")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getContiesVideoList(@Query("province") String province);

    /**
     * 首页模块化 某一栏推荐的内容（正常页面）
     */
    @GET("/module_rec/page_module")
    @Headers("Domain-Name:nowtv_new")
    Observable<HomeChannelContentEntity> getHomeChannelInfo(@Query("tagId") int tagId);


    /**
     * 首页模块化 某一栏更多推荐
     */
    @GET("/module_rec/page_more_content_rec")
    @Headers("Domain-Name:nowtv_new")
    Observable<HomeMoreEntity> getHomeMore(@Query("tagId") int tagId, @Query("pageNum") int pageNum);

    /**
     * 视频播放页 获取赛事信息的活动列表
     */
    @GET("/channel/get_program_collection")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<ProgramCollectionEntity>>> getProgramCollection(@Query("tvId") int tvId);

    /**
     * 获取赛事的频道列表
     */
    @GET("/channel/get_program_limit_list")
    @Headers("Domain-Name:nowtv_new")
    Observable<ResponseBody> getProgramLimitList();


    /**
     * 视频播放页 获取赛事列表
     */
    @GET("/channel/get_programs")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<ProgramsEntity>>> getPrograms(@Query("tv_id") String tvId, @Query("date") String date);


    /**
     * 视频播放页  直播V视频播放接口
     *
     * @param tvid 频道的id
     * @param pid  频道的pid
     */
    @GET("/vod_video/live_play_page_rec")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getLivePlayRecommend(@Query("tvId") int tvid, @Query("pId") String pid);


    /**
     * 视频播放页  短视频推荐接口
     *
     * @param VideoId  视频的ID
     */
    @GET("/vod_video/vod_play_page_rec")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getShortVideoRecommend(@Query("vid") int VideoId);


    /**
     * 视频播放页 获取V视频ID
     *
     * @param name 频道的名字
     */
    @GET("/channel/get_channel_id_by_name")
    @Headers("Domain-Name:nowtv_new")
    Observable<ChannelIdEntity> getTvIdByName(@Query("name") String name);

    /**
     * 视频播放页 频道id获取channel_id
     *
     * @param tvId id
     */
    @GET("/channel/get_channel_info")
    @Headers("Domain-Name:nowtv_new")
    Observable<ChannelInfoEntity> getChannelInfo(@Query("tvId") int tvId, @Query("uid") String uid);


    /**
     * 频道reg接口
     */
    @GET("/channel/get_channel_source")
    @Headers("Domain-Name:nowtv_new")
    Observable<ChannelSourceListEntity> getChannelSource(@Query("tvId") int tvId, @Query("uid") String uid, @Query("s_ver") String s_ver);

    /**
     * 视频播放页 获取规则
     */
    @GET("/channel/get_channel_limit_list")
    @Headers("Domain-Name:nowtv_new")
    Observable<ResponseBody> getChannelLimitList();

    /**
     * @param tagId 获取分类信息（综合其他频道）
     */
    @GET("/channel/get_tag_list")
    @Headers("Domain-Name:nowtv_new")
    Observable<MuiltBaseResponse<List<BaseVideoInfo>>> getChannelForTagid(@Query("tagId") int tagId);


    //需要上传ActivityItemId字段
    //活动编号 按分享规则获取到的 多个英文逗号分割;


    @GET("/activity/interaction/get_items")
    @Headers("Domain-Name:user")
    Observable<MuiltBaseResponse<List<ChannelEventEntity>>> getChannelEvent(@Query("tvId") int tvId);

    /**
     * @param ActivityItemId ActivityItemId字段 活动编号 单个
     */
    @GET("/activity/interaction/get_team_cheer_num")
    @Headers("Domain-Name:user")
    Observable<MuiltBaseResponse<List<ChannelAssistNumEntity>>> getAssistNum(@Query("activityItemId") long ActivityItemId);


    /**
     * @param ActivityItemId ActivityItemId字段 活动编号 单个
     */
    @GET("/activity/interaction/get_chose_team")
    @Headers("Domain-Name:user")
    Observable<ChannelGetChoseTeamEntity> getChoseTeam(@Query("activityItemId") long ActivityItemId);


    /**
     * @param ActivityItemId ActivityItemId字段 活动编号 单个
     */
    @GET("/activity/interaction/get_cheer_top")
    @Headers("Domain-Name:user")
    Observable<MuiltBaseResponse<List<ChannelTeamCheerTopEntity>>> getCheerTop(@Query("activityItemId") long ActivityItemId);

    /**
     * 选择支持的战队
     *
     * @param ActivityItemId ActivityItemId字段 活动编号 单个
     * @param teamId         战队编号
     */
    @GET("/activity/interaction/chose_team")
    @Headers("Domain-Name:user")
    Observable<ChannelGetChoseTeamEntity> choseTeam(@Query("activityItemId") long ActivityItemId, @Query("teamId") long teamId);

    /**
     * 为比赛战队加油
     *
     * @param ActivityItemId ActivityItemId字段 活动编号 单个
     * @param teamId         战队编号
     * @param cheerNum       加油数量
     */
    @GET("/activity/interaction/cheer_for_team")
    @Headers("Domain-Name:user")
    Observable<ChannelCheerForTeamEntity> cheerForTeam(@Query("activityItemId") long ActivityItemId, @Query("teamId") long teamId, @Query("cheerNum") int cheerNum);

    /**
     * @param ActivityItemId ActivityItemId字段 活动编号 单个
     */
    @GET("/activity/interaction/get_gift_list")
    @Headers("Domain-Name:user")
    Observable<MuiltBaseResponse<List<ChannelGetGiftListEntity>>> getGiftList(@Query("activityItemId") long ActivityItemId);

    /**
     * @param ActivityItemId ActivityItemId字段 活动编号 单个
     */
    @GET("/activity/interaction/receive_gift")
    @Headers("Domain-Name:user")
    Observable<ChannelReceiveGiftEntity> receiveGift(@Query("activityItemId") long ActivityItemId, @Query("giftId") long giftId);

    /**
     * @param ActivityItemId ActivityItemId字段 活动编号 单个
     */
    @GET("/activity/interaction/send_gift")
    @Headers("Domain-Name:user")
    Observable<ChannelSendGiftEntity> sendGift(@Query("activityItemId") long ActivityItemId, @Query("teamId") long teamId, @Query("giftId") long GiftId, @Query("tvId") int tvId);


    /**
     * The argument is named ActivityItemId, but its value is sent under the query key
     * "activityId", unlike the other interaction calls, which use "activityItemId".
     */
    @GET("/activity/interaction/get_epg_list")
    @Headers("Domain-Name:user")
    Observable<ChannelSchedulesEntity> getEpgList(@Query("activityId") long ActivityItemId);

    /**
     * 轮播图
     */
    @GET("/media_content/get_banner")
    @Headers("Domain-Name:nowtv_new")
    Observable<SourceDramaBannerEntity> getBanner(@Query("type") String type);

    /**
     * 重播榜
     *
     * @param mediaType 媒资类型 1：电影 2：电视
     *                  例子：1
     */
    @GET("/media_content/get_hot_media")
    @Headers("Domain-Name:nowtv_new")
    Observable<SourceDramaHotMediaEntity> getHotMedia(@Query("mediaType") int mediaType);

    /**
     * 编辑推荐
     *
     * @param mediaType 媒资类型 1：电影 2：电视
     *                  例子：1
     */
    @GET("/media_content/get_rec_medias")
    @Headers("Domain-Name:nowtv_new")
    Observable<SourceDramaRecMediasEntity> getRecMedias(@Query("mediaType") int mediaType);

    /**
     * 分类标签列表
     *
     * @param mediaType 媒资类型 1：电影 2：电视
     *                  例子：1
     * @return 返回类型 SourceDramaAllCateEntity
     */
    @GET("/media_content/get_all_cate")
    @Headers("Domain-Name:nowtv_new")
    Observable<SourceDramaAllCateEntity> getAllCate(@Query("mediaType") int mediaType);

    /**
     * 分类节目列表（分页）
     *
     * @param mediaType 媒资类型 1：电影 2：电视
     * @param cate      分类，名称，需要中文 URLencode编码
     *                  例子：全部
     * @param page      页码
     * @return 返回类型 SourceDramaRecMediasEntity
     */
    @GET("/media_content/get_medias_in_cate")
    @Headers("Domain-Name:nowtv_new")
    Observable<SourceDramaRecMediasEntity> getMediasInCate(@Query("mediaType") int mediaType, @Query("cate") String cate, @Query("page") int page);

    /**
     * 获取用户的收藏列表
     *
     * @param mediaType 媒资类型 1：电影 2：电视
     *                  例子：1
     * @return 返回类型 SourceDramaCollectMediaEntity
     */
    @GET("/media_content/get_collect_media")
    @Headers("Domain-Name:nowtv_new")
    Observable<SourceDramaCollectMediaEntity> getCollectorMedia(@Query("mediaType") int mediaType);

    /**
     * 获取筛选的分类选项
     *
     * @param mediaType 媒资类型 1：电影 2：电视
     * @return 返回类型 SourceDramaFilterParamsEntity
     */
    @GET("/media_content/get_filter_params")
    @Headers("Domain-Name:nowtv_new")
    Observable<SourceDramaFilterParamsEntity> getFilterParams(@Query("mediaType") int mediaType);

    /**
     * 通过选项获取对应媒资列表
     *
     * @param mediaType 媒资类型 1：电影 2：电视
     * @param year      年代，例（不限）“不限”需要中文 URLencode编码
     * @param area      地区，例（不限）“不限”需要中文 URLencode编码
     * @param cate      分类，例（不限）“不限”需要中文 URLencode编码
     * @param order     排序，1：最热，2：最新， “最热” “最新”需要中文 URLencode编码
     * @param page      页码
     * @return 返回类型 SourceDramaFilterResultEntity
     */
    @GET("/media_content/get_filter_result")
    @Headers("Domain-Name:nowtv_new")
    Observable<SourceDramaFilterResultEntity> getFilterResult(@Query("mediaType") int mediaType, @Query("year") String year, @Query("area") String area, @Query("cate") String cate, @Query("order") String order, @Query("page") int page);

    /**
     * 电影详情页基础信息
     *
     * @param mediaId     媒资ID (电影id/电视剧推荐集项)
     * @param mediaItemId 媒资项ID
     * @return 影片信息，需要检查是否存在，若不存在则为空字符串
     */
    @GET("/media_content/get_media_info")
    @Headers("Domain-Name:nowtv_new")
    Observable<SourceDramaMediaInfoEntity> getMediaInfo(@Query("mediaId") String mediaId, @Query("mediaItemId") String mediaItemId);

    /**
     * 播放源
     *
     * @param mediaId     媒资ID
     * @param mediaItemId 媒资项ID
     * @return 视频播放链接，可能存在没有资源的状态，需要判空
     */
    @GET("/media_content/get_media_source")
    @Headers("Domain-Name:nowtv_new")
    Observable<SourceDramaMediaSourceEntity> getMediaSource(@Query("mediaId") String mediaId, @Query("mediaItemId") String mediaItemId);

    /**
     * 节目集列表
     *
     * @param mediaId 媒资ID
     */
    @GET("/media_content/get_item_list")
    @Headers("Domain-Name:nowtv_new")
    Observable<SourceDramaItemListEntity> getItemList(@Query("mediaId") String mediaId);

    /**
     * 用户收藏
     *
     * @param mediaId 媒资ID
     */
    @GET("/media_content/collect")
    @Headers("Domain-Name:user")
    Observable<BaseResponse> collect(@Query("mediaId") String mediaId);

    /**
     * 取消用户收藏
     *
     * @param mediaId 媒资ID
     */
    @GET("/media_content/cancel_collect")
    @Headers("Domain-Name:user")
    Observable<BaseResponse> cancelCollect(@Query("mediaId") String mediaId);

    /**
     * 标签列表
     *
     * @param tabCode 码值，用来区分标签由哪个广海请求获得
     */
    @GET("/media_content/get_tab")
    @Headers("Domain-Name:nowtv_new")
    Observable<SourceDramaTabEntity> getTab(@Query("tabCode") String tabCode);

    /**
     * 获取价格
     *
     * @param mediaId     媒资ID
     * @param mediaItemId 媒资项ID
     * @return 包括各种支付方式的数据
     */
    @GET("/media_content/get_price")
    @Headers("Domain-Name:user")
    Observable<SourceDramaPriceEntity> getPrice(@Query("mediaId") String mediaId, @Query("mediaItemId") String mediaItemId);

    /**
     * 创建订单
     *
     * @param mediaId       媒资ID
     * @param mediaItemId   媒资项ID
     * @param packNum       购买数量
     * @param buyType       支付方式 ALI_PAY = 支付宝,WX_PAY = 微信,QQ_PAY = QQ钱包,AZX_PAY = 爱存享,N_PAY= NOW会员 ,
     * @param chargeChannel 价格策略 代号，价格策略里会告诉用户对应的代号是什么
     */
    @GET("/media_content/create_order")
    @Headers("Domain-Name:user")
    Observable<SourceDramaOrderEntity> createOrder(@Query("mediaId") String mediaId, @Query("mediaItemId") String mediaItemId, @Query("packNum") int packNum, @Query("buyType") String buyType, @Query("chargeChannel") String chargeChannel);

}
