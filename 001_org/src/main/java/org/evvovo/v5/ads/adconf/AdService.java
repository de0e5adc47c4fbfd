/*
 * Retrofit interface whose getAdConfig sends a GET to /ad/query with the given key as a query
 * parameter and emits the parsed AdConfigEntity through an RxJava Observable.
 */
package org.evvovo.v5.ads.adconf;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/*
 * @Describe    广告配置请求api
 */

public interface AdService {
    @GET("/ad/query")
    @Headers({"Domain-Name:ad"})
    Observable<AdConfigEntity> getAdConfig(@Query("key") String key);
}
