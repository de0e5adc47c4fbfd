/*
 * Connects a WebView page's script to native device data, app credentials and the IThirdParty
 * login, profile and share hooks. Methods marked @JavascriptInterface run on a WebView background
 * thread, so login and share hand their third-party calls to mHandler, which runs on the main
 * looper, as does every WebView.loadUrl. Login is asynchronous. login records the page's callback
 * under its sign, and the host later calls notifyLoginResult. Each stored callback is then invoked
 * once with the result JSON, and the map is emptied.
 */
package com.lannotra.sdk;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.lannotra.sdk.common.L;
import com.lannotra.sdk.misc.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class WMJavascriptInterface {
    private static final String TAG = WMJavascriptInterface.class.getSimpleName();

    public static final String JAVASCRIPT_INTERFACE_NAME = "lannotraSDK";
    private final Handler mHandler;
    private final WebView mWebView;
    private final String mAppId;
    private final String mAppKey;
    private final String mChannel;
    /**
     * Pending login callbacks, keyed by callback sign with the JavaScript function name as the
     * value; emptied after each successful dispatch in notifyLoginResult.
     */
    private final HashMap<String, String> mCallbacks = new HashMap<>();
    private final IThirdParty mThirdParty;

    public WMJavascriptInterface(String appId, String appKey, String channel, WebView webView, IThirdParty thirdParty) {
        mAppId = appId;
        mAppKey = appKey;
        mChannel = channel;
        mThirdParty = thirdParty;
        mWebView = webView;
        // Bound to the main looper of the WebView's context, so anything posted here runs on the
        // UI thread.
        mHandler = new Handler(mWebView.getContext().getMainLooper());
    }

    @JavascriptInterface
    public String getDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo(mWebView.getContext());
        JSONObject deviceJson = new JSONObject();
        try {
            // The entry carries the identifier as its key and the identifier's type as its value.
            Map.Entry<String, String> deviceId = deviceInfo.getDeviceId();
            deviceJson.put("device_id", deviceId.getKey());
            deviceJson.put("device_id_type", deviceId.getValue());
            deviceJson.put("model", deviceInfo.getModel());
            Point resolution = deviceInfo.getResolution();
            // Width and height joined by an upper-case X, e.g. 1080X1920.
            deviceJson.put("resolution", resolution.x + "X" + resolution.y);
            deviceJson.put("os", "android");
            deviceJson.put("os_version", deviceInfo.getOSVersion());
            deviceJson.put("network_type", deviceInfo.getNetworkType());
            deviceJson.put("sim", deviceInfo.getSimOperator());
            return deviceJson.toString();
        } catch (JSONException e) {
            throw new IllegalStateException();
        }
    }

    @JavascriptInterface
    public String getAppInfo() {
        JSONObject appInfo = new JSONObject();
        try {
            appInfo.put("app_id", mAppId);
            appInfo.put("app_key", mAppKey);
            appInfo.put("channel", mChannel);
            return appInfo.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @JavascriptInterface
    public boolean isLoginSupported() {
        return mThirdParty.isLoginSupported();
    }

    @JavascriptInterface
    public void login(final String callbackName, String callbackSign) {
        if (TextUtils.isEmpty(callbackName)) {
            Log.e(TAG, "Error callbackName argument for login: " + callbackName);
        }
        // The sign, not the name, is the key, so two logins with the same sign keep only the later
        // callback name.
        mCallbacks.put(callbackSign, callbackName);
        callInMainThread(new Runnable() {
            @Override
            public void run() {
                mThirdParty.login();
            }
        });
    }

    private void callInMainThread(Runnable runnable) {
        synchronized (runnable) {
            try {
                runnable.wait(200);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        runnable.run();
                        synchronized (runnable) {
                            runnable.notify();
                        }
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    // Runs the callable on the main thread and waits up to 200 ms for its result; null if none arrived.
    private <V> V callInMainThread(final Callable<V> callable) {
        // One-slot holder the posted runnable fills; it stays empty if call throws or the wait
        // times out first.
        final ArrayList<V> result = new ArrayList<>(1);
        synchronized (callable) {
            try {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            result.add(callable.call());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        synchronized (callable) {
                            callable.notify();
                        }
                    }
                });
                // The lock is held from before the post until wait releases it, so the main-thread
                // notify cannot run before this thread is waiting.
                callable.wait(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return result.size() >= 1? result.get(0) : null;
    }

    @JavascriptInterface
    public String getProfile() {
            // Calls the third party directly on the bridge thread, unlike share; a null profile
            // becomes {}.
            Bundle profile = mThirdParty.getProfile();
            if (null == profile) {
                return "{}";
            } else {
                JSONObject profileJson = bundleProfileToJSON(profile);
                return profileJson.toString();
            }
    }

    private JSONObject bundleProfileToJSON(Bundle profile) {
        JSONObject profileJson = new JSONObject();
        try {
            // Only uid, name and avator are copied; a missing key becomes an empty string, so all
            // three fields are always present.
            profileJson.put("uid", profile.getString("uid", ""));
            profileJson.put("name", profile.getString("name", ""));
            profileJson.put("avator", profile.getString("avator", ""));
        } catch (JSONException e) {
            throw new IllegalStateException();
        }
        return profileJson;
    }

    @JavascriptInterface
    public boolean share(final String shareInfoStr) {
        boolean result;
        try {
            // Each top-level value is read with getString, which turns non-string values into
            // text, so the Bundle holds only strings; input that is not a JSON object ends in the
            // catch and returns false.
            JSONObject shareInfoJson = new JSONObject(shareInfoStr);
            final Bundle shareInfo = new Bundle();
            Iterator<String> keys = shareInfoJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                shareInfo.putString(key, shareInfoJson.getString(key));
            }
            Boolean shared = callInMainThread(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    return mThirdParty.share(shareInfo);
                }
            });
            // A null result from a timeout or a thrown exception counts as not shared, e.g. a
            // share that takes 300 ms returns false even if it later succeeds.
            result = shared != null && shared;
        } catch (JSONException e) {
            L.e(TAG, "shareInfoStr is illegal. Its content: " + shareInfoStr);
            result = false;
        }
        return result;
    }

    /**
     * Matches result case-insensitively against SUCCESS, FAILURE and CANCELLED. FAILURE and
     * CANCELLED both report state CANCELLED, with reason appended only for FAILURE. Any other
     * value logs and returns early, leaving the pending callbacks registered.
     */
    public void notifyLoginResult(String result, String reason) {
        JSONObject params = new JSONObject();
        try {
            if (result.toUpperCase().equals("SUCCESS")) {
                params.put("state", "SUCCESS");
                params.put("message", "Login success.");
                // The profile is fetched again at notify time and nested as a JSON object, with
                // empty fields if the third party returns null.
                Bundle profile = mThirdParty.getProfile();
                if (null == profile) {
                    profile = new Bundle();
                }
                params.put("profile", bundleProfileToJSON(profile));
            } else if (result.toUpperCase().equals("FAILURE")) {
                params.put("state", "CANCELLED");
                params.put("message", "Login cancelled. " + reason);
            } else if (result.toUpperCase().equals("CANCELLED")) {
                params.put("state", "CANCELLED");
                params.put("message", "Login cancelled.");
            } else {
                L.e(TAG, "Inner error. Unknown login result.");
                return;
            }
        } catch (JSONException e) {
            throw new IllegalStateException();
        }
        // Every pending callback gets the same params; clearing afterwards stops a later result
        // from being delivered to them twice.
        for (Map.Entry<String, String> callback : mCallbacks.entrySet()) {
            callbackJs(callback.getValue(), callback.getKey(), params);
        }
        mCallbacks.clear();
    }

    /**
     * Posted because WebView methods must be called on the UI thread; params arrive in the page as
     * a JSON string, so the callback must parse its second argument.
     */
    private void callbackJs(final String callbackName, final String callbackSign, final JSONObject params) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Arguments are passed as escaped JS string literals.
                String jsCode = callbackName + "(" + JSONObject.quote(callbackSign) + ", "
                        + JSONObject.quote(params.toString()) + ");";
                L.d(TAG, "Callback js: " + jsCode);
                mWebView.loadUrl("javascript:" + jsCode);
            }
        });
    }
}
