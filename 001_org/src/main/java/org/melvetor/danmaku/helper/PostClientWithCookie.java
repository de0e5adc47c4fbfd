/*
 * Sends requests to the user service through HttpUtil and manages the cookie store kept for it.
 * probeGet and post read the current user entity, encode the parameters and build an HttpUtil
 * request whose callbacks are forwarded to a loopj AsyncHttpResponseHandler. The cookie store is
 * created lazily and shared statically, and getCookie turns the user-service cookies into a JSON
 * object.
 */
package org.melvetor.danmaku.helper;

import android.content.Context;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import org.apache.http.cookie.Cookie;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evvovo.analytics.feature.AnalyticsCore;
import org.evvovo.common.utils.GsonManager;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.user.UserSp;
import org.evvovo.v3.network.AsyncRespHandlerCallback;
import org.evvovo.v3.network.HttpUtil;

public class PostClientWithCookie {
    private static AsyncHttpClient client = new PostClient.CustomClient();
    private static PersistentCookieStore myCookieStore;
    /**
     * API names exempt from the session check: a "-1" status from login or get_conf is not treated
     * as an invalid session.
     */
    private static Set<String> excludeSessionApiSet = new HashSet<>();

    static {
        client.getHttpClient().getParams().setParameter("http.protocol.max-redirects", 3);
        client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);

        excludeSessionApiSet.add("login");
        excludeSessionApiSet.add("get_conf");
    }

    /**
     * logoutOnce is passed to HttpUtil.setLoginOut before the GET is sent.
     */
    public static void probeGet(String api, RequestParams params, AsyncHttpResponseHandler responseHandler, Context context, boolean logoutOnce) {
        String u = UserSp.getInstance().getEntity()._u;
        HttpUtil httpUtil = buildReq(api, params, responseHandler, context, u);
        httpUtil.setLoginOut(logoutOnce);
        httpUtil.get();
    }

    public static void probeGet(String api, RequestParams params, AsyncHttpResponseHandler responseHandler, Context context) {
        probeGet(api, params, responseHandler, context, false);
    }


    public static void post(String api, RequestParams params, AsyncHttpResponseHandler responseHandler, Context context) {
        String u = UserSp.getInstance().getEntity()._u;
        HttpUtil httpUtil = buildReq(api, params, responseHandler, context, u);
        httpUtil.post();
    }

    /**
     * True only for status "-1" on an API outside excludeSessionApiSet: ("-1", "login") gives
     * false, while "-1" with any other API gives true.
     */
    private static boolean checkApiSession(String statusCode, String api) {
        if ("-1".equals(statusCode) && !excludeSessionApiSet.contains(api)) {
            return true;
        }

        return false;
    }

    /**
     * Adapts HttpUtil's callbacks to the handler with fixed codes. Success always reports 200 with
     * the first string's bytes in the default charset (UTF-8 on Android), failure always reports
     * 400 with no body, and finish calls onFinish.
     */
    private static HttpUtil buildReq(String api, RequestParams params, AsyncHttpResponseHandler responseHandler, Context context, String u) {
        HttpUtil httpUtil;
        params = Utils.encodeParams(params);
        httpUtil = new HttpUtil.Builder(context, api, 3)
                .params(params)
                .successCallback(new AsyncRespHandlerCallback() {
                    @Override
                    public void call(String... params) {
                        responseHandler.onSuccess(200, null, params[0].getBytes());
                    }
                })
                .failureCallback(new AsyncRespHandlerCallback() {
                    @Override
                    public void call(String... params) {
                        responseHandler.onFailure(400, null, null, null);
                    }
                })
                .finishCallback(new AsyncRespHandlerCallback() {
                    @Override
                    public void call(String... params) {
                        responseHandler.onFinish();
                    }
                }).build();
        return httpUtil;
    }

    /**
     * Shows a short toast and logs the user_session_invalid analytics event.
     */
    private static void toastInvalidSession(Context context) {
        ShadowToast.show(Toast.makeText(context, "账号异常，信息获取失败", Toast.LENGTH_SHORT));
        AnalyticsCore.getInstance().onEvent(context, "user_session_invalid");
    }

    public static void clearCookie() {
        if (myCookieStore != null) {
            myCookieStore.clear();
        }
    }

    /**
     * Created on the first call with that call's context and reused afterwards; clearCookie does
     * nothing until then.
     */
    public static PersistentCookieStore getMyCookieStore(Context context) {
        if (myCookieStore == null) {
            myCookieStore = new PersistentCookieStore(context);
        }
        return myCookieStore;
    }

    private static String getAbsoluteUrl(String api) {
        return ServiceHostManager.getInstall().getUser_service() + "/" + api;
    }

    /**
     * Keeps only cookies whose domain equals the user service host exactly, renames "u" to "_" and
     * returns them as a JSON object. A later cookie with the same name replaces an earlier one.
     * Example: u=a and s=b give {"_":"a","s":"b"}.
     */
    public static String getCookie(Context context) {
        List<Cookie> cookies = getMyCookieStore(context).getCookies();
        Map<String, String> paramsCookie = new HashMap<>();
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            if (ServiceHostManager.getInstall().getUserServiceHost().equals(cookie.getDomain())) {
                String cookieName = "" + cookie.getName();
                if (cookieName.equals("u")) {
                    cookieName = "_";
                }
                paramsCookie.put(cookieName, cookie.getValue());
            }
        }
        return GsonManager.getInstance().toJson(paramsCookie);
    }
}
