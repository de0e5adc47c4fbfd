/*
 * Runs HTTP GET requests on a pool of three threads and posts each outcome to a Response on the
 * main looper of the given Context. Query parameters are sorted by name and URL-encoded. The keyed
 * get variant also appends an MD5 sign computed over that string plus the key. request opens the
 * connection and turns the status into either a body string or an HttpApiException carrying a
 * reason constant, and it disconnects on every path. I/O failures are classified by whether the
 * device reports a connected active network.
 */
package com.lannotra.sdk.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Http {
    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private static final int DEFAULT_TIMEOUT = 30 * 1000;
    private static final int STATUS_CREATED = 201;
    private static final int STATUS_OK = 200;
    private static final int STATUS_UNAUTHORIZED = 401;
    private final Handler mHandler;
    private Context mContext;
    /**
     * At most three requests run at once; further ones queue in the executor.
     */
    private final Executor mThreadPool = Executors.newFixedThreadPool(3);
    private int timeout = DEFAULT_TIMEOUT;

    public Http(Context context) {
        this.mContext = context;
        mHandler = new Handler(mContext.getMainLooper());
    }

    /**
     * Returns at once; onSuccess or onFailure is posted to the main thread once request yields a
     * string or an HttpApiException.
     */
    public void get(final String url, final Map<String, String> params, final Response<String, HttpApiException> response) {
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String responseString = request(joinParams(url, toParamString(params)), Method.GET, null);
                    responseSuccess(response, responseString);
                } catch (HttpApiException e) {
                    responseFailure(response, e);
                }
            }
        });
    }

    private String joinParams(String url, String paramString) {
        // An empty parameter string leaves the URL unchanged, with no trailing question mark.
        if (!TextUtils.isEmpty(paramString)) {
            url += "?" + paramString;
        }
        return url;
    }

    private String toParamString(Map<String, String> params) {
        String paramString;
        if (params == null || params.size() == 0) {
            paramString = "";
        } else {
            paramString = "";
            String[] paramsNames = new String[params.size()];
            params.keySet().toArray(paramsNames);
            // Sorting makes the string, and so any sign over it, independent of map order; only
            // values are encoded. Example: {b=2, a=x y} gives a=x%20y&b=2.
            Arrays.sort(paramsNames);
            for (String paramName : paramsNames) {
                paramString += "&" + paramName + "=" + Uri.encode(params.get(paramName));
            }
            // Drops the leading & that the loop puts before every pair.
            paramString = paramString.substring(1);
        }

        return paramString;
    }

    private String toParamString(Map<String, String> params, String appKey) {
        String paramString = toParamString(params);
        if (!TextUtils.isEmpty(paramString)) {
            // The key is only hashed, never sent. For params a=1 and key k, the sign is the MD5
            // hex of a=1&appkey=k, and the query becomes a=1&sign=<hex>. With no params, no sign
            // is added.
            paramString += "&sign=" + md5(paramString + "&appkey=" + appKey);
        }
        return paramString;
    }

    private String md5(String string) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes());
            byte[] digestArray = md5.digest();
            StringBuilder hex = new StringBuilder();
            for (byte digest : digestArray) {
                // Pads bytes below 0x10 with a zero, so each byte gives two lowercase hex digits
                // and the result is 32 characters; e.g. 0x0A becomes 0a, not a.
                if ((digest & 0xFF) < 0x10) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(digest & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("Android SHOULD support md5.");
        }
    }

    private void responseSuccess(final Response<String, HttpApiException> response, final String responseData) {
        // Callbacks therefore run on the main thread, not on the pool thread that made the
        // request.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                response.onSuccess(responseData);
            }
        });
    }

    private void responseFailure(final Response<String, HttpApiException> response, final HttpApiException reason) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                response.onFailure(reason);
            }
        });
    }

    public void get(final String url, final Map<String, String> params, final String key, final Response<String, HttpApiException> response) {
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String responseString = request(joinParams(url, toParamString(params, key)), Method.GET, null);
                    responseSuccess(response, responseString);
                } catch (HttpApiException e) {
                    responseFailure(response, e);
                }
            }
        });
    }

    private String request(String url, Method method, Map<String, String> headers) throws HttpApiException {
        HttpURLConnection connection = null;
        String result;
        try {
            // Starts at -1 so a failure before any response is known reports Status code: -1 when
            // the network is down; a body read failing after a 200 with no network reports Status
            // code: 200.
            int statusCode = -1;
            try {
                connection = newHttpURLConnection(url, method.toString().toUpperCase(), headers);

                statusCode = getStatusCode(connection);

                // 200 and 201 both count as success. Any other code except 401 becomes a server
                // error whose message includes the error body, if there is one.
                if (STATUS_OK == statusCode || STATUS_CREATED == statusCode) {
                    result = getString(connection.getInputStream());
                } else if (STATUS_UNAUTHORIZED == statusCode) {
                    throw new HttpApiException("Unauthorized.").setReason(HttpApiException.REASON_UNAUTHORIZED);
                } else {
                    InputStream errorStream = connection.getErrorStream();
                    throw new HttpApiException("Status code: " + statusCode + " Error: " + (errorStream == null ? "" : getString(errorStream)))
                            .setReason(HttpApiException.REASON_SERVER_ERROR);
                }
            } catch (IOException e) {
                throw processCommonIOException(e, "Status code: " + statusCode);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    /**
     * Proxy.NO_PROXY bypasses any system proxy. The connection is only configured here; the
     * request goes out when getStatusCode asks for the response code.
     */
    private HttpURLConnection newHttpURLConnection(String url, String method, Map<String, String> headers)
            throws HttpApiException {
        try {
            HttpURLConnection connection = (HttpURLConnection)
                    NBSInstrumentation.openConnectionWithProxy(new URL(url).openConnection(Proxy.NO_PROXY));
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);

            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            return connection;
        } catch (MalformedURLException e) {
            throw new HttpApiException("Illegal url: url" + e).setReason(HttpApiException.REASON_ILLEGAL_URL);
        } catch (ProtocolException e) {
            // Expected only from setRequestMethod, which is given an upper-cased enum name, so it
            // is treated as a programming error rather than an API failure.
            throw new IllegalStateException();
        } catch (IOException e) {
            throw processCommonIOException(e, null);
        }
    }

    private int getStatusCode(HttpURLConnection connection) throws HttpApiException {
        int statusCode;
        try {
            statusCode = connection.getResponseCode();
        } catch (IOException e) {
            // These two messages from getResponseCode are treated as a 401 response rather than an
            // I/O failure.
            if ("Received authentication challenge is null".equals(e.getMessage())
                    || "No authentication challenges found".equals(e.getMessage())) {
                statusCode = STATUS_UNAUTHORIZED;
            } else {
                throw processCommonIOException(e, null);
            }
        }
        return statusCode;
    }

    private String getString(InputStream input) throws HttpApiException {
        StringBuilder result = new StringBuilder();

        try {
            InputStreamReader inputReader = new InputStreamReader(input, "UTF-8");

            // Reads in 64K-char chunks until end of stream and always decodes as UTF-8, whatever
            // charset the response declares.
            char[] buffer = new char[1024 * 64];
            for (int len; (len = inputReader.read(buffer)) != -1; ) {
                result.append(buffer, 0, len);
            }
        } catch (UnsupportedEncodingException e) {
            throw new HttpApiException("Unsupported encoding.", e).setReason(HttpApiException.REASON_SERVER_ERROR);
        } catch (IOException e) {
            throw processCommonIOException(e, null);
        }

        return result.toString();
    }

    /**
     * With a connected active network, the failure is classed as a server error and
     * msgForServerError is ignored. Otherwise the reason is network disconnected, and the message
     * is msgForServerError when it is non-empty, else Network disconnected.
     */
    private HttpApiException processCommonIOException(IOException e, String msgForServerError) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return new HttpApiException("Server error.", e).setReason(HttpApiException.REASON_SERVER_ERROR);
        } else {
            return new HttpApiException(TextUtils.isEmpty(msgForServerError) ? "Network disconnected." : msgForServerError, e)
                    .setReason(HttpApiException.REASON_NETWORK_DISCONNECTED);
        }
    }

    private enum Method {
        GET
    }

    /**
     * An inner, non-static class, so each instance belongs to an Http; getReason returns null
     * until setReason is called.
     */
    public class HttpApiException extends Exception {
        public static final String REASON_SERVER_ERROR = "Server error.";
        public static final String REASON_NETWORK_DISCONNECTED = "Network disconnected.";
        public static final String REASON_REQUEST_TIMEOUT = "Request timeout.";
        public static final String REASON_ILLEGAL_URL = "Illegal url";
        public static final String REASON_UNAUTHORIZED = "Unauthorized.";
        private String mReason;

        public HttpApiException() {
            super();
        }

        public HttpApiException(String detailMessage) {
            super(detailMessage);
        }

        public HttpApiException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }

        public HttpApiException(Throwable throwable) {
            super(throwable);
        }

        /**
         * Returns this so it can be chained onto the constructor inside a throw.
         */
        public HttpApiException setReason(String reason) {
            mReason = reason;
            return this;
        }

        public String getReason() {
            return mReason;
        }
    }
}
