package org.evvovo.v4.service;

import io.reactivex.Observable;

import org.evvovo.common.bean.shortvideo.ShortVideoListBean;
import org.evvovo.v4.bean.ShortVideoHomeListEntity;
import org.evvovo.v4.bean.ShortVideoListEntity;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Paging follows one convention throughout: isFirst is the String "1" for the first page and "0"
 * otherwise, and pageNum is the number of the next page to fetch. Because isFirst is a String,
 * passing null omits it from the URL entirely. All calls send the user header.
 * getHomeShortVideoList and getShortVideoList use paths with a leading "/", which resolve from the
 * host root. getHomeShortVideoRecommendList and getSportShortVideoList begin with "v3/", which
 * Retrofit resolves relative to the base URL's path. The two forms reach the same URL only when
 * the base URL has no path segment. In getShortVideoList, cateId should be 0 when type is 0.
 */
public interface ShortVideoService {

    /**
     * 滞留时长查询支持分页
     *
     * @param cateId   分类id
     * @param isFirst  是否是第一页，是为1，否为0
     * @param pageNum  下一页的页码
     * @param pageSize 每一页的大小
     */
    @GET("/v3/vod/rec/home_page_video_recommend_more")
    @Headers("Domain-Name:user")
    Observable<ShortVideoListBean> getHomeShortVideoList(@Query("cateId") int cateId, @Query("isFirst") String isFirst, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 首页视频推荐（滞留时长）【登录后】
     *
     * @param isFirst  是否是第一页，是为1，否为0
     * @param pageNum  下一页的页码
     * @param pageSize 每一页的大小
     */
    @GET("v3/vod/rec/home_page_video_recommend")
    @Headers("Domain-Name:user")
    Observable<ShortVideoHomeListEntity> getHomeShortVideoRecommendList(@Query("isFirst") String isFirst, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 小视频列表
     *
     * @param type     “0”: 历史，“1”: 最多观看
     * @param cateId   分类id如果type为0传0
     * @param isFirst  是否是第一页，是为1，否为0
     * @param pageNum  下一页的页码
     * @param pageSize 每一页的大小
     */
    @GET("/v3/vod/small_recommend")
    @Headers("Domain-Name:user")
    Observable<ShortVideoListBean> getShortVideoList(@Query("type") int type, @Query("cateId") int cateId, @Query("isFirst") String isFirst, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //--------------------------------------体育小视频-----------------------------


    /**
     * 体育首页推荐短视频流
     *
     * @param isFirst  是否是第一页，是为1，否为0
     * @param pageNum  下一页的页码
     * @param pageSize 每一页的大小
     */
    @GET("v3/vod/rec/sport_page_video_recommend_more")
    @Headers("Domain-Name:user")
    Observable<ShortVideoListEntity> getSportShortVideoList(@Query("isFirst") String isFirst, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

}
