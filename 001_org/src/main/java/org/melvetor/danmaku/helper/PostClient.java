/*
 * Static helpers that send HTTP requests through shared AsyncHttpClient instances. client5s, a
 * CustomClient with a 5 second timeout, serves the get overload that takes RequestParams. The
 * plain client serves the other get overloads and post, and both clients allow up to 3 redirects,
 * circular ones included. Most senders first merge the common parameters from
 * HttpUtil.getParamsMap, and the signed calls add time and sign through encodeUri. Headers and the
 * user agent set here live on the shared clients, so they apply to every later request until
 * removed or replaced.
 */
package org.melvetor.danmaku.helper;

import android.content.Context;
import android.os.Build;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import org.evvovo.common.utils.Logger;
import org.evvovo.common.utils.SignUtils;
import org.evvovo.common.utils.StringUtils;
import org.evvovo.network.host.ServiceHostApiManager;
import org.evvovo.network.host.ServiceHostManager;
import org.evvovo.v3.network.HttpUtil;

public class PostClient {
    /**
     * Shared by every caller, so its timeout and any Host header apply to all requests sent
     * through it.
     */
    public static AsyncHttpClient client5s = new CustomClient();
    private static AsyncHttpClient client = null;
    public static AsyncHttpClient clientForOtherDomain = new AsyncHttpClient();
    static {
        client = new AsyncHttpClient();
        // Apache HttpClient parameters: at most 3 redirects per request, and a redirect back to an
        // already visited URL is allowed.
        client.getHttpClient().getParams().setParameter("http.protocol.max-redirects", 3);
        client.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);

        client5s.setTimeout(5 * 1000);
        client5s.getHttpClient().getParams().setParameter("http.protocol.max-redirects", 3);
        client5s.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);

    }

    /** a source of the nowtv service (guide, programme lists); a path is taken under its host */
    public static void getSourceInfo(Context context, String url, AsyncHttpResponseHandler responseHandler) {
        get(nowtvUrl(url), new RequestParams(), responseHandler);
    }

    /** a GET of the nowtv service with the common parameters; a path is taken under its host */
    public static void nowtvGet(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        get(nowtvUrl(url), params == null ? new RequestParams() : params, responseHandler);
    }

    public static void nowtvGet(String url, AsyncHttpResponseHandler responseHandler) {
        nowtvGet(url, null, responseHandler);
    }

    /**
     * Null and absolute URLs pass through unchanged. A relative path is joined to the service host
     * with exactly one slash, so host "H/" with "guide" or with "/guide" both give "H/guide".
     */
    public static String nowtvUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String host = ServiceHostManager.getInstall().getNowtv_service();
        if (host.endsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        return host + (url.startsWith("/") ? url : "/" + url);
    }

    /**
     * Adds the common parameters into the caller's params, overwriting same keys, and sends on
     * client5s; params must not be null.
     */
    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        Map<String, Object> maps = HttpUtil.getParamsMap();
        for (Map.Entry<String, Object> entry : maps.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        client5s.get(url, params, responseHandler);
    }

    /**
     * Sends on the plain client with no common parameters.
     */
    public static void get(String url, AsyncHttpResponseHandler responseHandler) {
        client.get(url, responseHandler);
    }

    /**
     * POST on the plain client, after merging the common parameters the same way get does.
     */
    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        Map<String, Object> maps = HttpUtil.getParamsMap();
        for (Map.Entry<String, Object> entry : maps.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        client.post(url, params, responseHandler);
    }

    /**
     * Sets the user agent on the shared client before sending. A blank agent sets an empty string,
     * and the value stays for later requests on that client.
     */
    public static void get(String url, String agent, AsyncHttpResponseHandler responseHandler) {
        if (!StringUtils.isBlank(agent)) {
            client.setUserAgent(agent);
        } else {
            client.setUserAgent("");
        }

        client.get(url, responseHandler);
    }

    /**
     * nextInt(100) yields 0 to 99 and the check passes for 0 to 5, so about 6 in 100 reports are
     * sent, while type "login" is always sent.
     */
    public static void postSourceFetchFailed(String msg, String content, String loginType) {
        int i = new Random().nextInt(100);
        if (i <= 5 || loginType.equals("login")) {
            RequestParams params = new RequestParams();
            params.put("msg", msg);
            params.put("content", content);
            params.put("type", loginType);
            Map<String, Object> maps = HttpUtil.getParamsMap();
            for (Map.Entry<String, Object> entry : maps.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            new HttpUtil.Builder("error_probe", 2)
                    .params(params)
                    .build().post();
        }
    }


    /**
     * Builds the page parameters, signs them with encodeUri and sends through the client5s get,
     * which also adds the common parameters.
     */
    public static void getA8Data(String url, int pageSize, int page, TextHttpResponseHandler responseHandler, Context context) {
        RequestParams params = new RequestParams();
        params.put("leagueId", "0");
        params.put("pageSize", "" + pageSize);
        params.put("page", "" + page);
        params = encodeUri(params);
        get(url, params, responseHandler);
    }

    /**
     * Adds the current time and a sign made from a fixed salt and that time, changing params in
     * place and also returning it. If SignUtils throws, the error is printed and params come back
     * without time or sign.
     */
    public static RequestParams encodeUri(RequestParams params) {
        try {
            int uTime = SignUtils.getCurrentTime();
            String sign = SignUtils.getTimeSign("YOUR_SIGN_SALT", uTime);
            params.put("time", "" + uTime);
            params.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Sends the ids as one comma-joined gameId parameter, so {"7","9"} gives "7,9", signed and
     * sent on client5s.
     */
    public static void getScore(String[] gameIds, AsyncHttpResponseHandler responseHandler, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String gameid : gameIds) {
            stringBuilder.append(gameid);
            stringBuilder.append(",");
        }
        // Removes the trailing comma; an empty gameIds array gives an empty string.
        String gameidStr = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
        RequestParams params = new RequestParams();
        params.put("gameId", gameidStr);
        params = encodeUri(params);
        get(ServiceHostApiManager.getA8GameScoreApi(), params, responseHandler);
    }

    public static void setUserAgent(String agent) {
        client.setUserAgent(agent);
    }

    public static void addHeader(String name, String value) {
        client.addHeader(name, value);
    }

    /**
     * Sends a GET to the probe API base plus the given path on the plain client, and ignores both
     * success and failure.
     */
    public static void post(String api) {
        StringHttpResponseHandler handler = new StringHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onFailure(String errorMsg, Throwable error) {
            }
        };
        get(ServiceHostApiManager.getProbeC1Api() + api, handler);
    }

    /**
     * Removes a Host header set by addHost; call it after the request that needed the override, or
     * the header stays on every later request.
     */
    public static void removeDnsHost() {
        client.removeHeader("Host");
    }

    /**
     * Parses the URL, sets the plain client's Host header to its host and returns that host.
     */
    public static String addHost(String url) {
        URL urlUrl = null;
        try {
            urlUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        String host = urlUrl.getHost();
        client.addHeader("Host", host);
        return host;
    }

    public static void remove5sDnsHost() {
        client5s.removeHeader("Host");
    }

    public static void add5sHost(String hostStr) {
        client5s.addHeader("Host", hostStr);
    }

    /**
     * Compares oldHost with the user, nowtv and prob service hosts; on a match, replaceDomainUrl
     * adds a Host header for oldHost to client5s. Each branch passes the same host as search and
     * domain, so the returned URL text equals the input, and an unmatched host changes nothing.
     */
    public static String add5sHostAndUseIP(String oldHost, String url) {
        String newUrl = url;
        if (oldHost.equals(ServiceHostManager.getInstall().getUserServiceHost())) {
            newUrl = replaceDomainUrl(url, oldHost, ServiceHostManager.getInstall().getUserServiceHost(), ServiceHostManager.getInstall().getUserServiceHost());
        } else if (oldHost.equals(ServiceHostManager.getInstall().getNowtvServiceHost())) {
            newUrl = replaceDomainUrl(url, oldHost, ServiceHostManager.getInstall().getNowtvServiceHost(), ServiceHostManager.getInstall().getNowtvServiceHost());
        } else if (oldHost.equals(ServiceHostManager.getInstall().getProbServiceHost())) {
            newUrl = replaceDomainUrl(url, oldHost, ServiceHostManager.getInstall().getProbServiceHost(), ServiceHostManager.getInstall().getProbServiceHost());
        }
        return newUrl;
    }

    /**
     * Only a non-blank domain sets the Host header and replaces each occurrence of search with
     * domain; otherwise the URL is returned untouched.
     */
    private static String replaceDomainUrl(String url, String oldHost, String search, String domain) {
        String result = url;
        if (!StringUtils.isBlank(domain)) {
            add5sHost(oldHost);
            result = url.replace(search, domain);
        }
        return result;
    }


    /**
     * Like getA8Data, plus game type, status, an empty league list "[]" and the general
     * parameters, then signed and sent on client5s.
     */
    public static void getA8Data_V3(String url, int page, int pageSize, int gameType, String status, StringHttpResponseHandler handler, Context context) {
        RequestParams params = new RequestParams();
        params.put("pageSize", "" + pageSize);
        params.put("page", "" + page);
        params.put("gameType", "" + gameType);
        params.put("status", status);
        params.put("leagueList", "[]");
        params = addGeneralParams(params, context);
        params = encodeUri(params);
        get(url, params, handler);
    }

    /**
     * Adds a fixed version, platform and channel and the OS release to params in place; context is
     * not read.
     */
    public static RequestParams addGeneralParams(RequestParams params, Context context) {
        int version = 200;
        params.put("version", version);
        params.put("os_ver", android.os.Build.VERSION.RELEASE);
        params.put("platform", "android");
        params.put("channel", "yuntu");
        return params;
    }

    /**
     * Client whose request creation reads the JVM proxy properties again for every request, so a
     * system proxy set or cleared at runtime applies to the next request.
     */
    static class CustomClient extends AsyncHttpClient {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            AsyncHttpRequest request = new AsyncHttpRequest(client, httpContext, uriRequest, responseHandler);

            String proxyHost = System.getProperty("http.proxyHost");
            int proxyPort;

            try {
                String proxyPortStr = System.getProperty("http.proxyPort");
                // The proxy is used only when both host and port are non-blank; otherwise the
                // default proxy route is cleared. A non-numeric port throws here and is logged
                // only when Constants.Debug is true.
                if (!StringUtils.isBlank(proxyHost) && !StringUtils.isBlank(proxyPortStr)) {
                    proxyPort = Integer.parseInt(proxyPortStr);
                    setProxy(proxyHost, proxyPort);
                } else {
                    getHttpClient().getParams().setParameter("http.route.default-proxy", null);
                }

            } catch (Exception e) {
                if (Constants.Debug) {
                    Logger.e(e);
                }
            }

            return request;
        }

    }

}
