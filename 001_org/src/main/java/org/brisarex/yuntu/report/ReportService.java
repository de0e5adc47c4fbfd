/*
 * Retrofit API for event uploads: the encrypted batch is posted to /event_probe and the raw
 * response body is returned as an Observable.
 */
package org.brisarex.yuntu.report;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ReportService {
    /**
     * The Domain-Name header with the value report is sent on every request through this method.
     */
    @Headers({"Domain-Name:report"})
    @POST("/event_probe")
    Observable<ResponseBody> reportData(@Body RequestBody body);
}
