/*
 * Sends ad requests and exposure pings to the ad server. Its URL is the "adServerUrl" setting, or
 * DEFAULT_AD_SERVER when that setting is empty. A request posts buildBody's JSON as UTF-8, then
 * parses the answer and narrows it with placementAds, mapping each failure to one of three error
 * codes. An exposure only appends query parameters to the URL and fires a TraceReporter ping.
 */
package com.qq.e.v2.plugin.report;

import com.qq.e.v2.managers.GDTADManager;
import com.qq.e.v2.net.GDTADNetClient;
import com.qq.e.v2.net.GDTADNetRequest;
import com.qq.e.v2.net.GDTPlainADNetRequest;
import com.qq.e.v2.net.GDTPlainADNetResponse;
import com.qq.e.v2.plugin.error.PluginException;
import com.qq.e.v2.plugin.trace.TraceReporter;
import com.qq.e.v2.plugin.util.AdType;
import com.qq.e.v2.plugin.util.PluginHelper;
import com.qq.e.v2.util.GDTLogger;
import com.qq.e.v2.util.StringUtil;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends ad requests to the ad server (setting "adServerUrl") and hands the placement's answer
 * ({"ret":0,"list":[ads]}) to the callback, or a PluginException with the server's code when
 * there is no ad.
 */
public final class ReportManager {
  public static final String DEFAULT_AD_SERVER = "https://ad-server.example/gdt_mview.fcg";
  /**
   * 500 means the network call failed, 501 means the answer holds no ad for the placement, and 502
   * means the body could not be built or the answer was not JSON.
   */
  public static final int ERROR_NETWORK = 500;
  public static final int ERROR_NO_AD = 501;
  public static final int ERROR_BAD_RESPONSE = 502;

  private static final ReportManager INSTANCE = new ReportManager();

  /** What a request is for: its trace token, ad type and placement. */
  public static class Info {
    final String token;
    final AdType adType;
    final String posId;

    public Info(String token, AdType adType, String posId) {
      this.token = token;
      this.adType = adType;
      this.posId = posId;
    }
  }

  public static class Request extends Info {
    public Request(String token, AdType adType, String posId) {
      super(token, adType, posId);
    }
  }

  public interface Callback {
    void onSuccess(JSONObject adData);

    void onError(PluginException e);
  }

  public interface Listener extends Callback {
  }

  /** An exposure of a shown ad. */
  public static final class Event {
    final String adId;
    final AdType adType;
    final String traceId;

    public Event(String adId, AdType adType, String traceId) {
      this.adId = adId;
      this.adType = adType;
      this.traceId = traceId;
    }
  }

  private ReportManager() {
  }

  public static ReportManager getInstance() {
    return INSTANCE;
  }

  /**
   * Any exception from the helper or the JSON calls propagates, and report turns it into
   * ERROR_BAD_RESPONSE.
   */
  static JSONObject buildBody(PluginHelper helper, Info info) throws Exception {
    JSONObject body = new JSONObject();
    JSONObject ext = helper.getExtJson();
    body.put("posid", helper.getPosId());
    body.put("adtype", helper.getAdType());
    body.put("seq", helper.getAdPosition());
    // The helper's count wins when it is positive, then ext's count, then 1. For example, helper
    // count 0 with ext {"count":3} sends 3, and with no ext it sends 1.
    body.put("count", helper.getCount() > 0 ? helper.getCount() : ext == null ? 1 : ext.optInt("count", 1));
    body.put("traceid", info.token);
    if (ext != null) {
      body.put("ext", ext);
    }
    body.put("c", new JSONObject(PluginHelper.buildContextInfo()));
    body.put("app", new JSONObject(PluginHelper.buildAppInfo()));
    body.put("common", new JSONObject(PluginHelper.buildCommonInfo()));
    return body;
  }

  /** Reads the placement's part of the server's answer; null when it holds no ad. */
  static JSONObject placementAds(JSONObject response, String posId) {
    // The outer ret must be exactly 0. A missing ret reads as -1 and counts as no ad.
    if (response == null || response.optInt("ret", -1) != 0) {
      return null;
    }
    JSONObject data = response.optJSONObject("data");
    // Ads are keyed by posid under data. {"ret":0,"data":{"p1":{"ret":0,"list":[{...}]}}} yields
    // the p1 object for posId "p1", while any other posId yields null.
    JSONObject placement = data == null ? null : data.optJSONObject(posId);
    if (placement == null || placement.optInt("ret", -1) != 0) {
      return null;
    }
    JSONArray list = placement.optJSONArray("list");
    // An empty list counts as no ad, so onSuccess always receives at least one list entry.
    return list == null || list.length() == 0 ? null : placement;
  }

  /** Reports an exposure to the ad server (a ping; the callback may be null). */
  public void report(String posId, Event event, Callback callback) {
    String url = GDTADManager.getInstance().getSM().getString("adServerUrl");
    url = StringUtil.isEmpty(url) ? DEFAULT_AD_SERVER : url;
    // Parameters are appended in this order: action, posid, adid, adtype (the AdType's numeric
    // code) and traceid.
    url = PluginHelper.appendQuery(url, "action", "exposure");
    url = PluginHelper.appendQuery(url, "posid", posId);
    url = PluginHelper.appendQuery(url, "adid", event.adId);
    url = PluginHelper.appendQuery(url, "adtype", String.valueOf(event.adType.getCode()));
    // Goes through TraceReporter with retry on rather than through the net client, so no answer is
    // read and no callback is made.
    TraceReporter.report(PluginHelper.appendQuery(url, "traceid", event.traceId), true);
  }

  /**
   * On every path the callback is called once: on a body failure, on a response, or on a network
   * error. It therefore must not be null.
   */
  public void report(PluginHelper helper, final Info info, int retries, final Callback callback) {
    byte[] body;
    try {
      body = buildBody(helper, info).toString().getBytes(StandardCharsets.UTF_8);
    } catch (Exception e) {
      // A body that cannot be built is reported at once on the caller's thread, before any network
      // use.
      callback.onError(new PluginException(e, ERROR_BAD_RESPONSE));
      return;
    }
    String url = GDTADManager.getInstance().getSM().getString("adServerUrl");
    if (StringUtil.isEmpty(url)) {
      url = DEFAULT_AD_SERVER;
    }
    GDTADNetRequest request = new GDTPlainADNetRequest(url, GDTADNetRequest.Method.POST, body,
        new GDTPlainADNetRequest.CallBack() {
          @Override
          public void onResponse(GDTPlainADNetRequest request, GDTPlainADNetResponse response) {
            JSONObject json = null;
            try {
              // A failure in getContentAsString and a non-JSON text both leave json null, which
              // becomes ERROR_BAD_RESPONSE below.
              json = new JSONObject(response.getContentAsString());
            } catch (Exception e) {
              GDTLogger.w("bad ad response for " + info.posId);
            }
            if (json == null) {
              callback.onError(new PluginException("bad ad response", ERROR_BAD_RESPONSE));
              return;
            }
            JSONObject ads = placementAds(json, info.posId);
            if (ads != null) {
              callback.onSuccess(ads);
            } else {
              callback.onError(new PluginException("no ad for " + info.posId, ERROR_NO_AD));
            }
          }

          @Override
          public void onError(Exception e) {
            callback.onError(new PluginException(e, ERROR_NETWORK));
          }
        });
    request.addHeader("Content-Type", "application/json");
    // Sent with high priority. retries passes through unchanged, and both callers in this document
    // use 3.
    GDTADNetClient.getInstance().excute(request, GDTADNetClient.Priority.High, retries);
  }
}
