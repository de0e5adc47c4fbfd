/*
 * Retrofit API for the a8 host; the full address passed as @Url replaces the base URL for this
 * single header request.
 */
package org.evvovo.v4.service;

import io.reactivex.Observable;

import org.evvovo.v4.bean.A8HeaderEntity;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface A8Service {


    /**
     * 按完整地址获取列表头部
     */
    @Headers("Domain-Name:a8")
    @GET
    Observable<A8HeaderEntity> getA8ListHeader(@Url String url);

}
