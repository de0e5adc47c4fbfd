/*
 * Declares Retrofit endpoints that each return an RxJava Observable for one HTTP call. Every call
 * carries a Domain-Name header, nowtv_new or nowtv, naming the host group it targets. POST methods
 * send a RequestBody the caller builds, and the ResponseBody methods return raw data for the
 * caller to parse.
 */
package org.evvovo.v4.service;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.evvovo.v3.model.TextChainAd;
import org.evvovo.v4.bean.HomeRecommendInfoEntity;
import org.evvovo.v4.bean.MoveSpecialCommentsEntity;
import org.evvovo.v4.bean.SportListInfoEntity;
import org.evvovo.v4.teen.TeenBannerListEntity;
import org.evvovo.v4.teen.TeenHomeListEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit creates the implementation, and a request is sent only when the returned Observable is
 * subscribed.
 */
public interface NowTvService {

    //--------------------------------------体育看点-----------------------------


    /**
     * 体育_设备首页推荐数据流
     **/
    @POST("/module_rec/sport")
    @Headers("Domain-Name:nowtv_new")
    Observable<SportListInfoEntity> getSportListInfo(@Body RequestBody requestBody);

    /**
     * 影视首页推荐数据流
     **/
    @POST("/module_rec/film")
    @Headers("Domain-Name:nowtv_new")
    Observable<MoveSpecialCommentsEntity> getMovieComments(@Body RequestBody requestBody);

    /**
     * 通用首页推荐数据流
     */
    @Headers("Domain-Name:nowtv_new")
    @POST("/indexPage/android")
    Observable<HomeRecommendInfoEntity> getHomeInfo(@Body RequestBody requestBody);

    /**
     * 按频道id获取节目单
     */

    @GET("/epg_tvnow_android_ids.php")
    @Headers("Domain-Name:nowtv")
    Observable<ResponseBody> getEpgForIds(@Query("ids") String ids);

    /**
     * 按标签获取节目单
     */

    @GET("/epg_tvnow_android_with_tag.php")
    @Headers("Domain-Name:nowtv")
    Observable<ResponseBody> getEpgForTag(@Query("tag") String tag);

    /**
     * 超级好货推荐列表
     */
    @GET("/v3/find_page_second_half_conf_new.php")
    @Headers("Domain-Name:nowtv")
    Observable<List<TextChainAd>> getFindSecondHalfList();

    /**
     * ptype goes out as a query parameter, and the result type matches getTeenBannerInfo, so both
     * banner sources parse the same way.
     */
    @GET("/navigation/home")
    @Headers("Domain-Name:nowtv_new")
    Observable<TeenBannerListEntity> getHomeBanner(@Query("ptype") int ptype);


    /**
     * Takes no parameters, so each call requests the same path.
     */
    @GET("/module_rec/home_child_v2")
    @Headers("Domain-Name:nowtv_new")
    Observable<TeenHomeListEntity> getTeenHomeInfo();

    /**
     * The caller sets the body's content and media type, since this method sends it unchanged.
     */
    @POST("/navigation/home_child")
    @Headers("Domain-Name:nowtv_new")
    Observable<TeenBannerListEntity> getTeenBannerInfo(@Body RequestBody requestBody);

}
