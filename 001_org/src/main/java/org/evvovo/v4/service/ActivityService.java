/*
 * Retrofit API that fetches share data for an item by id and type from the activity host, tagged
 * by the Domain-Name header.
 */
package org.evvovo.v4.service;

import io.reactivex.Observable;

import org.evvovo.v4.bean.ShortShareEntity;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ActivityService {

    /**
     * 获取分享内容
     */
    @Headers("Domain-Name:activity")
    @GET("/share/small_video_share_info")
    Observable<ShortShareEntity> getShareData(@Query("id") int id, @Query("type") int type);

}
