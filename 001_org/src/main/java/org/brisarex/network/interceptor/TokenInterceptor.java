/*
 * Adds the common token fields to every outgoing request and checks responses from the user host
 * for an expired session. Each request is rewritten by treatRequest. A POST form body becomes a
 * JSON body, an empty POST gets the token fields as JSON, and a request with any other method gets
 * them as query parameters. When the user host answers with an expired-session code, a new session
 * id is fetched synchronously and stored. The original request is then rewritten and sent once
 * more.
 */
package org.brisarex.network.interceptor;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.blankj.utilcode.util.AppUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.brisarex.network.HostManager;
import org.brisarex.network.LoginService;
import org.brisarex.network.NetworkHelper;
import org.evvovo.user.GetSessionResponse;
import org.evvovo.user.UserInfoEntity;
import org.evvovo.user.UserSp;

public class TokenInterceptor implements Interceptor {
    private final static Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        request = treatRequest(request);

        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Loads the whole body into memory so it can be read here while the response is still
        // handed on.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        // Reading from a clone leaves the buffered bytes in place for the caller of the response.
        String bodyStr = buffer.clone().readString(charset);
        Log.e("tokenInterceptor", "body---------->" + bodyStr);
        String host = request.url().host();
        if (HostManager.getInstance().isUserHost(host)) {//针对AccountAPI接口特殊处理处，人家的数据出来得就是error_code
            boolean isTokenOutOfDay = false;
            try {
                JSONObject jsonObject = JSON.parseObject(bodyStr);
                int errorCode = jsonObject.getIntValue("error_code");
                // Only error_code -1 or -100 counts as an expired session. A body that is not JSON
                // makes the parse throw, and that is treated as not expired.
                if (errorCode == -1 || errorCode == -100) {
                    isTokenOutOfDay = true;
                }
            } catch (Exception e) {
            }
            if (isTokenOutOfDay) {
                Log.e("tokenInterceptor", "token失效---------->");
                // 尝试调用接口，重新获取token
                LoginService service = NetworkHelper.getInstance().obtainRefreshTokenService(LoginService.class);
                // Runs a blocking call on the calling thread, using the user's serial id, to get a
                // new session.
                GetSessionResponse getSessionResponse = service.getSession(UserSp.getInstance().getEntity().getSerial_id()).execute().body();
                // When no session body comes back, the first response is returned unchanged.
                if (getSessionResponse == null) {
                    return response;
                }
                Log.e("tokenInterceptor", "token失效返回---------->");
                UserInfoEntity entity = UserSp.getInstance().getEntity();
                entity._u = getSessionResponse.data._u;
                UserSp.getInstance().putEntity(entity);
                // 重新请求
                request = treatRequest(chain.request());
                return chain.proceed(request);
            }
        }
        return response;
    }

    /**
     * Gets a fresh copy of the token fields for each request, then adds them in one of three ways
     * depending on method and body type.
     */
    private Request treatRequest(Request request) {
        HashMap<String, Object> tokenMap = TokenHelper.getInstance().getTokenHashMap();
        try {
            List<String> urlList = request.url().encodedPathSegments();
            // An exception here is printed and the request keeps _u.
            if (urlList.get(0).equals("login") || urlList.get(0).equals("init_account")) { //登录login和初始化接口，并无要去掉_u
                tokenMap.remove("_u");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("POST".equals(request.method())) {
            // Form fields are put over the token fields, so a form value wins when a key is the
            // same. Fields with null values are left out.
            if (request.body() instanceof FormBody) {
                FormBody formBody = (FormBody) request.body();
                HashMap<String, Object> arrayMap = new HashMap<>();
                for (int i = 0; i < formBody.size(); i++) {
                    if (formBody.value(i) == null) {
                        continue;
                    }
                    // Repeated fields keep their full name with the brackets. For example ids[]=1
                    // and ids[]=2 become "ids[]": ["1","2"].
                    if (formBody.name(i).endsWith("[]")) {//由于JSON.toJSONString过程中会把 ["a","b"]变成a,b。所以这里先将list类型单独放一起处理
                        List<Object> list = (List<Object>) arrayMap.get(formBody.name(i));
                        if (list == null) {
                            list = new ArrayList<>();
                            arrayMap.put(formBody.name(i), list);
                        }
                        list.add(formBody.value(i));
                        continue;
                    }
                    tokenMap.put(formBody.name(i), formBody.value(i));
                }
                // The list fields are added after the single fields, so a list replaces any single
                // value with the same key.
                tokenMap.putAll(arrayMap);
                MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
                String jsonStr = JSON.toJSONString(tokenMap);

                return request.newBuilder()
                        .addHeader("User-Agent", "yuntutv/" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + " (Android " + Build.VERSION.RELEASE + ")")
                        .post(RequestBody.create(MEDIA_TYPE_JSON, jsonStr))
                        .build();
            } else {
                RequestBody oldBody = request.body();
                Request.Builder builder = request.newBuilder();
                builder.addHeader("User-Agent", "yuntutv/" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + " (Android " + Build.VERSION.RELEASE + ")");

                try {
                    // A body with a known length above zero is sent as it is, without token
                    // fields. A body with unknown length (-1) or no body is replaced by the token
                    // JSON. If contentLength throws, the builder still holds the original body.
                    if (oldBody != null && oldBody.contentLength() > 0) {
                        builder.post(oldBody);
                    } else {
                        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
                        String jsonStr = JSON.toJSONString(tokenMap);
                        builder.post(RequestBody.create(MEDIA_TYPE_JSON, jsonStr));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return builder.build();
            }

        } else {
            // Any method other than POST, including PUT and DELETE, gets the token fields in the
            // query string.
            HttpUrl httpUrl = request.url();
            HttpUrl.Builder builder = httpUrl.newBuilder();
            Set<String> keys = tokenMap.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = tokenMap.get(key);
                if (TextUtils.isEmpty(key) || value == null) {
                    continue;
                }
                // Removing existing parameters first means a token key that is already in the URL
                // is replaced rather than repeated.
                builder.removeAllQueryParameters(key);
                builder.addQueryParameter(key, String.valueOf(value));
            }

            HttpUrl newHttpUrl = builder.build();

            return request.newBuilder()
                    .addHeader("User-Agent", "yuntutv/" + org.evvovo.common.utils.AppUtils.getVersionName() + " (Android " + Build.VERSION.RELEASE + ")")
                    .url(newHttpUrl)
                    .build();
        }
    }
}
