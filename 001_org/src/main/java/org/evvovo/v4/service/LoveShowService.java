/*
 * Retrofit API with three parameterless POST calls on the loveshow host, each returning a
 * LoveShowListEntity for one home-page section. As Retrofit Observables, the requests run only
 * when subscribed.
 */
package org.evvovo.v4.service;

import io.reactivex.Observable;

import org.evvovo.v4.bean.LoveShowListEntity;

import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoveShowService {


    /**
     * 首页爱秀-推荐
     */
    @Headers("Domain-Name:loveshow")
    @POST("/biz/v2/yuntu/get_shipin_jiaoyou")
    Observable<LoveShowListEntity> getHomeLoveRoom();

    /**
     * 首页爱秀-关注
     */
    @Headers("Domain-Name:loveshow")
    @POST("/biz/v2/yuntu/get_jingcai_tuijian")
    Observable<LoveShowListEntity> getHomeLoveBottomRoom();

    /**
     * 首页爱秀-热门主播
     */
    @Headers("Domain-Name:loveshow")
    @POST("/biz/v2/yuntu/get_head_anchor")
    Observable<LoveShowListEntity> getHomeAuthorHot();


}
