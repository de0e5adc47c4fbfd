/*
 * Forwards the page's bridge calls to plug-ins looked up by name and passes load and plug-in
 * events out to up to four receivers. initialize must run before a page loads so that script, the
 * load callbacks and the bridge object are in place; setPlugins then decides which names
 * handleMessage can reach. Activity listeners are kept by name for sendEvent. After release, the
 * view drops events, plug-ins and listeners and is destroyed; close also detaches it from its
 * parent first.
 */
package com.qq.e.v2.plugin.mraid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.v2.plugin.mraid.activity.ActivityEvent;
import com.qq.e.v2.plugin.mraid.activity.ActivityEventListener;
import com.qq.e.v2.plugin.mraid.bridge.JsBridge;
import com.qq.e.v2.plugin.mraid.bridge.JsCommand;
import com.qq.e.v2.plugin.mraid.event.AdEvent;
import com.qq.e.v2.plugin.mraid.event.AdEventType;
import com.qq.e.v2.plugin.mraid.event.Callback;
import com.qq.e.v2.plugin.mraid.event.Message;
import com.qq.e.v2.plugin.mraid.event.MraidEvent;
import com.qq.e.v2.plugin.mraid.event.MraidEventListener;
import com.qq.e.v2.plugin.mraid.event.WebViewEvent;
import com.qq.e.v2.plugin.mraid.event.WebViewEventListener;
import com.qq.e.v2.plugin.mraid.plugins.WebViewPlugin;
import com.qq.e.v2.plugin.web.event.AdEventListener;
import com.qq.e.v2.plugin.web.event.AdLifeEvent;
import com.qq.e.v2.util.GDTLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The ad web view: it hands the page's bridge calls to its plug-ins by name and passes the
 * resulting events to the ad that owns it (its view interface when that listens for WebViewEvents,
 * or messages, the MRAID listener and the page-event listener), always on the main thread.
 */
@SuppressLint({"SetJavaScriptEnabled", "ViewConstructor"})
public class AdWebView extends WebView {
  private AdViewInterface viewInterface;
  // Keyed by plug-in name in insertion order; a later plug-in with the same name replaces the
  // earlier one.
  private final Map<String, WebViewPlugin> plugins = new LinkedHashMap<String, WebViewPlugin>();
  private final Map<String, ActivityEventListener> activityListeners =
      new HashMap<String, ActivityEventListener>();
  private final JsBridge bridge;
  // Used to post events raised on other threads to the main looper.
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private AdEventListener eventListener;
  private MraidEventListener mraidEventListener;
  private boolean released;

  public AdWebView(Context context, AdViewInterface viewInterface) {
    super(context);
    this.viewInterface = viewInterface;
    this.bridge = new JsBridge(this);
  }

  /** Script, the page-load callbacks and the page's bridge object. */
  public void initialize() {
    getSettings().setJavaScriptEnabled(true);
    getSettings().setDomStorageEnabled(true);
    setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        dispatchEvent(new AdEvent(AdEventType.ADLoadSucc, null));
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only failures of the main page count, so a failed sub-resource such as an image raises
        // no event; a null request is treated as a main-page failure.
        if (request == null || request.isForMainFrame()) {
          dispatchEvent(new AdEvent(AdEventType.ResourceLoadFail, null));
        }
      }
    });
    // Exposes the bridge to the page's script under JsBridge.NATIVE_NAME.
    addJavascriptInterface(bridge, JsBridge.NATIVE_NAME);
  }

  public void setPlugins(Collection<? extends WebViewPlugin> list) {
    // Replaces the whole set; with a null list no plug-in remains, so every bridge call is then
    // dropped.
    plugins.clear();
    if (list != null) {
      for (WebViewPlugin p : list) {
        plugins.put(p.getName(), p);
      }
    }
  }

  public void setViewInterface(AdViewInterface viewInterface) {
    this.viewInterface = viewInterface;
  }

  public AdViewInterface getViewInterface() {
    return viewInterface;
  }

  public void setEventListener(AdEventListener listener) {
    this.eventListener = listener;
  }

  public void setMraidEventListener(MraidEventListener listener) {
    this.mraidEventListener = listener;
  }

  public JsBridge getMessageChannel() {
    return bridge;
  }

  public JsBridge getBridge() {
    return bridge;
  }

  /** A bridge call from the page, on the main thread. */
  public void handleMessage(String pluginName, String action, JSONObject params, String callbackId) {
    WebViewPlugin plugin = plugins.get(pluginName);
    // Calls naming an unregistered plug-in are logged and dropped without a reply.
    if (plugin == null) {
      GDTLogger.w("No plugin for bridge call " + pluginName + "." + action);
      return;
    }
    try {
      plugin.handle(this, action, params, callbackId);
    } catch (Throwable t) {
      GDTLogger.e("plugin " + pluginName + " failed on " + action, t);
    }
  }

  /** Answers a page call that asked for a result. */
  public void reply(String callbackId, JSONObject result) {
    // A null callback id means the page wants no answer.
    if (callbackId == null) {
      return;
    }
    JSONObject params = new JSONObject();
    try {
      params.put("callbackId", callbackId);
      // Sends {"callbackId": id, "result": result} as a "callback" command; a null result becomes
      // an empty object.
      params.put("result", result == null ? new JSONObject() : result);
    } catch (Exception ignored) {
    }
    bridge.send(new JsCommand("callback", params));
  }

  public void dispatchEvent(final AdEvent event) {
    // Off the main thread, the same event is re-posted to the main looper and handled there later.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          dispatchEvent(event);
        }
      });
      return;
    }
    // Checked after the thread hop, so events queued before release are dropped too.
    if (released) {
      return;
    }
    // Receivers are told in this order; a view interface that is both a WebViewEventListener and a
    // Callback gets the event twice, once in each form.
    if (viewInterface instanceof WebViewEventListener) {
      ((WebViewEventListener) viewInterface).onLifeEvent(new WebViewEvent(event.getType(), event.getData()));
    }
    if (viewInterface instanceof Callback) {
      ((Callback) viewInterface).handleMessage(new Message(event.getType(), event.getData()));
    }
    if (mraidEventListener != null) {
      mraidEventListener.onMraidEvent(new MraidEvent(event.getType(), event.getData()));
    }
    if (eventListener != null) {
      eventListener.onEvent(new AdLifeEvent(event.getType(), event.getData()));
    }
  }

  public void addActivityListener(ActivityEventListener listener) {
    // One listener per name; adding another with the same name replaces it.
    activityListeners.put(listener.getListenerName(), listener);
  }

  public void removeActivityListener(String name) {
    activityListeners.remove(name);
  }

  /** Sends an event to the screen listening under that name. */
  public void sendEvent(String name, ActivityEvent event) {
    ActivityEventListener l = activityListeners.get(name);
    if (l != null) {
      l.onEvent(event);
    }
  }

  /** Takes the view off screen and frees it. */
  public void close() {
    // Detaching first keeps the destroyed view out of the layout.
    if (getParent() instanceof ViewGroup) {
      ((ViewGroup) getParent()).removeView(this);
    }
    release();
  }

  public void release() {
    // Repeat calls do nothing, so close and release can both be called safely in any order.
    if (released) {
      return;
    }
    released = true;
    plugins.clear();
    activityListeners.clear();
    // The bridge object is removed before the page is stopped and the view is destroyed.
    removeJavascriptInterface(JsBridge.NATIVE_NAME);
    stopLoading();
    destroy();
  }

  public boolean isReleased() {
    return released;
  }
}
