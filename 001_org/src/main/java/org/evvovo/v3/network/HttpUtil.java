/*
 * Builds and sends HTTP requests with OkHttp and hands the response text to caller-supplied
 * callbacks. A nested Builder gathers the context, host, path, query, headers, body map, callbacks
 * and statistics, and build() passes all of them to one HttpUtil. A send method (get, post,
 * postJson, postFrom, getComNoRetry, getWithoutIpRetry, getForExecute) then adds the shared device
 * and user parameters to the URL or body, and sets the host, port and User-Agent. The request runs
 * on an RxJava io thread, and the result is delivered on the Android main thread. For the
 * user-service host, a response with error_code -1 starts one account re-login, after which the
 * request is sent again with the refreshed _u token.
 */
package org.evvovo.v3.network;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.loopj.android.http.RequestParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.brisarex.network.interceptor.DomainSwitchInterceptor;
import org.evvovo.common.core.AppCore;
import org.evvovo.common.utils.Base64;
import org.evvovo.common.utils.DeviceUtils;
import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.MMKVUtils;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.fungolive.EvvovoApplication;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.user.UserSp;
import org.evvovo.v3.service.LoginService;
import org.melvetor.danmaku.db.DBHelper;
import org.melvetor.danmaku.helper.Constants;
import org.melvetor.danmaku.helper.Utils;

import timber.log.Timber;

/**
 * Each instance keeps one mutable urlBuilder, headerBuilder and body map, and every send method
 * appends to them. Calling a second send method on the same instance therefore adds the base
 * parameters a second time.
 */
public class HttpUtil {
    private static final String SCHEME_HTTP = "http";
    public static final MediaType MEDIA_TYPE_JSON
            = MediaType.parse("application/json; charset=utf-8");
    /**
     * Counts total attempts, not extra ones: with 2 there is one first try and at most one retry.
     */
    private static final int MAX_RETRY_COUNT = 2;
    String host;
    /**
     * When true, addUrlParams leaves the "_u" token out of the base parameters.
     */
    private boolean isLoginOut;
    HttpUrl.Builder urlBuilder;
    private Context context;

    /**
     * Created on first use and then reused by this instance only. DomainSwitchInterceptor is added
     * before the retry interceptor, so it runs once per call, while each retry's proceed goes only
     * through the chain that follows it.
     */
    private OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(new DomainSwitchInterceptor())
                    .addInterceptor(new RetryIntercepter(MAX_RETRY_COUNT))
                    .build();
        }

        return client;
    }

    /**
     * Same lazy setup but without RetryIntercepter, so every call through this client makes
     * exactly one attempt.
     */
    private OkHttpClient getComClient() {
        if (comClient == null) {
            comClient = new OkHttpClient.Builder()
                    .addInterceptor(new DomainSwitchInterceptor())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
        }

        return comClient;
    }

    /**
     * 重试次数
     */
    class RetryIntercepter implements Interceptor {

        /**
         * Total attempts allowed, not retries beyond the first.
         */
        public int maxRetry;//最大请求次数

        public RetryIntercepter(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        /**
         * Trace with maxRetry 2: a first attempt returning 200 sets retryNum to 2 and the loop
         * ends; a first attempt returning 500 leads to a second proceed, whose response is
         * returned whatever its status.
         */
        @Override
        public Response intercept(Chain chain) {
            Request request = chain.request();
            Response response = null;
            int retryNum = 0;
            while (retryNum < maxRetry) {
                retryNum++;
                try {
                    if (Constants.Debug)
                        Logger.i("req count:" + retryNum + ", " + request.url());
                    response = chain.proceed(request);
                    if (response.isSuccessful()) {
                        // Jumping retryNum to the limit is the loop's only early exit on a 2xx
                        // response.
                        retryNum = maxRetry;
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException is swallowed on early attempts and rethrown from the
                    // last one, so it reaches OkHttp's caller only after every attempt is spent.
                    if (retryNum == maxRetry) {
                        throw e;
                    }
                } catch (Exception e) {
                    // Any other exception is only printed in debug builds and the loop goes on.
                    // Once the attempts run out, response holds the result of the last proceed
                    // that returned, or null if none did.
                    if (Constants.Debug)
                        e.printStackTrace();
                }
            }
            return response;
        }
    }

    /**
     * Set only by Builder.failureCallbackWithError; when false, failure callbacks receive an empty
     * string instead of the exception chain.
     */
    boolean isBuildErrorMessage = false;
    boolean isAddBaseParams = true;
    /**
     * All three callbacks are optional; each call site checks for null before invoking.
     */
    AsyncRespHandlerCallback successCallback;
    AsyncRespHandlerCallback failureCallback;
    AsyncRespHandlerCallback finishCallback;
    private Headers.Builder headerBuilder;
    /**
     * The Builder's map object itself, not a copy. addBodyParams writes into it, and post/postJson
     * serialize it as JSON.
     */
    private Map<String, Object> postBody;
    /**
     * When non-null, receives one apiStat entry per completed or failed request.
     */
    NetworkStatistics statistics;
    private OkHttpClient client;
    private OkHttpClient comClient;

    /**
     * Copies references only, so this instance and the Builder share the same urlBuilder,
     * headerBuilder and postBody objects.
     */
    private HttpUtil(HttpUtil.Builder builder) {
        this.context = builder.context;
        this.host = builder.host;
        this.headerBuilder = builder.headerBuilder;
        this.urlBuilder = builder.urlBuilder;
        postBody = builder.postBody;
        isAddBaseParams = builder.isAddBaseParams;
        this.successCallback = builder.successCallback;
        this.failureCallback = builder.failureCallback;
        this.finishCallback = builder.finishCallback;
        this.isBuildErrorMessage = builder.isBuildErrorMessage;
        this.statistics = builder.statistics;
    }

    /**
     * Puts the base parameters on the URL query, while the body carries only the caller's map.
     * postJson instead merges them into the body.
     */
    public void post() {
        addUrlParams();

        // fastjson serializes the map as a single JSON object; with the Builder's default empty
        // map the body is "{}".
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, JSON.toJSONString(postBody));

        postBody(body);
    }

    /**
     * Goes through the retrying client and the re-login check in reqObservable.
     */
    public void get() {
        addUrlParams();

        // Logs the milliseconds since EvvovoApplication.appStartTime at error level under the
        // "application" tag, on every GET.
        Timber.tag("application").e("initConfig801():" + (System.currentTimeMillis() - EvvovoApplication.appStartTime));
        doRequest(buildGetRequest(), true);
    }

    /**
     * Executes the GET synchronously on a new thread, with no statistics and no re-login check.
     */
    public void getForExecute() {
        addUrlParams();
        Observable.create(emitter -> {
            try {
                // execute() blocks the thread until the response or an exception. Both an
                // IOException and a non-2xx status leave the catch block or success path as shown;
                // a non-2xx body still goes to successCallback.
                Response execute = getClient().newCall(buildGetRequest()).execute();
                String responseString = execute.body().string();
                // Callbacks here run on the background thread created by Schedulers.newThread, not
                // on the main thread as in doRequest.
                if (successCallback != null) {
                    successCallback.call(responseString, urlBuilder.build().toString());
                }
            } catch (Exception e) {
                if (failureCallback != null) {
                    failureCallback.call("url:" + urlBuilder.build(), constructErrorMessage(e));
                }
            }
            // Runs after both the success and the failure branch, since every exception is caught
            // above.
            if (finishCallback != null) {
                finishCallback.call();
            }
            // The emitted value only completes the stream; the subscribing Observer ignores every
            // event.
            emitter.onNext("");
            emitter.onComplete();
        }).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public HttpUtil setLoginOut(boolean loginOut) {
        isLoginOut = loginOut;
        return this;
    }

    /**
     * Base parameters go on the query only when the host does not contain the literal in the
     * check; for that host, only the parameters already on the builder are sent.
     */
    private void addUrlParams() {
        if (!host.contains("i.snssdk.com")) {
            for (Map.Entry<String, Object> paramsEntry : getParamsMap().entrySet()) {
                // Only "_u" is filtered, and only while isLoginOut is true; every other base key
                // is always appended.
                if (!isLoginOut || !paramsEntry.getKey().equals("_u")) {
                    urlBuilder.addQueryParameter(paramsEntry.getKey(), String.valueOf(paramsEntry.getValue()));
                }
            }
        }
    }

    /**
     * Builds a fresh map on each call, so the device, user and screen values are read at request
     * time. Keys are unique within the map, but addUrlParams appends them to any query values the
     * caller already set under the same names.
     */
    public static HashMap<String, Object> getParamsMap() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("version", Utils.getVersionNameTiny(AppCore.getApplicationContext()));
        paramsMap.put("platform", "android");
        paramsMap.put("appx", "yuntu");
        paramsMap.put("apppn", Constants.APK_PACKAGE_NAME);
        paramsMap.put("enterprise", "0");
        paramsMap.put("channel", Utils.getChannel());
        paramsMap.put("market", String.valueOf(Utils.getMarketInfo()));
        paramsMap.put("os_version", String.valueOf(Utils.getReleaseVersionNumber()));
        paramsMap.put("device_model", String.valueOf(Utils.getDeviceModel()));
        String bbDc = "";
        try {
            // Device values are Base64-encoded and then URL-encoded. UTF-8 is a charset every Java
            // runtime must support, so the catch branch, which would leave the value empty, is not
            // expected to run.
            bbDc = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        paramsMap.put("bb_dc", bbDc);
        String bbUd = "";
        try {
            bbUd = URLEncoder.encode(Base64.encode(DeviceUtils.getDeviceInfoWithoutMD5().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        paramsMap.put("bb_ud", bbUd);
        String bbAd = "";
        try {
            bbAd = URLEncoder.encode(Base64.encode(DeviceUtils.getAndroidId().getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        paramsMap.put("bb_ad", bbAd);
        paramsMap.put("source", "android");

        String miitId = "";
        try {
            // When no value is stored under "SP_MiitId", the empty string is encoded instead.
            miitId = URLEncoder.encode(Base64.encode(MMKVUtils.getInstance().getString("SP_MiitId", "").getBytes()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        paramsMap.put("bb_od", miitId);
        // Sent as "Y" or "N" from the current user entity, read from UserSp on each call.
        paramsMap.put("isVip", UserSp.getInstance().getEntity().isVip() ? "Y" : "N");
        paramsMap.put("_u", UserSp.getInstance().getEntity()._u);
        paramsMap.put("uid", UserSp.getInstance().getEntity().getSerial_id());

        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // Height comes first: a 1080-wide, 1920-high screen gives "1920*1080".
        paramsMap.put("resolution", height + "*" + width);
        // Stored as an Integer, so it becomes a JSON number in postJson and the text "5321" in the
        // URL query or a form body.
        paramsMap.put("versionCode", 5321);
        return paramsMap;
    }

    /**
     * Merges the base parameters into the JSON body, and the URL keeps only what the Builder put
     * on it.
     */
    public void postJson() {
        addBodyParams();

        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, JSON.toJSONString(postBody));

        postBody(body);
    }

    /**
     * Sends the merged map as application/x-www-form-urlencoded instead of JSON.
     */
    public void postFrom() {
        addBodyParams();
        postBody(mapToBuilder(postBody).build());
    }

    /**
     * put overwrites any caller entry with the same key. For example, a caller's "uid" is replaced
     * by the current user's serial id.
     */
    private void addBodyParams() {
        if (isAddBaseParams) {
            for (Map.Entry<String, Object> paramsEntry : getParamsMap().entrySet()) {
                postBody.put(paramsEntry.getKey(), paramsEntry.getValue());
            }
        }
    }

    /**
     * Shared tail of post, postJson and postFrom: fixes the URL host, port and User-Agent, then
     * sends through the retrying client.
     */
    private void postBody(RequestBody body) {
        // The host is used as stored, with no scheme stripping as in buildGetRequest, so it must
        // already be a bare host name.
        urlBuilder.host(host);
        setHostPort(); // the host's port, as a GET takes it
        setYuntuUserAgent();

        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .headers(headerBuilder.build())
                .addHeader("Host", host)
                .post(body)
                .build();

        doRequest(request, true);
    }

    /**
     * Every value goes through String.valueOf, so numbers and booleans become their text forms.
     */
    private FormBody.Builder mapToBuilder(Map<String, Object> postBody) {
        FormBody.Builder builder = new FormBody.Builder();

        for (Map.Entry<String, Object> entry : postBody.entrySet()) {
            // A null value is sent as an empty field instead of being dropped, keeping the key
            // present in the form.
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            } else {
                builder.add(entry.getKey(), "");
            }
        }

        return builder;
    }

    /**
     * Sends only what the Builder put on the URL, with no base parameters, no scheme stripping and
     * no port override.
     */
    public void getWithoutIpRetry() {
        urlBuilder.host(host);
        setYuntuUserAgent();
        Request request = new Request.Builder()
                .url(urlBuilder.build())
                .headers(headerBuilder.build())
                .addHeader("Host", host)
                .build();

        doRequest(request, false);
    }

    /**
     * Returns a cold Observable with no schedulers set. Its subscribe blocks on execute(), so the
     * caller must subscribe off the main thread. Base parameters are not added here.
     */
    public Observable<String> getReqObservable() {
        return reqObservable(buildGetRequest());
    }

    /** a host served on a port of its own (the user and nowtv hosts' settings) */
    private void setHostPort() {
        // Each port constant takes effect only when it is positive and the host matches that
        // service exactly. Any other host keeps the port from the scheme or from Builder.port.
        if (Constants.MAIN_HOST_PORT > 0 && host.equals(ServiceHostManager.getInstall().getUserServiceHost())) {
            urlBuilder.port(Constants.MAIN_HOST_PORT);
        } else if (Constants.NOWTV_HOST_PORT > 0 && host.equals(ServiceHostManager.getInstall().getNowtvServiceHost())) {
            urlBuilder.port(Constants.NOWTV_HOST_PORT);
        }
    }

    /**
     * Shared by the GET paths. It is also called again from the re-login callback, where setting
     * the host, User-Agent and port a second time gives the same result.
     */
    private Request buildGetRequest() {
        try {
            String realHost = host.replaceFirst("http://", "").replaceFirst("https://", "");
            urlBuilder.host(realHost);
        } catch (Exception ignore) {
        }
        setYuntuUserAgent();
        setHostPort();
        // the url carries the user token, so it is only logged in debug builds
        if (Constants.Debug) {
            Logger.e("get + 请求:::" + urlBuilder.toString());
        }
        return new Request.Builder()
                .url(urlBuilder.build())
                .headers(headerBuilder.build())
                .addHeader("Host", host)
                .build();
    }

    /**
     * Runs the call on the subscribing thread and emits the whole body as one String, or triggers
     * a single re-login.
     */
    private Observable<String> reqObservable(final Request request) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    Response resp = getClient().newCall(request).execute();
                    // Reads and closes the whole body before anything is emitted, so large
                    // responses are held fully in memory.
                    final String respStr = resp.body().string();

                    boolean reLogin = false;
                    // The check runs only for the user-service host and only until this instance
                    // has re-logged once.
                    if (!hasReLogin && host.equals(ServiceHostManager.getInstall().getUserServiceHost())) {
                        try {
                            JSONObject json = JSON.parseObject(respStr);
                            // fastjson's getIntValue gives 0 for a missing key, and a body that is
                            // not a JSON object fails to parse and is swallowed, so both cases
                            // count as no re-login.
                            if (json.getIntValue("error_code") == -1) {
                                reLogin = true;
                            }
                        } catch (Exception e) {
                        }
                    }

                    Logger.i("reLogin: " + reLogin);

                    if (reLogin) {
                        // Set before the login starts, so a second -1 response on the retried
                        // request is passed through instead of starting another login.
                        hasReLogin = true;

                        // A new LoginService is built over the ORMLite helper for this one
                        // re-login.
                        DBHelper helper = OpenHelperManager.getHelper(context, DBHelper.class);
                        LoginService service = new LoginService(context, helper);
                        service.accountLogin(new AsyncRespHandlerCallback() {
                            @Override
                            public void call(String... args) {
                                Logger.i("reLogin success");

                                // setQueryParameter replaces every existing _u value with the
                                // refreshed token. The result of the retried request reaches the
                                // callbacks through a new doRequest subscription, and this emitter
                                // emits no value.
                                urlBuilder.setQueryParameter("_u", UserSp.getInstance().getEntity()._u);

                                // rebuild the request with the new token
                                doRequest(request.newBuilder().url(urlBuilder.build()).build(), true);
                            }
                        });
                    } else {
                        // Emits the body even for non-2xx statuses; only the statistics entry
                        // tells them apart.
                        onNext(emitter, respStr, resp);
                    }
                } catch (Exception e) {
                    // In RxJava 2 an emitter ignores events after onError, so the onComplete below
                    // has no effect on this path and finishCallback does not run.
                    emitter.onError(e);
                }

                emitter.onComplete();
            }
        });
    }

    /**
     * Emits first and then records statistics. For a failed status the stat string takes the form
     * "http status code: 503, header host: …, url: …".
     */
    private void onNext(ObservableEmitter<? super String> emitter, final String respStr, Response resp) {
        emitter.onNext(respStr);//switch to main thread

        if (statistics != null) {
            String stat;
            if (resp.isSuccessful()) {
                stat = "success";
            } else {
                stat = "http status code: " + resp.code() + ", " + getHostInfo();
            }
            statistics.apiStat(context, stat);
        }

        if (Constants.Debug) {
            Logger.i("host: " + host + ", " + urlBuilder.build() + " success resp: " + respStr);
        }
    }

    /**
     * subscribeOn(io) moves the blocking execute off the caller's thread, and
     * observeOn(mainThread) runs every callback on the Android main thread.
     */
    private void doRequest(Request request, boolean retry) {
        reqObservable(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final String respStr) {
                        if (successCallback != null) {
                            // The second argument is the URL as it stands at delivery time,
                            // including any _u set during a re-login.
                            successCallback.call(respStr, urlBuilder.build().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (statistics != null) {
                            String stat = "failed - " + getHostInfo();
                            statistics.apiStat(context, stat);
                        }

                        if (Constants.Debug) {
                            e.printStackTrace();
                        }
                        if (failureCallback != null) {
                            // The first argument is "url:" plus the full URL. The second is empty
                            // unless failureCallbackWithError was used.
                            failureCallback.call("url:" + urlBuilder.build(), constructErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs only when the stream completes normally, not after an error.
                        if (finishCallback != null) {
                            finishCallback.call();
                        }
                    }
                });
    }

    /**
     * Per instance, so each HttpUtil re-logs at most once, while a new instance checks again.
     */
    private boolean hasReLogin;

    /**
     * Returns an empty string unless isBuildErrorMessage is set.
     */
    protected String constructErrorMessage(Throwable e) {
        String errorMessage = "";
        if (isBuildErrorMessage) {
            StringBuilder sbErrorMessage = new StringBuilder();
            sbErrorMessage.append(e.getClass().getName()).append(":").append(e.getMessage());
            Throwable cause = e.getCause();
            // Appends at most three causes. An IOException whose cause chain is A then B gives
            // "java.io.IOException:msg---A:…---B:…".
            for (int index = 0; cause != null && index < 3; cause = cause.getCause(), index++) {
                sbErrorMessage.append("---").append(cause.getClass().getName()).append(":").append(cause.getMessage());
            }
            errorMessage = sbErrorMessage.toString();
        }
        return errorMessage;
    }

    /**
     * Shows both the host used in the Host header and the host actually in the URL, which can
     * differ after scheme stripping.
     */
    private String getHostInfo() {
        HttpUrl url = urlBuilder.build();
        return "header host: " + host + ", url: " + url.host() + url.encodedPath();
    }

    /**
     * Only the user, nowtv, prob and cdn service hosts get this User-Agent. set replaces any
     * User-Agent the caller put on the Builder for those hosts.
     */
    private void setYuntuUserAgent() {
        if (host.equals(ServiceHostManager.getInstall().getUserServiceHost())
                || host.equals(ServiceHostManager.getInstall().getNowtvServiceHost())
                || host.equals(ServiceHostManager.getInstall().getProbServiceHost())
                || host.equals(ServiceHostManager.getInstall().getCdnServiceHost())) {
            // Built from the app version name and the Android release, for example "yuntutv/" plus
            // the version, then " (Android 13)".
            headerBuilder.set("User-Agent", "yuntutv/" + Utils.getVersionName(context) + " (Android " + Build.VERSION.RELEASE + ")");
        }
    }


    /**
     * Same query building as get, but the first attempt uses comClient, so it gets one try with no
     * retry.
     */
    public void getComNoRetry() {
        addUrlParams();
        doComNoRetryRequest(buildGetRequest(), true);
    }

    private void doComNoRetryRequest(Request request, boolean retry) {
        reqComNoRetryObservable(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(final String respStr) {
                        if (successCallback != null) {
                            successCallback.call(respStr, urlBuilder.build().toString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (statistics != null) {
                            String stat = "failed - " + getHostInfo();
                            statistics.apiStat(context, stat);
                        }

                        if (Constants.Debug) {
                            e.printStackTrace();
                        }
                        if (failureCallback != null) {
                            failureCallback.call("url:" + urlBuilder.build(), constructErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (finishCallback != null) {
                            finishCallback.call();
                        }
                    }
                });
    }

    private Observable<String> reqComNoRetryObservable(final Request request) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                try {
                    // One attempt only; a network failure goes straight to onError.
                    Response resp = getComClient().newCall(request).execute();
                    final String respStr = resp.body().string();

                    boolean reLogin = false;
                    if (!hasReLogin && host.equals(ServiceHostManager.getInstall().getUserServiceHost())) {
                        try {
                            JSONObject json = JSON.parseObject(respStr);
                            if (json.getIntValue("error_code") == -1) {
                                reLogin = true;
                            }
                        } catch (Exception e) {
                        }
                    }

                    Logger.i("reLogin: " + reLogin);

                    if (reLogin) {
                        hasReLogin = true;

                        DBHelper helper = OpenHelperManager.getHelper(context, DBHelper.class);
                        LoginService service = new LoginService(context, helper);
                        service.accountLogin(new AsyncRespHandlerCallback() {
                            @Override
                            public void call(String... args) {
                                Logger.i("reLogin success");

                                // After re-login the request is rebuilt with buildGetRequest and
                                // sent through doRequest, so the repeated request uses the
                                // retrying client rather than comClient.
                                urlBuilder.setQueryParameter("_u", UserSp.getInstance().getEntity()._u);

                                // rebuild the request with the new token
                                doRequest(buildGetRequest(), true);
                            }
                        });
                    } else {
                        onNext(emitter, respStr, resp);
                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }

                emitter.onComplete();
            }
        });
    }

    /**
     * Collects the request settings; each setter returns the Builder for chaining, and build()
     * hands every collected object to HttpUtil by reference.
     */
    public static class Builder {
        Context context;
        String host;
        Headers.Builder headerBuilder;
        HttpUrl.Builder urlBuilder;
        NetworkStatistics statistics;
        AsyncRespHandlerCallback successCallback;
        AsyncRespHandlerCallback failureCallback;
        AsyncRespHandlerCallback finishCallback;
        boolean isBuildErrorMessage = false;
        Map<String, Object> postBody = new HashMap<>();
        boolean isAddBaseParams = true;

        /**
         * HttpUrl.parse returns null for a URL it cannot parse, so the URL must be a valid http or
         * https address. The host is taken without its scheme and the full URL, query included,
         * seeds urlBuilder.
         */
        public Builder(Context context, String url) {
            this.context = context;
            HttpUrl parse = HttpUrl.parse(url);
            this.host = parse.host();
            urlBuilder = parse.newBuilder();
            headerBuilder = new Headers.Builder();
        }


        /**
         * The scheme is always http. The host is applied to the URL only when a send method runs,
         * and the path may contain several "/"-separated, already encoded segments.
         */
        public Builder(Context context, String path, String host) {
            this.context = context;
            urlBuilder = new HttpUrl.Builder().scheme(SCHEME_HTTP);
            headerBuilder = new Headers.Builder();
            this.host = host;
            urlBuilder.addEncodedPathSegments(path);
        }

        /**
         * Leaves context null, which is later passed to the statistics, the User-Agent version
         * lookup and the re-login code.
         */
        public Builder(String path, int type) {
            urlBuilder = new HttpUrl.Builder().scheme(SCHEME_HTTP);
            headerBuilder = new Headers.Builder();

            setHost(type);

            urlBuilder.addEncodedPathSegments(path);
        }

        public Builder(Context context, String path, int type) {
            this.context = context;

            urlBuilder = new HttpUrl.Builder().scheme(SCHEME_HTTP);
            headerBuilder = new Headers.Builder();

            setHost(type);

            urlBuilder.addEncodedPathSegments(path);
        }

        /**
         * Sets the URL port explicitly; setHostPort can still replace it for the user and nowtv
         * hosts.
         */
        public Builder port(int port) {
            this.urlBuilder.port(port);
            return this;
        }

        /**
         * Types 1 to 4 select nowtv, prob, user and cdn. Any other value leaves host null, and
         * every send path calls methods on host.
         */
        private void setHost(int type) {
            switch (type) {
                case 1:
                    host = ServiceHostManager.getInstall().getNowtvServiceHost();
                    break;
                case 2:
                    host = ServiceHostManager.getInstall().getProbServiceHost();
                    break;
                case 3:
                    host = ServiceHostManager.getInstall().getUserServiceHost();
                    break;
                case 4:
                    host = ServiceHostManager.getInstall().getCdnServiceHost();
                    break;
            }
        }

        public Builder successCallback(AsyncRespHandlerCallback callback) {
            this.successCallback = callback;
            return this;
        }

        public Builder failureCallback(AsyncRespHandlerCallback callback) {
            this.failureCallback = callback;
            return this;
        }

        /**
         * Also turns on the exception-chain text passed as the failure callback's second argument.
         */
        public Builder failureCallbackWithError(AsyncRespHandlerCallback callback) {
            this.failureCallback = callback;
            this.isBuildErrorMessage = true;
            return this;
        }


        public Builder finishCallback(AsyncRespHandlerCallback callback) {
            this.finishCallback = callback;
            return this;
        }

        public Builder statistics(NetworkStatistics statistics) {
            this.statistics = statistics;
            return this;
        }

        /**
         * Creates a new NetworkStatistics named by resName in place of any set earlier.
         */
        public Builder statistics(String resName) {
            statistics = new NetworkStatistics(resName);
            return this;
        }

        public Builder addParams(String key, String value) {
            this.urlBuilder.addQueryParameter(key, value);
            return this;
        }

        /**
         * Replaces the whole query with the RequestParams text, so query parameters added before
         * it are lost; add others afterwards.
         */
        public Builder params(RequestParams params) {
            this.urlBuilder.encodedQuery(params.toString());
            return this;
        }

        /**
         * Adds "nwtime" and "sign" to the query. If signing throws, the request is still built
         * without them.
         */
        public Builder signParams() {
            try {
                int nwTime = SignUtils.getCurrentTime();
                String sign = SignUtils.getTimeSign("fungolive", nwTime);

                urlBuilder.addQueryParameter("nwtime", "" + nwTime);
                urlBuilder.addQueryParameter("sign", sign);
            } catch (Exception e) {
                if (Constants.Debug)
                    e.printStackTrace();
            }

            return this;
        }

        /**
         * Same as signParams but under a different key string, and the time goes in "time" instead
         * of "nwtime".
         */
        public Builder signA8Params() {
            try {
                int nwTime = SignUtils.getCurrentTime();
                String sign = SignUtils.getTimeSign("fungoa8sport", nwTime);

                urlBuilder.addQueryParameter("time", "" + nwTime);
                urlBuilder.addQueryParameter("sign", sign);
            } catch (Exception e) {
                if (Constants.Debug)
                    e.printStackTrace();
            }

            return this;
        }

        /**
         * addUrlParams later appends its own "market" as well, so the query then carries that key
         * twice.
         */
        public Builder addMarketMaskParam() {
            urlBuilder.addQueryParameter("market", "" + Utils.getMarketInfo());
            return this;
        }

        /**
         * set replaces any earlier header with the same name.
         */
        public Builder setHeader(String key, String value) {
            this.headerBuilder.set(key, value);
            return this;
        }

        /**
         * Applies each entry with set, so a later entry overrides an earlier header of the same
         * name.
         */
        public Builder setHeaders(Map<String, String> headers) {
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                this.headerBuilder.set(headerEntry.getKey(), headerEntry.getValue());
            }

            return this;
        }

        /**
         * Replaces the map, discarding anything signPost already put there, so call it before
         * signPost. The map must accept put, because signPost and addBodyParams write into it.
         */
        public Builder setPostBody(Map<String, Object> map) {
            postBody = map;
            return this;
        }

        public Builder isAddBaseParams(boolean isAddBaseParams) {
            this.isAddBaseParams = isAddBaseParams;
            return this;
        }

        /**
         * Puts the signature into the body map rather than the query, so it only takes effect with
         * post, postJson or postFrom.
         */
        public Builder signPost() {
            try {
                int nwTime = SignUtils.getCurrentTime();
                String sign = SignUtils.getTimeSign("fungolive", nwTime);

                postBody.put("nwtime", "" + nwTime);
                postBody.put("sign", sign);
            } catch (Exception e) {
                if (Constants.Debug)
                    e.printStackTrace();
            }

            return this;
        }


        /**
         * Can be called more than once, but every HttpUtil built shares this Builder's URL, header
         * and body objects.
         */
        public HttpUtil build() {
            return new HttpUtil(this);
        }
    }
}
