/*
 * Declares Retrofit endpoints on the user service. Each carries the Domain_User header so the URL
 * manager sends it to the URL registered under the user key rather than the Retrofit base URL.
 * Observable methods need an RxJava call adapter on the Retrofit instance, while Call methods are
 * executed or enqueued by the caller. getNetworkTime is the request HostManager uses for its clock
 * offset.
 */
package org.brisarex.network;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.evvovo.bean.BaseResponse;
import org.evvovo.bean.MuiltBaseResponse;
import org.evvovo.user.GetSessionResponse;
import org.evvovo.user.UserInfoEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface LoginService {

    @Headers({YuntuConsts.Domain_User})
    @GET("/login")
    Observable<UserInfoEntity> login(@QueryMap HashMap<String, String> queryMap);

    /**
     * Same /login request as login, returned as a Call so the caller can execute it synchronously.
     */
    @Headers({YuntuConsts.Domain_User})
    @GET("/login")
    Call<UserInfoEntity> refreshToken(@QueryMap HashMap<String, String> queryMap);

    @Headers({YuntuConsts.Domain_User})
    @GET("/get_user_info")
    Observable<MuiltBaseResponse<UserInfoEntity>> getUserInfo(@Query("needDetail") String needDetail, @Query("type") String type);

    @Headers({YuntuConsts.Domain_User})
    @GET("/init_account")
    Call<ResponseBody> initAccountToken(@QueryMap HashMap<String, String> queryMap);

    @Headers({YuntuConsts.Domain_User})
    @GET("/get_session")
    Call<GetSessionResponse> getSession(@Query("uid") String uid);

    /**
     * Same endpoint as getSession, wrapped as an Observable.
     */
    @Headers({YuntuConsts.Domain_User})
    @GET("/get_session")
    Observable<GetSessionResponse> updateSession(@Query("uid") String uid);

    /**
     * Returns a bare integer of server seconds; HostManager treats null or 1000 and below as a
     * failure.
     */
    @Headers({YuntuConsts.Domain_User})
    @GET("/time")
    Observable<Integer> getNetworkTime();

    @Headers({YuntuConsts.Domain_User})
    @GET("/user/child/setting_child_mode")
    Observable<BaseResponse> openTeenMode(@Query("password") String password);

    @Headers({YuntuConsts.Domain_User})
    @GET("/user/child/cancel_child_mode")
    Observable<BaseResponse> exitTeenMode(@Query("password") String password);
}
