package com.qq.e.v2.plugin.report.applink;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.qq.e.v2.net.GDTADNetClient;
import com.qq.e.v2.net.GDTADNetRequest;
import com.qq.e.v2.net.GDTPlainADNetRequest;
import com.qq.e.v2.net.GDTPlainADNetResponse;
import com.qq.e.v2.plugin.click.handler.ClickHandler;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.util.StringUtil;

import java.util.concurrent.Exchanger;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/** Reads an app ad's click data (ids, package, deep link, click URL) and runs the click flow. */
public final class DeeplinkParser {
  private DeeplinkParser() {
  }

  /** Told of each answer of the click server: its return code and data. */
  public interface ResponseListener {
    void onResponse(int code, JSONObject data);
  }

  public static final class AdParam {
    public final JSONObject json;
    public final String url;

    public AdParam(JSONObject json, String url) {
      this.json = json;
      this.url = url;
    }

    @Override
    public String toString() {
      return "AdParam{url=" + url + ", json=" + json + "}";
    }
  }

  public static final class ClickInfo {
    public final int actionType;
    public final String extra;
    public final boolean confirmAlways;
    public final boolean confirmOnWifi;
    public final boolean confirmOnMobile;

    public ClickInfo(int actionType, String extra, boolean confirmAlways, boolean confirmOnWifi,
        boolean confirmOnMobile) {
      this.actionType = actionType;
      this.extra = extra;
      this.confirmAlways = confirmAlways;
      this.confirmOnWifi = confirmOnWifi;
      this.confirmOnMobile = confirmOnMobile;
    }
  }

  /** Where a feeds click opens a web page. */
  public enum Target {
    InnerBrowser, SystemBrowser
  }

  /** A clicked feeds ad: its JSON and click URL. */
  public static final class Request {
    final JSONObject json;
    final String url;

    public Request(JSONObject json, String url) {
      this.json = json;
      this.url = url;
    }
  }

  /** Which ad view was clicked: ad id, kind and trace id. */
  public static final class Session {
    final String adId;
    final AdType adType;
    final String traceId;

    public Session(String adId, AdType adType, String traceId) {
      this.adId = adId;
      this.adType = adType;
      this.traceId = traceId;
    }
  }

  /** Click options: action type, browser, extra (anti-spam) data, auto download, confirm, silent. */
  public static final class Options {
    final int actionType;
    final Target target;
    final String extra;
    final boolean autoDownload;
    final boolean confirm;
    final boolean silent;

    public Options(int actionType, Target target, String extra, boolean autoDownload, boolean confirm,
        boolean silent) {
      this.actionType = actionType;
      this.target = target;
      this.extra = extra;
      this.autoDownload = autoDownload;
      this.confirm = confirm;
      this.silent = silent;
    }
  }

  /** A click on a feeds ad view, handled like every ad click. */
  public static void open(View view, Request request, Session session, Options options) {
    // A feeds click has no app id or placement, so both are sent as null.
    ClickHandler.handleClick(view, new ClickHandler.AdData(request.json, request.url),
        new ClickHandler.AdSlot(null, session.adType, null),
        new ClickHandler.ClickOptions(options.actionType,
            options.target == Target.InnerBrowser ? ClickHandler.BrowserType.InnerBrowser : ClickHandler.BrowserType.SystemBrowser,
            options.extra, options.autoDownload, options.confirm, options.silent));
  }

  /** Runs the click flow off the main thread (it waits on the network and on the user). */
  public static void open(final View view, final Context context, final AdParam adParam,
      final ClickInfo clickInfo, final ResponseListener listener) {
    // Returns at once; the listener is called from the pool thread.
    TaskPool.EXECUTOR.submit(new Runnable() {
      @Override
      public void run() {
        AppLinkHandler.handleClick(view, context, adParam, clickInfo, listener);
      }
    });
  }

  public static void handleDownload(View view, Context context, AdParam adParam, ClickInfo clickInfo,
      ResponseListener listener) {
    // Unlike open, this runs on the caller's thread.
    AppLinkHandler.handleDownloadAction(view, context, adParam, clickInfo, listener);
  }

  /** The deep link of an ad's ext data. */
  public static String parseDeeplink(JSONObject ext) {
    return ext == null ? null : ext.optString("deeplink", null);
  }

  public static String extractAppLinkUrl(JSONObject ad) {
    if (ad == null) {
      return null;
    }
    String link = parseDeeplink(ad.optJSONObject("ext"));
    // The deep link in "ext" wins; the top-level "deeplink" is used only when ext has none or an
    // empty one.
    return StringUtil.isEmpty(link) ? ad.optString("deeplink", null) : link;
  }

  /** (ad id, package name); the package comes from the app item of the ad, when it is an app ad. */
  public static Pair<String, String> extractParams(AdParam adParam) {
    if (adParam == null || adParam.json == null) {
      return null;
    }
    JSONObject app = PluginHelper.getAlistItem(adParam.json);
    // The package comes from "pn" of the app item first, then from "pkg_name"; the ad id is "cl".
    // Either may be null.
    String pkg = app != null ? app.optString("pn", null) : null;
    if (StringUtil.isEmpty(pkg)) {
      pkg = adParam.json.optString("pkg_name", null);
    }
    return new Pair<String, String>(adParam.json.optString("cl", null), pkg);
  }

  public static String extractExtra(JSONObject ad) {
    JSONObject ext = ad == null ? null : ad.optJSONObject("ext");
    // The extra is the whole ext object as JSON text, or null when the ad has none.
    return ext == null ? null : ext.toString();
  }

  /** The click URL (the given one, else the ad's "rl") with the action type and the extra data (URL-encoded by the caller) set. */
  public static String buildUrl(String url, JSONObject ad, int actionType, String extra) {
    // A given url wins over the ad's "rl"; with neither, null is returned and no request is made.
    String base = !StringUtil.isEmpty(url) ? url : (ad == null ? null : ad.optString("rl", null));
    if (StringUtil.isEmpty(base)) {
      return null;
    }
    base = PluginHelper.replaceOrAppendQuery(base, "acttype", String.valueOf(actionType));
    // With an empty extra no "s" parameter is added.
    if (!StringUtil.isEmpty(extra)) {
      base = PluginHelper.replaceOrAppendQuery(base, "s", extra);
    }
    return base;
  }

  /**
   * GETs the click server and waits up to timeout ms: (ret, data), or (-1, null) on failure.
   * Call it off the main thread.
   */
  public static Pair<Integer, JSONObject> fetchResponse(String url, long timeout, final ResponseListener listener) {
    if (StringUtil.isEmpty(url)) {
      return new Pair<Integer, JSONObject>(-1, null);
    }
    // Pairs this thread with the network callback. hand waits at most one second, so the callback
    // does not hang once this side has timed out.
    final Exchanger<Pair<Integer, JSONObject>> exchanger = new Exchanger<Pair<Integer, JSONObject>>();
    GDTADNetClient.getInstance().excute(new GDTPlainADNetRequest(url, GDTADNetRequest.Method.GET, null,
        new GDTPlainADNetRequest.CallBack() {
          @Override
          public void onResponse(GDTPlainADNetRequest request, GDTPlainADNetResponse response) {
            Pair<Integer, JSONObject> result = new Pair<Integer, JSONObject>(-1, null);
            try {
              JSONObject json = new JSONObject(response.getContentAsString());
              result = new Pair<Integer, JSONObject>(json.optInt("ret", -1), json.optJSONObject("data"));
            } catch (Exception ignored) {
            }
            // The listener hears every answer that arrives, even one that does not parse (as -1,
            // null), before the waiting thread is released.
            if (listener != null) {
              listener.onResponse(result.first, result.second);
            }
            hand(exchanger, result);
          }

          @Override
          public void onError(Exception e) {
            // A transport error releases the waiting thread without telling the listener.
            hand(exchanger, new Pair<Integer, JSONObject>(-1, null));
          }
        }), GDTADNetClient.Priority.High);
    try {
      // A timeout of zero or less means 4000 ms; a timeout or interrupt gives (-1, null).
      Pair<Integer, JSONObject> p = exchanger.exchange(null, timeout > 0 ? timeout : 4000L, TimeUnit.MILLISECONDS);
      return p == null ? new Pair<Integer, JSONObject>(-1, null) : p;
    } catch (Exception e) {
      return new Pair<Integer, JSONObject>(-1, null);
    }
  }

  static <T> void hand(Exchanger<T> exchanger, T value) {
    try {
      exchanger.exchange(value, 1, TimeUnit.SECONDS);
    } catch (Exception ignored) {
      // the waiting side gave up
    }
  }

  public static void showToast(final Context context, final String text, final int duration) {
    // Posted to the main looper, so it can be called from the click flow's worker threads.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        // A duration of 1 means LENGTH_LONG; any other value means LENGTH_SHORT.
        Toast.makeText(context, text, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
      }
    });
  }
}
