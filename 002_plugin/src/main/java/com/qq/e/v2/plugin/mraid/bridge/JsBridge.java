/*
 * Carries messages both ways between an AdWebView and its page. send turns a JsCommand into a
 * script call evaluated in the view. invoke parses the page's JSON and hands plugin, action,
 * params and callback id to the view's handleMessage. Both directions finish on the main thread.
 */
package com.qq.e.v2.plugin.mraid.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.qq.e.v2.plugin.mraid.AdWebView;
import com.qq.e.v2.util.GDTLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The two-way channel between an ad web view and its page. The page calls
 * gdtNative.invoke('{"plugin":..,"action":..,"params":{..},"callbackId":..}'); the view sends
 * messages to the page's window.gdtBridge.receive(name, params).
 */
public final class JsBridge {
  public static final String NATIVE_NAME = "gdtNative";

  private final AdWebView view;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public JsBridge(AdWebView view) {
    this.view = view;
  }

  public void send(final JsCommand command) {
    // The gdtBridge&& guard makes the call do nothing when the page has no receiver. For name
    // ready and params {"a":1}, the script is
    // window.gdtBridge&&window.gdtBridge.receive("ready",{"a":1}).
    final String js = "window.gdtBridge&&window.gdtBridge.receive(" + JSONObject.quote(command.getName())
        + "," + json(command.getParams()) + ")";
    Runnable r = new Runnable() {
      @Override
      public void run() {
        view.evaluateJavascript(js, null);
      }
    };
    // WebView calls belong on the main thread: on it the script runs at once, and from any other
    // thread it is posted.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      r.run();
    } else {
      mainHandler.post(r);
    }
  }

  private static String json(Object params) {
    if (params == null) {
      return "null";
    }
    if (params instanceof JSONObject || params instanceof JSONArray) {
      return params.toString();
    }
    // Any other value becomes a JSON string, so the number 5 arrives as "5".
    return JSONObject.quote(String.valueOf(params));
  }

  public void dispatch(JsCommand command) {
    send(command);
  }

  /** Called by the page (on the JavaScript thread); handled on the main thread. */
  @JavascriptInterface
  public void invoke(String message) {
    final JSONObject msg;
    try {
      // A message that is not a JSON object is logged and dropped, and the page gets no reply.
      msg = new JSONObject(message);
    } catch (Exception e) {
      GDTLogger.w("bad bridge message: " + message);
      return;
    }
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        // Missing fields fall back: plugin and action to "", params to an empty object, and
        // callbackId to null.
        view.handleMessage(msg.optString("plugin"), msg.optString("action"),
            msg.optJSONObject("params") == null ? new JSONObject() : msg.optJSONObject("params"),
            msg.optString("callbackId", null));
      }
    });
  }
}
