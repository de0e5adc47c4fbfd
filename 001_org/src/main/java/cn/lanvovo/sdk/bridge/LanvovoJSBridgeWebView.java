/*
 * Exposes one object to the page's JavaScript and sends its calls to native handlers by event
 * name. JavascriptInterface calls arrive on a WebView background thread, not the main thread, so
 * each call is posted to the main looper, where the handler map is read and the handler runs. The
 * handler's answer goes back by loading a javascript: URL that calls the page's callback with the
 * id the page passed in.
 */
package cn.lanvovo.sdk.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import cn.lanvovo.sdk.base.LanvovoCallBack;

/**
 * A WebView with a JS bridge: the page calls window.LanvovoJSBridge.callHandler(event, data,
 * callbackId); the handler registered for the event runs on the main thread, and its answer goes
 * back to the page as lanvovoBridgeCallback(callbackId, result).
 */
@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
public class LanvovoJSBridgeWebView extends WebView {

	// Maps an event name to its handler, and a later registerEvent for the same name replaces the
	// earlier one. An event with no handler is dropped, and the page gets no answer.
	private final Map<String, LanvovoJSBridgeHandler> handlers = new HashMap<String, LanvovoJSBridgeHandler>();
	private final Handler main = new Handler(Looper.getMainLooper());

	public LanvovoJSBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public LanvovoJSBridgeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LanvovoJSBridgeWebView(Context context) {
		super(context);
		init();
	}

	private void init() {
		getSettings().setJavaScriptEnabled(true);
		addJavascriptInterface(new Bridge(), "LanvovoJSBridge");
	}

	public void registerEvent(String event, LanvovoJSBridgeHandler handler) {
		handlers.put(event, handler);
	}

	private final class Bridge {
		@JavascriptInterface
		public void callHandler(final String event, final String data, final String callbackId) {
			main.post(new Runnable() {
				@Override
				public void run() {
					LanvovoJSBridgeHandler handler = handlers.get(event);
					if (handler != null) {
						handler.handler(data, new LanvovoCallBack() {
							@Override
							public void onCallBack(String result) {
								// JSONObject.quote turns both strings into quoted, escaped
								// JavaScript string literals, and the && guard skips the call when
								// the page has defined no callback.
								loadUrl("javascript:window.lanvovoBridgeCallback&&lanvovoBridgeCallback("
										+ JSONObject.quote(callbackId) + "," + JSONObject.quote(result) + ")");
							}
						});
					}
				}
			});
		}
	}
}
